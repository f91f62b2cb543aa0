// Ad mediation SDK stand-in: one express ad, a placeholder naming its unit; a long press dislikes it.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;

public class GMNativeAd {
    private final Context context;
    private final String adUnitId;
    private GMDislikeCallback dislikeCallback;
    private GMNativeExpressAdListener listener;
    private View expressView;

    GMNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return expressView;
    }

    /**
     * Always reports an eCPM of "100" here, where the SDK gives the price of the ad shown.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo();
    }

    /**
     * A fixed name here, whereas the SDK names the network that served the ad.
     */
    public String getAdNetworkPlatformName() {
        return "standin";
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText("Ad " + adUnitId);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setOnClickListener(v -> listener.onAdClick());
        view.setOnLongClickListener(v -> {
            if (dislikeCallback != null) dislikeCallback.onSelected(0, "dislike");
            return true;
        });
        view.post(listener::onAdShow); //a view runs what it is posted once it is on screen
        expressView = view;
        listener.onRenderSuccess(0, 0);
    }

    public static class GMAdEcpmInfo {
        public String getPreEcpm() {
            return "100";
        }
    }
}
