/*
 * Application object that holds process-wide state. It stores itself as a static instance, caches
 * the screen size, opens the greenDAO session and the shared preferences, and tracks live
 * activities so exit can finish them before killing the process. It also drives the floating time
 * box: timedata inflates the overlay through FloatManger and styles it from recordMsg, and
 * mHandler then rewrites the box's text every 50 ms from an elapsed-time base. The ad SDK starts
 * only through startInit, not in onCreate.
 */
package com.selvobex.focuscountdown;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.Customview.Textviews;
import com.selvobex.focuscountdown.Enity.RecordMsg;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Page.Funct.Time_hoverbox;
import com.selvobex.focuscountdown.Utils.FloatManger;
import com.selvobex.focuscountdown.greenDao.DaoMaster;
import com.selvobex.focuscountdown.greenDao.DaoSession;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

public class FoucusCountdownApplication extends Application {
    /**
     * Set in onCreate, so getInstance and getContext return null before that runs.
     */
    private static FoucusCountdownApplication mInstance;
    public static int mWidth;
    public static int mHeight;
    /**
     * Session on focus.db, opened in onCreate and used by every database method below.
     */
    private DaoSession mDaoSession;
    private SharedPreferences mPreferences;
    /**
     * Filled and emptied by the lifecycle callbacks registered in onCreate; exit iterates over a
     * copy of it.
     */
    private List<Activity> mActivityList = new ArrayList<>();

    // 悬浮框
    public RecordMsg recordMsg = new RecordMsg();
    public Textviews mHtTime;
    public LinearLayout mHtLin01;
    /**
     * When true, the next handled message resets the start time and clears this flag.
     */
    public boolean istrue;//重新开始计时
    /**
     * elapsedRealtime value at which the current run began; 0 means no run has started yet.
     */
    private long mStartTime;
    /**
     * 悬浮框计时：0读取当前模式，1正计时，2倒计时60分钟，3番茄时25分钟，每50毫秒刷新一次
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //只保留一个计时循环
            removeCallbacksAndMessages(null);
            // what 0 means use the stored type. The delayed message carries the resolved type, so
            // later ticks keep it even if recordMsg changes meanwhile.
            int type = msg.what == 0 ? recordMsg.getType() : msg.what;
            if (istrue || mStartTime == 0) {
                istrue = false;
                mStartTime = SystemClock.elapsedRealtime();
            }
            long time = SystemClock.elapsedRealtime() - mStartTime;
            if (type == 2 || type == 3) {
                // The two count-down modes subtract elapsed time from 60 or 25 minutes and clamp
                // at zero; e.g. type 3 after 10 minutes gives 1,500,000 − 600,000 = 900,000 ms,
                // which is 15 minutes left.
                time = Math.max(0, (type == 2 ? 60 : 25) * 60000L - time);
            }
            StringBuilder[] str = HandleFunction01.getTimeFormat(time);
            // str[1] is appended after a dot unless recordMsg.isIshm() is set, in which case only
            // str[0] shows.
            mHtTime.setText(recordMsg.isIshm() ? str[0] : str[0] + "." + str[1]);
            //悬浮框样式：字间距，单位为百分之一 em
            if (recordMsg.getStyle() != 0) mHtTime.setLetterSpacing(recordMsg.getStyle() / 100f);
            //悬浮框关闭后不再刷新，再次显示时 showlayout 会重新发消息
            if (mHtTime.isAttachedToWindow()) sendEmptyMessageDelayed(type, 50);
        }
    };

    /**
     * 显示悬浮框并按记录设置样式
     */
    public void timedata(Context context) {
        // The callback receives the inflated hovertime layout. Each style below applies only when
        // its recorded value is non-zero; otherwise the layout's default stays.
        FloatManger.showlayout(R.layout.hovertime, view -> {
            mHtTime = view.findViewById(R.id.ht_time);
            mHtLin01 = view.findViewById(R.id.ht_lin01);
            if (recordMsg.getStyle() != 0) {
                mHtTime.setLetterSpacing(recordMsg.getStyle() / 100f);
            }
            if (recordMsg.getFontcolor() != 0) {
                mHtTime.setTextColor(recordMsg.getFontcolor());
            }
            if (recordMsg.getFontsize() != 0) {
                // Font size is stored as an offset added to 24, so a stored 6 gives a size of 30.
                mHtTime.setTextSize(recordMsg.getFontsize() + 24);
            }
            if (recordMsg.getAlpha1() != 0) {
                // Alpha1 counts tenths of transparency: a stored 3 gives (10 − 3) / 10 = 0.7.
                mHtTime.setAlpha((10 - recordMsg.getAlpha1()) / 10.0f);
            }
            //背景色或背景图片，圆角和页面上的一样
            if (recordMsg.getBaccolor() != 0) {
                // context must be a Time_hoverbox, because it is cast to build the background
                // drawables. A background colour takes precedence over an image path when both are
                // set.
                mHtLin01.setBackground(((Time_hoverbox) context).rectDrwable(recordMsg.getBaccolor()));
            } else if (recordMsg.getBacpath() != null) {
                mHtLin01.setBackground(((Time_hoverbox) context).rectDrwable02(recordMsg.getBacpath()));
            }
            if (recordMsg.getAlpha2() != 0) {
                // Alpha2 is a transparency percentage mapped onto 0 to 255; e.g. 40 gives (100 −
                // 40) × 2.55 = 153.
                mHtLin01.getBackground().setAlpha((int) ((100 - recordMsg.getAlpha2()) * 2.55));
            }
        });
    }

    public static FoucusCountdownApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        mPreferences = getSharedPreferences("focus_data", Context.MODE_PRIVATE);
        //数据库
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "focus.db").getWritableDb()).newSession();
        ToastUtil.init(this);
        FloatManger.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 同意隐私政策后才初始化
     */
    public void startInit() {
        ADSDK.getInstance().init(this);
    }

    //---------------------------------------数据库------------------------------------------
    public void insertData(Object object) {
        // Writes a new row or overwrites the row that has the same key.
        mDaoSession.insertOrReplace(object);
    }

    public void deleteData(Object object) {
        mDaoSession.delete(object);
    }

    public <T> List<T> queryAll(Class<T> tClass) {
        return mDaoSession.loadAll(tClass);
    }

    /**
     * type 1升序 0降序
     */
    public <T> List<T> queryAll(Class<T> tClass, Property property, int type) {
        if (type == 1) {
            return mDaoSession.queryBuilder(tClass).orderAsc(property).list();
        }
        // Any type other than 1 sorts descending.
        return mDaoSession.queryBuilder(tClass).orderDesc(property).list();
    }

    //---------------------------------------记录数据------------------------------------------
    public void setLongData(String key, long value) {
        // commit writes synchronously on the calling thread, unlike apply.
        mPreferences.edit().putLong(key, value).commit();
    }

    public long getLongData(String key) {
        // Missing keys read as 0.
        return mPreferences.getLong(key, 0);
    }

    public void setStringData(String key, String value) {
        mPreferences.edit().putString(key, value).commit();
    }

    public String getStringData(String key) {
        // Missing keys read as the string "0", not null.
        return mPreferences.getString(key, "0");
    }

    public void setBooleanData(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanData(String key) {
        // Missing keys read as false.
        return mPreferences.getBoolean(key, false);
    }

    public void CopyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exit() {
        // Iterates over a copy because finishing can lead onActivityDestroyed to remove entries
        // from the live list.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
