// Stand-in for the outside view library's dialog callback; replaces com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
