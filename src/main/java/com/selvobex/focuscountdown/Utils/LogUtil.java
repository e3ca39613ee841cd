/*
 * Passes debug messages to Log.d only when DebugUtli.isDebugVersion reports a debug build for the
 * application context, and drops them otherwise.
 */
package com.selvobex.focuscountdown.Utils;

import android.util.Log;

import com.selvobex.focuscountdown.FoucusCountdownApplication;

public final class LogUtil {

    public static void d(String tag, String msg) {
        if (DebugUtli.isDebugVersion(FoucusCountdownApplication.getContext())) {
            Log.d(tag, msg);
        }
    }

}
