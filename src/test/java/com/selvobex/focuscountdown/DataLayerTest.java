/*
 * Robolectric tests check the storage layer of FoucusCountdownApplication: insert-or-replace and
 * delete for the greenDao entities, the two createtime orderings of queryAll, the long, string and
 * boolean key-value store with its defaults, and the date and time-span helpers in Handle_Time and
 * TimeMethod. Column round trips are checked through a second DaoSession opened on focus.db, so
 * values come back from the table instead of from objects already held in memory.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.selvobex.focuscountdown.Enity.*;
import com.selvobex.focuscountdown.Handle.Handle_Time;
import com.selvobex.focuscountdown.greenDao.CountTimeDao;
import com.selvobex.focuscountdown.greenDao.DaoMaster;
import com.selvobex.focuscountdown.greenDao.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final FoucusCountdownApplication app = (FoucusCountdownApplication) RuntimeEnvironment.getApplication();

    /**
     * Concatenates event names in list order, so one string assertion checks both contents and
     * order.
     */
    private static String names(List<CountTime> l) {
        StringBuilder b = new StringBuilder();
        for (CountTime c : l) b.append(c.getEventname());
        return b.toString();
    }

    @Test
    public void insertOrReplaceDeleteAndBothOrders() {
        CountTime a = new CountTime(null, "2024-03-02 08:00:00", null, "A", 25L, false, "1500", null);
        CountTime b = new CountTime(null, "2024-03-01 08:00:00", null, "B", 5L, false, "300", null);
        app.insertData(a);
        app.insertData(b);
        // 编辑/Full 传回带 id 的同一条：替换，不重复
        app.insertData(new CountTime(a.getId(), a.getCreatetime(), null, "A2", 30L, true, "0", null));
        // Without a sort, rows come back in insertion order.
        assertEquals("A2B", names(app.queryAll(CountTime.class)));
        // Order flag 1 sorts createtime ascending; B was created earlier, so it comes first.
        assertEquals("BA2", names(app.queryAll(CountTime.class, CountTimeDao.Properties.Createtime, 1)));
        // Order flag 0 sorts createtime descending.
        assertEquals("A2B", names(app.queryAll(CountTime.class, CountTimeDao.Properties.Createtime, 0)));
        app.deleteData(b);
        assertEquals("A2", names(app.queryAll(CountTime.class)));
    }

    @Test
    public void everyTableKeepsItsColumns() {
        // One instance of each entity, with every column given a distinct nonnull value, so a
        // dropped or misread column changes the JSON.
        Object[] rows = {
                new CountTime(null, "2024-03-01 08:00:00", "2024-03-01 09:00:00", "读书", 25L, true, "1500", "x"),
                new Datas01(null, "t", 61L, "2024-03-01 08:00:00", "3600", true, "a", "b", "c", "d"),
                new Rewards(null, "2024-03-01 08:00:00", "1", "奶茶", "30", "10", "1", "2", "a", "b", "c"),
                new UsageEvent(null, "2024-03-01 08:00:00", "7", "首次登录礼包", "60分", true)};
        for (Object o : rows) app.insertData(o);
        // 新的会话绕过缓存，读的是表里的行
        DaoSession fresh = new DaoMaster(new DaoMaster.DevOpenHelper(app, "focus.db").getWritableDb()).newSession();
        Gson gson = new Gson();
        for (Object o : rows) {
            List<?> stored = fresh.loadAll(o.getClass());
            assertEquals(1, stored.size());
            // Proves the row was read back from the table, not handed back as the cached instance.
            assertNotSame(o, stored.get(0));
            // Gson serialises every non-transient field, including the id that insert assigned, so
            // equal JSON means every column survived.
            assertEquals(gson.toJson(o), gson.toJson(stored.get(0)));
        }
    }

    @Test
    public void storeDefaultsAndValues() {
        // Defaults for keys never set: 0 for longs, "0" for this string key, false for booleans.
        assertEquals(0, app.getLongData("totaltime"));
        assertEquals("0", app.getStringData("hover_vip_time01"));
        assertFalse(app.getBooleanData("flag"));
        app.setLongData("totaltime", 3600);
        app.setStringData("s", "x");
        app.setBooleanData("flag", true);
        assertEquals(3600, app.getLongData("totaltime"));
        assertEquals("x", app.getStringData("s"));
        assertTrue(app.getBooleanData("flag"));
    }

    @Test
    public void dateRulesAndSpans() {
        Date end = Handle_Time.convertStringToDate("2024-01-31 23:30:00");
        // Adding one day to the last day of a month rolls over into the next month.
        Date next = Handle_Time.addDaysToDate(end, 1);
        assertEquals("2024-02-01 23:30:00", TimeMethod.getTimeStrFromMillis(next.getTime()));
        // Adding 30 days crosses a 29-day February and lands on the first of the following month.
        assertEquals("2024-03-01 23:30:00", TimeMethod.getTimeStrFromMillis(Handle_Time.addDaysToDate(end, 30).getTime()));
        assertTrue(Handle_Time.isLater(next, end));
        assertFalse(Handle_Time.isLater(end, next));
        // isLater is strict: a date is not later than itself.
        assertFalse(Handle_Time.isLater(end, end));
        // An unparsable string yields null instead of throwing.
        assertNull(Handle_Time.convertStringToDate("0"));

        // 3725 s = 1 × 3600 + 2 × 60 + 5, so the span splits into 1 h, 2 min, 5 s while keeping
        // the total.
        TimeMethod span = TimeMethod.timeSpanSecond(3725);
        assertEquals(Arrays.asList(1L, 2L, 5L, 3725L),
                Arrays.asList(span.mSpanHour, span.mSpanMinute, span.mSpanSecond, span.mDiffSecond));
        long now = System.currentTimeMillis();
        TimeMethod ago = TimeMethod.timeSpanToNow(TimeMethod.getTimeStrFromMillis(now - 90_000));
        // Two seconds of slack cover whole-second formatting and time spent running the test.
        assertTrue(ago.mDiffSecond >= 90 && ago.mDiffSecond <= 92);
        assertTrue(ago.mNowTime >= now);
    }
}
