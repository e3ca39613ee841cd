/*
 * Shows a floating countdown: timedata fills the hovertime layout's title and hands its time view
 * to updateTime, which drives that text from a CountDownTimer until it reaches zero.
 */
package com.selvobex.focuscountdown.Handle;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.selvobex.focuscountdown.Customview.Textviews;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.FloatManger_Reward;

/**
 *
 * 倒计时
 * 相关逻辑处理
 */
public class Reward_Time  {
    private Context mContext2;
    private static long time;

    public static void timedata(final long time,final String title) {
        FloatManger_Reward.showlayout(FoucusCountdownApplication.getInstance().getApplicationContext(), R.layout.hovertime, layoutView -> {

                TextView mHtTitle = layoutView.findViewById(R.id.ht_title);
                Textviews mHtTime = layoutView.findViewById(R.id.ht_time);
                mHtTitle.setVisibility(View.VISIBLE);
                mHtTitle.setText(title);
                // The caller passes seconds and CountDownTimer takes ms, so 90 becomes 90000.
                updateTime(time * 1000,mHtTime);
        });
    }
    /**
     * 更新计时
     */
    public static void updateTime(long time,final TextView mHtTime2) {
        // The timer ticks every 50 ms, and each tick shows only parts[0] (hh:mm:ss); the
        // hundredths part is dropped.
        CountDownTimer mCountDownTimer = new CountDownTimer(time, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder[] parts = HandleFunction01.getTimeFormat(millisUntilFinished);
                mHtTime2.setText("" + parts[0]);

            }

            @Override
            public void onFinish() {
                // Once the full time has passed, this text replaces the last tick value.
                mHtTime2.setText("done!");
            }
        };
        mCountDownTimer.start();
    }

}
