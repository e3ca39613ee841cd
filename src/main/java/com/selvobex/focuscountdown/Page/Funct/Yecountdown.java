/*
 * Lists stored countdown events and lets the user add, edit, delete and open them. loaddata reads
 * every CountTime record, keeps the unfinished ones (status false) in aftercountTimes, and maps
 * each one to a Chu_Recyle02 row in list, showing minutes as eventtime / 60. The adapter shows
 * list, while click handlers look positions up in aftercountTimes, so the two lists must keep the
 * same length and order. Each change saves through the application object, reloads, and then hands
 * the new list to the adapter with setData. The menu swaps in other views of the same records, and
 * any later reload returns to the unfinished-only view.
 */
package com.selvobex.focuscountdown.Page.Funct;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.Utils01.TimeUtils;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.google.gson.Gson;
import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.Enity.CountTime;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Tools.CountAdatapter;
import com.selvobex.focuscountdown.Tools.Pop_tools;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.selvobex.focuscountdown.greenDao.CountTimeDao;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Yecountdown extends BaseActivity {
    /**
     * False until the first onResume, which follows onCreate where init has already loaded and
     * bound the data, so that first pass can skip a second query.
     */
    private boolean resumedOnce;
    private TitleBarView mCountTitlebar;
    private RecyclerView mCountCustom;
    private Button mCountAdd;
    /**
     * Rows shown by the adapter; loaddata and the menu replace this field with a new list each
     * time, which is why every change ends with mAdapter.setData(list).
     */
    private List<Chu_Recyle02> list = new ArrayList<>();
    private CountAdatapter mAdapter;
    /**
     * Every stored record from the last loaddata, finished or not.
     */
    private List<CountTime> countTimes = new ArrayList<>();
    /**
     * Records behind the rows now shown, in the same order as list; click and long-click positions
     * are looked up here.
     */
    private List<CountTime> aftercountTimes = new ArrayList<>();

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funct_yecountdown);
        init();
        // EventBus rejects registering the same subscriber twice, so registration happens only
        // when absent; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this))

        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注销EvenBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus传输的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String message) {
        // Only the message "销毁" is handled, and it closes this page; any other string is ignored.
        switch (message) {
            case "销毁":
                finish();
                break;
        }
    }

    /**
     * 初始化控制
     */
    public void init() {
        mCountTitlebar = findViewById(R.id.count_titlebar);
        mCountCustom = findViewById(R.id.count_custom);
        mCountAdd = findViewById(R.id.count_add);
        mCountTitlebar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // These titles are also the case labels below, which match on the tapped item's
                // title text, so a change must be made in both places.
                String[] strings = {"显示已完成的倒计时事件", "时间正序", "时间倒序"};
                Pop_tools.showPopupMenu(Yecountdown.this, view, strings, Gravity.RIGHT, new Pop_tools.Onpoptener() {
                    @Override
                    public void result(boolean isChecked, MenuItem menuItem) {
                        switch (menuItem.getTitle().toString()) {
                            case "显示已完成的倒计时事件":
                                // Copies every record from the last loaddata, finished ones
                                // included, without a new query.
                                aftercountTimes = countTimes.stream().collect(Collectors.toList());
                                list = aftercountTimes.stream().map(countTime -> new Chu_Recyle02(countTime.getEventname(), countTime.getCreatetime(), (countTime.getEventtime() / 60) + "", countTime.getStatus())).collect(Collectors.toList());
                                mAdapter.setData(list);
                                break;
                            case "时间正序":
                                // Both sort entries fetch records through queryAll keyed on the
                                // Createtime property, passing 1 here and 0 below; no status
                                // filter is applied here, unlike loaddata.
                                aftercountTimes = FoucusCountdownApplication.getInstance().queryAll(CountTime.class, CountTimeDao.Properties.Createtime, 1);
                                list = aftercountTimes.stream().map(countTime -> new Chu_Recyle02(countTime.getEventname(), countTime.getCreatetime(), (countTime.getEventtime() / 60) + "", countTime.getStatus())).collect(Collectors.toList());
                                mAdapter.setData(list);
                                break;
                            case "时间倒序":
                                aftercountTimes = FoucusCountdownApplication.getInstance().queryAll(CountTime.class, CountTimeDao.Properties.Createtime, 0);
                                list = aftercountTimes.stream().map(countTime -> new Chu_Recyle02(countTime.getEventname(), countTime.getCreatetime(), (countTime.getEventtime() / 60) + "", countTime.getStatus())).collect(Collectors.toList());
                                mAdapter.setData(list);
                                break;
                        }
                    }
                });
            }
        });
        // One span makes the grid a single-column list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mCountCustom.setLayoutManager(mLayoutManager);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.google_gray), HandleData.dp(6), HandleData.dp(6), 99);
        mCountCustom.addItemDecoration(defaultItemDecoration);
        // Data is loaded before the adapter is built so the adapter starts with the current rows.
        loaddata();

        mAdapter = new CountAdatapter(this, list);
        mCountCustom.setAdapter(mAdapter);
        mAdapter.setClick(new CountAdatapter.onCountListner() {
            @Override
            public void click(int index) {
                Intent intent = new Intent(Yecountdown.this, Full.class);
                // The position indexes aftercountTimes, which holds the entity behind the tapped
                // row; the whole record goes to Full as Gson JSON under "entity".
                intent.putExtra("entity", new Gson().toJson(aftercountTimes.get(index)));
                startActivity(intent);
            }

            @Override
            public void longclick(int index) {
                // onConfirm below opens the edit form for the pressed row and onCancel deletes
                // that record.
                YYSDK.getInstance()
                        .showSure(Yecountdown.this,
                                "操作事件",
                                "请选择操作吧！",
                                "删除",
                                "编辑",
                                true,
                                true,
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The form is prefilled with the current name and the
                                        // duration in minutes, so leaving the fields unchanged
                                        // keeps the same length.
                                        Pop_tools.Showcenter(Yecountdown.this, "编辑倒计时事件", "请输入倒计时事件", "请输入分钟数", aftercountTimes.get(index).getEventname(), aftercountTimes.get(index).getEventtime() / 60 + "", "取消", "添加", new Pop_tools.OnListner() {
                                            @Override
                                            public void result(String text1, String text2, String text3, Dialog dialog) {
                                                // Editing resets the create time and marks the event
                                                // unfinished, so it stays in the default view after
                                                // the reload.
                                                aftercountTimes.get(index).setCreatetime(TimeUtils.getCurrentTime());
                                                aftercountTimes.get(index).setStatus(false);
                                                aftercountTimes.get(index).setEventname(text1);
                                                // Minutes are stored as seconds in both eventtime
                                                // and data01: an entry of 25 saves 1500 and "1500".
                                                // parseLong throws NumberFormatException on text
                                                // that is not a whole number.
                                                aftercountTimes.get(index).setEventtime(Long.parseLong(text2) * 60);
                                                aftercountTimes.get(index).setData01(Long.parseLong(text2) * 60 + "");
                                                // The same entity object that backs the row is
                                                // passed back to insertData to save the edit.
                                                FoucusCountdownApplication.getInstance().insertData(aftercountTimes.get(index));
                                                // Reloading replaces list and aftercountTimes, so
                                                // any sort or finished view chosen from the menu is
                                                // dropped.
                                                loaddata();
                                                mAdapter.setData(list);
                                                TostUtils01.success("编辑成功!");
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // Deletes by the entity behind the pressed row; the reload
                                        // then drops it from both lists.
                                        FoucusCountdownApplication.getInstance().deleteData(aftercountTimes.get(index));
                                        loaddata();
                                        mAdapter.setData(list);
                                        TostUtils01.success("删除成功!");
                                    }
                                });
            }
        });
        mCountAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pop_tools.Showcenter(Yecountdown.this, "添加倒计时事件", "请输入倒计时事件", "请输入分钟数", "取消", "添加", new Pop_tools.OnListner() {
                    @Override
                    public void result(String text1, String text2, String text3, Dialog dialog) {
                        // New events start unfinished with the current time, so the reload shows
                        // them in the default view.
                        CountTime countTime = new CountTime();
                        countTime.setCreatetime(TimeUtils.getCurrentTime());
                        countTime.setStatus(false);
                        countTime.setEventname(text1);
                        // parseLong runs before insertData, so non-numeric minutes throw before
                        // anything is saved.
                        countTime.setData01(Long.parseLong(text2) * 60 + "");
                        countTime.setEventtime(Long.parseLong(text2) * 60);
                        FoucusCountdownApplication.getInstance().insertData(countTime);
                        loaddata();
                        mAdapter.setData(list);
                        TostUtils01.success("添加成功!");
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 加载数据
     */
    private void loaddata() {
        // queryAll is called without ordering arguments here, so the unfinished view keeps
        // whatever order it returns.
        countTimes = FoucusCountdownApplication.getInstance().queryAll(CountTime.class);
        aftercountTimes = countTimes.stream().filter(countTime -> !countTime.getStatus()).collect(Collectors.toList());
        // Integer division turns seconds into whole minutes: 1500 shows as "25", while 90 shows as
        // "1".
        list = aftercountTimes.stream().map(countTime -> new Chu_Recyle02(countTime.getEventname(), countTime.getCreatetime(), (countTime.getEventtime() / 60) + "", countTime.getStatus())).collect(Collectors.toList());
    }


    /**
     * OnResume 获取数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate, which already loaded the data; later
        // resumes, such as returning from another page, reload to pick up changes.
        if (!resumedOnce) {
            resumedOnce = true;
            return;
        }
        loaddata();
        mAdapter.setData(list);
    }
}
