/*
 * Static helpers for a feedback title and device details; the title joins "问题反馈" with the bbh
 * string resource, and brand and version come straight from Build.
 */
package com.selvobex.focuscountdown.Utils;

import android.content.Context;
import android.os.Build;

import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.R;

public class PhoneUtil {

    public static String getFeedbackTitle() {
        return "问题反馈"+getString(R.string.bbh);
    }

    private static String getString(int id) {
        return FoucusCountdownApplication.getContext().getString(id);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getIMEI(Context ctx) {
        // Returns the current time in milliseconds as a decimal string; ctx is not read.
        return "" + System.currentTimeMillis();
    }

}
