/*
 * Adds a draggable overlay window inflated from a layout resource, and checks and requests the
 * draw-over-other-apps permission against the application context captured when the class loads.
 * Unlike FloatManger, each showlayout call builds its own window manager, layout params, view and
 * touch listener. Repeated calls can therefore stack several windows, each starting at (0,100),
 * and no reference to any of them is kept here. Taps are not acted on; the listener only drags.
 */
package com.selvobex.focuscountdown.Utils;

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

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//悬浮窗口
public class FloatManger_Reward {
    // hasOp and openOp use the application's context, as FloatManger does after init
    private static Context context = FoucusCountdownApplication.getContext();
    /**
     * Reassigned by every showlayout from the context passed in.
     */
    private static LayoutInflater inflater;

    /**
     * Callback given the new view before it is added to the window manager.
     */
    public interface OnChangeListner {
        public void view_(View view);
    }

    /**
     * The context parameter supplies the window service and the inflater; the static context is
     * used only by hasOp and openOp.
     */
    public static void showlayout(Context context, int id, OnChangeListner onChangeListner) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // A fresh params object per call, so each window keeps its own position, captured by the
        // touch listener below.
        LayoutParams layoutParams = new LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;  //调整悬浮窗口至左上角，便于调整坐标
        layoutParams.x = 0;
        layoutParams.y = 100;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(id, null);
        // 设置监听浮动窗口的触摸移动
        view.setOnTouchListener(new View.OnTouchListener() {
            private int x;//手指点击时的相对布局X坐标
            private int y;//手指点击时的相对布局Y坐标
            private float initialTouchX;
            private float initialTouchY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press saves the origin and raw point; move sets the window to origin plus finger
                // offset, e.g. origin (0,100), press at raw (40,200), finger at (100,230) gives
                // offset (60,30) and window (60,130).
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取相对屏幕的坐标，即以屏幕左上角为原点
                        x = layoutParams.x;
                        y = layoutParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        int mx = (int) (event.getRawX() - initialTouchX);
                        int my = (int) (event.getRawY() - initialTouchY);
                        layoutParams.x = x + mx;
                        layoutParams.y = y + my;
                        windowManager.updateViewLayout(view, layoutParams);
                        return true;
                    // Release is consumed with no tap action.
                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });
        // Runs before addView so the listener can fill in the view first.
        onChangeListner.view_(view);
        windowManager.addView(view, layoutParams);
    }

    public static boolean hasOp() {
        // context is taken from FoucusCountdownApplication.getContext() at class load and not
        // reassigned, so if that was null then, this answer stays false.
        if (context == null)
            return false;
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(FloatManger_Reward.context);
        }
        boolean op = false;
        boolean isKitKat = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            isKitKat = true;
        }
        // Reached only on API 19 to 22. A missing AppOpsManager counts as granted. The reflective
        // checkOp call with op code 24 counts as granted only when it returns MODE_ALLOWED, and
        // any exception gives false.
        if (!isKitKat && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) (FloatManger_Reward.context.getSystemService(Context.APP_OPS_SERVICE));
            if (manager == null) {
                return true;
            }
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
                int val = (Integer) m.invoke(obj, new Object[]{24, Binder.getCallingUid(), FloatManger_Reward.context.getPackageName()});
                op = val == f2.getInt(cls);
            } catch (Exception e) {
            }
            return op;
        } else {
            // isKitKat is true here, so API levels below 19 report permission granted.
            return isKitKat;
        }
    }

    public static void openOp() {
        // Opens the system overlay permission screen for this package; unlike FloatManger.openOp
        // nothing is copied to the clipboard, and NEW_TASK lets the application context start the
        // activity.
        if (context != null) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
