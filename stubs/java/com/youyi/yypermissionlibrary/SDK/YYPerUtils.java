// Stand-in for the outside permission library; replaces com.youyi.yypermissionlibrary.SDK.YYPerUtils.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.selvobex.focuscountdown.FoucusCountdownApplication;

public class YYPerUtils {
    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean checkHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(FoucusCountdownApplication.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否有存储读写权限
     */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && checkHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
