/*
 * Robolectric tests that start the app at FirstActivity and drive the launch flow through its real
 * views: the consent dialog, the splash ad, the privacy link and the two-tab MainActivity. Each
 * test builds an activity and clicks views found by id or by text. It then drains the main looper,
 * directly or through TestSupport.settle, before it checks what FoucusCountdownApplication stored,
 * which activity was started and which dialog or toast is showing. First-run data is expected only
 * after the box is ticked and tv_sure pressed, and MainActivity only after the ad is closed; a
 * saved DataUtil_1 "data" flag skips the dialog.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.*;
import static com.selvobex.focuscountdown.TestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.AD.FirstActivity;
import com.selvobex.focuscountdown.AD.TouTiao.SplashClickEyeManager;
import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.Page.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** 从启动页 FirstActivity 开始：mvn test -Dtest=LaunchTest */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Robolectric gives each test a fresh application, so queryAll, getLongData and the DataUtil_1
     * preferences read here start empty unless a test writes them first.
     */
    private final FoucusCountdownApplication app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();

    /**
     * Coordinates are in v's own space. Down and up land on the same point 50 ms apart, which
     * reads as a click. Idling afterwards lets any handling the click posted run before the caller
     * asserts.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunConsentSeedsDataThenAdThenMain() throws Exception {
        // setup() runs create, start and resume, so the consent dialog shown during start-up
        // already exists when getLatestDialog is called.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.start_dialog01_check01)).performClick();
        d.findViewById(R.id.tv_sure).performClick();
        // Waits for the seeding work done off the main thread, then runs what that work posted
        // back, so the queries below see the rows.
        settle();
        assertFalse(d.isShowing());
        Rewards r = app.queryAll(Rewards.class).get(0);
        // The name, credits and ustime of the one seeded Rewards row are joined so that a single
        // assert checks all three.
        assertEquals("1天的时间悬浮框vip 5 1440", r.getRewardname() + " " + r.getCredits() + " " + r.getUstime());
        // 3600 seconds is 60 minutes, matching the 60分 gift below and the totaltime long.
        assertEquals("3600", app.queryAll(Datas01.class).get(0).getR_totaltime());
        UsageEvent e = app.queryAll(UsageEvent.class).get(0);
        assertEquals("首次登录礼包 60分", e.getRewardname() + " " + e.getRedeem_credits());
        assertEquals(3600, app.getLongData("totaltime"));

        // 广告在启动页上，关掉后才进主页
        assertNull(shadowOf(first).getNextStartedActivity());
        ArrayList<View> ad = new ArrayList<>();
        // The ad view is found by its text, which in the stub ad is a TextView reading 广告.
        // Clicking it closes the ad as a skip, well before its 3-second countdown, since no clock
        // time has passed.
        first.getWindow().getDecorView().findViewsWithText(ad, "广告", View.FIND_VIEWS_WITH_TEXT);
        ad.get(0).performClick();
        Intent main = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FirstActivity finishes itself once MainActivity is started, so back does not return to
        // the launch screen.
        assertTrue(first.isFinishing());

        // 主页：点睛交接后清掉；两个标签切换首页/设置
        assertTrue(SplashClickEyeManager.getInstance().isSupportSplashClickEye());
        // Built from the Intent FirstActivity started, so MainActivity sees whatever extras the
        // launch path put on it.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(SplashClickEyeManager.getInstance().isSupportSplashClickEye());
        Fragment home = null, set = null;
        // Any fragment that is not Home is taken as the settings page, so this relies on the
        // manager holding only these two.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home) home = f; else set = f;
        }
        assertTrue(home.isVisible() && !set.isVisible());
        m.findViewById(R.id.main_set).performClick();
        // Lets any fragment transaction posted by the tab click commit before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(set.isVisible() && !home.isVisible());
        m.findViewById(R.id.main_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible() && !set.isVisible());
    }

    @Test
    public void agreeUntickedOnlyToasts() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        // tv_sure is pressed with the consent box left unticked.
        d.findViewById(R.id.tv_sure).performClick();
        settle();
        // Moving the clock on 5 seconds lets any delayed work fire, such as a jump to the main
        // page, so the null check below is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("请先同意隐私政策！", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertNull(shadowOf(first).getNextStartedActivity());
        assertTrue(app.queryAll(Rewards.class).isEmpty());
        assertTrue(app.queryAll(UsageEvent.class).isEmpty());
        assertEquals(0, app.getLongData("totaltime"));
        // The first-run flag stays false, so the next launch would show the dialog again.
        assertFalse(app.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false));
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // commit() writes synchronously, so FirstActivity reads the flag as true when it starts.
        app.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("data", true).commit();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The jump to MainActivity is expected only after 3 seconds of clock time, not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyLinkOpensWebPage() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d.findViewById(R.id.msg);
        CheckBox box = d.findViewById(R.id.start_dialog01_check01);
        Layout l = msg.getLayout();
        // Offset +2 skips 《 and 隐 and lands on 私, well inside the link text rather than on its
        // edge.
        int at = msg.getText().toString().indexOf("《隐私政策》") + 2;
        int line = l.getLineForOffset(at);
        // Layout positions are measured from the text area, so the total padding is added; y is
        // the vertical middle of the link's line.
        tap(msg, msg.getTotalPaddingLeft() + l.getPrimaryHorizontal(at),
                msg.getTotalPaddingTop() + (l.getLineTop(line) + l.getLineBottom(line)) / 2f);
        // A tap on the link must open the page without also ticking the box.
        assertFalse(box.isChecked());
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView wv = w.findViewById(R.id.web_webview);
        // The shadow WebView records the last URL passed to loadUrl, which is expected to be
        // ADSDK.HOST, then ADSDK.appFlag, then private.html.
        assertEquals(ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html", shadowOf(wv).getLastLoadedUrl());
        // 点在链接外只勾选
        tap(msg, msg.getTotalPaddingLeft() + 1, msg.getTotalPaddingTop() + 1);
        assertTrue(box.isChecked());
        // The privacy intent was already taken off the queue above, so null means the second tap
        // started nothing.
        assertNull(shadowOf(first).getNextStartedActivity());
    }
}
