// Stand-in for the outside library's labelled switch; replaces com.chu.mylibrary.CustomView.MySwitchView.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.chu.mylibrary.R;

/**
 * 带文字的开关：setChecked 只改状态，点击整行才切换并回调 onChecked
 */
public class MySwitchView extends LinearLayout {
    private Switch mSwitch;
    private onItemClickListener mListener;

    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(30, 30, 30, 30);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySwitchView);
        TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.MySwitchView_android_text));
        label.setTextSize(16);
        a.recycle();
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new Switch(context);
        mSwitch.setClickable(false);
        addView(mSwitch);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitch.toggle();
                if (mListener != null) {
                    mListener.onItemClick(v);
                    mListener.onChecked(mSwitch.isChecked());
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onChecked(boolean isChecked);

        void onItemClick(View view);
    }
}
