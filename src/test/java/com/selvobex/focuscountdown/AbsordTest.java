/*
 * Drives the Absord timer screen under Robolectric. Moving the main looper's fake clock with idle
 * lets each test check the shown count, the "totaltime" value stored through the application
 * object, and the Datas01 and UsageEvent rows written when a session ends. Each test builds its
 * own activity and seeds "totaltime" with 3000 where credit is checked.
 */
package com.selvobex.focuscountdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.Page.Funct.Absord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Absord reads its clock from System.currentTimeMillis (in Absord and TimeMethod); instrumenting
 * those two classes lets Robolectric's fake clock, moved by idleFor, drive the count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.selvobex.focuscountdown.Page.Funct.Absord", "com.selvobex.focuscountdown.Enity.TimeMethod"})
public class AbsordTest {
    // Tests read and seed stored values and rows through this application object.
    private final FoucusCountdownApplication app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();

    // Advancing the main looper by this many seconds also moves the clock Absord reads, so ticks
    // run as if that time had passed.
    private static void idle(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Returns the count text exactly as the screen shows it.
    private static String time(Absord a) {
        return ((TextView) a.findViewById(R.id.absord_time)).getText().toString();
    }

    // Runs a session past twenty minutes and checks that it is credited. The count after 3 s may
    // show 2 or 3 seconds, depending on how ticks line up. After ending the session, sum is the
    // increase in "totaltime". For example, if sum is 1204, the screen must have shown "00:20:04".
    // R_totaltime must be "4204", and the usage event's credit must be 4204/60 by integer
    // division, giving "70分".
    @Test
    public void longSessionCountsAndCreditsTotaltime() {
        app.setLongData("totaltime", 3000);
        ActivityController<Absord> c = Robolectric.buildActivity(Absord.class).setup();
        Absord a = c.get();
        a.findViewById(R.id.absord_start).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.absord_start).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        idle(3);
        assertTrue(time(a), time(a).matches("00:00:0[23]"));
        // the turn to landscape keeps the same screen and its count
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertSame(a, c.configurationChange(land).get());
        idle(1200);
        String shown = time(a);
        a.findViewById(R.id.absord_over).performClick();
        idle(1);
        assertTrue(a.isFinishing());
        long sum = app.getLongData("totaltime") - 3000;
        assertTrue(sum >= 1200);
        assertEquals(String.format("00:%02d:%02d", sum / 60, sum % 60), shown);
        List<Datas01> records = app.queryAll(Datas01.class);
        assertEquals(1, records.size());
        assertTrue(records.get(0).getStatus());
        assertEquals("" + (3000 + sum), records.get(0).getR_totaltime());
        List<UsageEvent> events = app.queryAll(UsageEvent.class);
        assertEquals(1, events.size());
        assertEquals("专注时长", events.get(0).getRewardname());
        assertEquals((3000 + sum) / 60 + "分", events.get(0).getRedeem_credits());
    }

    // Pauses the activity twice, each time after 5 s of counting, and checks that 100 s of paused
    // time per pause is not counted and that start returns labelled "继续". A third pause brings up
    // the "温馨提示" dialog. Accepting it and tapping the view labelled "广告" shows start again with a
    // toast. The session is only about 15 s, so on ending "totaltime" stays 3000, the record's
    // status is false, and no usage event is written.
    @Test
    public void thirdPauseNeedsTheAdAndShortSessionIsNotCredited() {
        app.setLongData("totaltime", 3000);
        ActivityController<Absord> c = Robolectric.buildActivity(Absord.class).setup();
        Absord a = c.get();
        View start = a.findViewById(R.id.absord_start);
        for (int i = 0; i < 2; i++) {
            start.performClick();
            idle(5);
            c.pause();
            idle(100); // paused time is not counted
            c.resume();
            assertEquals(View.VISIBLE, start.getVisibility());
            assertEquals("继续", ((TextView) start).getText().toString());
        }
        // Had the 200 paused seconds counted, the text would read "00:03:20" and fail this match.
        assertTrue(time(a), time(a).matches("00:00:\\d\\d")); // not the 200 s paused
        start.performClick();
        idle(5);
        c.pause();
        idle(2);
        c.resume();
        assertEquals(View.GONE, start.getVisibility());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ArrayList<View> ad = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(ad, "广告", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(ad.isEmpty());
        ad.get(0).performClick();
        idle(0);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.absord_over).performClick();
        idle(1);
        assertTrue(a.isFinishing());
        assertEquals(3000, app.getLongData("totaltime"));
        List<Datas01> records = app.queryAll(Datas01.class);
        assertEquals(1, records.size());
        assertFalse(records.get(0).getStatus());
        assertTrue(app.queryAll(UsageEvent.class).isEmpty());
    }

    // Opens the background menu, picks the item with id 0, then item 4 in the dialog, and expects
    // the page container to be painted with exactly 0xFF2196F3.
    @Test
    public void backgroundColourPaintsThePage() {
        Absord a = Robolectric.buildActivity(Absord.class).setup().get();
        a.findViewById(R.id.absord_bac).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle(0);
        assertEquals(0xFF2196F3, ((ColorDrawable) a.findViewById(R.id.absord_lin01).getBackground()).getColor());
    }
}
