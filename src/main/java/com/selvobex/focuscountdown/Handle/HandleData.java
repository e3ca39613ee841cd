/*
 * Shortcut that converts dp to pixels through UIUtils using the application context.
 */
package com.selvobex.focuscountdown.Handle;

import com.selvobex.focuscountdown.AD.TouTiao.UIUtils;
import com.selvobex.focuscountdown.FoucusCountdownApplication;

public class HandleData {
    /**
     * dp转px
     */
    public static int dp(int dp) {
        return UIUtils.dp2px(FoucusCountdownApplication.getContext(), dp);
    }
}
