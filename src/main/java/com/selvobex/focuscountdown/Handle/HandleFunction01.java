/*
 * Static helpers shared by the pages. They start other screens or outside apps through Intents,
 * run a feedback mail flow, draw a View into a Bitmap, and split a millisecond count into clock
 * text. No state is kept, and each call builds its own Intent or Bitmap. feedback only shows a
 * dialog; sendMail runs when that dialog's confirm button is pressed. loadBitmapFromView lays the
 * view out through layoutView before reading its size, and that layout uses
 * FoucusCountdownApplication.mWidth and mHeight, so those must be set before any view is rendered.
 */
package com.selvobex.focuscountdown.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.PhoneUtil;
import com.selvobex.focuscountdown.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * Function
 */
public class HandleFunction01 {
    /**
     * 意见反馈
     */
    public static void feedback(Context context){
        // The cancel listener is empty, so pressing cancel does nothing beyond what the dialog
        // itself does on dismissal.
        YYSDK.getInstance().showSure(context, "联系我们", "我们的邮箱：feedback@mail.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * 发送系统邮件
     */
    private static void sendMail(Context context) {
        try {
            //复制邮箱到剪贴板
            FoucusCountdownApplication.getInstance().CopyToClipboard("feedback@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            // ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme, not every
            // app that can share text.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String brand = PhoneUtil.getBrand();
            String systemversion = PhoneUtil.getSystemVersion();
            String qsn = FoucusCountdownApplication.getContext().getString(R.string.qsn);
            // The body holds the phone brand and Android version on their own lines, followed by
            // the R.string.qsn text.
            String content = "【手机品牌】" + brand + "\n【手机版本】: Android" + systemversion + "\n" + qsn;
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            // The subject is the app name in 《》 followed by the feedback title.
            intent.putExtra(Intent.EXTRA_SUBJECT,  getString(R.string.app_name)+PhoneUtil.getFeedbackTitle());
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // NEW_TASK lets this start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps a string resource's text in 《》, so a resource reading X becomes 《X》.
     */
    private static String getString(int resources) {
        return "《" + FoucusCountdownApplication.getContext().getString(resources) + "》";
    }
    /**
     * Opens WebViewActivity with the extras "title" and "url", starting it through the given
     * Context with no added flags.
     */
    public static void Jump_web(Context context,String title,String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    /**
     * 跳转到应用市场
     */
    public static void go_new(Context context){
        if(YYPerUtils.isXiaoMi()){
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }else{
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }
    /**
     * 通用跳转方法
     */
    public static <T> void Jump_Common(Context mContext,Class<T> cls){
        Intent mCommon = new Intent(mContext,cls);
        // Starting an activity from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK raises
        // an exception, so the flag is added only in that case.
        if(!(mContext instanceof Activity)){
            mCommon.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(mCommon);
    }
    /**
     * 加载view
     */
    public static Bitmap loadBitmapFromView(View v) {
        // Measure and lay out first, because a view that was never attached reports width and
        // height 0 until then, and createBitmap rejects a zero size.
        layoutView(v);
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // TRANSPARENT keeps any area the view does not draw clear in the ARGB_8888 bitmap.
        c.drawColor(Color.TRANSPARENT);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }
    /**
     * 排版轮廓
     */
    private static void layoutView(View v) {
        int w = FoucusCountdownApplication.mWidth;
        int h = FoucusCountdownApplication.mHeight;
        /* 指定确切的宽和高参数 */
        int maxHeight = 10000;
        int widthMs = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMs = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        // This first layout uses the screen size; the final layout after measure uses the measured
        // size.
        v.layout(0, 0, w, h);//指定大概宽和高
        v.measure(widthMs, heightMs);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
    /**
     * 获取目标图片
     */
    public static Bitmap convertBitmapTo(String src_file) {
        // BitmapFactory returns null when the file cannot be decoded.
        return BitmapFactory.decodeFile(src_file);
    }
    /**
     * 浏览器打开网页
     */
    public static void openUrlInBrowser(Context context, String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // When no app can view the URI, the method returns without starting anything or showing a
        // message.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
    /**
     * Splits a duration in ms into "hh:mm:ss" in element 0 and two-digit hundredths of a second in
     * element 1. For 3725340 ms: seconds = 3725, giving 01:02:05, and 3725340/10 % 100 = 34. Hours
     * are not wrapped at 24 and take three digits from 100 up.
     */
    public static StringBuilder[] getTimeFormat(long time) {
        long seconds = time / 1000;
        int second = (int) (seconds % 60);
        int min = ((int) (seconds / 60)) % 60;
        int hour = ((int) (seconds / 3600));
        // These are hundredths, not milliseconds: time/10 gives centiseconds, and % 100 keeps the
        // last two digits.
        int ms = ((int) (time / 10 % 100));

        StringBuilder[] stringBuilders = new StringBuilder[2];
        stringBuilders[0] = new StringBuilder();
        stringBuilders[1] = new StringBuilder();
        // Each field below 10 gets a leading '0', so every part is at least two digits wide.
        if (hour < 10) {
            stringBuilders[0].append('0');
            stringBuilders[0].append(String.valueOf(hour));
        } else {
            stringBuilders[0].append(String.valueOf(hour));
        }

        stringBuilders[0].append(':');
        if (min < 10) {
            stringBuilders[0].append('0');
            stringBuilders[0].append(String.valueOf(min));
        } else {
            stringBuilders[0].append(String.valueOf(min));
        }

        stringBuilders[0].append(':');
        if (second < 10) {
            stringBuilders[0].append('0');
            stringBuilders[0].append(String.valueOf(second));
        } else {
            stringBuilders[0].append(String.valueOf(second));
        }
        if (ms < 10) {
            stringBuilders[1].append('0');
            stringBuilders[1].append(ms);
        } else {
            stringBuilders[1].append(ms);
        }
        return stringBuilders;


    }
}
