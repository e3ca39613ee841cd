// Stand-in for the outside view library's entry point (dialogs, colour chooser, the two list pages); replaces com.youyi.yyviewsdklibrary.YYSDK.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;

public class YYSDK {
    private static final YYSDK mInstance = new YYSDK();
    private static final String[] COLORS = {"#F44336", "#FF9800", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#FFFFFF", "#000000"};

    public static YYSDK getInstance() {
        return mInstance;
    }

    /**
     * 两个按钮的确认框；isCancel：返回键可取消，isOutside：点外部可取消
     */
    public void showSure(Context context, String title, String text, String cancel, String confirm, boolean isCancel, boolean isOutside,
                         final OnConfirmListener onConfirm, final OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(isCancel)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onCancel.onCancel();
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm.onConfirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        onCancel.onCancel();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(isOutside);
        dialog.show();
    }

    /**
     * 选颜色：点一个色块回调 (true, "#RRGGBB")，取消回调 (false, null)
     */
    public void choseColor(Activity activity, String title, String color, final OnColorListener listener) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, COLORS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                int c = Color.parseColor(COLORS[position]);
                view.setBackgroundColor(c);
                view.setTextColor(Color.luminance(c) > 0.5f ? Color.BLACK : Color.WHITE);
                return view;
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(title == null ? "选择颜色" : title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.result(true, COLORS[which]);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.result(false, null);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.result(false, null);
                    }
                })
                .show();
    }

    public void jumpShareList(Activity activity) {
        jump(activity, "个人信息收集清单", "本应用收集的个人信息：\n设备品牌、型号和系统版本（仅在问题反馈时写入邮件）。\n专注记录只保存在本机。");
    }

    public void jumpShareSDK(Activity activity) {
        jump(activity, "第三方信息共享清单", "第三方SDK：\n广告SDK（展示广告）。");
    }

    private void jump(Activity activity, String title, String text) {
        Intent intent = new Intent(activity, ShareListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        activity.startActivity(intent);
    }

    public interface OnColorListener {
        void result(boolean picked, String colour);
    }
}
