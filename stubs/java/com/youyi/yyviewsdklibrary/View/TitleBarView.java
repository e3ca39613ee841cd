// Stand-in for the outside view library's title bar (back, title, menu); replaces com.youyi.yyviewsdklibrary.View.TitleBarView.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * 标题栏：子视图 0 返回，1 标题，2 菜单
 */
public class TitleBarView extends LinearLayout {
    private TextView mBack, mTitle, mMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        mBack = add("返回", 0);
        mTitle = add(a.getString(R.styleable.TitleBarView_android_text), 1);
        mMenu = add(a.getString(R.styleable.TitleBarView_menuText), 0);
        a.recycle();
    }

    private TextView add(String text, int weight) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(18);
        t.setPadding(30, 30, 30, 30);
        t.setGravity(Gravity.CENTER);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;
                if (v == mBack) mListener.onBackClick(v);
                else if (v == mTitle) mListener.onTitleClick(v);
                else mListener.onMenuClick(v);
            }
        });
        addView(t, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showBack(boolean show) {
        mBack.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }
}
