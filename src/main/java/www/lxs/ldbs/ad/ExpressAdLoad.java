/*
 * Loads one native express ad and shows it in a container layout, then reports its display and
 * clicks to the app's ad server. getTopOnAd waits until the container is laid out, turns its width
 * into dp, and asks the server for an ad unit id (codeid) and a tid. On success, or on most
 * failures with a fixed fallback id, it either calls csjad at once if the mediation SDK config has
 * loaded or registers mSettingConfigCallback to call it later. csjad loads a single ad, renders it
 * and places the rendered view in the TTNativeAdView with id csjad inside the container. unCall
 * must run on teardown to drop the config callback and destroy the loader.
 */
package www.lxs.ldbs.ad;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import www.lxs.ldbs.R;
import www.lxs.ldbs.config.HelpConfig;
import www.lxs.ldbs.net.AsyncCallBack;
import www.lxs.ldbs.net.AsyncConnection;
import www.lxs.ldbs.utils.HelperUtils;

/**
 * 穿山甲广告加载类
 */

public class ExpressAdLoad {
    /**
     * Must be an Activity whenever the loaded ad has a dislike option, because csjad casts it to
     * Activity.
     */
    private Context mContext;
    private LinearLayout adview;
    /**
     * Container width in dp, set by getTopOnAd before csjad runs; it stays 0 until the container
     * has been measured.
     */
    private int adwidth = 0;
    /**
     * codeid and tid are written by the server callbacks and read later by csjad and by the show
     * and click reports; on the fallback path tid keeps its previous value.
     */
    String codeid = "";
    String tid = "0";
    /**
     * Held as a field so the same callback instance that is registered can later be unregistered
     * in unCall.
     */
    GMSettingConfigCallback mSettingConfigCallback = this::csjad;
    private GMUnifiedNativeAd gmUnifiedNativeAd;

    public ExpressAdLoad(Context mContext) {
        this.mContext = mContext;
    }

    public void getTopOnAd(LinearLayout adview) {
        // The container is stored before the login check, so it is kept even when nothing is
        // loaded.
        this.adview = adview;
        if (!HelpConfig.islogin) return;
        if (adview == null) return;
        // Posting to the view defers the work until after layout, so getWidth returns the measured
        // width rather than 0.
        adview.post(() -> {
            //屏幕密度，屏幕密度指一个单位面积内像素的数量
            //手机app一般的设计图一般是dp(点，不是px)为单位，dp已经针对各个设备分辨率优化过，效果一致，直接计算宽度适配各个手机比较方便，ios同理
            // ldpi为120dpi 大概是0.75   （根据换算公式 dpi=px/dp 计算得出）  根据官方文档的照片，也可以看看所有设备密度汇总
            //mdpi为160dpi 大概是1     （根据换算公式 dpi=px/dp 计算得出）
            //hdpi为240dpi 大概是1.5   （根据换算公式 dpi=px/dp 计算得出）
            //xhdpi 为320dpi 大概2
            //xxhdpi为480dpi 大概3
            //注意上面的换算公式，换算出来的均是中间数，实际设备会根据实际的dpi来取相近的值
            float density = mContext.getResources().getDisplayMetrics().density;
            if (density <= 0) density = 1.0f;   //密度若不大于0则设1f,避免除以0
            // Rounds px to the nearest dp: a 1080 px container at density 3.0 gives 360 + 0.5,
            // truncated to 360 dp.
            adwidth = (int) (this.adview.getWidth() / density + 0.5f);//将宽度换算为dp
            new AsyncConnection(mContext, new AsyncCallBack() {
                @Override
                public void onSuccess(ArrayMap<String, Object> map) {
                    // Nothing loads unless the response has a non-empty aid.
                    if (map.containsKey("aid") && !HelperUtils.strEmpty(String.valueOf(map.get("aid")))) {
                        tid = String.valueOf(map.get("tid"));
                        codeid = String.valueOf(map.get("aid"));
                        if (GMMediationAdSdk.configLoadSuccess()) {
                            csjad();//拉取模板广告
                        } else {//接入方在合适的时机注册config回调
                            //接入方注册config信息的回调
                            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
                        }
                    }
                }

                @Override
                public void onFail(ArrayMap<String, Object> map, Context mContext) {
                    int code = -1;
                    if (map.containsKey("code")) {
                        code = Integer.parseInt(String.valueOf(map.get("code")));
                    }
                    // Codes 40303 and 40304 go to AsyncCallBack's default failure handling; any
                    // other code, including a missing one (-1), loads the fixed fallback unit
                    // instead.
                    if (code != 40303 && code != 40304) {
                        codeid = "102306617";
                        if (GMMediationAdSdk.configLoadSuccess()) {
                            csjad();//拉取模板广告
                        } else {//接入方在合适的时机注册config回调
                            //接入方注册config信息的回调
                            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
                        }
                    } else {
                        super.onFail(map, mContext);
                    }
                }
            }, "GET").execute("https://api.adserver.example/api/v2/ads/action/load?class=10002&&channel=" + HelpConfig.jhtype + "&type=22", null);
        });
    }

