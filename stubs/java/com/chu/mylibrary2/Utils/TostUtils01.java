// 外部库的替身（stand-in）：代替另一库的提示工具，交给 ToastUtil 显示
package com.chu.mylibrary2.Utils;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class TostUtils01 {
    public static void success(String msg) {
        ToastUtil.success(msg);
    }

    public static void warning(String msg) {
        ToastUtil.warning(msg);
    }

    public static void info(String msg) {
        ToastUtil.info(msg);
    }
}
