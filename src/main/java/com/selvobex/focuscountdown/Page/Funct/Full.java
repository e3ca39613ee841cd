/*
 * Shows a full-screen flip clock as either a time-of-day clock or a countdown read from a
 * CountTime passed in the intent. A tap on the root layout works with a 500 ms double-tap window.
 * When a countdown has reached zero and is not yet marked done, its event time is added to the
 * stored running total and a UsageEvent is logged. The CountTime is then saved with status true.
 * Leaving mid-countdown saves the remaining time back into the same CountTime.
 */
package com.selvobex.focuscountdown.Page.Funct;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.google.gson.Gson;
import com.selvobex.focuscountdown.Customview.YYFlipClockView;
import com.selvobex.focuscountdown.Enity.CountTime;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.BaseActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Full extends BaseActivity{
    private RelativeLayout mFullRe01;
    private YYFlipClockView mFullTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the navigation bar, then sets full screen, before the
        // layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.funct_full);
        init();
        // Registration is guarded here and undone in onDestroy, matching the lifecycle used for
        // the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = false)
    public void onGetMessage(String eventMsg) {
        switch (eventMsg) {
            case "\u9500\u6bc1":
                finish();
                break;
        }
    }

    public void init(){
        mFullRe01 = findViewById(R.id.full_re01);
        mFullTime = findViewById(R.id.full_time);
        // The "entity" extra holds CountTime JSON whose data01 is a decimal long. Without it
        // (Home's clock) Gson returns null and the screen shows the time of day.
        CountTime countTime = new Gson().fromJson(getIntent().getStringExtra("entity"), CountTime.class);
        if (countTime == null) mFullTime.startTime();
        else mFullTime.startTime(Long.parseLong(countTime.getData01()));
        mFullRe01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps within 500 ms exit. A slower tap only credits a finished countdown, once
                // (status marks it credited), and prompts for the second tap.
                if ((System.currentTimeMillis() - backPressedTime) > EXIT_TIMEOUT) {
                    // 超过时间要求
                    backPressedTime = System.currentTimeMillis();
                    if (countTime != null && mFullTime.getTime()<=0 && !countTime.getStatus()){
                        long totaltime = FoucusCountdownApplication.getInstance().getLongData("totaltime")+ countTime.getEventtime();
                        add(totaltime,countTime.getEventname());
                        FoucusCountdownApplication.getInstance().setLongData("totaltime",totaltime);
                        //清空
                        countTime.setEventtime(0L);
                        countTime.setStatus(true);
                        FoucusCountdownApplication.getInstance().insertData(countTime);
                    }
                    Log.d("测试", "测试ss在此"+ mFullTime.getTime());
                    TostUtils01.info("再按一次退出");
                } else if (countTime == null) {
                    mFullTime.stopTimer();
                    Full.this.finish();
                } else {
                    mFullTime.stopTimer();
                    if (mFullTime.getTime()<=0 && !countTime.getStatus()){
                        long totaltime = FoucusCountdownApplication.getInstance().getLongData("totaltime")+ countTime.getEventtime();
                        add(totaltime,countTime.getEventname());
                        FoucusCountdownApplication.getInstance().setLongData("totaltime",totaltime);
                        //清空
                        countTime.setEventtime(0L);
                        countTime.setStatus(true);
                        FoucusCountdownApplication.getInstance().insertData(countTime);
                    }else if (mFullTime.getTime()>0) {
                        countTime.setData01(""+mFullTime.getTime());
                        FoucusCountdownApplication.getInstance().insertData(countTime);
                    }
                    Full.this.finish();
                }

            }
        });

    }

    /**
     * Logs the credit under the event's name with the new running total in whole minutes; e.g.
     * 1500 seconds shows "25分".
     */
    private void add(long totaltime,String message) {
        UsageEvent usageEvent = new UsageEvent();
        String strTime = TimeUtils.getCurrentTimeByDate(new Date());
        usageEvent.setTime(strTime);//首次启动的时间
        usageEvent.setRewardname("倒计时事件--"+message);
        usageEvent.setRedeem_credits((totaltime/60)+"分");
        usageEvent.setStatus(true);//已结束
        FoucusCountdownApplication.getInstance().insertData(usageEvent);
    }

    private long backPressedTime;
    /**
     * This is the length of the window for the second tap that exits.
     */
    private static final int EXIT_TIMEOUT = 500; // 可以定义成全局变量
}
