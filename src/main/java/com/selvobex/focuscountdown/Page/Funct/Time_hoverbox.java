/*
 * Settings screen for the floating time box: it reads the saved VIP expiry, restores its widgets
 * from the application's shared `recordMsg`, and wires one switch, three seek bars, two color
 * pickers, an image picker, a mode radio group, a simplified-time checkbox and four style views.
 * Every change is written into `recordMsg`. When the floating views `mHtTime` (text) or `mHtLin01`
 * (container) exist on the application, the change is also applied to them at once. Color, image,
 * font size, simplified-time and style changes are gated on `isVip`, which is recomputed on each
 * resume. `onResume` syncs the switch with the overlay permission, and an EventBus string event
 * can close the screen.
 */
package com.selvobex.focuscountdown.Page.Funct;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selranex.library.XToast;
import com.chu.mylibrary.CustomView.MyImgView;
import com.chu.mylibrary.CustomView.MySeekView;
import com.chu.mylibrary.CustomView.MySwitchView;
import com.chu.mylibrary.CustomView.MyTexttview01;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Handle.Handle_Time;
import com.selvobex.focuscountdown.Page.DataHandle.Redemption;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.selvobex.focuscountdown.Utils.FloatManger;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As its own `TitleBarView` listener this activity handles the title bar's back tap. As
 * `View.OnClickListener` it handles the four style views `mHoverboxT1` to `mHoverboxT4`.
 */
