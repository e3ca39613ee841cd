// Stand-in for the outside library's RecyclerView divider; replaces com.chu.mylibrary.Utils01.DefaultItemDecoration.
package com.chu.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 行间分割线：颜色，左右缩进(px)
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HEIGHT = 2;
    private Paint mPaint = new Paint();
    private int mLeft, mRight;

    public DefaultItemDecoration(int color, int left, int right, int type) {
        mPaint.setColor(color);
        mLeft = left;
        mRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, HEIGHT);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() + mLeft, child.getBottom(), child.getRight() - mRight, child.getBottom() + HEIGHT, mPaint);
        }
    }
}
