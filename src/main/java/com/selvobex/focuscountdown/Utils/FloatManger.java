/*
 * Shows one draggable overlay window at a time from a layout resource, checks and requests the
 * draw-over-other-apps permission, and removes the window again. init must run before showlayout,
 * because it sets the shared context, inflater and window manager that showlayout and the touch
 * listener use. The view, the showing flag and the layout params are static and shared by
 * showlayout, remove and the touch listener. As a result, a position the user dragged the window
 * to is kept across a remove and a later showlayout. A tap on the window, as opposed to a drag,
 * can post an EventBus event and call HandleFunction01.Jump_Common.
 */
package com.selvobex.focuscountdown.Utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Page.Funct.Time_hoverbox;
import com.selvobex.focuscountdown.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class FloatManger {
    private static Context context;
    private static WindowManager windowManager;
    /**
     * Overlay window sized to its content; FLAG_NOT_FOCUSABLE keeps key input with the window
     * beneath. Only init resets x and y, so they hold the last dragged position between shows.
     */
    private static LayoutParams layoutParams = new LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);
    private static LayoutInflater inflater;
    private static View view;
    /**
     * Guards showlayout so a second call reuses the existing view instead of adding another
     * window; remove clears it.
     */
    private static boolean isShowing = false;
    private static String mRecPath = "";

    /**
     * Callback handed the overlay view: on a fresh show it runs before the view is attached, and
     * when a window is already showing it gets the current view.
     */
    public interface OnChangeListner {
        public void view_(View view);
    }

    public static void init(Context context) {
        FloatManger.context = context;
        inflater = LayoutInflater.from(context);
        layoutParams.gravity = Gravity.TOP | Gravity.START;  //调整悬浮窗口至左上角，便于调整坐标
        layoutParams.x = 0;
        // The window first appears 100 pixels down from the top-left corner set by the gravity
        // above.
        layoutParams.y = 100;
        windowManager = (WindowManager) FloatManger.context
                .getSystemService(Context.WINDOW_SERVICE);
    }

    public static void showlayout(int id, OnChangeListner onChangeListner) {
        // Already showing: the listener gets the attached view again, the id is ignored and no
        // second window is added.
        if (isShowing) {
            onChangeListner.view_(view);
            return;
        }
        isShowing = true;
        view = inflater.inflate(id, null);
        view.setOnTouchListener(new FloatingBallTouchListener());
        // The listener runs before addView, so it can fill in the view before it first appears.
        onChangeListner.view_(view);
        windowManager.addView(view, layoutParams);
        // After the window is added, the application's handler is sent an empty message whose what
        // is recordMsg.getType().
        FoucusCountdownApplication.getInstance().mHandler.sendEmptyMessage(FoucusCountdownApplication.getInstance().recordMsg.getType());
    }

    @SuppressLint("PrivateApi")
    public static boolean hasOp() {
        // Without a context from init there is nothing to check against, so the answer is false.
        if (context == null)
            return false;
        // On API 23 and later Settings.canDrawOverlays decides alone.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(FloatManger.context);
        }
        boolean op = false;
        boolean isKitKat = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            isKitKat = true;
        }
        // Only API 19 to 22 reach this branch; below 19 isKitKat is true and the else returns
        // true.
        if (!isKitKat && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) (FloatManger.context.getSystemService(Context.APP_OPS_SERVICE));
            // A missing AppOpsManager is treated as granted.
            if (manager == null) {
                return true;
            }
            // Reads Context.APP_OPS_SERVICE by reflection, fetches that service, and calls
            // AppOpsManager.checkOp with op code 24, the calling uid and this package; permission
            // counts as granted only when the result equals MODE_ALLOWED, and any exception leaves
            // op false.
            try {
                Class cls = Class.forName(Context.class.getName());
                Field f = cls.getDeclaredField("APP_OPS_SERVICE");
                f.setAccessible(true);
                Object obj = f.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String str = (String) obj;
                obj = cls.getMethod("getSystemService", new Class[]{String.class}).invoke(context, new Object[]{str});
                cls = Class.forName("android.app.AppOpsManager");
                Field f2 = cls.getDeclaredField("MODE_ALLOWED");
                f2.setAccessible(true);
                Method m = cls.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                int val = (Integer) m.invoke(obj, new Object[]{24, Binder.getCallingUid(), FloatManger.context.getPackageName()});
                op = val == f2.getInt(cls);
            } catch (Exception e) {
            }
            return op;
        } else {
            return isKitKat;
        }
    }

    //跳转系统悬浮窗设置
    public static void openOp() {
        // With no context from init this does nothing.
        if (context != null) {
            // CopyToClipboard is given the app name before the settings screen opens.
            FoucusCountdownApplication.getInstance().CopyToClipboard(context.getString(R.string.app_name));
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                // NEW_TASK is needed because the context passed to init may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void remove() {
        // Cleared before removeView so that, even when removal throws, the next showlayout
        // inflates and adds a new view.
        isShowing = false;
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drags the window by moving the shared layoutParams with the finger, and treats a release
     * with no movement at all as a tap.
     */
    private static class FloatingBallTouchListener implements View.OnTouchListener {
        private int initialX;           //手指点下时悬浮窗的X坐标
        private int initialY;           //手指点下时悬浮窗的Y坐标
        private float initialTouchX;
        private float initialTouchY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // On press, the window origin and the raw screen touch point are saved as the base
                // for every later move.
                case MotionEvent.ACTION_DOWN:
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    initialX = layoutParams.x;
                    initialY = layoutParams.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    // A tap needs raw coordinates exactly equal to those at press, so any
                    // movement, even a fraction of a pixel, counts as a drag and nothing is
                    // opened.
                    if (initialTouchX == event.getRawX() && initialTouchY == event.getRawY()) {
                        // When FinalData.isapp is false, the string "销毁" is posted on the default
                        // EventBus and then Time_hoverbox is passed to
                        // HandleFunction01.Jump_Common with the application context.
                        if (!FinalData.isapp) {
                            EventBus.getDefault().post("销毁");
                            HandleFunction01.Jump_Common(FoucusCountdownApplication.getInstance().getApplicationContext(), Time_hoverbox.class);
                        }
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The window moves by the finger's offset from the press point: press at raw
                    // (50,150) with the window at (0,100), finger now at (80,170), gives an offset
                    // of (30,20) and a window at (30,120).
                    int x = (int) (event.getRawX() - initialTouchX);
                    int y = (int) (event.getRawY() - initialTouchY);
                    layoutParams.x = initialX + x;
                    layoutParams.y = initialY + y;
                    windowManager.updateViewLayout(view, layoutParams);
                    return true;
            }
            // Other actions, such as cancel, are not consumed.
            return false;
        }
    }
}
