/*
 * Shows one web page inside the app. onCreate inflates the layout, then init puts the "title"
 * intent extra on the title bar and loads the "url" extra into the WebView. The bar's back item
 * closes the screen, and its title and menu items do nothing.
 */
package com.selvobex.focuscountdown;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvobex.focuscountdown.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 网页：标题栏显示 "title"，WebView 打开 "url"
 */
public class WebViewActivity extends BaseActivity {
    private TitleBarView mWebTitlebar;
    private WebView mWebWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        init();
    }

    private void init() {
        mWebTitlebar = findViewById(R.id.web_titlebar);
        mWebWebview = findViewById(R.id.web_webview);
        mWebTitlebar.setTitle(getIntent().getStringExtra("title"));
        mWebTitlebar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
        });
        // 页面内的链接也在这里打开
        mWebWebview.setWebViewClient(new WebViewClient());
        // The client is set before loading, so the first page, its redirects and any links the
        // user taps all stay in this WebView.
        mWebWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
