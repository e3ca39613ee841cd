// 外部库的替身（stand-in）：代替工具库的时间文本工具，格式 yyyy-MM-dd HH:mm:ss
package com.chu.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    public static String getCurrentTime() {
        return getCurrentTimeByDate(new Date());
    }
}
