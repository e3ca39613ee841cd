/*
 * Runs the redemption screen, where a time balance stored under the "totaltime" key is spent on
 * rewards shown in two two-column grids. init wires the views and sets up both grids. A background
 * query of all Rewards then splits them by type: "0" is the built-in grid, "1" is the custom grid.
 * Back on the UI thread it loads the balance into totaltime (minutes) and totaltime_ (seconds). A
 * built-in redemption extends the "hover_vip_time01" expiry string by whole days, while a custom
 * one needs overlay permission and hands its use time to Reward_Time. Each redemption persists the
 * new seconds balance and logs a UsageEvent off the main thread.
 */
package com.selvobex.focuscountdown.Page.DataHandle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.LayoutDialogUtil;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Handle.Handle_Time;
import com.selvobex.focuscountdown.Handle.Reward_Time;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Tools.Pop_tools;
import com.selvobex.focuscountdown.Tools.RedempAdatapter;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.selvobex.focuscountdown.Utils.FloatManger;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 兑换区
 */
public class Redemption extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {
    private TitleBarView mRedemptionTitlebar;
    private RecyclerView mRedemptionCustom01;
    private Button mRedemptionNew01;
    private RecyclerView mRedemptionCustom02;
    /**
     * Card models for the built-in grid (Rewards of type "0"). init_set01 replaces the field with
     * a fresh list on each load, so click handlers read it at click time rather than capturing it.
     */
    private List<Chu_Recyle02> list01 = new ArrayList<>();
    /**
     * Card models for the custom grid (Rewards of type "1"), rebuilt by init_set02 at startup and
     * after each new reward is created.
     */
    private List<Chu_Recyle02> list02 = new ArrayList<>();
    /**
     * Every stored Rewards row from the most recent queryAll; both card lists are derived from it.
     */
    private List<Rewards> rewardsList = new ArrayList<>();
    /**
     * Both adapters are reassigned in init_system and init_reward before any RecyclerView uses
     * them.
     */
    private RedempAdatapter mAdapter01 = new RedempAdatapter(this, list01, R.drawable.bianhua04);
    private RedempAdatapter mAdapter02 = new RedempAdatapter(this, list01, R.drawable.bianhua04);
    private TextView mRedemMine;
    /**
     * Balance in whole minutes, always recomputed as totaltime_ / 60 and used for every
     * affordability check. It stays null until the UI-thread block in init_reward assigns it.
     */
    private Long totaltime;//总的可用分钟
    /**
     * Balance in seconds, the value persisted under "totaltime". Deductions are made here first so
     * remainders below a minute are kept.
     */
    private Long totaltime_;//总的可用秒


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view with findViewById.
        setContentView(R.layout.activity_redemption);
        init();
    }

    public void init() {
        mRedemptionTitlebar = findViewById(R.id.redemption_titlebar);
        mRedemptionCustom01 = findViewById(R.id.redemption_custom01);
        mRedemptionNew01 = findViewById(R.id.redemption_new01);
        mRedemptionCustom02 = findViewById(R.id.redemption_custom02);
        mRedemMine = findViewById(R.id.redem_mine);

        // The activity itself handles title-bar back/menu clicks and the new-reward button (see
        // onBackClick, onMenuClick and onClick).
        mRedemptionTitlebar.setOnItemClickListener(this);
        mRedemptionNew01.setOnClickListener(this);
        // init_system only configures grid one; its data arrives from the background load started
        // in init_reward, which fills both lists.
        init_system();
        init_reward();




        // Diagnostic logging only: the comparisons and date arithmetic below print to Logcat and
        // change no state.
        Log.d("测试","测试在此"+Handle_Time.isLater(
                Handle_Time.convertStringToDate(
                        TimeUtils.getCurrentTimeByDate(new Date())),
                Handle_Time.convertStringToDate(
                        "2024-04-13 16:57:20")
        ));

        Log.d("测试","测试在此"+
                TimeUtils.getCurrentTimeByDate(
                Handle_Time.addDaysToDate(
                        Handle_Time.convertStringToDate(
                                "2024-04-13 16:57:20"),
                        1)
        ));
    }

    /**
     * 默认兑换区初始化
     */
    private void init_system() {
        // Two cards per row; init_reward repeats the same grid setup for the custom area.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRedemptionCustom01.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.bag_color), HandleData.dp(8), HandleData.dp(8), 99);
        mRedemptionCustom01.addItemDecoration(decoration);
        mAdapter01 = new RedempAdatapter(this, list01, R.drawable.bianhua04);
        // The adapter starts with the empty list01, and setData replaces it once init_reward's
        // background query finishes.
        mRedemptionCustom01.setAdapter(mAdapter01);
        mAdapter01.setpadding01(HandleData.dp(8), 0, 0, 0);
        mAdapter01.set_linsize(118);
        // The action is chosen by the card's title string (T1), so a built-in reward with any
        // other title falls to the default branch.
        mAdapter01.setClick(new RedempAdatapter.onChu_Recyle02Listner() {
            @Override
            public void click(int position) {
                switch (list01.get(position).getT1()) {
                    case "1天的时间悬浮框vip":
                        //先判断点数是否可以
                        if (totaltime > 0) {
                            // Only a non-zero check happens before opening the dialog; the exact
                            // cost times the chosen number of days is checked in redemp_vip01's
                            // confirm handler.
                            redemp_vip01(position);
                        } else {
                            TostUtils01.warning("您的兑换时间不够");
                        }
                        break;
                    default:
                        TostUtils01.info("稍后再议");
                }
            }
        });

    }

    /**
     * 兑换悬浮框时间
     */
    private void redemp_vip01(int position) {
        // Non-cancelable, so the dialog closes only through the cancel or confirm handlers, each
        // of which hides the keyboard first.
        Dialog rem = LayoutDialogUtil.createDialog(this, R.layout.rem);
        rem.setCancelable(false);
        EditText mRemInput01 = (EditText) rem.findViewById(R.id.rem_input01);
        TextView mRemCancel = (TextView) rem.findViewById(R.id.rem_cancel);
        TextView mRemSure = (TextView) rem.findViewById(R.id.rem_sure);

        // 获取弹窗的窗口对象
        Window window = rem.getWindow();
        // 弹出软键盘时调整窗口大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 获取InputMethodManager对象
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换软键盘的显示状态
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // 让编辑框获取焦点，弹出软键盘
        mRemInput01.requestFocus();

        mRemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden while the input still has its window token, then the
                // dialog is dismissed.
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(
                        mRemInput01.getWindowToken(),
                        0); // 0 表示强制隐藏
                rem.dismiss();

            }
        });
        mRemSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = mRemInput01.getText().toString();
                // An empty field and a literal "0" are rejected; any other text goes straight to
                // Integer.parseInt.
                if (mRemInput01.getText().toString().equals("") || mRemInput01.getText().toString().equals("0")) {
                    TostUtils01.info("请输入不小于0的数量");
                } else {
                    //需要兑换的天数
                    int i = Integer.parseInt(string);
                    //对比一下是否能兑换,分钟为单位
                    if (Long.parseLong(list01.get(position).getT2().replace("分","")) *i  > totaltime) {
                        TostUtils01.info("您的兑换时间不够");
                    } else {
                        //已有到期时间晚于当前时间就在原有基础上增加，否则以当前时间为起点
                        Date date = new Date();
                        // A stored "0" marks that nothing has been bought yet; any other value is
                        // a time string that Handle_Time.convertStringToDate parses.
                        if (FoucusCountdownApplication.getInstance().getStringData("hover_vip_time01").equals("0")) {
                            FoucusCountdownApplication.getInstance().setStringData("hover_vip_time01",
                                    TimeUtils.getCurrentTimeByDate(Handle_Time.addDaysToDate(date, i))
                            );
                        } else {
                            //已经有时间了
                            String hover_vip_time01 = FoucusCountdownApplication.getInstance().getStringData("hover_vip_time01");
                            // Extending from an expiry that is still in the future keeps the
                            // unused days: an expiry one day out plus 2 days lands three days out,
                            // while a past expiry restarts from now.
                            if (Handle_Time.isLater(Handle_Time.convertStringToDate(hover_vip_time01), date)) {
                                FoucusCountdownApplication.getInstance().setStringData("hover_vip_time01",
                                        TimeUtils.getCurrentTimeByDate(Handle_Time.addDaysToDate(Handle_Time.convertStringToDate(hover_vip_time01), i))
                                );
                            } else {
                                FoucusCountdownApplication.getInstance().setStringData("hover_vip_time01",
                                        TimeUtils.getCurrentTimeByDate(Handle_Time.addDaysToDate(date, i)));
                            }
                        }
                        //剩余的时间进行更改,秒
                        totaltime_ -= i * Long.parseLong(list01.get(position).getT2().replace("分","")) * 60;
                        // Minutes are re-derived from seconds rather than decremented separately,
                        // so the two fields stay consistent. Example: 3900 s minus 2×30×60 leaves
                        // 300 s, giving totaltime 5.
                        totaltime=totaltime_/60;
                        // Saving seconds keeps the value that init_reward divides by 60 on the
                        // next visit.
                        FoucusCountdownApplication.getInstance().setLongData("totaltime", totaltime_);
                        mRedemMine.setText("我的可兑换时间：" + String.valueOf(totaltime) + "分");
                        TostUtils01.success("兑换成功");
                        //记录日志
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The entry reuses the Date captured before the expiry update, and
                                // the database insert runs on the background executor rather than
                                // the UI thread.
                                UsageEvent usageEvent = new UsageEvent();
                                usageEvent.setTime(TimeUtils.getCurrentTimeByDate(date));
                                usageEvent.setRewardid(list01.get(position).getId() + "");
                                usageEvent.setRewardname(list01.get(position).getT1());
                                // Records the card's price string (for example "30分"), not the
                                // total multiplied by the number of days.
                                usageEvent.setRedeem_credits(list01.get(position).getT2());
                                FoucusCountdownApplication.getInstance().insertData(usageEvent);
                            }
                        });
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(
                                mRemInput01.getWindowToken(),
                                0); // 0 表示强制隐藏
                        rem.dismiss();

                    }
                }
            }
        });
    }

    /**
     * 自定义兑换区初始化
     */
    private void init_reward() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRedemptionCustom02.setLayoutManager(gridLayoutManager);
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.bag_color), HandleData.dp(8), HandleData.dp(8), 99);
        mRedemptionCustom02.addItemDecoration(decoration);
        // Grid two gets its own adapter over list02 and mirrors init_system's configuration.
        mAdapter02 = new RedempAdatapter(this, list02, R.drawable.bianhua04);
        mRedemptionCustom02.setAdapter(mAdapter02);

        // The progress overlay stays up until the UI-thread block below dismisses it, after both
        // lists and the balance are loaded.
        SVProgressHUD.showWithStatus(Redemption.this, "加载中...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 处理查询线程逻辑
                rewardsList = FoucusCountdownApplication.getInstance().queryAll(Rewards.class);
                // Both helpers replace list02/list01 with new lists built from rewardsList, and
                // the adapters only see them through setData on the UI thread.
                init_set02();
                init_set01();
                // Adapter updates and view text must run on the main thread, hence the hop back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 更新UI操作
                        mAdapter02.setData(list02);
                        mAdapter01.setData(list01);
                        //设置剩余时间
                        Long total = FoucusCountdownApplication.getInstance().getLongData("totaltime");
                        // A stored zero sets both fields explicitly; otherwise minutes are the
                        // integer quotient. Example: 150 stored seconds shows 2 minutes, while
                        // totaltime_ keeps all 150.
                        if(total==0){
                            totaltime= 0l;
                            totaltime_= 0l;
                            mRedemMine.setText("我的可兑换时间：" + 0 + "分");
                        }else {

                            mRedemMine.setText("我的可兑换时间：" + total/60 + "分");
                            totaltime= total/60;
                            totaltime_= total;
                        }

                        SVProgressHUD.dismiss();
                    }
                });
            }
        });
        // These adapter settings and the click listener are applied at once on the UI thread,
        // before the background load completes.
        mAdapter02.setpadding01(HandleData.dp(8), 0, 0, 0);
        mAdapter02.set_linsize(118);
        mAdapter02.setClick(new RedempAdatapter.onChu_Recyle02Listner() {
            @Override
            public void click(int position) {


                // Clicks when there are no custom rewards only write to the log.
                if (list02 == null) {
                    Log.d("测试", "测试在此1");
                } else {
                    if (list02.size() == 0) {
                        Log.d("测试", "测试在此2");
                    } else {
                        redemp_commonvip01(position);
                    }
                }
            }
        });
    }

    /**
     * 兑换常规悬浮框时间
     */
    private void redemp_commonvip01(int position) {
        //检测权限，判断能否正常显示悬浮框
        if (!FloatManger.hasOp()) {
            // Without overlay permission nothing is charged; the user is only offered
            // FloatManger.openOp and has to click the card again afterwards.
            YYSDK.getInstance().showSure(this, "是否打开悬浮球权限", "为了正常使用悬浮框功能，我们需要获取悬浮球权限。", "取消", "确定", false, true, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    FloatManger.openOp();
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    TostUtils01.warning("好吧");
                }
            });
        } else {
            //拥有权限后先判断可用时间是否足够
            if (Long.parseLong(list02.get(position).getT2().replace("分", "")) > totaltime) {
                TostUtils01.info("您的兑换时间不够");
            } else {
                //再提示要花的时间
                YYSDK.getInstance().showSure(this, "温馨提示", "是否要花" + list02.get(position).getT2() + "来兑换" + list02.get(position).getUstime() + "分钟的" + list02.get(position).getT1() + "?", "取消", "确定", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                //剩余的时间进行更改
                                totaltime_ -= Long.parseLong(list02.get(position).getT2().replace("分", "")) * 60;
                                // A custom reward is charged its T2 minutes once, with no quantity
                                // input, and only after the user confirms. The deduction is made
                                // in seconds and minutes are then re-derived, as in redemp_vip01.
                                totaltime=totaltime_/60;
                                FoucusCountdownApplication.getInstance().setLongData("totaltime", totaltime_);
                                mRedemMine.setText("我的可兑换时间：" + String.valueOf(totaltime) + "分");
                                TostUtils01.success("兑换成功");

//记录日志
                                BackgroundExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        UsageEvent usageEvent = new UsageEvent();
                                        usageEvent.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                                        usageEvent.setRewardid(list02.get(position).getId() + "");
                                        usageEvent.setRewardname(list02.get(position).getT1());
                                        usageEvent.setRedeem_credits(list02.get(position).getT2());
                                        FoucusCountdownApplication.getInstance().insertData(usageEvent);
                                    }
                                });

                                // The use time is stored in minutes and multiplied by 60 before
                                // Reward_Time.timedata receives it along with the reward name; for
                                // example "15" becomes 900.
                                Log.d("测试","测试在此q"+Long.parseLong(list02.get(position).getUstime()));
                                //将超时统计按照秒来计算
                                Reward_Time.timedata(Long.parseLong(list02.get(position).getUstime())*60,list02.get(position).getT1());
                            }
                        }, new OnCancelListener() {
                            // Declining leaves the balance and logs untouched.
                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }


        }
    }


    /**
     * 设置第一个卡片显示
     */
    private void init_set01() {
        // Built-in rewards are type "0". Credits pass through Integer.parseInt before the 分 suffix
        // is added, so "030" shows as "30分". Redemption later strips that suffix and parses the
        // rest as the minute price.
        list01 = rewardsList.stream().filter(rewards -> rewards.getType().equals("0")).map(rewards -> new Chu_Recyle02(rewards.getRewardname(), Integer.parseInt(rewards.getCredits()) + "分", "兑换", rewards.getUstime(), rewards.getId())).collect(Collectors.toList());
    }

    /**
     * 设置第二个卡片显示
     */
    private void init_set02() {
        // Custom rewards are type "1", the type that createnew assigns.
        list02 = rewardsList.stream().filter(rewards -> rewards.getType().equals("1")).map(rewards -> new Chu_Recyle02(rewards.getRewardname(), Integer.parseInt(rewards.getCredits()) + "分", "兑换", rewards.getUstime(), rewards.getId())).collect(Collectors.toList());
    }


    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onBackClick(View view) {
        // Back closes the activity.
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        // The title-bar menu opens the Details screen through HandleFunction01.Jump_Common.
        HandleFunction01.Jump_Common(this, Details.class);
    }


    @Override
    public void onClick(View view) {
        // In init, only the new-reward button registers this listener.
        switch (view.getId()) {
            case R.id.redemption_new01:
                createnew();
                break;
        }
    }

    /**
     * 新建赏品
     */
    private void createnew() {
        // The popup returns name, price and use time as strings, with both numbers meant in
        // minutes.
        Pop_tools.Showcenter(Redemption.this, "新建奖品", "请输入奖品名称", "请输入以分为单位的兑换时间", "请输入以分为单位的使用时间", "取消", "确定", new Pop_tools.OnListner() {
            @Override
            public void result(String name, String credits, String ustime, Dialog dialog) {
                // The success toast and dialog dismissal below run immediately. The insert and
                // reload run in the background, and the overlay hides only once grid two is
                // refreshed.
                SVProgressHUD.showWithStatus(Redemption.this, "加载中...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // 处理查询线程逻辑
                        Rewards rewards = new Rewards();
                        rewards.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                        // Type "1" places the new reward in the custom grid.
                        rewards.setType("1");
                        rewards.setStatus("1");
                        rewards.setRewardname(name);
                        rewards.setCredits(credits);
                        rewards.setUstime(ustime);
                        FoucusCountdownApplication.getInstance().insertData(rewards);
                        // Requerying after the insert picks up the new row. Only list02 is
                        // rebuilt, since a type "1" row cannot change the built-in list.
                        rewardsList = FoucusCountdownApplication.getInstance().queryAll(Rewards.class);
                        init_set02();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 更新UI操作
                                mAdapter02.setData(list02);
                                SVProgressHUD.dismiss();
                            }
                        });
                    }
                });
                TostUtils01.success("添加成功！");
                dialog.dismiss();
            }
        });
    }
}
