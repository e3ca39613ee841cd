/*
 * Tells whether the installed app is debuggable by testing FLAG_DEBUGGABLE in its application
 * flags.
 */
package com.selvobex.focuscountdown.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
