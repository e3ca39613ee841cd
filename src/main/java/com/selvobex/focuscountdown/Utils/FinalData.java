/*
 * Holds one process-wide flag, which BaseActivity sets on resume and clears on pause.
 */
package com.selvobex.focuscountdown.Utils;

public class FinalData {
    //应用页面是否在前台
    public static boolean isapp = false;
}
