// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): replaces CSJSplashAd with a solid view
// showing 广告 that closes when tapped or after 3 seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    private final TextView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SplashAdListener mListener;
    private boolean mClosed;

    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            close(CLOSE_TYPE_COUNT_DOWN_OVER);
        }
    };

    CSJSplashAd(Context context) {
        mView = new TextView(context);
        mView.setText("广告");
        mView.setTextSize(40);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.DKGRAY);
        mView.setGravity(Gravity.CENTER);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭后再点（点睛小窗）就移除
                if (mClosed) {
                    ((ViewGroup) v.getParent()).removeView(v);
                } else {
                    close(CLOSE_TYPE_CLICK_SKIP);
                }
            }
        });
        mHandler.postDelayed(mCountDown, 3000);
    }

    private void close(int closeType) {
        mClosed = true;
        mHandler.removeCallbacks(mCountDown);
        if (mListener != null) {
            mListener.onSplashAdClose(this, closeType);
        }
    }

    public View getSplashView() {
        return mView;
    }

    // 点睛小窗的大小（dp）
    public int[] getSplashClickEyeSizeToDp() {
        return new int[]{108, 192};
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public interface SplashAdListener {
        /**
         * Only the close event exists here; the real SDK's listener also reports when the ad is
         * shown and when it is clicked.
         */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
