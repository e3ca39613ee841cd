// 外部库的替身(stand-in): 代替 com.chu.mylibrary 的 MyImgView，左边文字(android:text)，右边一个色块/图片，点击回调
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chu.mylibrary.R;

public class MyImgView extends LinearLayout {
    private ImageView mImg;

    public interface onItemClickListener {
        void result(View v);
    }

    public MyImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImgView);
        TextView mText = new TextView(context);
        mText.setText(a.getString(R.styleable.MyImgView_android_text));
        a.recycle();
        addView(mText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        mImg = new ImageView(context);
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImg.setImageDrawable(new ColorDrawable(Color.GRAY));
        addView(mImg, new LayoutParams(size, size));
    }

    public void setmImgImg(Drawable drawable) {
        mImg.setImageDrawable(drawable);
    }

    public void setmImgImg(Bitmap bitmap) {
        mImg.setImageBitmap(bitmap);
    }

    public void setOnItemClickeListener(final onItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.result(v);
            }
        });
    }
}
