// Stand-in for the outside library's dialog helper; replaces com.chu.mylibrary.Utils01.LayoutDialogUtil.
package com.chu.mylibrary.Utils01;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class LayoutDialogUtil {

    /**
     * 用布局创建弹窗并显示
     */
    public static Dialog createDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
