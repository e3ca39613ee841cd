/*
 * Settings fragment: a list built from the Custom_Enums.Set_Enity values leads to feedback, the
 * app market, the privacy and service pages, two YYSDK share screens and the settings page, and a
 * button exits the app. Row taps and icon taps go through two listeners that run the same position
 * switch, so both must change together when an entry is added or moved. Web pages open in
 * WebViewActivity, with URLs built from ADSDK.HOST and ADSDK.appFlag.
 */
package com.selvobex.focuscountdown.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.chu.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.selvobex.focuscountdown.AD.ADSDK;
import com.selvobex.focuscountdown.Enity.Custom_Enums;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Page.Set_Page.Set_main;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.WebViewActivity;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 设置
 */
public class Set extends Fragment implements View.OnClickListener {
    private RecyclerView mSetItems;
    private GridLayoutManager mLayoutManager;
    private Button mSetB1;
    /**
     * Kept as a field so the long-press handler can hand the same rows back to the adapter.
     */
    private List<Chu_Recyle01> list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set, null);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 将控件连接到布局
     */
    private void init() {
        // Lookups go through the activity, so they work only after the fragment view is attached,
        // which is why init runs from onActivityCreated.
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        mSetItems.setLayoutManager(mLayoutManager);
        DefaultItemDecoration mDecoration = new DefaultItemDecoration(getResources().getColor(R.color.bag_color), 5, 20, 99);
        mSetItems.addItemDecoration(mDecoration);
        // One row is made per enum constant in declaration order, so position n is values()[n].
        // The switch cases below depend on that order, from 0 for feedback up to 6 for the
        // settings page.
        list = Arrays.asList(Custom_Enums.Set_Enity.values()).
                stream().map(mSet_Enity -> new Chu_Recyle01(mSet_Enity.getImgs(), com.chu.mylibrary.R.drawable.set_go, mSet_Enity.getT1(), "")).collect(Collectors.toList());
        Chu_Recyle_Adapter01 mAdapter = new Chu_Recyle_Adapter01(getContext(), list, true, R.drawable.bianhua01);
        mAdapter.set_linsize(45);
        // Both text colours are set to the same value.
        mAdapter.textcolor(Color.parseColor("#F0EFEB"), Color.parseColor("#F0EFEB"));
        mSetItems.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0: //意见反馈
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1: //去更新
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2: //隐私政策
                        // The URL is HOST, a slash, appFlag, then the page file name, so another
                        // page under the same app folder only needs a new file name.
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3: //服务协议
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4: //分享列表
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6: //设置
                        HandleFunction01.Jump_Common(getActivity(),Set_main.class);
                        break;
                }
            }

            @Override
            public void longclick() {
                // A long press hands the unchanged list back with both flags false.
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean ischeck, int position) {

            }
        });
        // Icon taps repeat the row switch case for case, so a position added to one switch must be
        // added to the other.
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0: //意见反馈
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1: //去更新
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2: //隐私政策
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3: //服务协议
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4: //分享列表
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6: //设置
                        HandleFunction01.Jump_Common(getActivity(),Set_main.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only set_b1 is given this listener, so this check matches the exit button and the app's
        // exit() is called.
        if (v.getId() == R.id.set_b1) { //退出
            FoucusCountdownApplication.getInstance().exit();
        }
    }
    /**
     * Puts the same "title" and "url" extras as HandleFunction01.Jump_web, but starts through the
     * Fragment's own startActivity; the context argument only builds the Intent.
     */
    private void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