public class Time_hoverbox extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mHoverboxTitlebar;
    private MySwitchView mHoverboxSw1;
    private MySeekView mHoverboxSeek1;
    private MySeekView mHoverboxSeek2;
    private MySeekView mHoverboxSeek3;
    private MyImgView mHoverboxBaccolor;
    private MyImgView mHoverboxBacimg;
    private RadioButton mHoverboxModel01;
    private RadioButton mHoverboxModel02;
    private RadioButton mHoverboxModel03;
    private RadioGroup mHoverboxRadio01;
    private CheckBox mHoverboxIshm;
    private MyImgView mHoverboxFontcolor;
    private MyTexttview01 mHoverboxT1;
    private MyTexttview01 mHoverboxT2;
    private MyTexttview01 mHoverboxT3;
    private MyTexttview01 mHoverboxT4;


    /**
     * Set in `onCreate` before `init` and refreshed in every `onResume`. It gates the two color
     * pickers, the background image, font size, the simplified-time checkbox and the style taps,
     * but not seek bars 1 and 2.
     */
    private boolean isVip;//是否是VIP

    /**
     * Starts false, so the first `onResume` syncs the switch with the overlay permission.
     * `open_op`'s confirm handler sets it back to false, so the resume after returning from the
     * permission screen syncs again.
     */
    private boolean switchSynced;//开关是否已按悬浮窗权限同步
    /**
     * Set by `init_set` just before it checks the saved mode's radio button. The radio listener
     * clears it on its next call and returns without storing a type or messaging the handler.
     */
    private boolean restoringMode;//单选切换来自恢复已存的模式，不写回
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_hoverbox);
        // Runs before `init` so `isVip` already holds the stored expiry check when listeners are
        // attached and widgets restored.
        isvip();
        init();
        // The guard keeps this object from being registered twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }




    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Balances the registration made in `onCreate`, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 接收MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String event)
    {
        // MAIN_ORDERED posts delivery to the main thread in order. Only the exact string "销毁"
        // finishes this screen; any other String event is ignored.
        switch (event){
            case "销毁":
                finish();
                break;
        }
    }


    /**
     * 不是VIP时弹出的弹窗
     * */
    private void notviptip() {
        // The toast carries a button whose click opens the `Redemption` page through
        // `HandleFunction01.Jump_Common`. This is the single path from any VIP-gated control to
        // that page.
        XToast.create(Time_hoverbox.this, "您还不是VIP喔", 2)
                .setAnimation(2)
                .setDuration(1333)
                .setBackgroundColor(Color.parseColor("#e08705"))
                .setTextColor(Color.BLACK)
                .setButtonOnClickListener(new XToast.OnButtonClickListener() {
                    @Override
                    public void click(XToast xToast) {
                        HandleFunction01.Jump_Common(Time_hoverbox.this, Redemption.class);
                    }
                })
                .setButtonText("去兑换")
                .setButtonTextColor(Color.parseColor("#ffebcd"))
                .show();
    }

    /**
     * 判断是否是成员
     * */
    private void isvip(){
       // The stored value "0" marks no membership. Any other value is parsed as a date, and
       // `isVip` becomes the result of `Handle_Time.isLater` applied to that date and the current
       // time.
       String la= FoucusCountdownApplication.getInstance().getStringData("hover_vip_time01");
       if(la.equals("0")){
           isVip=false;
       }else {
           Date Day_date=Handle_Time.convertStringToDate(la);
           boolean result= Handle_Time.isLater(Day_date,new Date());
           if(result){
               isVip=true;
           }else {
               isVip=false;
           }

       }



    }
    /**
     * Listener order matters. The radio group listener is attached before `init_set`, so the
     * restored mode fires it (hence `restoringMode`). The simplified-time listener is attached
     * after `init_set`, so restoring the checkbox runs no VIP check.
     */
    public void init(){
         mHoverboxTitlebar = findViewById(R.id.hoverbox_titlebar);//标题
         mHoverboxSw1 = findViewById(R.id.hoverbox_sw1);//是否显示悬浮视图
         mHoverboxSeek1 = findViewById(R.id.hoverbox_seek1);//透明
         mHoverboxSeek2 = findViewById(R.id.hoverbox_seek2);//悬浮视图透明
         mHoverboxSeek3 = findViewById(R.id.hoverbox_seek3);//字体大小
         mHoverboxBaccolor = findViewById(R.id.hoverbox_baccolor);//悬浮框背景色
         mHoverboxBacimg = findViewById(R.id.hoverbox_bacimg);//悬浮框背景图片
         mHoverboxModel01 = findViewById(R.id.hoverbox_model01);//正计时

         mHoverboxModel02 = findViewById(R.id.hoverbox_model02);//倒计时

         mHoverboxModel03 = findViewById(R.id.hoverbox_model03);//番茄时
         mHoverboxRadio01 = findViewById(R.id.hoverbox_radio01);
         mHoverboxIshm = findViewById(R.id.hoverbox_ishm);
         mHoverboxFontcolor = findViewById(R.id.hoverbox_fontcolor);
         mHoverboxT1 = findViewById(R.id.hoverbox_t1);
         mHoverboxT2 = findViewById(R.id.hoverbox_t2);
         mHoverboxT3 = findViewById(R.id.hoverbox_t3);
         mHoverboxT4 = findViewById(R.id.hoverbox_t4);





        mHoverboxTitlebar.setOnItemClickListener(this);//标题栏点击事件

        SeekListner();//三个滑动条监听
        ImgListner();//三个按钮监听
        Floatbox();//悬浮框样式4个监听
        //判断是否打开开关
        mHoverboxSw1.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean isChecked) {
                // Turning on goes through the permission check in `open_op`. Turning off saves
                // "timeasop" as false and removes the floating box through `FloatManger`.
                if(isChecked){

                    open_op();//展示成员有或者开启悬浮视图窗口功能弹窗

                }else {
                    FoucusCountdownApplication.getInstance().setBooleanData("timeasop",false);
                    FloatManger.remove();//关闭弹窗
                }

            }
        });
        mHoverboxRadio01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Swallows the one callback caused by restoring the saved mode, so restoring
                // neither rewrites the type nor pings the handler.
                if(restoringMode){
                    restoringMode=false;
                    return;
                }
                // Mode ids map to types 1, 2 and 3 in `recordMsg`. Types 2 and 3 also set the
                // application's `istrue` to true; type 1 leaves it as is. Each branch sends empty
                // message 0 to the application's `mHandler` only when "timeasop" is saved as true
                // and `mHtTime` exists.
                if (id == R.id.hoverbox_model01) {
                    //1正常2倒计时3番茄时
                    FoucusCountdownApplication.getInstance().recordMsg.setType(1);
                    if(FoucusCountdownApplication.getInstance().getBooleanData("timeasop")&&FoucusCountdownApplication.getInstance().mHtTime!=null){
                        FoucusCountdownApplication.getInstance().mHandler.sendEmptyMessage(0);

                    }
                } else if (id == R.id.hoverbox_model02) {//判断是不是倒计时
                    FoucusCountdownApplication.getInstance().istrue=true;
                    FoucusCountdownApplication.getInstance().recordMsg.setType(2);
                    if(FoucusCountdownApplication.getInstance().getBooleanData("timeasop")&&FoucusCountdownApplication.getInstance().mHtTime!=null){
                        FoucusCountdownApplication.getInstance().mHandler.sendEmptyMessage(0);
                    }
                } else if (id == R.id.hoverbox_model03) {//判断是不是番茄钟
                    FoucusCountdownApplication.getInstance().istrue=true;
                    FoucusCountdownApplication.getInstance().recordMsg.setType(3);
                    if(FoucusCountdownApplication.getInstance().getBooleanData("timeasop")&&FoucusCountdownApplication.getInstance().mHtTime!=null) {
                        FoucusCountdownApplication.getInstance().mHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
        //颜色什么的初始化
        init_set();

        //是否简化时间
        mHoverboxIshm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For VIP users the checkbox state is stored directly. Example for a non-VIP user
                // with a saved value of false: checking fires true, which differs, so the tip
                // shows and `setChecked(false)` runs. That call re-enters with false, which equals
                // the saved value, so nothing more happens.
                if(isVip){
                    FoucusCountdownApplication.getInstance().recordMsg.setIshm(isChecked);
                }else if (isChecked != FoucusCountdownApplication.getInstance().recordMsg.isIshm()) {
                    // 不是VIP：提示并把勾选改回已保存的值（改回时不再进这里）
                    notviptip();
                    buttonView.setChecked(!isChecked);
                }
            }
        });
        // These clicks all go to `onClick` below, which applies the style choices.
        mHoverboxT1.setOnClickListener(this);
        mHoverboxT2.setOnClickListener(this);
        mHoverboxT3.setOnClickListener(this);
        mHoverboxT4.setOnClickListener(this);




    }

    /**
     * 颜色什么的初始化
     * */
    private void init_set() {
        //设置透明度2
        if(FoucusCountdownApplication.getInstance().recordMsg.getAlpha2()!=0){
            // For each saved setting, a value of 0 (or a null path) counts as unset. The widget
            // then keeps its layout default.
            mHoverboxSeek2.setProgress(FoucusCountdownApplication.getInstance().recordMsg.getAlpha2());
        }
        //设置透明度1
        if(FoucusCountdownApplication.getInstance().recordMsg.getAlpha1()!=0){
            mHoverboxSeek1.setProgress(FoucusCountdownApplication.getInstance().recordMsg.getAlpha1());
            Log.d("测试","测试xx在此"+FoucusCountdownApplication.getInstance().recordMsg.getAlpha1());
        }
        //设置背景色
        if(FoucusCountdownApplication.getInstance().recordMsg.getBaccolor()!=0){
            mHoverboxBaccolor.setmImgImg(new ColorDrawable(FoucusCountdownApplication.getInstance().recordMsg.getBaccolor()));

        }
        //设置字体颜色
        if(FoucusCountdownApplication.getInstance().recordMsg.getFontcolor()!=0){

            mHoverboxFontcolor.setmImgImg(new ColorDrawable(FoucusCountdownApplication.getInstance().recordMsg.getFontcolor()));

        }
        //设置字体大小
        if(FoucusCountdownApplication.getInstance().recordMsg.getFontsize()!=0){
            mHoverboxSeek3.setProgress(FoucusCountdownApplication.getInstance().recordMsg.getFontsize());
        }
        //设置背景图片
        if(FoucusCountdownApplication.getInstance().recordMsg.getBacpath()!=null){

                // `BitmapFactory.decodeFile` yields null for a path that no longer decodes, so a
                // stale saved path gives no preview image.
                mHoverboxBacimg.setmImgImg(BitmapFactory.decodeFile(FoucusCountdownApplication.getInstance().recordMsg.getBacpath()));

        }
        //是否简化时间
        mHoverboxIshm.setChecked(FoucusCountdownApplication.getInstance().recordMsg.isIshm());
        // Type 0 checks the first mode without setting `restoringMode`. If that changes the
        // checked button, the listener runs normally and stores type 1, so a fresh install ends up
        // with type 1 saved.
        if(FoucusCountdownApplication.getInstance().recordMsg.getType()!=0){
            restoringMode=true;
            if(FoucusCountdownApplication.getInstance().recordMsg.getType()==1){//1正常2倒计时3番茄时

                    mHoverboxModel01.setChecked(true);


            }else if(FoucusCountdownApplication.getInstance().recordMsg.getType()==2){//判断是否是倒计时
            mHoverboxModel02.setChecked(true);


            }else if(FoucusCountdownApplication.getInstance().recordMsg.getType()==3){//是不是番茄钟
                mHoverboxModel03.setChecked(true);

            }

        }else {
            mHoverboxModel01.setChecked(true);
        }



    }

    /**
     * 打开悬浮框
     * */
    private void open_op(){
        // Without overlay permission a confirm dialog is shown. Confirm opens the permission flow
        // through `FloatManger.openOp`, saves "timeasop" true and clears `switchSynced`, so
        // `onResume` decides the switch once the user returns. Cancel shows a toast and unchecks
        // the switch. With permission already held, the flag is saved and `timedata` is called
        // straight away.
        if(!FloatManger.hasOp()){
            String info = "是否打开悬浮球权限";
            String left = "取消";
            String right = "确定";
            boolean isCancel = false;
            String describe ="为了正常使用时间悬浮框功能，我们需要获取悬浮球权限。";
            boolean isCancelabled = true;

            OnConfirmListener onConfirmListener = new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //是否第一次
                    switchSynced=false;
                    //显示悬浮球
                    FloatManger.openOp();
                    FoucusCountdownApplication.getInstance().setBooleanData("timeasop",true);//记录开关值

                }
            };
            OnCancelListener onCancelListener = new OnCancelListener() {
                @Override
                public void onCancel() {
                    TostUtils01.warning("好吧");
                    mHoverboxSw1.setChecked(false);

                }
            };


            YYSDK.getInstance().showSure(Time_hoverbox.this,  //上下文
                    info,
                    describe,
                    left,
                    right,
                    isCancel,
                    isCancelabled,
                    onConfirmListener, onCancelListener);
        }else {

            FoucusCountdownApplication.getInstance().setBooleanData("timeasop",true);//记录开关值

            FoucusCountdownApplication.getInstance().timedata(Time_hoverbox.this);

        }
    }


    /**
     * 这是悬浮框样式
     * */
    private void Floatbox(){

        // The four `MyTexttview01` color callbacks have empty bodies. The style choice for these
        // views is made in `onClick`.
        mHoverboxT1.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String color02) {

            }
            @Override
            public void newTextClick02(String color02) {

            }
        });
        mHoverboxT2.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String color02) {

            }
            @Override
            public void newTextClick02(String color02) {

            }
        });
        mHoverboxT3.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String color02) {

            }
            @Override
            public void newTextClick02(String color02) {

            }
        });
        mHoverboxT4.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String color02) {

            }
            @Override
            public void newTextClick02(String color02) {

            }
        });

    }


    /**
     * 三个按钮监听
     * */
    private void ImgListner(){
        //设置背景颜色
        mHoverboxBaccolor.setOnItemClickeListener(new MyImgView.onItemClickListener() {
            @Override
            public void result(View v) {
                // The picker returns a color string read with `Color.parseColor`. The preview is
                // always updated, but the color is stored in `recordMsg` and drawn as a rounded
                // background only while `mHtLin01` exists.
                if(isVip){

                    YYSDK.getInstance().choseColor(Time_hoverbox.this, null, null,
                            new YYSDK.OnColorListener() {
                                @Override
                                public void result(boolean isSelectColor, String color) {
                                    if (isSelectColor) {
                                        mHoverboxBaccolor.setmImgImg(new ColorDrawable(Color.parseColor(color)));
                                        if(FoucusCountdownApplication.getInstance().mHtLin01!=null){
                                            FoucusCountdownApplication.getInstance().recordMsg.setBaccolor(Color.parseColor(color));

                                            FoucusCountdownApplication.getInstance().mHtLin01.setBackground(rectDrwable(Color.parseColor(color)));
                                            // A freshly built background starts at full alpha, so
                                            // a saved transparency is reapplied with the same
                                            // formula as seek bar 2. Progress 100 gives alpha 0
                                            // and progress 40 gives about 153.
                                            if(FoucusCountdownApplication.getInstance().recordMsg.getAlpha2()!=0){
                                                // 获取原有Drawable
                                                Drawable  background = FoucusCountdownApplication.getInstance().mHtLin01.getBackground();
                                                // 按透明度进度更改alpha
                                                background.setAlpha((int) ((100-FoucusCountdownApplication.getInstance().recordMsg.getAlpha2()) * 2.55));
                                                // 重新设置Background
                                                FoucusCountdownApplication.getInstance().mHtLin01.setBackground(background);
                                            }
                                        }


                                    }
                                }

                            });
                }else {
                    notviptip();
                }
            }
        });

        //设置字体颜色
        mHoverboxFontcolor.setOnItemClickeListener(new MyImgView.onItemClickListener() {
            @Override
            public void result(View v) {
                // The font color is stored whether or not `mHtTime` exists. The live text view is
                // recolored only when it does.
                if(isVip){

                    YYSDK.getInstance().choseColor(Time_hoverbox.this, null, null,
                            new YYSDK.OnColorListener() {
                                @Override
                                public void result(boolean isSelectColor, String color) {
                                    if (isSelectColor) {
                                        FoucusCountdownApplication.getInstance().recordMsg.setFontcolor(Color.parseColor(color));
                                        mHoverboxFontcolor.setmImgImg(new ColorDrawable(Color.parseColor(color)));
                                        if(FoucusCountdownApplication.getInstance().mHtTime!=null){
                                            FoucusCountdownApplication.getInstance().mHtTime.setTextColor(Color.parseColor(color));

                                            if(FoucusCountdownApplication.getInstance().recordMsg.getAlpha1()!=0){
                                                // Reapplies the saved text transparency as (10 -
                                                // alpha1) / 10. For example, alpha1 = 3 gives 0.7.
                                                FoucusCountdownApplication.getInstance().mHtTime.setAlpha((10-FoucusCountdownApplication.getInstance().recordMsg.getAlpha1())/10.0f);
                                            }
                                        }



                                    }
                                }

                            });
                }else {
                    notviptip();
                }
            }
        });
        //设置背景图片
        mHoverboxBacimg.setOnItemClickeListener(new MyImgView.onItemClickListener() {
            @Override
            public void result(View v) {
                // Only VIP users reach the storage check and gallery picker.
                if(isVip){
                    Toggle_background();
                }else {
                    notviptip();
                }


            }
        });
    }

    /**
     * 设置背景图片
     * */
    private void Toggle_background() {

        // Without storage permission a confirm dialog is shown first. Its confirm calls
        // `choose_grallery01` directly, with no separate permission request in this class; cancel
        // shows a toast.
        if(!YYPerUtils.hasSD()){
            // 标题
            String info = "是否允许我们获取存储权限";
            String describe = "为了正常使用切换背景功能，我们需要获取存储权限";
            String left = "取消";
            String right = "确定";
            boolean isCancel = true;
            boolean isOne = true;



            OnConfirmListener onConfirmListener = new OnConfirmListener() {
                @Override
                public void onConfirm() {

                    choose_grallery01();
                }
            };
            OnCancelListener onCancelListener = new OnCancelListener() {
                @Override
                public void onCancel() {
                    TostUtils01.info("好吧");
                }
            };


            YYSDK.getInstance().showSure(Time_hoverbox.this,  //上下文
                    info,
                    describe,
                    left,
                    right,
                    isCancel,
                    isOne,
                    onConfirmListener, onCancelListener);

        }else {

            choose_grallery01();

        }

    }

    /**
     * 选择相册图片
     */
    private void choose_grallery01() {

        // The picker calls back with a list of photos. Only a list of exactly one photo is used.
        YYChoseSDK.getInstance(Time_hoverbox.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {

            //选择图片和拍照会返回一个photos
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isCamera) {

                // The preview is always decoded from the path. The path is saved and drawn as the
                // rounded background only while `mHtLin01` exists. Any other list size shows a
                // warning toast instead.
                if (photos.size() == 1) {
                    mHoverboxBacimg.setmImgImg(new BitmapDrawable(BitmapFactory.decodeFile(photos.get(0).path)));
                    if(FoucusCountdownApplication.getInstance().mHtLin01!=null){
                        FoucusCountdownApplication.getInstance().recordMsg.setBacpath(photos.get(0).path);
                        FoucusCountdownApplication.getInstance().mHtLin01.setBackground(rectDrwable02(photos.get(0).path));

                        // The new image background starts at full alpha, so the saved transparency
                        // is reapplied just as for the background color.
                        if(FoucusCountdownApplication.getInstance().recordMsg.getAlpha2()!=0){
                            // 获取原有Drawable
                            Drawable  background = FoucusCountdownApplication.getInstance().mHtLin01.getBackground();
                            // 按透明度进度更改alpha
                            background.setAlpha((int) ((100-FoucusCountdownApplication.getInstance().recordMsg.getAlpha2()) * 2.55));
                            // 重新设置Background
                            FoucusCountdownApplication.getInstance().mHtLin01.setBackground(background);
                        }
                    }



                } else {
                    TostUtils01.warning("没有选择图库");

                }


            }

            @Override
            public void onCancel() {

            }
        });

    }
    /**
     * 半圆增加背景色
     * */
    public Drawable rectDrwable(int color){

        //矩形半圆
        RoundRectShape roundRectShape =new RoundRectShape(new float[]{HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),
                HandleData.dp(10),HandleData.dp(10)},
                null,null);

        //将圆角矩形变成ShapeDrawable
        ShapeDrawable shapeDrawable =new ShapeDrawable(roundRectShape);
        //赋予color值或者填充的图像数据
        shapeDrawable.getPaint().setColor(color);
        //设置画笔类型  FILL:填充模式
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        // The eight radii are an x and a y value for each of the four corners, all
        // `HandleData.dp(10)`. The inner rectangle and inner radii are null, so the shape is a
        // solid rounded rectangle in the given color. Its alpha starts at full, which is why
        // callers reapply `alpha2`.
        return shapeDrawable;
    }

    /**
     * 半圆增加背景图片
     * */
    public Drawable rectDrwable02(String path){

        // Both `recordMsg` restore and the image picker pass their path here. A null bitmap falls
        // back to a black rounded shape.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that is gone or no image gives the plain rounded shape instead
        if (bitmap == null) return rectDrwable(Color.BLACK);
        // CLAMP on both axes draws the bitmap at its pixel size from the shape's top-left corner,
        // without scaling. Any area beyond the bitmap repeats its edge pixels.
        BitmapShader bitmapShader = new BitmapShader(bitmap,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        //设置paint的着色器
        paint.setShader(bitmapShader);


        //创建圆角矩形
        RoundRectShape roundRectShape =new RoundRectShape(new float[]{HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10),HandleData.dp(10)},
                null,null);
        //将圆角矩形变成ShapeDrawable
        ShapeDrawable shapeDrawable =new ShapeDrawable(roundRectShape);
        //设置画笔类型  FILL:填充模式
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        // `Paint.set` copies every field of `paint` into the shape's paint, including the shader.
        // It also copies `paint`'s default FILL style, so the style line above makes no
        // difference.
        shapeDrawable.getPaint().set(paint);

        return shapeDrawable;
    }



    /**
     * 三个滑动条的监听
     * */
    private void SeekListner() {

        // Stored for every user. The text view's alpha is (10 - progress) / 10: progress 4 gives
        // 0.6, and progress 10 gives 0, an invisible time.
        mHoverboxSeek1.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int pro) {
                FoucusCountdownApplication.getInstance().recordMsg.setAlpha1(pro);
                if(FoucusCountdownApplication.getInstance().mHtTime!=null){

                FoucusCountdownApplication.getInstance().mHtTime.setAlpha((10-pro)/10.0f);//0~1/10
                }

            }
        });
        // Stored for every user. The existing background drawable's alpha becomes (100 - progress)
        // * 2.55, truncated to an int. Progress 100 gives 0, and progress 40 gives about 153.
        mHoverboxSeek2.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int pro) {
                FoucusCountdownApplication.getInstance().recordMsg.setAlpha2(pro);
                if(FoucusCountdownApplication.getInstance().mHtLin01!=null){
                    // 获取原有Drawable
                    Drawable  background = FoucusCountdownApplication.getInstance().mHtLin01.getBackground();
                    // 按透明度进度更改alpha
                    background.setAlpha((int) ((100-pro) * 2.55));
                    // 重新设置Background
                    FoucusCountdownApplication.getInstance().mHtLin01.setBackground(background);
                }

            }
        });
        // For VIP users the progress is stored and the text size set to progress + 24, so progress
        // 6 gives 30. Non-VIP users only see the tip.
        mHoverboxSeek3.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int pro) {

                if(isVip){
                    FoucusCountdownApplication.getInstance().recordMsg.setFontsize(pro);
                    if(FoucusCountdownApplication.getInstance().mHtTime!=null){

                        FoucusCountdownApplication.getInstance().mHtTime.setTextSize(pro+24);

                    }
                }else {
                    notviptip();
                }

            }
        });


    }

    @Override
    public void onBackClick(View v) {
        // The back tap in the title bar closes this screen.
        finish();
    }

    @Override
    public void onMenuClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first resume, and again after the permission dialog is confirmed, because
        // onConfirm resets switchSynced. Returning from the overlay permission screen lands here, and
        // the switch is then synced to whether the permission was actually granted.
        if(!switchSynced){
            // Acts only when "timeasop" is saved as true. With permission, `timedata` is called
            // and the switch is shown on. Without it, the flag is saved as false and the switch
            // shown off. When the flag is false, the switch is left untouched.
            if(FoucusCountdownApplication.getInstance().getBooleanData("timeasop")){
                if(FloatManger.hasOp()){//这里有权限
                    FoucusCountdownApplication.getInstance().timedata(Time_hoverbox.this);
                    mHoverboxSw1.setChecked(true);

                }else {//这里没有权限
                    //记录关闭值
                    FoucusCountdownApplication.getInstance().setBooleanData("timeasop",false);
                    mHoverboxSw1.setChecked(false);
                }
            }
            switchSynced=true;
        }

        // Recomputed on every resume, so a membership redeemed through the tip's button is picked
        // up on return.
        isvip();

    }

    @Override
    public void onClick(View v) {
        // Non-VIP users get the tip and nothing is changed. For VIP users the `setChecked` calls
        // below go through the checkbox listener, which writes `ishm` into `recordMsg`.
        if(!isVip){
            notviptip();
            return;
        }
        switch (v.getId()) {
            // Styles 20, 6 and 3 are stored with simplified time off. The fourth view stores style
            // 6 with simplified time on, so it differs from the second view only in that flag.
            // Clicks from any other view change nothing.
            case R.id.hoverbox_t1:
                mHoverboxIshm.setChecked(false);
                FoucusCountdownApplication.getInstance().recordMsg.setStyle(20);
                break;
            case R.id.hoverbox_t2:
                mHoverboxIshm.setChecked(false);
                FoucusCountdownApplication.getInstance().recordMsg.setStyle(6);
                break;
            case R.id.hoverbox_t3:
                mHoverboxIshm.setChecked(false);
                FoucusCountdownApplication.getInstance().recordMsg.setStyle(3);
                break;
            case R.id.hoverbox_t4:
                mHoverboxIshm.setChecked(true);
                FoucusCountdownApplication.getInstance().recordMsg.setStyle(6);


                break;

        }
    }
}
