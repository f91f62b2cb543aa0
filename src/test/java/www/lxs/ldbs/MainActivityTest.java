/*
 * Robolectric tests that start MainActivity against a local AdBackend, reached through the
 * ldbs.api system property, and check the banner shown, the show and click reports, the SDK
 * preloads, and what happens when the backend has no ad, is stopped, or the user is logged out.
 * start makes a new backend each time, and tearDown stops only the last one made.
 */
package www.lxs.ldbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.lxs.ldbs.MainLooper.runUntil;

import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import www.lxs.ldbs.backend.AdBackend;
import www.lxs.ldbs.config.HelpConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AdBackend backend;

    /**
     * The property is set before launch because AsyncConnection reads it on each request; islogin
     * is static, so every test sets it itself.
     */
    private TTNativeAdView start(String adUnitId, boolean login) throws Exception {
        backend = new AdBackend(adUnitId);
        System.setProperty("ldbs.api", backend.url());
        HelpConfig.islogin = login;
        return launch();
    }

    private static TTNativeAdView launch() {
        // setup drives the activity through create and resume, so the ad calls in onCreate have
        // already started when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.csjad);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Also the app's start (README): prints the banner; the backend prints its reports. */
    @Test
    public void startShowsBannerAndReportsShowClickAndDislike() throws Exception {
        TTNativeAdView csjad = start("102306999", true);
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        assertEquals("preload 102306161", ShadowLog.getLogsForTag("GMMediationAdSdk").get(0).msg);
        assertEquals("preload 102306240", ShadowLog.getLogsForTag("GMMediationAdSdk").get(1).msg);

        // The two requests are the load and, once the banner is on screen, its showed report.
        runUntil(() -> backend.requests.size() == 2);
        TextView banner = (TextView) csjad.getChildAt(0);
        System.out.println("banner: " + banner.getText());
        assertEquals("Ad 102306999", banner.getText().toString());
        // ecpm and platformname come from the stub ad's fixed values, and tid from the backend's
        // first load count, 1.
        assertTrue(backend.requests.get(1).matches("showed\\?.*&ecpm=100&tid=1&platformname=standin"));

        banner.performClick();
        runUntil(() -> backend.requests.size() == 3);
        assertTrue(backend.requests.get(2).startsWith("clicked?"));
        // In the stub ad a long press selects dislike, after which the container is expected to be
        // empty.
        banner.performLongClick();
        assertEquals(0, csjad.getChildCount());
    }

    @Test
    public void backendFailuresAndLoggedOut() throws Exception {
        TTNativeAdView noAd = start(null, true);
        // Backend code 40303 goes to onFail, whose default toast shows the reply's msg.
        runUntil(() -> "no ad".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, noAd.getChildCount());
        backend.stop();

        TTNativeAdView fallback = launch();
        runUntil(() -> fallback.getChildCount() == 1);
        assertEquals("Ad 102306617", ((TextView) fallback.getChildAt(0)).getText().toString());

        start("102306999", false);
        // A fixed wait rather than runUntil, because the check is that no request ever arrives
        // while logged out.
        Thread.sleep(1000);
        assertTrue(backend.requests.isEmpty());
    }
}
