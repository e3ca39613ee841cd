// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): replaces TTCustomController, the privacy switches.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
