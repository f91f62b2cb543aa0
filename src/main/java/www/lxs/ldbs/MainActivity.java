/*
 * Sets up the ad screen: starts the ad SDK through GMAdManagerHolder, asks it to preload ads, has
 * an ExpressAdLoad fill the adview layout with a banner, and calls that loader's unCall before the
 * activity's own teardown.
 */
package www.lxs.ldbs;

import android.app.Activity;
import android.os.Bundle;

import www.lxs.ldbs.ad.ExpressAdLoad;
import www.lxs.ldbs.ad.GMAdManagerHolder;

public class MainActivity extends Activity {
    private ExpressAdLoad expressAdLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GMAdManagerHolder.init(this);
        GMAdManagerHolder.preAllAdLoad(this);
        expressAdLoad = new ExpressAdLoad(this);
        expressAdLoad.getTopOnAd(findViewById(R.id.adview));
    }

    @Override
    protected void onDestroy() {
        expressAdLoad.unCall();
        super.onDestroy();
    }
}
