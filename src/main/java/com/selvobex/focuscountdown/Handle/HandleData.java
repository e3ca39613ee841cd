package com.selvobex.focuscountdown.Handle;

import com.selvobex.focuscountdown.FoucusCountdownApplication;

public class HandleData {
    /**
     * dp转px
     */
    public static int dp(int dp) {
        return (int) (dp * FoucusCountdownApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
