/*
 * Loads and shows splash ads through TTAdManagerHolder. It uses a singleton created on first use.
 * init passes the fixed app id to the holder. showAD loads an ad, lays its view over the activity,
 * and reports to the caller when the ad closes or fails to load. When a splash-screen ad reports a
 * click-eye size, its view and the activity's decor view go to SplashClickEyeManager, so the next
 * screen can shrink the ad into a small window instead of it being removed here.
 */
package com.selvobex.focuscountdown.AD;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.selvobex.focuscountdown.AD.TouTiao.SplashClickEyeManager;
import com.selvobex.focuscountdown.AD.TouTiao.TTAdManagerHolder;
import com.selvobex.focuscountdown.AD.TouTiao.UIUtils;

/**
 * 广告入口：初始化广告SDK，显示开屏广告和页面内广告
 */
public class ADSDK {
    private static final String TAG = "ADSDK";
    private static final String mAPPID = "focuscountdown";
    // 隐私政策/服务协议页面的地址（本机）
    public static String HOST = "http://localhost";
    public static String appFlag = "focuscountdown";
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "common";

    private static ADSDK mInstance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ADSDK getInstance() {
        if (mInstance == null) {
            mInstance = new ADSDK();
        }
        return mInstance;
    }

    /**
     * 初始化广告SDK（TTAdManagerHolder 只初始化一次）
     */
    public void init(Context context) {
        TTAdManagerHolder.init(context, mAPPID);
    }

    /**
     * 显示广告：关闭或加载失败时回调一次
     */
    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        TTAdManagerHolder.get().loadSplashAd(activity, new TTAdManager.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                View splashView = ad.getSplashView();
                // The ad view is added over the existing content at full size, so the activity's
                // own layout stays underneath.
                activity.addContentView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // 开屏广告支持点睛时，交给 SplashClickEyeManager 在 MainActivity 里缩成小窗
                boolean clickEye = isSplash && ad.getSplashClickEyeSizeToDp() != null;
                if (clickEye) {
                    SplashClickEyeManager.getInstance().setCSJSplashInfo(ad, splashView, activity.getWindow().getDecorView());
                    SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        // In click-eye mode the view stays attached for SplashClickEyeManager to
                        // animate; otherwise it is detached here before the caller continues.
                        if (!clickEye) {
                            UIUtils.removeFromParent(splashView);
                        }
                        // true means a loaded ad was shown and closed; the load-failure path below
                        // passes false instead.
                        listener.result(true);
                    }
                });
            }

            @Override
            public void onSplashLoadFail(int code, String msg) {
                Log.d(TAG, "广告加载失败：" + msg);
                listener.result(false);
            }
        });
    }

    /**
     * Receives true after a loaded ad closes and false when loading fails.
     */
    public interface OnADFinishListener {
        void result(boolean isSkip);
    }
}
