/*
 * Sets up the mediation ad SDK once per process and preloads reward video and full-screen
 * interstitial ads. init goes through doInit, which is guarded by the static sInit flag.
 * buildV2Config reads a local strategy config from assets with getJson, parses it, and combines it
 * with the app id, app name and device Android id. preAllAdLoad needs an Activity and
 * HelpConfig.imei already set, since both slots pass it as the user id.
 */
package www.lxs.ldbs.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import www.lxs.ldbs.R;
import www.lxs.ldbs.config.HelpConfig;

/**
 * Global manager for custom ads
 */

public class GMAdManagerHolder {

    /**
     * Set only after initialize returns, so any later init call does nothing.
     */
    private static boolean sInit;

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            //获取策略平台配置信息
            GMMediationAdSdk.initialize(context, buildV2Config(context));

            sInit = true;
        }

    }

    //使用本地配置策略信息
    public static GMAdConfig buildV2Config(Context context) {
        // If the asset text is not valid JSON, the parse error is printed and null is passed to
        // setCustomLocalConfig.
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(getJson("site_config_YOUR_APP_ID.json", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new GMAdConfig.Builder()
                .setAppId("YOUR_APP_ID")
                .setAppName(context.getString(R.string.app_name))
                .setPublisherDid(getAndroidId(context))
                .setCustomLocalConfig(jsonObject)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)//穿山甲的信息差功能(按需设置)
                        .setTitleBarTheme(1) //落地页主题(可选)
                        .setAllowShowNotify(true) //是否允许sdk展示通知栏提示(可选)
                        .setAllowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页(可选)
                        .setDirectDownloadNetworkType(4, 3) //允许直接下载的网络状态集合(可选)
                        .setIsUseTextureView(true) //设置视频播放器类型(可选)
                        .setNeedClearTaskReset()
                        .setKeywords("") //设置激励广告关键词(可选)
                        .build())
                .build();
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Returns null when the lookup throws, and that null is handed on as the publisher
            // device id.
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * 预加载激励或插屏
     */
    public static void preAllAdLoad(Activity ctx) {
        // The reward video is preloaded muted with volume 0, in orientation 1.
        GMAdSlotRewardVideo gmAdSlotRewardVideo = new GMAdSlotRewardVideo.Builder().setMuted(true).setVolume(0.f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(666)  //奖励的数量
                .setUserID(HelpConfig.imei)//用户id,必传参数
                .setUseSurfaceView(false)//使用SurfaceView播放视频(可选)
                .setOrientation(1)
                .build();
        // Each GMPreloadRequestInfo pairs one slot configuration with its list of ad unit ids;
        // here each list holds a single id.
        List<String> rewardVideoIds = new ArrayList<>();
        rewardVideoIds.add("102306161");
        GMPreloadRequestInfo rewardVideoPreloadConfig = new GMPreloadRequestInfo(gmAdSlotRewardVideo, rewardVideoIds);

        GMAdSlotInterstitialFull gmAdSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(HelpConfig.imei)//用户id,必传参数
                .setOrientation(2)
                .build();
        List<String> fullVideoIds = new ArrayList<>();
        fullVideoIds.add("102306240");
        GMPreloadRequestInfo fullVideoPreloadConfig = new GMPreloadRequestInfo(gmAdSlotInterstitialFull, fullVideoIds);
        // Both requests are sent together in a single preload call.
        List<GMPreloadRequestInfo> preloadRequestInfos = new ArrayList<>();
        preloadRequestInfos.add(rewardVideoPreloadConfig);
        preloadRequestInfos.add(fullVideoPreloadConfig);
        // 预加载需传入Activity
        GMMediationAdSdk.preload(ctx, preloadRequestInfos, 2, 2);
    }

    /**
     * Joins lines without separators, so line breaks are dropped, which leaves a JSON document
     * intact. If opening or reading throws IOException, it returns whatever text was read so far,
     * possibly none.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
