/*
 * Robolectric tests cover navigation and settings from MainActivity and Set_main: the home list's
 * three rows and their target screens, the VIP line hidden for a new user, the settings rows for
 * feedback, updates and settings, exiting the app, and the live-wallpaper switch with its
 * permission request and picker intent. Started activities are read from the application's shadow
 * one at a time, so each check consumes the intent produced by the click just before it. Device
 * facts such as brand, manufacturer and the current wallpaper are set through Robolectric shadows
 * before the screens read them.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.*;
import static com.selvobex.focuscountdown.TestSupport.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.selvobex.focuscountdown.Page.DataHandle.HistoryData;
import com.selvobex.focuscountdown.Page.Funct.Absord;
import com.selvobex.focuscountdown.Page.Funct.Time_hoverbox;
import com.selvobex.focuscountdown.Page.Funct.Yecountdown;
import com.selvobex.focuscountdown.Page.Set_Page.Set_main;
import com.selvobex.focuscountdown.Tools.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeSetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText matches views whose text contains the given string, ignoring case,
     * anywhere under v.
     */
    private static boolean has(View v, String text) {
        ArrayList<View> out = new ArrayList<>();
        v.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return !out.isEmpty();
    }

    private Intent next() {
        // Each call removes and returns the oldest recorded start from any activity of the app, or
        // null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "h1000dp") // 三行都要排出来
    public void homeRowsVipLineAndHistoryMenu() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        String[] names = {"专注倒计时", "专注计时", "时间悬浮框"};
        Class<?>[] screens = {Yecountdown.class, Absord.class, Time_hoverbox.class};
        // Exactly three home entries, each of which is also checked by text and by target screen.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.home_custom)).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View r = row(a, R.id.home_custom, i);
            // The screen name is passed as the failure message so a mismatch shows which row
            // failed.
            assertTrue(names[i], has(r, names[i]));
            r.performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // 新用户没有 VIP：有效期一行不显示
        assertEquals(View.GONE, a.findViewById(R.id.home_vip).getVisibility());
        ((ViewGroup) a.findViewById(R.id.home_titlebar)).getChildAt(2).performClick();
        assertEquals(HistoryData.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void setRowsFeedbackUpdateSettingsAndExit() {
        // The brand must be set before the feedback row runs, because the mail body records it.
        ShadowBuild.setBrand("TestBrand");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        a.findViewById(R.id.main_set).performClick();
        idle();
        // 问题反馈 → 确认框 → 复制邮箱并发 mailto，正文写手机品牌
        row(a, R.id.set_items, 0).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming both copies the feedback address to the clipboard and starts a SENDTO mail
        // intent.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("【手机品牌】TestBrand"));
        assertEquals("邮箱地址复制成功！", ShadowToast.getTextOfLatestToast());
        // 检测更新 → 应用市场；小米上按名字搜索
        row(a, R.id.set_items, 1).performClick();
        // By default the update row opens the app's market details page by package name.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        ShadowBuild.setManufacturer("Xiaomi");
        // For that one manufacturer the same row starts a market search instead of a details link.
        row(a, R.id.set_items, 1).performClick();
        assertTrue(next().getDataString().startsWith("market://search?q="));
        // 设置 → Set_main
        row(a, R.id.set_items, 6).performClick();
        assertEquals(Set_main.class.getName(), next().getComponent().getClassName());
        // 退出：所有页面关闭，进程结束
        ActivityController<Set_main> s = Robolectric.buildActivity(Set_main.class).setup();
        a.findViewById(R.id.set_b1).performClick();
        assertTrue(a.isFinishing());
        assertTrue(s.get().isFinishing());
        // Exit also ends the process, which ShadowProcess records instead of really killing it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Controllers are destroyed so these activities do not outlive the test.
        s.destroy();
        c.destroy();
    }

    @Test
    public void wallpaperSwitchAsksPermissionsThenOpensPicker() {
        ActivityController<Set_main> c = Robolectric.buildActivity(Set_main.class).setup();
        Set_main a = c.get();
        MySwitchView sw = a.findViewById(R.id.sw1);
        // A new install has no live wallpaper set, so the switch starts unchecked.
        assertFalse(sw.isChecked());
        sw.performClick();
        // Turning the switch on first asks for confirmation; the positive button starts the
        // storage permission request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, req.requestedPermissions);
        // Robolectric records a permission request as a started REQUEST_PERMISSIONS intent, and it
        // must be consumed before the picker intent can be read.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        assertNull(next());
        // Both permissions are denied (-1 is PERMISSION_DENIED), and the picker still opens
        // afterwards.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1, -1});
        Intent pick = next();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, pick.getAction());
        // The picker is pointed at this app's LiveWallpaperService, so the user only has to
        // confirm it.
        ComponentName cn = pick.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaperService.class.getName(), cn.getClassName());
        c.destroy();
    }

    @Test
    public void switchFollowsTheRealWallpaperAndOffersTheGuardAgain() throws Exception {
        // Robolectric only allows setWallpaperComponent once this permission is granted.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager wm = WallpaperManager.getInstance(app);
        wm.setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
        ActivityController<Set_main> c = Robolectric.buildActivity(Set_main.class).setup();
        MySwitchView sw = c.get().findViewById(R.id.sw1);
        // The switch reflects the wallpaper actually set, not a stored flag.
        assertTrue(sw.isChecked());
        assertEquals("壁纸守护已开启!", ShadowToast.getTextOfLatestToast());
        // off, then on again on the same screen: the guard is offered once more
        sw.performClick();
        // a device's clear() leaves a static wallpaper; Robolectric's keeps the live one
        wm.setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Turning the switch on again on the same screen must show the confirmation dialog once
        // more.
        sw.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        c.destroy();
    }
}
