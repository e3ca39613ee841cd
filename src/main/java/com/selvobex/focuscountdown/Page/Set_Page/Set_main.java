/*
 * Settings page with a switch for a wallpaper guard, which is this app's live wallpaper from
 * LiveWallpaperService, and a link to the Redemption page. Switching on runs Dialog, which asks
 * for confirmation and requests storage permissions. When the permission result comes back, it
 * opens the system live wallpaper picker set to the service. Switching off clears the wallpaper.
 * onResume reads the current wallpaper to set both the switch and guardRunning, so the page
 * reflects whatever the user chose in the picker.
 */
package com.selvobex.focuscountdown.Page.Set_Page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.chu.mylibrary.CustomView.MySwitchView;
import com.chu.mylibrary2.Utils.TostUtils01;
import com.selvobex.focuscountdown.FoucusCountdownApplication;
import com.selvobex.focuscountdown.Handle.HandleFunction01;
import com.selvobex.focuscountdown.Page.DataHandle.Redemption;
import com.selvobex.focuscountdown.R;
import com.selvobex.focuscountdown.Tools.LiveWallpaperService;
import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {

    private TitleBarView mSetMainTitlebar;
    private MySwitchView mSw1;
    private TextView mRedemption;
    /**
     * Request code tying the requestPermissions call in Dialog to the check in
     * onRequestPermissionsResult.
     */
    final int REQUEST_STORAGE = 0x3300;

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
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
        // Closes this page on "销毁", the same string Yecountdown also finishes on.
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
        mSetMainTitlebar = findViewById(R.id.set_main_titlebar);
        mSetMainTitlebar.setOnItemClickListener(this);
        mSw1 = findViewById(R.id.sw1);
        mSw1.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Only the on position goes through Dialog; the off position removes the wallpaper
                // at once.
                if (isChecked) {
                    Dialog();
                } else {
                    // The guard is off now, so switching on again asks once more.
                    guardRunning = false;
                    try {
                        // clear resets to the system default wallpaper; an IOException is only
                        // logged and the switch stays off.
                        WallpaperManager.getInstance(FoucusCountdownApplication.getContext()).clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });
        mRedemption = findViewById(R.id.redemption);
        mRedemption.setOnClickListener(this);
    }

    /**
     * True while this app's live wallpaper is known to be set, as found by onResume; it lets
     * Dialog return early.
     */
    private boolean guardRunning;

    /**
     * 弹对话框
     */
    private void Dialog() {
        if (guardRunning) return;
        // A second check against the wallpaper itself covers the time before onResume has set
        // guardRunning; when the wallpaper is already running, nothing is shown.
        if (!isLiveWallpaperRunning(FoucusCountdownApplication.getContext(), getPackageName()))
            YYSDK.getInstance()
                    .showSure(this,
                            "是否开启壁纸守护？",
                            "壁纸守护：可以保证你在后台使用时，\n减少悬浮框突然关闭的可能.该功能因需要\n获取本地图片需要获取读写权限",
                            "取消",
                            "确定", false,
                            true,
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    String[] strings =
                                            {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            };
                                    // The result arrives in onRequestPermissionsResult with
                                    // REQUEST_STORAGE.
                                    ActivityCompat.requestPermissions(Set_main.this, strings, REQUEST_STORAGE);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // Declining turns the switch back off so it matches the
                                    // unchanged wallpaper.
                                    mSw1.setChecked(false);
                                }
                            });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // grantResults are not checked: the picker opens whether or not the permissions were
        // granted.
        if (requestCode == REQUEST_STORAGE) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The extra names LiveWallpaperService so the system picker opens on this app's
            // wallpaper preview.
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(FoucusCountdownApplication.getContext(), LiveWallpaperService.class));
            startActivity(intent);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return, including from the wallpaper picker, so a wallpaper that was set
        // turns the switch on and a cancelled choice leaves it off.
        if (isLiveWallpaperRunning(FoucusCountdownApplication.getContext(), getPackageName())) {
            mSw1.setChecked(true);
            TostUtils01.success("壁纸守护已开启!");
            guardRunning = true;
        } else {
            guardRunning = false;
            mSw1.setChecked(false);
        }
    }

    /**
     * 判断是否是动态壁纸正在运行
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是否在运行
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        // getWallpaperInfo returns null for a static wallpaper, which counts as not running.
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(context).getWallpaperInfo();
        // Matches on package only, so any live wallpaper from the given package counts, not just
        // LiveWallpaperService.
        return wallpaperInfo != null && wallpaperInfo.getPackageName().equals(packageName);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the redemption view is handled; other ids fall through.
        switch (view.getId()) {
            case R.id.redemption:
                HandleFunction01.Jump_Common(this, Redemption.class);
                break;
        }
    }
}
