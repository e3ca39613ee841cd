/*
 * Runs a focus stopwatch screen whose seconds are credited to a stored running total only when a
 * session reaches 20 minutes. The start button hides the controls and starts a one-second Handler
 * loop that adds each tick's elapsed seconds to mRecTimeSum. That loop keeps running only while
 * STATUS is 1. Pausing the screen, finishing or leaving sets STATUS to 2, which ends the loop.
 * Saving writes a Datas01 record (plus a UsageEvent when credited) through the application
 * singleton and then closes the screen.
 */
package com.selvobex.focuscountdown.Page.Funct;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.selvobex.focuscountdown.Tools.Pop_tools;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.TimeMethod;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Absord extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {
    private ImageView mAbsordBac;
    private ImageView mAbsordMusic;
    private ImageView mAbsordFont;
    private ImageView mAbsordOver;
    private RelativeLayout mAbsordRe01;
    private TextView mAbsordTime;
    private Button mAbsordStart;
    private RelativeLayout mAbsordRe02;
    private RelativeLayout mAbsordRe03;
    private TitleBarView mAbsordTitlebar;
    private LinearLayout mAbsordLin01;
    /**
     * The handler reposts its own tick with this value as the message code, but it only handles
     * code 1, so setting 2 ends the loop after the tick already queued.
     */
    private int STATUS=1;//1用来计时\2中断结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the navigation bar; convertToPortScreen reapplies this after leaving landscape.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_absord);
        //常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        // The guard avoids registering twice; onDestroy unregisters so the bus does not keep
        // delivering to a finished activity.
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
        mAbsordTitlebar = findViewById(R.id.absord_titlebar);
        mAbsordBac = findViewById(R.id.absord_bac);
        mAbsordMusic = findViewById(R.id.absord_music);
        mAbsordFont= findViewById(R.id.absord_font);
        mAbsordOver = findViewById(R.id.absord_over);
        mAbsordRe01 = findViewById(R.id.absord_re01);
        mAbsordTime = findViewById(R.id.absord_time);
        mAbsordStart = findViewById(R.id.absord_start);
        mAbsordRe02= findViewById(R.id.absord_re02);
        mAbsordRe03= findViewById(R.id.absord_re03);
        mAbsordBac.setOnClickListener(this);
        mAbsordMusic.setOnClickListener(this);
        mAbsordFont.setOnClickListener(this);
        mAbsordOver.setOnClickListener(this);
        mAbsordStart.setOnClickListener(this);
        mAbsordTitlebar.setOnItemClickListener(this);
        // This layout, not a view bound above, is what the background colour and picture choices
        // repaint.
        mAbsordLin01= findViewById(R.id.absord_lin01);

    }
    @Override
    public void onBackClick(View v) {
        // 返回点击事件回调方法
        if (mAbsordRe01.getVisibility()==View.GONE){
            SVProgressHUD.showWithStatus(this,"请稍后，保存中...");
            save_record();
        }
        finish();
    }
    @Override
    public void onTitleClick(View v) {
    }
    @Override
    public void onMenuClick(View v) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.absord_bac://背景色或者图片
                Pop_tools.showPopupMenu(this, mAbsordBac, new String[]{"背景颜色", "背景图片"}, Gravity.LEFT, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean isstatus, MenuItem item) {
                        switch (item.getTitle().toString()){
                            case "背景颜色":
                                YYSDK.getInstance().choseColor(Absord.this,null, null, new YYSDK.OnColorListener() {
                                    @Override
                                    public void result(boolean isNotNull, String colors) {
                                        Log.d("ViewSDkTestActivity","rgb:"+colors);
                                        // Only a chosen colour is applied; Color.parseColor throws
                                        // IllegalArgumentException on a string it cannot parse.
                                        if (isNotNull){
                                            mAbsordLin01.setBackgroundColor(Color.parseColor(colors));
                                        }
                                    }
                                });
                                break;
                            case "背景图片":
                                Toggle_background();
                                break;
                        }
                    }
                });
                break;
            case R.id.absord_font://字体
                TostUtils01.info("字体");
                break;
            case R.id.absord_music://音乐
                TostUtils01.info("音乐");
                break;
            case R.id.absord_over://完成
                SVProgressHUD.showWithStatus(this,"请稍后，保存中...");
                // These logs split the seconds total; e.g. 3725 gives 5 seconds, 2 minutes and 1
                // hour.
                Log.d("测试", "测试在a此"+ mRecTimeSum %60+"秒");
                Log.d("测试", "测试在a此"+ mRecTimeSum/60%60+"分");
                Log.d("测试", "测试在a此"+ mRecTimeSum/3600+"时");
                save_record();
                break;
            case R.id.absord_start://开始
                // Order matters: the start timestamp must be set before message 1 is sent, so the
                // first tick measures from this press rather than from an older or null time.
                close_ui(View.GONE);
                mRecTimePrev = TimeMethod.getTimeStrFromMillis(System.currentTimeMillis());
                STATUS=1;
                mHandler.sendEmptyMessage(1);
                Log.d("测试", "测试在此吃阿里");
                convertToLanScreen();
                break;
        }
    }

    private void Toggle_background() {
        // The storage check depends on the prefix of ADSDK.nowCheckVersion; either way a declined
        // check leads to a confirmation dialog whose confirm still opens the picker.
        if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
            if (YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                choose_grallery01();
            } else {
                YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限", "为了正常使用切换背景功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_grallery01();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }
        } else {
            if (YYPerUtils.hasSD()) {
                choose_grallery01();
            } else {
                YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限", "为了正常使用切换背景功能，我们需要获取存储权限", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        choose_grallery01();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }
        }
    }

    //选择图库另一种方式
    private void choose_grallery01() {
        YYChoseSDK.getInstance(this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onCancel() {

            }
            @Override
            public void onResult(ArrayList<Photo> photos,boolean fromCamera) {
                // Only a single picked photo is decoded and used as the background; any other
                // count shows a warning.
                if (photos.size() == 1) {
                    mAbsordLin01.setBackground(new BitmapDrawable(BitmapFactory.decodeFile(photos.get(0).path)));
                } else {
                    ToastUtil.warning("没有选择图库");
                }
            }
        });
    }
    /**
     * 保存专注时长时间
     */
    private void save_record() {
        Datas01 datas01 = new Datas01();
        String strTime = TimeUtils.getCurrentTimeByDate(new Date());
        datas01.setT_time(strTime);//首次启动的时间
        datas01.setR_time(strTime);//记录每次启动的时间
        //计时结束
        STATUS=2;
        mHandler.sendEmptyMessage(2);
        //共计
        datas01.setR_totaltime(""+ mRecTimeSum);
        // 1200 seconds is 20 minutes; e.g. a stored 3000 plus a 1500-second session stores 4500
        // and logs "75分", while a shorter session stores the unchanged total with status false.
        if (mRecTimeSum>=1200){
            //共计专注时长
            datas01.setStatus(true);
            long totaltime = FoucusCountdownApplication.getInstance().getLongData("totaltime")+ mRecTimeSum;
            datas01.setR_totaltime(""+ totaltime);
            add(totaltime);
            FoucusCountdownApplication.getInstance().setLongData("totaltime",totaltime);
        }else {
            long totaltime = FoucusCountdownApplication.getInstance().getLongData("totaltime");
            datas01.setR_totaltime(""+ totaltime);
            datas01.setStatus(false);
        }
        FoucusCountdownApplication.getInstance().insertData(datas01);
        // Finishing is delayed 168 ms, and the progress overlay is dismissed only then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                 SVProgressHUD.dismiss();
                TostUtils01.success("结束");
                finish();
            }
        }, 168);

    }

    private void add(long totaltime) {
        UsageEvent usageEvent = new UsageEvent();
        String strTime = TimeUtils.getCurrentTimeByDate(new Date());
        usageEvent.setTime(strTime);//首次启动的时间
        usageEvent.setRewardname("专注时长");
        // Integer division drops leftover seconds, so 4500 becomes "75".
        usageEvent.setRedeem_credits((totaltime/60)+"分");
        usageEvent.setStatus(true);//已结束
        FoucusCountdownApplication.getInstance().insertData(usageEvent);
    }

    /**
     * Relabels the start button so that, once made visible again after a pause, it resumes rather
     * than starts.
     */
    private void close_ui(int visibility) {
        mAbsordStart.setText("继续");
        mAbsordStart.setVisibility(visibility);
        mAbsordRe01.setVisibility(visibility);
        mAbsordFont.setVisibility(visibility);
    }



    //切换屏幕
    private void convertToLanScreen() {
        //hide statusbar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    //切换屏幕
    private void convertToPortScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Start is hidden only while timing; after more than two pauses the button stays hidden
        // unless vip later restores it.
        if (mAbsordStart .getVisibility()==View.GONE){
            if (record>2){
                TostUtils01.warning("不可暂停超过两次，专注时长不超过20分钟不会计入。");
                vip();
            }else {
                mAbsordStart .setVisibility(View.VISIBLE);
            }

        }
    }

    private void vip() {
        // When ADSDK.mIsGDT is true no prompt appears and the start button stays hidden.
        if (!ADSDK.mIsGDT){
            YYSDK.getInstance().showSure(Absord.this, "温馨提示", "观看一次广告可以继续开始计时专注时长，是否观看？", "取消", "确定", true, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    ADSDK.getInstance().showAD(Absord.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isNotNull) {
                            ToastUtil.info("感谢支持！");
                            // The button comes back whatever isNotNull reports.
                            mAbsordStart .setVisibility(View.VISIBLE);
                        }
                    });
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                }
            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        //判断是否要重启
        STATUS=2;
        if (mAbsordStart .getVisibility()==View.GONE){
            // Counts pauses made while timing; the third one (record 3) triggers the limit warning
            // and the ad prompt.
            record++;
            if (record>2){
                TostUtils01.warning("不可暂停超过两次，专注时长不超过20分钟不会计入。");
                vip();
            }else {
                mAbsordStart .setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last, only returns a running session
        // to portrait; a second press inside that window leaves through the default back handling.
        if ((System.currentTimeMillis() - backPressedTime) > EXIT_TIMEOUT) {
            // 超过时间要求
            backPressedTime = System.currentTimeMillis();
            if (mAbsordRe01.getVisibility()==View.GONE){
                convertToPortScreen();
            }
        } else {
            super.onBackPressed();
        }
    }


    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 2000; // 可以定义成全局变量
    // 计时的总时间(秒)
    private long mRecTimeSum = 0;
    // 用于记录上次的时间
    private String mRecTimePrev;
    private int record=0;
    // 定义Handler
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handler接收消息后的处理
            if (msg.what == 1) {
                // 消息获取的处理
                // 上次计为秒数
                TimeMethod sinceLast = TimeMethod.timeSpanToNow(mRecTimePrev);
                // 记录最新的统计时间
                mRecTimeSum += sinceLast.mDiffSecond;
                mRecTimePrev = TimeMethod.getTimeStrFromMillis(sinceLast.mNowTime);
                // 显示专注的时间
                TimeMethod total = TimeMethod.timeSpanSecond(mRecTimeSum);
                Log.d("测试", "测试在此" + total.mDiffSecond);
                mAbsordTime.setText(String.format("%02d:%02d:%02d", total.mSpanHour, total.mSpanMinute, total.mSpanSecond));
                // Posting with STATUS keeps ticking while it is 1; any other value delivers a
                // message this handler ignores.
                mHandler.sendEmptyMessageDelayed(STATUS, 1000);
            }
        }
    };
}
