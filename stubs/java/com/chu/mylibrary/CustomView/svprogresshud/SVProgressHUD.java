// Stand-in for the outside library's SVProgressHUD (loading indicator): a plain modal ProgressDialog with the text.
package com.chu.mylibrary.CustomView.svprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class SVProgressHUD {
    private static ProgressDialog mDialog;

    public static void showWithStatus(Context context, String status) {
        dismiss();
        mDialog = ProgressDialog.show(context, null, status, true, false);
    }

    /**
     * 没有显示时什么也不做；所属界面已关闭时窗口已被移除，忽略
     */
    public static void dismiss() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
        }
        mDialog = null;
    }
}
