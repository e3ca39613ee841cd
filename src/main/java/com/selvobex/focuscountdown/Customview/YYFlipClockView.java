/*
 * TextView that re-posts one Runnable to itself every second. It either shows the wall-clock time
 * or counts a stored number of seconds down, formatting the countdown with HandleFunction01. Both
 * start methods call stopTimer first, so a new start never adds a second loop.
 */
package com.selvobex.focuscountdown.Customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selvobex.focuscountdown.Handle.HandleFunction01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 翻页时钟：startTime() 显示当前时间，startTime(秒) 倒计时
 */
public class YYFlipClockView extends TextView {
    private long mTime;      //倒计时剩余秒数
    private boolean mDown;   //是否倒计时
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Only the countdown changes mTime; in clock mode each tick just redraws the current
            // time.
            if (mDown) mTime--;
            start();
        }
    };

    public YYFlipClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示当前时间 HH:mm:ss
     */
    public void startTime() {
        stopTimer();
        mDown = false;
        start();
    }

    /**
     * 从 seconds 秒开始倒计时
     */
    public void startTime(long seconds) {
        stopTimer();
        mDown = true;
        mTime = seconds;
        start();
    }

    private void start() {
        setText(mDown ? HandleFunction01.getTimeFormat(mTime * 1000)[0].toString()
                : new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()));
        // Clock mode reposts without end, while a countdown stops posting once 0 has been shown;
        // e.g. starting from 2 shows 2, then 1, then 0, and no further tick is queued.
        if (!mDown || mTime > 0) postDelayed(mTick, 1000);
    }

    public long getTime() {
        return mTime;
    }

    public void stopTimer() {
        removeCallbacks(mTick);
    }
}