    final void csjad() {
        // Each call replaces the field with a new loader, so unCall destroys only the most recent
        // one.
        gmUnifiedNativeAd = new GMUnifiedNativeAd(mContext, codeid);
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setAdStyleType(1) //客户端要求拉取的广告样式
                .setImageAdSize(adwidth, 0) //单位dp
                .setAdCount(1)
                .build();
        gmUnifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty result shows nothing and leaves the container unchanged.
                if (ads.size() == 0) return;
                //开发者可以从GMUnifiedNativeAd由此获取多条广告原生资源
                final GMNativeAd ad = ads.get(0);
                //设置Dislike监听。如果接入方不需要dislike事件的回调，可以不进行此设置
                //如果当前的广告为穿山甲广告，则会自动为接入方设置穿山甲默认的dislike弹窗UI样式；其他三方SDK则需要接入方自行渲染
                if (ad.hasDislike()) {
                    ad.setDislikeCallback((Activity) mContext, new GMDislikeCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            // When the user picks a dislike reason, the ad is removed by clearing
                            // the container.
                            TTNativeAdView contentTTAdView = adview.findViewById(R.id.csjad);
                            contentTTAdView.removeAllViews();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onRefuse() {

                        }

                        @Override
                        public void onShow() {

                        }
                    });
                }
                //在需要的时候进行广告绑定
                ad.setNativeAdListener(new GMNativeExpressAdListener() {
                    @Override
                    public void onRenderSuccess(float width, float height) {
                        //开发者需要在渲染成功的方法内， 调用 getExpressView() 获取渲染成功后的view，并展示
                        TTNativeAdView bannerContainer = adview.findViewById(R.id.csjad);
                        if (bannerContainer == null) {
                            return;
                        }
                        View view = ad.getExpressView();
                        if (view != null) {
                            // The container is cleared first, so a repeated render replaces the
                            // old view instead of stacking beside it.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    // 相关数据统计请在此回调中进行
                    //注意:广告展示、点击等行为需接入方调用，用于内部统计广告填充情况
                    //再次注意！！！ 同一个自渲染广告对象(GMNativeAd对象)，render()方法 只能主动调用一次
                    @Override
                    public void onAdShow() {
                        // The ecpm stays empty when the SDK reports no display ecpm, and the
                        // report is still sent.
                        String ecpm = "";
                        if (ad.getShowEcpm() != null)
                            ecpm = ad.getShowEcpm().getPreEcpm();
                        new AsyncConnection(mContext, null, "GET").execute("https://api.adserver.example/api/v2/ads/action/showed?class=10002&channel=" + HelpConfig.jhtype + "&type=22&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + ad.getAdNetworkPlatformName(), null);
                    }

                    @Override
                    public void onAdClick() {
                        String ecpm = "";
                        if (ad.getShowEcpm() != null)
                            ecpm = ad.getShowEcpm().getPreEcpm();
                        new AsyncConnection(mContext, null, "GET").execute("https://api.adserver.example/api/v2/ads/action/clicked?class=10002&channel=" + HelpConfig.jhtype + "&type=22&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + ad.getAdNetworkPlatformName(), null);
                    }

                });
                // The listener is set before this call because the render result arrives through
                // onRenderSuccess or onRenderFail.
                ad.render();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
            }
        });
    }

    //防止页面释放后仍然回调时，会引用广告中的模板对象，内存泄露
    //开发者需要在页面销毁，如onDestroy回调中，将GMUnifiedNativeAd.destroy()方法进行调用
    public void unCall() {
        // This unregisters the exact instance passed to registerConfigCallback, so a config that
        // loads late cannot call csjad after the page is gone.
        if (mSettingConfigCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        }
        if (gmUnifiedNativeAd != null) {
            gmUnifiedNativeAd.destroy();
        }
    }//取消接口回调
}
