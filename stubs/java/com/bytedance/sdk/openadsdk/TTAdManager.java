// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): replaces TTAdManager and its ad loading;
// every load is answered at once with one plain local ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void loadSplashAd(Context context, CSJSplashAdListener listener) {
        if (!TTAdSdk.isStarted()) {
            listener.onSplashLoadFail(4000, "sdk not started");
            return;
        }
        listener.onSplashLoadSuccess(new CSJSplashAd(context));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(int code, String msg);
    }
}
