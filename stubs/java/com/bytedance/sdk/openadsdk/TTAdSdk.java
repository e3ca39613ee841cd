// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): replaces TTAdSdk; no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static boolean sStarted;
    private static final TTAdManager sAdManager = new TTAdManager();

    /**
     * Only stores the config and ignores context, while the real SDK sets itself up here.
     */
    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    // 只有 init 之后才能启动
    public static void start(Callback callback) {
        if (sConfig == null) {
            callback.fail(4000, "not init");
            return;
        }
        sStarted = true;
        callback.success();
    }

    static boolean isStarted() {
        return sStarted;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
