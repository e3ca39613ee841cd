// Stand-in for the outside view library's dialog callback; replaces com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
