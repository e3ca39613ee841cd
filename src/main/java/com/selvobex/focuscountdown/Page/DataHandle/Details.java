/*
 * Lists every stored usage event in a single-column list. init loads all UsageEvent records,
 * init_set maps each one to a Chu_Recyle02 row with a signed credit string, and only then is the
 * adapter built over the mapped list. The title bar's back button closes the screen, while its
 * menu and title clicks do nothing.
 */
package com.selvobex.focuscountdown.Page.DataHandle;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.Enity.UsageEvent;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Tools.DetailsAdatapter;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/*
* 生成详情
* */
public class Details extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mDetailsTitlebar;
    private RecyclerView mDetailsCustom;
    private List<Chu_Recyle02> list=new ArrayList<>();
    /**
     * Filled in init by querying all UsageEvent records on the main thread, and read only by
     * init_set, so the query must come before init_set or the stream would run on a null list.
     */
    private List<UsageEvent>usageEvents;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_details);
        init();
    }
    public void init(){
        mDetailsTitlebar= findViewById( R.id.details_titlebar);
        mDetailsCustom= findViewById(R.id.details_custom);
        mDetailsTitlebar.setOnItemClickListener (this);

        GridLayoutManager layoutManager=new GridLayoutManager(this,1);
        mDetailsCustom.setLayoutManager(layoutManager);
        DefaultItemDecoration defaultItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.bag_color), HandleData.dp(0),HandleData.dp(0),99);
        mDetailsCustom.addItemDecoration(defaultItemDecoration);
        usageEvents= FoucusCountdownApplication.getInstance().queryAll(UsageEvent.class);

        init_set();
        DetailsAdatapter mAdapter=new DetailsAdatapter(Details.this,list,0);
        mDetailsCustom.setAdapter(mAdapter);
    }
    /**
     * Replaces list with a new list rather than filling the existing one, so the adapter must be
     * created after this call; an adapter created earlier would keep the original empty list.
     */
    private void init_set() {
        list = usageEvents.stream()
                .map(userEvent -> {
                    String rewardname=userEvent.getRewardname();
                    String time=userEvent.getTime();
                    // The sign follows status: a redeemed value of 50 becomes "+50" when status is
                    // true and "-50" when it is false.
                    String credits= userEvent.getStatus() ? "+"+userEvent.getRedeem_credits() : "-"+userEvent.getRedeem_credits();
                    boolean status=userEvent.getStatus();
                    return new Chu_Recyle02(rewardname,time,credits,status);
                })
                .collect(Collectors.toList());
    }
    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
