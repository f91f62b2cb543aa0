/*
 * Checks that GMAdManagerHolder.init starts the stub SDK only once and lets banner loads that were
 * waiting for its config go on to show, and that getJson reads asset text.
 */
package www.lxs.ldbs.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.lxs.ldbs.MainLooper.runUntil;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.lxs.ldbs.R;
import www.lxs.ldbs.backend.AdBackend;
import www.lxs.ldbs.config.HelpConfig;

@RunWith(RobolectricTestRunner.class)
public class GMAdManagerHolderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Two banners whose backend replies come before the SDK's config: the one not unCalled shows. */
    @Test
    public void initStartsTheSdkOnceAndTellsWaitingBanners() throws Exception {
        AdBackend backend = new AdBackend("102306999");
        System.setProperty("ldbs.api", backend.url());
        HelpConfig.islogin = true;
        LinearLayout root = new LinearLayout(activity);
        // Inflating the layout twice gives two csjad containers under one root, one for each
        // loader.
        View.inflate(activity, R.layout.activity_main, root);
        View.inflate(activity, R.layout.activity_main, root);
        activity.setContentView(root);
        ExpressAdLoad shown = new ExpressAdLoad(activity);
        ExpressAdLoad cancelled = new ExpressAdLoad(activity);
        shown.getTopOnAd((LinearLayout) root.getChildAt(0));
        cancelled.getTopOnAd((LinearLayout) root.getChildAt(1));
        // Both loaders have a codeid before init runs, so their backend replies arrive while the
        // SDK config is still unloaded.
        runUntil(() -> !shown.codeid.isEmpty() && !cancelled.codeid.isEmpty());
        // Only this loader is unCalled, so only the other may show an ad once the config loads.
        cancelled.unCall();
        int[] configLoads = {0};
        // The stub calls every registered callback on each initialize, so this counter shows how
        // many times the SDK was started.
        GMMediationAdSdk.registerConfigCallback(() -> configLoads[0]++);

        GMAdManagerHolder.init(activity);
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        TTNativeAdView shownAd = root.getChildAt(0).findViewById(R.id.csjad);
        runUntil(() -> shownAd.getChildCount() == 1);
        assertEquals(0, ((TTNativeAdView) root.getChildAt(1).findViewById(R.id.csjad)).getChildCount());
        // A second init must not start the SDK again, so the counter stays at 1.
        GMAdManagerHolder.init(activity);
        assertEquals(1, configLoads[0]);
        backend.stop();
    }

    @Test
    public void getJsonReadsAnAsset() {
        // An existing asset gives its text; a missing one gives an empty string rather than null
        // or an exception.
        assertEquals("{}", GMAdManagerHolder.getJson("site_config_YOUR_APP_ID.json", activity));
        assertEquals("", GMAdManagerHolder.getJson("missing.json", activity));
    }
}
