/*
 * Robolectric tests for the pages that spend stored minutes: Redemption, HistoryData and Details.
 * Each test inserts Rewards, Datas01 or UsageEvent rows and sets the "totaltime" long in seconds
 * through the application. It then opens the page, clicks list cards and dialogs, and checks the
 * shown text, the remaining seconds, the "hover_vip_time01" expiry, toasts and any floating
 * window. Redemption loads its lists off the main thread, so the tests call TestSupport.settle
 * before reading rows or the events that a redemption writes.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.*;
import static com.selvobex.focuscountdown.TestSupport.row;
import static com.selvobex.focuscountdown.TestSupport.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.Page.DataHandle.Details;
import com.selvobex.focuscountdown.Page.DataHandle.HistoryData;
import com.selvobex.focuscountdown.Page.DataHandle.Redemption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedemptionTest {
    private final FoucusCountdownApplication app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();

    /**
     * Text of the TextView with this id under v; a ClassCastException means the id is not a
     * TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Turns "H:M:S" into seconds, for example "00:02:00" gives 0 + 120 + 0 = 120. It expects
     * exactly three numeric parts.
     */
    private static int secs(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    /**
     * Counts the adapter's items, not laid-out rows, so it works without calling row.
     */
    private static int count(Activity a, int rvId) {
        return ((RecyclerView) a.findViewById(rvId)).getAdapter().getItemCount();
    }

    /**
     * Seeds one Rewards row shaped like the first-run gift: type "0", 5 credits a day, ustime
     * "1440". It sets totaltime in seconds, so 3600 shows as 60分, then opens Redemption and waits
     * for its lists to fill.
     */
    private Redemption redemption(long seconds) throws InterruptedException {
        Rewards r = new Rewards();
        r.setRewardname("1天的时间悬浮框vip");
        r.setCredits("5");
        r.setTime("2024-04-13 16:57:20");
        r.setType("0");
        r.setStatus("1");
        r.setUstime("1440");
        app.insertData(r);
        app.setLongData("totaltime", seconds);
        Redemption a = Robolectric.buildActivity(Redemption.class).setup().get();
        settle();
        return a;
    }

    /**
     * Parses the VIP expiry. Before any redemption the value is "0", which this parse would
     * reject, so badDayCountsOnlyToast checks that string directly.
     */
    private LocalDateTime vip() {
        return LocalDateTime.parse(app.getStringData("hover_vip_time01"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Acts on whatever dialog was shown last, so it must be called after a card click has opened
     * the day-count dialog.
     */
    private static void days(String n) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.rem_input01)).setText(n);
        d.findViewById(R.id.rem_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyListsRecordsAndFiltersByStatus() throws Exception {
        // 1500 seconds gives status true because it is at least 1200, and 300 gives false, so each
        // filter should keep exactly one row.
        for (int s : new int[]{1500, 300}) {
            Datas01 d = new Datas01();
            d.setStatus(s >= 1200);
            d.setR_time("2024-04-13 16:57:20");
            d.setR_totaltime(s + "");
            app.insertData(d);
        }
        HistoryData a = Robolectric.buildActivity(HistoryData.class).setup().get();
        settle();
        // The spinner's first entry lists every record.
        assertEquals(2, count(a, R.id.hisdata_custom));
        Spinner sp = a.findViewById(R.id.hisdata_spinner01);
        // Entry 1 is expected to keep the status-true record (1500秒) and entry 2 the false one
        // (300秒).
        sp.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(a, R.id.hisdata_custom));
        // The record's seconds are shown with a 秒 suffix in the row's second child.
        assertEquals("1500秒", ((TextView) ((ViewGroup) row(a, R.id.hisdata_custom, 0)).getChildAt(1)).getText().toString());
        sp.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(a, R.id.hisdata_custom));
        assertEquals("300秒", ((TextView) ((ViewGroup) row(a, R.id.hisdata_custom, 0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void redeemingVipDaysMovesExpiryAndDeductsMinutes() throws Exception {
        Redemption a = redemption(3600);
        // 3600 seconds shows as 60 minutes.
        assertEquals("我的可兑换时间：60分", text(a.getWindow().getDecorView(), R.id.redem_mine));
        View card = row(a, R.id.redemption_custom01, 0);
        assertEquals("5分", text(card, R.id.redemp_t2));
        card.findViewById(R.id.redemp_t3).performClick();
        // Taken before redeeming so the new expiry can be checked against now + 2 days within a
        // 60-second margin.
        LocalDateTime due = LocalDateTime.now().plusDays(2);
        days("2");
        LocalDateTime vip = vip();
        assertTrue(Math.abs(Duration.between(due, vip).getSeconds()) < 60);
        // 2 days × 5分 = 10 minutes = 600 seconds, and 3600 − 600 = 3000, shown as 50分.
        assertEquals(3000, app.getLongData("totaltime"));
        assertEquals("我的可兑换时间：50分", text(a.getWindow().getDecorView(), R.id.redem_mine));
        // The UsageEvent for this redemption is written off the main thread, so it is awaited
        // before the query.
        settle();
        List<UsageEvent> ev = app.queryAll(UsageEvent.class);
        assertEquals(1, ev.size());
        assertEquals("1天的时间悬浮框vip", ev.get(0).getRewardname());
        // 到期时间还在将来：在原有到期时间上续
        card.findViewById(R.id.redemp_t3).performClick();
        days("1");
        // With the expiry still ahead, one more day is added to that expiry rather than to now.
        assertEquals(vip.plusDays(1), vip());
        // Another 5分 is 300 seconds, so 3000 − 300 = 2700.
        assertEquals(2700, app.getLongData("totaltime"));
    }

    @Test
    public void badDayCountsOnlyToast() throws Exception {
        Redemption a = redemption(3600);
        row(a, R.id.redemption_custom01, 0).findViewById(R.id.redemp_t3).performClick();
        // An empty field and "0" are both rejected with the same toast, and the dialog stays
        // usable for the next try.
        for (String n : new String[]{"", "0"}) {
            days(n);
            assertEquals("请输入不小于0的数量", ShadowToast.getTextOfLatestToast());
        }
        days("13"); // 65分 > 60分
        assertEquals("您的兑换时间不够", ShadowToast.getTextOfLatestToast());
        // Nothing changes on a refused redemption: the expiry stays "0", the seconds stay 3600 and
        // the dialog stays open.
        assertEquals("0", app.getStringData("hover_vip_time01"));
        assertEquals(3600, app.getLongData("totaltime"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 一点可兑换时间也没有：不弹天数框
        a = redemption(0);
        // Kept so the same-instance check below proves that no new dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        row(a, R.id.redemption_custom01, 0).findViewById(R.id.redemp_t3).performClick();
        assertEquals("您的兑换时间不够", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void customRewardIsAddedAndRedeemedIntoFloatingCountdown() throws Exception {
        // Grants the overlay permission in the shadow, so redeeming a custom reward can open the
        // floating window.
        ShadowSettings.setCanDrawOverlays(true);
        Redemption a = redemption(3600);
        a.findViewById(R.id.redemption_new01).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pop_input1)).setText("看电影");
        ((EditText) d.findViewById(R.id.pop_input2)).setText("20");
        ((EditText) d.findViewById(R.id.pop_input3)).setText("2");
        // The inputs are the name, a credit cost of 20 and a length of 2 minutes.
        d.findViewById(R.id.pop_ok).performClick();
        settle();
        // The custom reward appears in the second list, redemption_custom02, apart from the
        // type-"0" gift.
        assertEquals(1, count(a, R.id.redemption_custom02));
        View card = row(a, R.id.redemption_custom02, 0);
        assertEquals("看电影", text(card, R.id.redemp_t1));
        assertEquals("20分", text(card, R.id.redemp_t2));

        card.findViewById(R.id.redemp_t3).performClick();
        // The custom reward asks for confirmation in an AlertDialog before spending.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 20分 = 1200 seconds, and 3600 − 1200 = 2400, shown as 40分.
        assertEquals(2400, app.getLongData("totaltime"));
        assertEquals("我的可兑换时间：40分", text(a.getWindow().getDecorView(), R.id.redem_mine));
        View win = null;
        // The floating countdown is added through the WindowManager rather than to an activity, so
        // it is found among the shadow window manager's views by its ht_title child.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.ht_title) != null) win = v;
        }
        assertNotNull(win);
        assertEquals(View.VISIBLE, win.findViewById(R.id.ht_title).getVisibility());
        assertEquals("看电影", text(win, R.id.ht_title));
        // The double overload of assertEquals with a delta of 1 allows for a second already ticked
        // off.
        assertEquals(120, secs(text(win, R.id.ht_time)), 1); // 2分钟
        // 30 seconds later the display should read 120 − 30 = 90 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(90, secs(text(win, R.id.ht_time)), 1);
        // Waits for the UsageEvent that records this redemption.
        settle();
        assertEquals("看电影", app.queryAll(UsageEvent.class).get(0).getRewardname());
    }

    @Test
    public void customRewardWithoutOverlayPermissionAsksForIt() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        Rewards r = new Rewards();
        r.setRewardname("看电影");
        r.setCredits("20");
        // Type "1" puts this reward in the custom list; redemption() then adds the type-"0" gift
        // beside it.
        r.setType("1");
        r.setStatus("1");
        r.setUstime("2");
        app.insertData(r);
        Redemption a = redemption(3600);
        row(a, R.id.redemption_custom02, 0).findViewById(R.id.redemp_t3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission, the settings screen to grant it is expected to open from the
        // application context, and no seconds are spent.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(3600, app.getLongData("totaltime"));
    }

    @Test
    public void detailsListsEventsWithSignedCredits() {
        // true stands for credits gained (+) and false for credits spent (−).
        for (boolean s : new boolean[]{true, false}) {
            UsageEvent e = new UsageEvent();
            e.setTime("2024-04-13 16:57:20");
            e.setRewardname(s ? "首次登录礼包" : "看电影");
            e.setRedeem_credits(s ? "60分" : "20分");
            e.setStatus(s);
            app.insertData(e);
        }
        Details a = Robolectric.buildActivity(Details.class).setup().get();
        assertEquals(2, count(a, R.id.details_custom));
        View r0 = row(a, R.id.details_custom, 0), r1 = row(a, R.id.details_custom, 1);
        assertEquals("首次登录礼包", text(r0, R.id.details_t1));
        // The sign comes from the event's status, in front of the stored "60分" text.
        assertEquals("+60分", text(r0, R.id.details_t3));
        assertEquals("看电影", text(r1, R.id.details_t1));
        assertEquals("-20分", text(r1, R.id.details_t3));
    }
}
