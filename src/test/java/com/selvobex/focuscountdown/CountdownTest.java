/*
 * Robolectric tests drive the Yecountdown list screen and the Full clock screen through real
 * clicks and dialogs, then check both the views and what FoucusCountdownApplication stored. The
 * helpers share one pattern: idle the main looper, force a layout of the RecyclerView so its rows
 * exist, then read or click a row; input dialogs are filled and confirmed through ShadowDialog.
 * Countdown tests pause the list activity after opening Full, advance the looper clock so the
 * timer ticks, then resume the list to confirm that it reloads the saved seconds or hides finished
 * events. An event's remaining time is kept in getData01 as a string of seconds.
 */
package com.selvobex.focuscountdown;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.focuscountdown.Enity.CountTime;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.Page.Funct.Full;
import com.selvobex.focuscountdown.Page.Funct.Yecountdown;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    /**
     * Same application instance the activities use, so queries here see exactly what the screens
     * wrote.
     */
    private final FoucusCountdownApplication app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();

    /** Texts of view id in each shown row of the event list, top to bottom. */
    private static List<String> rows(Yecountdown a, int id) {
        // Idling first lets adapter updates that were posted by clicks reach the list before it is
        // measured.
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.count_custom);
        // Without an explicit measure and layout the RecyclerView has no child views under
        // Robolectric, and getChildCount would return 0; 1600 px of height leaves room for the few
        // rows these tests create.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        // Only rows currently laid out are read, so the result reflects what the user sees, not
        // the adapter's full data.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static View row(Yecountdown a, int i) {
        // Called for its layout side effect only; the index counts shown children, so 0 is the top
        // visible row.
        rows(a, R.id.count_t1);
        return ((RecyclerView) a.findViewById(R.id.count_custom)).getChildAt(i);
    }

    /** Fills the input dialog that is showing and presses its OK button. */
    private static Dialog fill(String name, String minutes) {
        // The most recently shown dialog is taken, so this must run right after the click that
        // opened the input dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pop_input1)).setText(name);
        ((EditText) d.findViewById(R.id.pop_input2)).setText(minutes);
        // OK is pressed even when a field is blank, letting the caller check whether the dialog
        // stayed open.
        d.findViewById(R.id.pop_ok).performClick();
        shadowOf(getMainLooper()).idle();
        // Returned so callers can assert on the dialog itself, for example that validation kept it
        // showing.
        return d;
    }

    private static void sure(int button) {
        // Presses the given button of the newest AlertDialog and idles so its click handler's
        // posted work completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void addEditAndDeleteEvents() {
        // setup runs create, start and resume, so the list starts out empty with no stored events.
        Yecountdown a = Robolectric.buildActivity(Yecountdown.class).setup().get();
        a.findViewById(R.id.count_add).performClick();
        fill("读书", "25");
        assertEquals(List.of("读书"), rows(a, R.id.count_t1));
        assertEquals(List.of("25分钟"), rows(a, R.id.count_t3));
        // 25 minutes are stored as 25 × 60 = 1500 seconds.
        assertEquals("1500", app.queryAll(CountTime.class).get(0).getData01());

        // an empty minutes field keeps the dialog open and adds nothing
        a.findViewById(R.id.count_add).performClick();
        // A blank minutes field must be rejected before anything is inserted.
        Dialog d = fill("跑步", "");
        assertTrue(d.isShowing());
        assertEquals("请输入分钟数", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.queryAll(CountTime.class).size());
        // The dialog is dismissed by hand because the rejected input left it open and it would
        // otherwise still be the latest dialog.
        d.dismiss();

        // long press: 编辑 (positive) changes the event in place
        row(a, 0).performLongClick();
        // The long-press dialog's positive button opens the input dialog pre-filled with the
        // current event.
        sure(AlertDialog.BUTTON_POSITIVE);
        assertEquals("读书", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pop_input1)).getText().toString());
        fill("写作", "30");
        assertEquals(List.of("写作"), rows(a, R.id.count_t1));
        assertEquals(List.of("30分钟"), rows(a, R.id.count_t3));
        // Still one stored row: editing replaces the event rather than adding a second.
        assertEquals(1, app.queryAll(CountTime.class).size());

        // long press: 删除 (negative) removes it
        row(a, 0).performLongClick();
        sure(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(rows(a, R.id.count_t1).isEmpty());
        assertTrue(app.queryAll(CountTime.class).isEmpty());
    }

    @Test
    public void menuShowsFinishedAndSortsByCreationTime() {
        // Events are inserted out of creation order, b before a; c is finished (status true, 0
        // seconds left).
        app.insertData(new CountTime(null, "2024-01-02 08:00:00", null, "b", 60L, false, "60", null));
        app.insertData(new CountTime(null, "2024-01-01 08:00:00", null, "a", 60L, false, "60", null));
        app.insertData(new CountTime(null, "2024-01-03 08:00:00", null, "c", 0L, true, "0", null));
        Yecountdown a = Robolectric.buildActivity(Yecountdown.class).setup().get();
        // The list opens in insertion order and leaves out the finished event c.
        assertEquals(List.of("b", "a"), rows(a, R.id.count_t1));
        // Menu item 0 lists every event in insertion order, including c; item 1 sorts by
        // createtime ascending (a, b, c); item 2 sorts descending (c, b, a).
        String[] expect = {"b,a,c", "a,b,c", "c,b,a"};
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) a.findViewById(R.id.count_titlebar)).getChildAt(2).performClick();
            // The popup is reopened each round, and its item ids are assumed to be 0, 1 and 2 in
            // menu order.
            ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(i, 0);
            assertEquals(expect[i], String.join(",", rows(a, R.id.count_t1)));
        }
    }

    /** Taps a row of the list and starts the Full screen it asks for. */
    private static Full open(Yecountdown a, int i) {
        row(a, i).performClick();
        // The list tap only records an intent; the Full activity is built from that same intent so
        // it receives the event's extras.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Full.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Full.class, intent).setup().get();
    }

    private static String clock(Full f) {
        return ((TextView) f.findViewById(R.id.full_time)).getText().toString();
    }

    @Test
    public void fullCountsDownAndDoubleTapSavesSecondsLeft() {
        // A 1500-second event, which Full shows as 00:25:00.
        app.insertData(new CountTime(null, "2024-01-01 08:00:00", null, "读书", 1500L, false, "1500", null));
        ActivityController<Yecountdown> c = Robolectric.buildActivity(Yecountdown.class).setup();
        Full f = open(c.get(), 0);
        // Pausing the list mirrors the real lifecycle when Full comes to the front, so the list's
        // onResume runs again later.
        c.pause();
        assertEquals("00:25:00", clock(f));
        // Ten seconds of looper time let the countdown tick; the exact count may be one short,
        // hence the range check below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        String shown = clock(f);
        View re = f.findViewById(R.id.full_re01);
        re.performClick();
        // The first tap only warns with a toast; a second tap is needed to leave.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        re.performClick();
        assertTrue(f.isFinishing());
        assertEquals(1, app.queryAll(CountTime.class).size());
        long left = Long.parseLong(app.queryAll(CountTime.class).get(0).getData01());
        // Leaving early saves the seconds left, between 1490 and 1499 after ten seconds of
        // ticking.
        assertTrue(left >= 1490 && left < 1500);
        // Hours are fixed at 00 because left is under 3600; for example left = 1490 gives
        // "00:24:50".
        assertEquals(String.format("00:%02d:%02d", left / 60, left % 60), shown);
        // Stopping before zero credits nothing to totaltime.
        assertEquals(0, app.getLongData("totaltime"));
        c.resume();
        // The resumed list passes the saved remainder, so a reopened Full starts where the first
        // one stopped.
        assertEquals(shown, clock(open(c.get(), 0)));
    }

    @Test
    public void eventCountedToZeroCreditsTotaltimeOnceAndLeavesTheList() throws Exception {
        // A nonzero starting total shows that the credit is added to it, not written in its place.
        app.setLongData("totaltime", 3000);
        ActivityController<Yecountdown> c = Robolectric.buildActivity(Yecountdown.class).setup();
        c.get().findViewById(R.id.count_add).performClick();
        // A 1-minute event is 60 seconds.
        fill("跑步", "1");
        Full f = open(c.get(), 0);
        c.pause().stop();
        // Seventy seconds exceeds the 60-second event, so the clock must have stopped at zero
        // rather than going negative.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("00:00:00", clock(f));
        View re = f.findViewById(R.id.full_re01);
        re.performClick();
        // later taps, a slow one and then a double tap, credit nothing more
        Thread.sleep(600);
        re.performClick();
        re.performClick();
        assertTrue(f.isFinishing());
        // 3000 + 60 = 3060: the full 60 seconds are credited once, whatever taps follow.
        assertEquals(3060, app.getLongData("totaltime"));
        List<UsageEvent> events = app.queryAll(UsageEvent.class);
        // Exactly one usage record is written for the finished event.
        assertEquals(1, events.size());
        assertEquals("倒计时事件--跑步", events.get(0).getRewardname());
        assertEquals("51分", events.get(0).getRedeem_credits());
        // The finished event stays stored with status true rather than being deleted.
        assertTrue(app.queryAll(CountTime.class).get(0).getStatus());
        c.restart().resume();
        // After restarting, the list reloads and hides the finished event.
        assertTrue(rows(c.get(), R.id.count_t1).isEmpty());
    }

    @Test
    public void homeClockOpensFullShowingTimeOfDay() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        m.findViewById(R.id.home_time2).performClick();
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(Full.class.getName(), intent.getComponent().getClassName());
        // The clock text is compared with the wall-clock time of day, formatted the same way.
        SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
        String before = hms.format(new Date());
        Full f = Robolectric.buildActivity(Full.class, intent).setup().get();
        String after = hms.format(new Date());
        // Times taken before and after setup bracket the shown value, so a second boundary crossed
        // during setup does not fail the test.
        assertTrue(clock(f), clock(f).equals(before) || clock(f).equals(after));
        View re = f.findViewById(R.id.full_re01);
        re.performClick();
        // Even in time-of-day mode the double tap is what closes the screen.
        re.performClick();
        assertTrue(f.isFinishing());
    }
}
