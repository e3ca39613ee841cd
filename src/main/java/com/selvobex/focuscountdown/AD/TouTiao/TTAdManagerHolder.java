/*
 * Initialises and starts the ad SDK once per process and hands out its TTAdManager. init stores
 * the app id that buildConfig passes to TTAdSdk.init and then starts the SDK. Static flags record
 * whether init and start have already been requested.
 */
package com.selvobex.focuscountdown.AD.TouTiao;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.FoucusCountdownApplication;

public class TTAdManagerHolder {
    // ==================================== 常量区 ============================================
    private static final String TAG = "TTAdManagerHolder";
    // ==================================== 变量区 ============================================
    private static String mAPPID = "";
    private static boolean sInit;
    private static boolean sStart;

    // ==================================== 普通方法区 ============================================

    public static TTAdManager get() {
        // If init has not run yet, get first triggers ADSDK's init with the application context
        // and only then returns the manager.
        if (!sInit) {
            ADSDK.getInstance().init(FoucusCountdownApplication.getContext());
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String mAPPID) {
        TTAdManagerHolder.mAPPID = mAPPID;
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            Log.d(TAG,"ADSDK00=开始初始化广告");
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
        // A later init call retries start only when the earlier start failed and its callback
        // cleared sStart.
        if (!sStart) {
            start(context);
        }
    }

    public static void start(Context context) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG,"ADSDK00=开始初始化成功！");
            }

            @Override
            public void fail(int i, String msg) {
                sStart = false;
                Log.d(TAG,"ADSDK00=开始初始化失败："+msg);
            }
        });
        // sStart is set right after the asynchronous start request, so a repeated call doesn't
        // start twice; the fail callback clears it again.
        sStart = true;
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(mAPPID)
                // 配置合规开关
                .customController(new TTCustomController() {
                    // Both compliance switches are turned off in the SDK configuration.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }
                })
                .appName(context.getPackageName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)//测试阶段建议设置为true，发布时请设置成false
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(true)
                .build();
    }
}
