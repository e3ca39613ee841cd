/*
 * Robolectric tests exercise Time_hoverbox and the floating time window that
 * FoucusCountdownApplication exposes through mHtLin01 and mHtTime: showing and removing it, its
 * count-up and 25-minute countdown modes, background alpha from the slider, VIP-gated colour,
 * letter-spacing and picture styles unlocked by a real redemption, the overlay-permission prompt,
 * and touch handling that tells drags from taps. Every test grants overlay permission first unless
 * it revokes it itself, and afterwards removes any window still attached, because FloatManger
 * holds that window in static fields that outlast a single test. Time checks advance the main
 * looper clock and compare only a prefix of the time text, since the hundredths digits vary.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.*;
import static com.selvobex.focuscountdown.TestSupport.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Page.DataHandle.Redemption;
import com.selvobex.focuscountdown.Page.Funct.Time_hoverbox;
import com.selvobex.focuscountdown.Utils.FloatManger;
import com.youyi.yychosesdk.SDK.ChoseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HoverboxTest {
    private FoucusCountdownApplication app;

    @Before
    public void setUp() {
        app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();
        // Granted before each test so the switch can add the window directly, without the
        // permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // FloatManger keeps the shown window in static fields
        if (app.mHtLin01 != null && app.mHtLin01.isAttachedToWindow()) FloatManger.remove();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String time(FoucusCountdownApplication app) {
        // The window's time text, shaped as HH:MM:SS.hh.
        return app.mHtTime.getText().toString();
    }

    @Test
    public void switchShowsRunningWindowThatModesAndSliderRestyle() {
        Time_hoverbox a = Robolectric.buildActivity(Time_hoverbox.class).setup().get();
        a.findViewById(R.id.hoverbox_sw1).performClick();
        idle();
        assertTrue(app.mHtLin01.isAttachedToWindow());
        assertTrue(app.getBooleanData("timeasop"));
        String start = time(app);
        // Only the prefix is checked because the hundredths already move while the window starts.
        assertTrue(start, start.startsWith("00:00:00."));
        idleFor(2000);
        // Two seconds of looper time advance the count-up timer to 00:00:02.
        assertTrue(time(app), time(app).startsWith("00:00:02."));

        // 番茄时 restarts the count at 25 minutes and counts down
        a.findViewById(R.id.hoverbox_model03).performClick();
        idle();
        // Mode 03 replaces the running count with 25 minutes and counts down from there.
        assertEquals("00:25:00.00", time(app));
        idleFor(1000);
        assertTrue(time(app), time(app).startsWith("00:24:59."));
        assertEquals(3, app.recordMsg.getType());

        // The SeekBar is the second child of the hoverbox_seek2 group.
        SeekBar sb = (SeekBar) ((ViewGroup) a.findViewById(R.id.hoverbox_seek2)).getChildAt(1);
        // The listener is called directly with fromUser true, as a user drag would.
        shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, 40, true);
        // Slider value 40 is expected to give alpha (int)(60 × 2.55) = 153, which is 100 − 40
        // scaled to the 0–255 range.
        assertEquals((int) (60 * 2.55), app.mHtLin01.getBackground().getAlpha());

        // switching off removes the window
        a.findViewById(R.id.hoverbox_sw1).performClick();
        idle();
        assertFalse(app.mHtLin01.isAttachedToWindow());
        assertFalse(app.getBooleanData("timeasop"));
    }

    @Test
    public void withoutPermissionSwitchOffersOverlaySettings() {
        // With overlay permission off, the switch must ask instead of adding a window.
        ShadowSettings.setCanDrawOverlays(false);
        Time_hoverbox a = Robolectric.buildActivity(Time_hoverbox.class).setup().get();
        a.findViewById(R.id.hoverbox_sw1).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // No window views exist until permission is granted.
        assertNull(app.mHtTime);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.getAction());
        // The settings intent names this package so the system opens the app's own overlay toggle.
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        // Granting is left to the system screen, so the window is still not created.
        assertNull(app.mHtTime);
    }

    @Test
    public void colourStyleAndPictureNeedVipEarnedOnRedemption() throws Exception {
        ActivityController<Time_hoverbox> c = Robolectric.buildActivity(Time_hoverbox.class).setup();
        Time_hoverbox a = c.get();
        a.findViewById(R.id.hoverbox_sw1).performClick();
        idle();
        // without VIP a style leaves the window as it is
        a.findViewById(R.id.hoverbox_t1).performClick();
        idleFor(100);
        // Letter spacing stays at the default 0 because the style was refused.
        assertEquals(0f, app.mHtTime.getLetterSpacing(), 0f);
        a.findViewById(R.id.hoverbox_fontcolor).performClick();
        View content = a.findViewById(android.R.id.content);
        // The refusal is shown inside the activity's content view, so it is looked up there and
        // not among dialogs.
        assertEquals("您还不是VIP喔", ((TextView) content.findViewById(com.selranex.library.R.id.message)).getText().toString());
        TextView go = content.findViewById(com.selranex.library.R.id.button);
        assertEquals("去兑换", go.getText().toString());
        go.performClick();
        Intent toRedemption = shadowOf(a).getNextStartedActivity();
        assertEquals(Redemption.class.getName(), toRedemption.getComponent().getClassName());

        // a real redemption of one VIP day, seeded like FirstActivity
        app.setLongData("totaltime", 3600);
        Rewards r = new Rewards();
        r.setRewardname("1天的时间悬浮框vip");
        r.setCredits("5");
        r.setType("0");
        r.setStatus("1");
        r.setUstime("1440");
        // Status "1" and type "0" seed the reward as FirstActivity does, so the Redemption screen
        // lists it.
        app.insertData(r);
        Redemption red = Robolectric.buildActivity(Redemption.class, toRedemption).setup().get();
        CountDownLatch latch = new CountDownLatch(1);
        // The latch task goes onto the same executor after Redemption's setup; waiting for it,
        // then idling the main looper, lets the list receive its rows.
        BackgroundExecutor.execute(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        idle();
        View card = row(red, R.id.redemption_custom01, 0);
        assertEquals("1天的时间悬浮框vip", ((TextView) card.findViewById(R.id.redemp_t1)).getText().toString());
        card.findViewById(R.id.redemp_t3).performClick();
        Dialog rem = ShadowDialog.getLatestDialog();
        ((EditText) rem.findViewById(R.id.rem_input01)).setText("1");
        rem.findViewById(R.id.rem_sure).performClick();
        // 3600 − 300 = 3300 shows the redemption was charged once.
        assertEquals(3300, app.getLongData("totaltime"));

        // back on the hoverbox screen VIP is in force
        c.pause().resume();
        a.findViewById(R.id.hoverbox_fontcolor).performClick();
        // The first colour item is chosen, and the window's text colour must switch to it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Color.parseColor("#F44336"), app.mHtTime.getCurrentTextColor());
        // the styles set the window's letter spacing on the next tick
        a.findViewById(R.id.hoverbox_t1).performClick();
        // Styles apply on the window's next tick, so 100 ms of looper time is advanced before
        // checking.
        idleFor(100);
        assertEquals(0.2f, app.mHtTime.getLetterSpacing(), 1e-6f);
        a.findViewById(R.id.hoverbox_t3).performClick();
        idleFor(100);
        assertEquals(0.03f, app.mHtTime.getLetterSpacing(), 1e-6f);

        // a picked file that is no image leaves the window up, on a plain background
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without this, Robolectric would decode any bytes as an image; with it, text bytes fail
        // to decode as they would on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Uri text = Uri.parse("content://files/notes.txt");
        shadowOf(app.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("no image".getBytes()));
        a.findViewById(R.id.hoverbox_bacimg).performClick();
        ChoseActivity chose = Robolectric.buildActivity(ChoseActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The picker activity's own next intent receives RESULT_OK with the text file's uri, as if
        // the user picked it.
        shadowOf(chose).receiveResult(shadowOf(chose).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(text));
        assertTrue(app.mHtLin01.isAttachedToWindow());
        // A failed decode must leave a plain background in place, not null, and keep the window
        // shown.
        assertNotNull(app.mHtLin01.getBackground());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, and meta state is 0, which is enough for the
        // window's touch handler.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Obtained events come from a shared pool and are returned after dispatch.
        e.recycle();
    }

    @Test
    public void tapOnWindowReopensScreenOnlyWhenNoneInFront() {
        ActivityController<Time_hoverbox> c = Robolectric.buildActivity(Time_hoverbox.class).setup();
        c.get().findViewById(R.id.hoverbox_sw1).performClick();
        idle();
        View w = app.mHtLin01;

        // with a screen in front a tap does nothing
        touch(w, MotionEvent.ACTION_DOWN, 10, 10);
        touch(w, MotionEvent.ACTION_UP, 10, 10);
        idle();
        // While Time_hoverbox is resumed, a tap on the window starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // After pausing, no app screen is in front, which is the case where a tap should reopen
        // the screen.
        c.pause();
        // a drag moves the window and is no tap
        touch(w, MotionEvent.ACTION_DOWN, 10, 10);
        touch(w, MotionEvent.ACTION_MOVE, 40, 50);
        touch(w, MotionEvent.ACTION_UP, 40, 50);
        idle();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        assertEquals(30, lp.x);
        // A drag of 30 px right and 40 px down is expected to leave the window's layout params at
        // x = 30, y = 140.
        assertEquals(140, lp.y);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A drag neither starts a screen nor finishes the paused one.
        assertFalse(c.get().isFinishing());

        touch(w, MotionEvent.ACTION_DOWN, 10, 10);
        touch(w, MotionEvent.ACTION_UP, 10, 10);
        idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(Time_hoverbox.class.getName(), i.getComponent().getClassName());
        // The tap both starts a new Time_hoverbox and finishes the paused instance, so only one
        // copy remains.
        assertTrue(c.get().isFinishing());
    }
}
