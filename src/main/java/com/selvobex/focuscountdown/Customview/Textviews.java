/*
 * Plain TextView subclass with only the XML inflation constructor, used for the hover box's time
 * text.
 */
package com.selvobex.focuscountdown.Customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 悬浮框的时间文字
 */
public class Textviews extends TextView {
    public Textviews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
