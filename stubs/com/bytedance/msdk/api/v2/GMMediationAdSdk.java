// Stand-in for the GroMore ad SDK (no ad server is reached): the mediation config counts as loaded once it is
// initialized with a local config.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class GMMediationAdSdk {

    private static boolean sConfigLoaded;
    private static final Set<GMSettingConfigCallback> sCallbacks = new LinkedHashSet<>();

    public static void requestPermissionIfNecessary(Context context) {}

    /**
     * Without a local config, nothing loads or calls back here, whereas the real SDK fetches its
     * config remotely.
     */
    public static void initialize(Context context, GMAdConfig config) {
        if (config.mCustomLocalConfig != null) {
            sConfigLoaded = true;
            for (GMSettingConfigCallback callback : new ArrayList<>(sCallbacks)) {
                callback.configLoad();
            }
        }
    }

    public static boolean configLoadSuccess() {
        return sConfigLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }
}
