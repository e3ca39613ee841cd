// 外部库的替身(stand-in): 代替 com.selranex.library 的 XToast，在当前页面底部显示一条带按钮的提示，时间到后移除
package com.selranex.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XToast {
    private Activity mActivity;
    private View mView;
    private TextView mMessage;
    private TextView mButton;
    private int mAnimation;
    private int mDuration = 2000;
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        void click(XToast xToast);
    }

    //只有底部样式（type 2，应用只用它）
    public static XToast create(Context context, String message, int type) {
        XToast toast = new XToast();
        toast.mActivity = (Activity) context;
        toast.mView = LayoutInflater.from(context).inflate(R.layout.xtoast_bottom, null);
        toast.mMessage = toast.mView.findViewById(R.id.message);
        toast.mButton = toast.mView.findViewById(R.id.button);
        toast.mMessage.setText(message);
        return toast;
    }

    public XToast setAnimation(int animation) {
        mAnimation = animation;
        return this;
    }

    public XToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public XToast setBackgroundColor(int color) {
        mView.setBackgroundTintList(ColorStateList.valueOf(color));
        return this;
    }

    public XToast setTextColor(int color) {
        mMessage.setTextColor(color);
        return this;
    }

    public XToast setButtonOnClickListener(OnButtonClickListener listener) {
        mListener = listener;
        return this;
    }

    public XToast setButtonText(String text) {
        mButton.setText(text);
        return this;
    }

    public XToast setButtonTextColor(int color) {
        mButton.setTextColor(color);
        return this;
    }

    public XToast show() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.click(XToast.this);
                }
            }
        });
        final ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (mAnimation != 0) {
            mView.startAnimation(AnimationUtils.loadAnimation(mActivity, android.R.anim.fade_in));
        }
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(mView);
            }
        }, mDuration);
        return this;
    }
}
