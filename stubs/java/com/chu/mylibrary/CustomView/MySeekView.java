// 外部库的替身(stand-in): 代替 com.chu.mylibrary 的 MySeekView，左边文字(android:text)，右边 SeekBar(范围 android:max)
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chu.mylibrary.R;

public class MySeekView extends LinearLayout {
    private SeekBar mSeekBar;
    private onItemChangListener mListener;

    public interface onItemChangListener {
        void result(int pro);
    }

    public MySeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekView);
        TextView mText = new TextView(context);
        mText.setText(a.getString(R.styleable.MySeekView_android_text));
        mSeekBar = new SeekBar(context);
        mSeekBar.setMax(a.getInt(R.styleable.MySeekView_android_max, 100));
        a.recycle();
        addView(mText);
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        //只有用户拖动时回调
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mListener != null) {
                    mListener.result(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public void setOnItemChangeListener(onItemChangListener listener) {
        mListener = listener;
    }
}
