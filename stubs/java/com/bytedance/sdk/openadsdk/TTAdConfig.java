// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): replaces TTAdConfig, the start-up settings.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    /**
     * These settings are only stored, and TTAdSdk here only checks that a config exists, while the
     * real SDK uses the app id to set up ads.
     */
    String mAppId;
    String mAppName;
    TTCustomController mCustomController;
    int mTitleBarTheme;
    boolean mAllowShowNotify;
    boolean mDebug;
    int[] mDirectDownloadNetworkType;
    boolean mSupportMultiProcess;

    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            mConfig.mCustomController = controller;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            mConfig.mTitleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            mConfig.mAllowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            mConfig.mDebug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            mConfig.mDirectDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            mConfig.mSupportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
