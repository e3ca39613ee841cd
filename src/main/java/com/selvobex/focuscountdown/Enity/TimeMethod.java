/*
 * Time arithmetic for the timers. One factory measures whole seconds elapsed since a yyyy-MM-dd
 * HH:mm:ss string, and another splits a second count into hours, minutes and seconds. Each returns
 * a fresh TimeMethod whose public fields hold only what that factory sets; the rest stay 0.
 */
package com.selvobex.focuscountdown.Enity;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.selvobex.focuscountdown.Handle.Handle_Time;

import java.util.Date;

/**
 * 计时用的时间换算，时间文本为 yyyy-MM-dd HH:mm:ss
 */
public class TimeMethod {
    public long mDiffSecond;
    public long mNowTime;
    public long mSpanHour;
    public long mSpanMinute;
    public long mSpanSecond;

    public static String getTimeStrFromMillis(long millis) {
        return TimeUtils.getCurrentTimeByDate(new Date(millis));
    }

    /**
     * 从time到现在过了多少整秒
     */
    public static TimeMethod timeSpanToNow(String time) {
        TimeMethod timeMethod = new TimeMethod();
        timeMethod.mNowTime = System.currentTimeMillis();
        Date start = Handle_Time.convertStringToDate(time);
        // If the text cannot be parsed, mDiffSecond stays 0 while mNowTime is still filled.
        if (start != null) {
            timeMethod.mDiffSecond = (timeMethod.mNowTime - start.getTime()) / 1000;
        }
        return timeMethod;
    }

    /**
     * 秒数拆成时分秒
     */
    public static TimeMethod timeSpanSecond(long second) {
        TimeMethod timeMethod = new TimeMethod();
        timeMethod.mDiffSecond = second;
        timeMethod.mSpanHour = second / 3600;
        // Example: 3725 seconds gives 3725 / 3600 = 1 hour, 3725 / 60 = 62 and 62 % 60 = 2
        // minutes, and 3725 % 60 = 5 seconds.
        timeMethod.mSpanMinute = second / 60 % 60;
        timeMethod.mSpanSecond = second % 60;
        return timeMethod;
    }
}
