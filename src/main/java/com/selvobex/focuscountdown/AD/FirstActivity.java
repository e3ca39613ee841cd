/*
 * Shows a full-screen launch screen that asks for consent to the service agreement and privacy
 * policy before anything else runs. Consent is a boolean under key "data" in the private
 * SharedPreferences file "DataUtil_1". On the first agreement, init seeds the database on a
 * background thread, the application's startInit runs and showSplashAd follows. Once consent is
 * stored, later launches skip the dialog and go straight to startInit and showSplashAd. The ad's
 * finish callback then calls jumMain, which opens MainActivity and closes this screen.
 */
package com.selvobex.focuscountdown.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary.Utils01.LayoutDialogUtil;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.MainActivity;
import com.selvobex.focuscountdown.R;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.Date;

public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Intent mIntent;
    private Dialog mDialog;
    /**
     * Set by a link tap inside msg, so that msg's own click listener leaves the checkbox alone if
     * it fires for the same tap.
     */
    private boolean linkClicked;
    /**
     * Stops a second tap on agree from seeding the database twice; it is never reset.
     */
    private boolean agreed; // 是否点击事件

    // ==================================== 重写父类方法区 ============================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added, so it comes ahead of showTip.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showTip();
    }







    // ==================================== 自定义方法区 ============================================

    private void showTip() {
       // The stored flag stays false until the user ticks the box and taps agree. Cancelling keeps it false,
       // so the dialog returns on the next launch.
        if (!getFirstVersionData(this)) {
            // Dismisses a dialog left from an earlier call before the reference is replaced.
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // Back presses and outside touches can't close the dialog, so the two buttons are the
            // only ways out.
            mDialog.setCancelable(false);
            TextView content = mDialog.findViewById(R.id.id_content);
            MyTexttview01 msg= mDialog.findViewById(R.id.msg);
            TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox=mDialog.findViewById(R.id.start_dialog01_check01);
            msg.setT_start(14,20);
            msg.setT_color(Color.GREEN);
            content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            msg.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String string) {
                    linkClicked=true;
                    // Any link text without the service agreement title opens the privacy page;
                    // both URLs are built from ADSDK.HOST and ADSDK.appFlag.
                    if(string.contains("服务协议")){
                        HandleFunction01.Jump_web(FirstActivity.this,"《服务协议》",ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html");
                    }else {
                        HandleFunction01.Jump_web(FirstActivity.this,"《隐私政策》",ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html");
                    }
                }

                @Override
                public void newTextClick02(String string) {

                }
            });
            msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain tap on the text toggles the checkbox. A tap already handled as a
                    // link only clears the flag, so the next plain tap toggles again.
                    if(linkClicked){linkClicked=false;return;}
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining closes this screen without saving consent.
                    mDialog.dismiss();
                    finish();
                }
            });

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(checkBox.isChecked()){
                        if(agreed){return;}
                        agreed = true;
                        // Seeding runs off the main thread while, on this thread, the consent flag
                        // is committed, the dialog closes and the ad starts.
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                init();
                            }
                        });
                        setFirstVersionData(FirstActivity.this,true);
                        FoucusCountdownApplication.getInstance().startInit();
                        mDialog.dismiss();
                       showSplashAd();
                    }else {
                        ToastUtil.warning("请先同意隐私政策！");
                    }
                }
            });
        }else{
            FoucusCountdownApplication.getInstance().startInit();
            showSplashAd();
        }
    }


    /**
     * 加载广告
     */

    private void showSplashAd(){
        // isSkip is ignored: a skipped ad and a finished ad both lead to jumMain.
        ADSDK.getInstance().showAD(FirstActivity.this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isSkip) {
                jumMain();
            }
        });
    }
    private void jumMain(){
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        // finish keeps the back key in MainActivity from returning to this screen.
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽按键
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            // Back is consumed so it can't close this screen while the dialog or the ad is up;
            // other keys take the default path.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //---------------------------------------记录数据------------------------------------------
    private void setFirstVersionData(Context context,boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before showSplashAd runs.
        sharedPreferences.edit().putBoolean("data",data).commit();
    }

    private boolean getFirstVersionData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // The false default for a missing key makes a fresh install show the dialog.
        return sharedPreferences.getBoolean("data", false);
    }


    /**
     * Seeds first-launch records. It inserts a Rewards record with credits "5" and ustime "1440",
     * then a Datas01 record with total time 3600. It also adds a usage event for the same 3600 and
     * stores 3600 under "totaltime".
     */
    private void init(){
        Rewards rewards=new Rewards();
        rewards.setRewardname("1天的时间悬浮框vip");
        rewards.setCredits("5");
        rewards.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        rewards.setType("0");
        rewards.setStatus("1");
        rewards.setUstime("1440");
        //在此插入兑换数据
        FoucusCountdownApplication.getInstance().insertData(rewards);

        //初始蛋数据
        Datas01 datas01=new Datas01();
        datas01.setStatus(true);
        datas01.setR_time(TimeUtils.getCurrentTimeByDate(new Date()));
        datas01.setR_totaltime("3600");
        add(3600);
        FoucusCountdownApplication.getInstance().setLongData("totaltime",3600);
        FoucusCountdownApplication.getInstance().insertData(datas01);
    }



    private void add(long time){
        UsageEvent usageEvent=new UsageEvent();
        usageEvent.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        usageEvent.setRewardname("首次登录礼包");
        // Integer division by 60 turns 3600 into "60分"; any value below 60 would give "0分".
        usageEvent.setRedeem_credits(time/60+"分");
        usageEvent.setStatus(true);
        FoucusCountdownApplication.getInstance().insertData(usageEvent);
    }
//---------------------------------------------------------------------------------------------

}
