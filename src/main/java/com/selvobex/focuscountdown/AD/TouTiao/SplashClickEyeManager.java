/*
 * Holds the shared state for shrinking a CSJSplashAd view into a small floating window, the
 * click-eye, at the bottom corner of another screen. setCSJSplashInfo must run first. It keeps the
 * ad in a soft reference, records the splash view and the decor view's size, and computes the
 * click-eye size. startSplashClickEyeAnimation, or startSplashClickEyeAnimationInTwoActivity with
 * the recorded view, then moves the splash view into a container and scales it toward the corner.
 * At animation end it rehosts the view in a new FrameLayout of click-eye size placed there. One
 * lazily created instance holds all of this.
 */
package com.selvobex.focuscountdown.AD.TouTiao;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.selvobex.focuscountdown.FoucusCountdownApplication;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager {
    // ==================================== 常量区 ============================================

    private static final String TAG = SplashClickEyeManager.class.getSimpleName();

    private static final int RIGHT = 1;
    private static final int LEFT = 0;
    // ==================================== 变量区 ============================================

    private SoftReference<CSJSplashAd> mCSJSplashAdRef;

    /**
     * clickeye view defined start
     */
    private View mSplashShowView;
    private int[] mOriginSplashPos = new int[2];
    /**
     * The decor size is recorded by setCSJSplashInfo and used as a fallback when a target
     * container reports 0 because it has not been laid out.
     */
    private int mDecorViewWidth;
    private int mDecorViewHeight;
    private int mClickEyeViewWidth;
    private int mClickEyeViewHeight;
    private int mClickEyeViewMargin;//距离左边或右边边框的距离    单位是px
    private int mClickEyeViewMarginBottom;//距离底部的边框距离    单位是px
    private int mClickEyeViewPos;//clickeye view位置
    private int mClickEyeViewAnimationTime; //默认300ms点眼动画时间

    // ==================================== 单例区 ============================================
    private static volatile SplashClickEyeManager mInstance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * volatile field publishes the finished object to other threads.
     */
    public static SplashClickEyeManager getInstance() {
        if (mInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    // ==================================== 普通方法区 ============================================
    private boolean mIsSupportSplashClickEye = false;

    /**
     * Margins are converted from dp to px once, with the application context; the click-eye starts
     * on the right with a 300 ms animation.
     */
    private SplashClickEyeManager() {
        Context context = FoucusCountdownApplication.getContext();
        mClickEyeViewMargin = UIUtils.dp2px(context, 16);
        mClickEyeViewMarginBottom = UIUtils.dp2px(context, 100);
        mClickEyeViewPos = RIGHT;
        mClickEyeViewAnimationTime = 300;

    }

    private void initCSJSplashClickEyeViewData(Context context) {
        float ratio = 0.3f;
        // The ad's own size in dp wins when it is present. Otherwise the width is 30% of the
        // shorter screen side and the height keeps a 9:16 portrait shape. For example, a 1080×2340
        // screen gives width 324 and height 324*16/9 = 576.
        int screenMinPx = Math.min(UIUtils.getScreenHeightInPx(context), UIUtils.getScreenWidthInPx(context));
        if (mCSJSplashAdRef != null && mCSJSplashAdRef.get() != null && mCSJSplashAdRef.get().getSplashClickEyeSizeToDp() != null) {
            mClickEyeViewWidth = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[0]);
            mClickEyeViewHeight = UIUtils.dp2px(context, mCSJSplashAdRef.get().getSplashClickEyeSizeToDp()[1]);
        } else {

            mClickEyeViewWidth = Math.round(screenMinPx * ratio);
            mClickEyeViewHeight = Math.round(mClickEyeViewWidth * 16 / 9.0f);
        }
    }

    /**
     * 设置穿山甲开屏信息
     *
     * @param csjSplashAd
     * @param splashView  穿山甲需要展示出来的view
     * @param decorView   DecorView
     */
    public void setCSJSplashInfo(CSJSplashAd csjSplashAd, View splashView, View decorView) {
        //开屏广告信息
        mCSJSplashAdRef = new SoftReference<>(csjSplashAd);
        //开屏广告点击效果View 微缩到指定位置
        mSplashShowView = splashView;
        //开屏点击填充按钮点和开屏广告显示点信息。
        mSplashShowView.getLocationOnScreen(mOriginSplashPos);
        //开屏广告根布局的宽和高。
        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();
        // 初始化一般数据
        initCSJSplashClickEyeViewData(FoucusCountdownApplication.getContext());
    }

    /**
     * 清空穿山甲信息
     */
    public void clearCSJSplashStaticData() {
        // Only the references are dropped; the sizes stay until the next setCSJSplashInfo
        // overwrites them.
        mCSJSplashAdRef = null;
        mSplashShowView = null;
    }

    public CSJSplashAd getCSJSplashAd() {
        if (mCSJSplashAdRef != null) {
            return mCSJSplashAdRef.get();
        }
        return null;
    }

    /**
     * 在两个Activity之间执行击眼动画
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(ViewGroup mTo, AnimationCallBack animationCallBack) {

        // Returns null without animating when the container or the recorded splash view is
        // missing, so callers must handle null.
        if (mTo == null) {
            return null;
        }
        if (mSplashShowView == null) {
            return null;
        }
        return startSplashClickEyeAnimation(mSplashShowView, mTo, animationCallBack);
    }

    /**
     * 在跳转目标页所在Activity的Layout中执行击眼动画
     *
     * @param splashShowView      开屏View  对应原开屏页的被展示View
     * @param splashViewContainer 动画View的容器View  对应跳转目标页的根View  执行动画时需要把前面开屏View 添加给容器View
     */
    public ViewGroup startSplashClickEyeAnimation(View splashShowView, //开屏页被展示view
                                                  ViewGroup splashViewContainer,//添加动画view的容器view  如果如果是两个activity，则为DecorView，如果如果是一个activity，则为跳转页的跟布局
                                                  AnimationCallBack callBack) {
        //参数对象校验
        if (splashShowView == null || splashViewContainer == null) {
            return null;
        }

        // The start position is taken before the view is moved, because onAnimationEnd adds it to
        // the final offset.
        int[] splashScreenPos = new int[2];
        splashShowView.getLocationOnScreen(splashScreenPos);

        final float scaleX = 1.0f;
        final float scaleY = 1.0f;


        //获取上下文；
        Context context = splashViewContainer.getContext();
        //为了获取 final  width and height 存储临时变量，减少getWidth()给的次数。
        final int mSplashClickEyeSpWidth, mSplashClickEyeSpHeight;
        mSplashClickEyeSpWidth = splashShowView.getWidth();
        mSplashClickEyeSpHeight = splashShowView.getHeight();
        final int mSplashClickEyeContainerWidth, mSplashClickEyeContainerHeight;
        mSplashClickEyeContainerWidth = splashViewContainer.getWidth() == 0 ? mDecorViewWidth : splashViewContainer.getWidth();
        mSplashClickEyeContainerHeight = splashViewContainer.getHeight() == 0 ? mDecorViewHeight : splashViewContainer.getHeight();
        //记录和原始开屏View的缩放比例。

        final float targetRatioX = (float) mClickEyeViewWidth / mSplashClickEyeSpWidth;
        // Scale is set per axis, so the view may shrink unevenly: a 1080×2340 splash going to
        // 324×576 scales by 0.3 in x and about 0.246 in y.
        final float targetRatioY = (float) mClickEyeViewHeight / mSplashClickEyeSpHeight;
        final float targetX;
        // The target is the top-left corner in container coordinates. On the right, a 1080 px
        // container with a 48 px margin and width 324 gives x = 1080-48-324 = 708. y likewise
        // subtracts the bottom margin and the height from the container height.
        if (mClickEyeViewPos == LEFT) {
            targetX = mClickEyeViewMargin;
        } else {
            //x位置
            targetX = mSplashClickEyeContainerWidth - mClickEyeViewMargin - mClickEyeViewWidth;
        }
        //y位置
        final float targetY = mSplashClickEyeContainerHeight - mClickEyeViewMarginBottom - mClickEyeViewHeight;

        //调用工具类移除开屏view的父类中的开屏view对象。
        UIUtils.removeFromParent(splashShowView);

        //调用工具类移除开屏view的父类中的开屏view对象成功，添加到根view中。
        splashViewContainer.addView(splashShowView, new FrameLayout.LayoutParams(mSplashClickEyeSpWidth, mSplashClickEyeSpHeight));

        // Created now but filled only at animation end; it is returned at once so the caller holds
        // the click-eye's final host.
        final FrameLayout splashViewLayout = new FrameLayout(context);

        // A tension of 0 reduces the curve to t cubed, an ease-in with no overshoot.
        final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.0f);


        // A top-left pivot keeps that corner fixed while scaling, so x and y land it exactly on
        // the target.
        splashShowView.setPivotX(0);
        splashShowView.setPivotY(0);

        splashShowView.animate().scaleX(targetRatioX).scaleY(targetRatioY).x(targetX).y(targetY).setInterpolator(overshootInterpolator).setDuration(mClickEyeViewAnimationTime).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callBack != null) {
                    callBack.animationStart(mClickEyeViewAnimationTime);
                }
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is detached and reset to full scale at 0,0. From here its size comes
                // from the new frame, and the frame, not the view, is moved to the target.
                UIUtils.removeFromParent(splashShowView);
                splashShowView.setScaleX(scaleX);
                splashShowView.setScaleY(scaleY);
                splashShowView.setX(0);
                splashShowView.setY(0);
                int[] splashContainerPos = new int[2];
                splashViewContainer.getLocationOnScreen(splashContainerPos);
                // Moves the target from container to screen terms and adds the splash's start
                // position. With the container and the splash both at screen x 0, a target of 708
                // stays 708.
                float newDistanceX = (targetX - splashContainerPos[0]) + splashScreenPos[0];
                float newDistanceY = (targetY - splashContainerPos[1]) + splashScreenPos[1];
                //不需要结合ration做对齐。 只要位置对齐即可。
                splashViewLayout.addView(splashShowView, -1, -1);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(mClickEyeViewWidth, mClickEyeViewHeight);
                splashViewContainer.addView(splashViewLayout, layoutParams2);
                splashViewLayout.setTranslationX(newDistanceX);
                splashViewLayout.setTranslationY(newDistanceY);

                if (callBack != null) {
                    callBack.animationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return splashViewLayout;
    }

    /**
     * It starts false and only setSupportSplashClickEye changes it.
     */
    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        mIsSupportSplashClickEye = supportSplashClickEye;
    }


    // ==================================== 接口区 ============================================

    public interface AnimationCallBack {
        //动画开始
        void animationStart(int animationTime);

        //动画结束
        void animationEnd();
    }
}
