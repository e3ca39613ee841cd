/*
 * Shows the stored Datas01 records as a filterable single-column list. init attaches an adapter
 * over an empty list and shows a loading indicator. It then loads all records on a background
 * thread, converts them with init_data, and hands the rows to the adapter back on the UI thread
 * before hiding the indicator. A spinner switches between all rows and only effective or only
 * not-effective rows, and a long click restores the full list.
 */
package com.selvobex.focuscountdown.Page.DataHandle;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HistoryData extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mHisdataTitlebar;
    private RecyclerView mHisdataCustom;
    private Spinner mHisdataSpinner01;
    private List<Datas01> mList=new ArrayList<>();
    /**
     * Rows shown by the adapter. The field starts empty and is replaced by init_data, so anything
     * that reads it before loading completes sees the empty list.
     */
    private List<Chu_Recyle01>list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_data);
        init();
    }
    public void init(){
        mHisdataTitlebar= findViewById( R.id.hisdata_titlebar);
        mHisdataCustom= findViewById(R.id.hisdata_custom);
        mHisdataSpinner01= findViewById(R.id.hisdata_spinner01);
        mHisdataTitlebar.setOnItemClickListener (this);//设置点击事件

        //创建布局管理
        GridLayoutManager layoutManager=new GridLayoutManager(HistoryData.this,1);
        mHisdataCustom.setLayoutManager(layoutManager);

        //recycleview设置分割线
        DefaultItemDecoration defaultItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.bag_color), HandleData.dp(5),HandleData.dp(5),99);
        mHisdataCustom.addItemDecoration(defaultItemDecoration);

        // Created over the still-empty list; the real rows arrive later through setData.
        Chu_Recyle_Adapter01 mAdapter= new Chu_Recyle_Adapter01( HistoryData.this,list,true,R.drawable.bianhua02);
        mHisdataCustom.setAdapter(mAdapter);
        mAdapter.textcolor(0, Color.WHITE);
        SVProgressHUD.showWithStatus(HistoryData.this,"加载中");
        // The query and the mapping run off the main thread; only the adapter update and the
        // dismissal of the loading indicator are posted back, because views must be touched on the
        // UI thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mList= FoucusCountdownApplication.getInstance().queryAll(Datas01.class);
                //加载list
                init_data();
                HistoryData.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(list,"");
                        SVProgressHUD.dismiss();
                    }
                });
            }
        });
        mHisdataSpinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Holds the last filtered result; each filtering selection replaces it with a new
            // list.
            List<Chu_Recyle01>list_tem=new ArrayList<>();
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows every row. Positions 1 and 2 keep only rows whose icon is the
                // effective or the not-effective drawable, so the icon resource id set in
                // init_data doubles as the status marker. For example, with three records of which
                // one has status true, position 1 shows one row and position 2 shows two. The
                // filters read the list field at selection time.
                switch (position){
                    case 0:
                        mAdapter.setData(list,"");
                        break;
                    case 1:
                        list_tem=list.stream()
                                        .filter(chuRecyle01 -> chuRecyle01.getImg1().equals(R.drawable.effective))
                                        .collect(Collectors.toList());
                        mAdapter.setData(list_tem,"");
                        break;
                    case 2:
                        list_tem =list.stream()
                                .filter(chuRecyle01 -> chuRecyle01.getImg1().equals(R.drawable.uneffectvie))
                                .collect(Collectors.toList());
                        mAdapter.setData(list_tem,"");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("测试","测试在此aaaa");
            }
        });
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {

            }

            @Override
            public void checkclick(boolean status, int temp) {

            }

            @Override
            public void longclick() {
                // Resets the adapter to the full, unfiltered list through the three-argument
                // setData overload.
                mAdapter.setData(list,false,false);
            }
        });
        mAdapter.set_linsize(55);
    }
    private void init_data() {
        // Status picks the icon that the spinner filters later match on. The total time gets a
        // seconds suffix, so 90 becomes "90秒", and r_time is passed through as the third field.
        list = mList.stream()
                .map(item -> new Chu_Recyle01(item.getStatus() ? R.drawable.effective : R.drawable.uneffectvie, item.getR_totaltime()+"秒", item.getR_time()))
                .collect(Collectors.toList());
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) { //跳转兑换界面
        HandleFunction01.Jump_Common(HistoryData.this,Redemption.class);
    }

    @Override
    public void onTitleClick(View view) {

    }
}
