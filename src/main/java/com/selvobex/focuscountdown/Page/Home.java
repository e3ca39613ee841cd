/*
 * Home screen fragment: a one-column list of three entries opens the countdown, focus timer and
 * floating time box screens, and a running flip clock opens a full-screen clock when tapped. Views
 * are looked up through the host activity after it is created, so init runs once the fragment
 * layout is attached. onResume refreshes the title bar's back button and the membership expiry
 * label each time the page returns. The title bar's back button shows an ad, and its menu button
 * opens the history screen.
 */
package com.selvobex.focuscountdown.Page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Recyle_Adapter01;
import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Handle.Handle_Time;
import com.selvobex.focuscountdown.Page.DataHandle.HistoryData;
import com.selvobex.focuscountdown.Page.Funct.Absord;
import com.selvobex.focuscountdown.Page.Funct.Full;
import com.selvobex.focuscountdown.Page.Funct.Time_hoverbox;
import com.selvobex.focuscountdown.Page.Funct.Yecountdown;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Customview.YYFlipClockView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * home
 * 主页主函数
 */
public class Home extends Fragment implements TitleBarView.onItemClickListener {
    private RecyclerView mHomeCustom;
    private YYFlipClockView mHomeTime2;
    private TextView mHomeVip;
    private TitleBarView mHomeTitlebar;
    /**
     * Minimum gap in ms between two accepted taps on the clock.
     */
    private static final int EXIT_TIMEOUT = 500;
    /**
     * Time of the last accepted tap; it starts at 0, so the first tap always passes.
     */
    private long lastTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With null as parent, no container layout params are applied to the inflated root.
        return inflater.inflate(R.layout.home, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 链接到布局
     */
    private void init() {
        // getActivity().findViewById finds these ids only once the fragment view is in the
        // activity's hierarchy, which is why init is called from onActivityCreated and not from
        // onCreateView.
        mHomeTitlebar = getActivity().findViewById(R.id.home_titlebar);
        mHomeCustom = getActivity().findViewById(R.id.home_custom);
        mHomeVip = getActivity().findViewById(R.id.home_vip);
        GridLayoutManager mLayoutManger = new GridLayoutManager(getActivity(), 1);
        mHomeCustom.setLayoutManager(mLayoutManger);
        DefaultItemDecoration mDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bag_color), HandleData.dp(18), HandleData.dp(18), 99);
        mHomeCustom.addItemDecoration(mDecoration);
        // List order sets the positions used by the click switch below, so reordering entries
        // means changing its cases too.
        List<Recyle01> list = new ArrayList<>();
        list.add(new Recyle01("专注倒计时", R.drawable.countdown, 1L));
        list.add(new Recyle01("专注计时", R.drawable.absord, 1L));
        list.add(new Recyle01("时间悬浮框", R.drawable.floatbox, 1L));
        Recyle_Adapter01 mAdapter = new Recyle_Adapter01(getActivity(), list, true, R.drawable.bianhua02);
        mAdapter.setColor(Color.WHITE);
        mAdapter.set_linsize(128);
        mHomeCustom.setAdapter(mAdapter);
        mAdapter.setClick(new Recyle_Adapter01.onRecyle01Listner() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        HandleFunction01.Jump_Common(getActivity(), Yecountdown.class);
                        break;
                    case 1: //专注计时
                        HandleFunction01.Jump_Common(getActivity(), Absord.class);
                        break;
                    case 2: //时间悬浮框
                        HandleFunction01.Jump_Common(getActivity(), Time_hoverbox.class);
                        break;
                }
            }
            @Override
            public void checkclick(boolean ischeck, int position) {

            }
            @Override
            public void longclick() {
                // A long press hands the same list back to the adapter with both flags false.
                mAdapter.setData(list, false, false);
            }
        });
        mHomeTime2  = getActivity().findViewById(R.id.home_time2);
        mHomeTime2.startTime();
        mHomeTitlebar.setOnItemClickListener(this);
        mHomeTime2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap less than 500 ms after the last accepted one is ignored. With taps at
                // 1000, 1300 and 1600 ms, the second is dropped (300 ms gap) and the third opens
                // Full again (600 ms gap).
                if (System.currentTimeMillis() - lastTime > EXIT_TIMEOUT) {
                    lastTime = System.currentTimeMillis();
                    HandleFunction01.Jump_Common(getActivity(),Full.class);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button is hidden when ADSDK.mIsGDT is set or nowCheckVersion starts with "HW",
        // and shown otherwise.
        if(ADSDK.mIsGDT){
            mHomeTitlebar.showBack(false);
        }else{
            if(ADSDK.nowCheckVersion.startsWith("HW"))
                mHomeTitlebar.showBack(false);
            else
                mHomeTitlebar.showBack(true);
        }
        //是否开通会员
        String hover_vip_time = FoucusCountdownApplication.getInstance().getStringData("hover_vip_time01");
        //不是会员
        if (hover_vip_time.equals("0")) {
            mHomeVip.setVisibility(View.GONE);
        } else {
            // The label shows only while the expiry date is later than now; once the date has
            // passed, the next onResume hides it.
            boolean b = Handle_Time.isLater(Handle_Time.convertStringToDate(hover_vip_time), new Date());
            if(b){ //大于今天
                mHomeVip.setVisibility(View.VISIBLE);
                mHomeVip.setText("有效期至"+hover_vip_time);
            }else{
                mHomeVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackClick(View view) {
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isJiangli) {
                ToastUtil.info("感谢支持！");
            }
        });
    }

    @Override
    public void onMenuClick(View view) {
        HandleFunction01.Jump_Common(getActivity(), HistoryData.class);
    }

    @Override
    public void onTitleClick(View view) {

    }
}
