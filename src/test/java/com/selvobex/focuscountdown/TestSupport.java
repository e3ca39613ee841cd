/*
 * Helpers shared by the Robolectric tests. settle waits for the app's BackgroundExecutor to reach
 * a marker task, then drains the main looper. row lays out a RecyclerView at a fixed size so that
 * its view holders exist.
 */
package com.selvobex.focuscountdown;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Waits and lookups that several tests share. */
final class TestSupport {
    private TestSupport() {
    }

    /** 等后台线程上排队的工作做完，再跑主线程上贴回来的 */
    static void settle() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        BackgroundExecutor.execute(latch::countDown);
        // If the marker task has not run within 10 seconds, the test fails instead of hanging.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row i of the list rvId, after laying the list out on a 1080×1920 screen. */
    static View row(Activity a, int rvId, int i) {
        RecyclerView rv = a.findViewById(rvId);
        // Until it is measured and laid out, the list binds no view holders and
        // findViewHolderForAdapterPosition gives null. Only rows that fit in 1080×1920 exist
        // afterwards.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }
}
