/*
 * Main screen with two tabs. init adds a Home and a Set fragment to the same container once, and
 * select shows one while hiding the other and recolours the two tab labels. After setup,
 * splashClickEye checks SplashClickEyeManager. If the preceding splash ad left a click-eye ad
 * behind, it animates that ad into a small window over this activity's decor view and then resets
 * the manager's shared state.
 */
package com.selvobex.focuscountdown;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvobex.focuscountdown.AD.TouTiao.SplashClickEyeManager;
import com.selvobex.focuscountdown.Page.Home;
import com.selvobex.focuscountdown.Page.Set;
import com.selvobex.focuscountdown.Utils.BaseActivity;

/**
 * 主页：首页、设置两个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView mMainHome;
    private TextView mMainSet;
    private Home mHome;
    private Set mSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        splashClickEye();
    }

    private void init() {
        mMainHome = findViewById(R.id.main_home);
        mMainSet = findViewById(R.id.main_set);
        mMainHome.setOnClickListener(this);
        mMainSet.setOnClickListener(this);
        mHome = new Home();
        mSet = new Set();
        // 两个页面只添加一次，切换时显示/隐藏
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, mHome)
                .add(R.id.main_container, mSet)
                .commit();
        // Starts on the Home tab.
        select(true);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than main_home selects the settings tab.
        select(v.getId() == R.id.main_home);
    }

    private void select(boolean home) {
        if (home) {
            getSupportFragmentManager().beginTransaction().show(mHome).hide(mSet).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mSet).hide(mHome).commit();
        }
        // The selected tab's label is white and the other is grey.
        mMainHome.setTextColor(home ? Color.WHITE : Color.GRAY);
        mMainSet.setTextColor(home ? Color.GRAY : Color.WHITE);
    }

    /**
     * 开屏广告支持点睛时，把广告缩成小窗
     */
    private void splashClickEye() {
        SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
        if (manager.isSupportSplashClickEye()) {
            manager.startSplashClickEyeAnimationInTwoActivity((ViewGroup) getWindow().getDecorView(), new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {
                }

                @Override
                public void animationEnd() {
                }
            });
            // Clearing the stored ad data and the support flag afterwards means the animation runs
            // only once per splash ad.
            manager.clearCSJSplashStaticData();
            manager.setSupportSplashClickEye(false);
        }
    }
}
