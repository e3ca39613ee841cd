// Stand-in for the outside library's link text view; replaces com.chu.mylibrary.CustomView.MyTexttview01.
package com.chu.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 带链接的文字：点链接把链接文字交给 newTextClick，点别处是普通点击
 */
public class MyTexttview01 extends TextView {
    private OnclickColorTextListner mListner;
    private int mColor = Color.BLUE;

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 标出两个链接：start、end 是它们的起点，各到其后第一个“》”为止
     */
    public void setT_start(int start, int end) {
        String text = getText().toString();
        SpannableString ss = new SpannableString(text);
        for (int s : new int[]{start, end}) {
            int e = text.indexOf("》", s) + 1;
            String link = text.substring(s, e);
            // 链接的 onClick 先于 View 的点击（后者是 post 的）
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mListner != null) mListner.newTextClick(link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(mColor);
                }
            }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ss);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setT_color(int color) {
        mColor = color;
        invalidate();
    }

    public void setNewclick(OnclickColorTextListner listner) {
        mListner = listner;
    }

    public interface OnclickColorTextListner {
        void newTextClick(String string);

        void newTextClick02(String string);
    }
}
