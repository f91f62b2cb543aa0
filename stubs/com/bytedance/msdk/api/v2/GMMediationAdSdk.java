// Ad mediation SDK stand-in: starts at once, tells config callbacks, logs preloads.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static void initialize(Context context, GMAdConfig config) {
        configLoaded = true;
        for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Only logs each ad unit id; unlike the SDK's preload, no ad is fetched, and concurrency and
     * interval are unused.
     */
    public static void preload(Activity activity, List<GMPreloadRequestInfo> infos, int concurrency, int interval) {
        for (GMPreloadRequestInfo info : infos) {
            for (String adUnitId : info.adUnitIds) {
                Log.i("GMMediationAdSdk", "preload " + adUnitId);
            }
        }
    }
}
