/*
 * Static UI helpers. Three Showcenter overloads build an input dialog through one private show
 * method; they differ only in the number of hints and in whether the first two fields are
 * prefilled. showPopupMenu builds a PopupMenu from a string array. The dialog hands the three
 * field texts and itself to OnListner only once every visible field is filled, and leaves
 * dismissing to that callback.
 */
package com.selvobex.focuscountdown.Tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.chu.mylibrary2.Utils.TostUtils01;
import com.selvobex.focuscountdown.R;

/**
 * 输入弹窗(两个或三个输入框)和弹出菜单
 */
public class Pop_tools {

    /**
     * Receives the three input texts plus the still-open dialog, so the callback decides when to
     * dismiss it.
     */
    public interface OnListner {
        void result(String text1, String text2, String text3, Dialog dialog);
    }

    /**
     * isChecked is always passed as true on a menu click.
     */
    public interface Onpoptener {
        void result(boolean isChecked, MenuItem menuItem);
    }

    /**
     * 两个输入框
     */
    public static void Showcenter(Activity activity, String title, String hint1, String hint2, String cancel, String ok, OnListner onListner) {
        show(activity, title, new String[]{hint1, hint2}, null, null, cancel, ok, onListner);
    }

    /**
     * 三个输入框
     */
    public static void Showcenter(Activity activity, String title, String hint1, String hint2, String hint3, String cancel, String ok, OnListner onListner) {
        show(activity, title, new String[]{hint1, hint2, hint3}, null, null, cancel, ok, onListner);
    }

    /**
     * 两个输入框，带原有内容
     */
    public static void Showcenter(Activity activity, String title, String hint1, String hint2, String text1, String text2, String cancel, String ok, OnListner onListner) {
        show(activity, title, new String[]{hint1, hint2}, text1, text2, cancel, ok, onListner);
    }

    /**
     * 第一个之后的输入框只收数字；有空的输入框时只提示，不回调。只有两个输入框时第三个结果为""
     */
    private static void show(Activity activity, String title, String[] hints, String text1, String text2, String cancel, String ok, OnListner onListner) {
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(title);
        dialog.setContentView(R.layout.pop_input);
        // All three fields are looked up, but only as many as there are hints get a hint and are
        // made visible; the rest are left untouched.
        EditText[] inputs = {dialog.findViewById(R.id.pop_input1), dialog.findViewById(R.id.pop_input2), dialog.findViewById(R.id.pop_input3)};
        for (int i = 0; i < hints.length; i++) {
            inputs[i].setHint(hints[i]);
            inputs[i].setVisibility(View.VISIBLE);
        }
        // Passing null leaves the field empty, which is how the first two overloads skip
        // prefilling.
        inputs[0].setText(text1);
        inputs[1].setText(text2);
        Button mCancel = dialog.findViewById(R.id.pop_cancel);
        Button mOk = dialog.findViewById(R.id.pop_ok);
        mCancel.setText(cancel);
        mOk.setText(ok);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and the listener is not called.
                dialog.dismiss();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, and the first empty one shows its own hint as the
                // warning; e.g. an empty second field warns with hint2.
                for (int i = 0; i < hints.length; i++) {
                    if (inputs[i].getText().toString().isEmpty()) {
                        TostUtils01.warning(hints[i]);
                        return;
                    }
                }
                // The dialog is passed on without being dismissed, and the third text is read even
                // when that field is hidden.
                onListner.result(inputs[0].getText().toString(), inputs[1].getText().toString(), inputs[2].getText().toString(), dialog);
            }
        });
        dialog.show();
    }

    /**
     * 弹出菜单，gravity 为 Gravity.LEFT 或 Gravity.RIGHT，菜单项的id为其下标
     */
    public static void showPopupMenu(Activity activity, View view, String[] items, int gravity, Onpoptener onpoptener) {
        // The gravity argument sets which side of the anchor view the menu aligns to.
        PopupMenu popupMenu = new PopupMenu(activity, view, gravity);
        for (int i = 0; i < items.length; i++) {
            // The order value is also the index, so the menu lists items in array order.
            popupMenu.getMenu().add(0, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onpoptener.result(true, item);
                // Returning true marks the click as handled.
                return true;
            }
        });
        popupMenu.show();
    }
}
