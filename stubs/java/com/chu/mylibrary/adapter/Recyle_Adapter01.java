// Stand-in for the outside library's icon + text list adapter; replaces com.chu.mylibrary.adapter.Recyle_Adapter01.
package com.chu.mylibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Recyle01;

import java.util.List;

/**
 * 每行：图标 + 文字，背景 mBackground，行高 mLinsize(dp)
 */
public class Recyle_Adapter01 extends RecyclerView.Adapter<Recyle_Adapter01.Holder> {
    private Context mContext;
    private List<Recyle01> mList;
    private int mBackground;
    private int mColor = Color.WHITE;
    private int mLinsize = 60;
    private onRecyle01Listner mListner;

    public Recyle_Adapter01(Context context, List<Recyle01> list, boolean isImg, int background) {
        mContext = context;
        mList = list;
        mBackground = background;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void set_linsize(int linsize) {
        mLinsize = linsize;
    }

    public void setClick(onRecyle01Listner listner) {
        mListner = listner;
    }

    public void setData(List<Recyle01> list, boolean isCheck, boolean isAll) {
        mList = list;
        notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout lin = new LinearLayout(mContext);
        lin.setGravity(Gravity.CENTER_VERTICAL);
        lin.setPadding(dp(16), 0, dp(16), 0);
        lin.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mLinsize)));
        Holder holder = new Holder(lin);
        holder.mImg = new ImageView(mContext);
        holder.mText = new TextView(mContext);
        holder.mText.setTextSize(20);
        holder.mText.setPadding(dp(16), 0, 0, 0);
        lin.addView(holder.mImg, dp(48), dp(48));
        lin.addView(holder.mText);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Recyle01 item = mList.get(position);
        holder.itemView.setBackgroundResource(mBackground);
        holder.itemView.getLayoutParams().height = dp(mLinsize);
        holder.mImg.setImageResource(item.getImg());
        holder.mText.setText(item.getT1());
        holder.mText.setTextColor(mColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) mListner.click(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListner != null) mListner.longclick();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mText;

        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface onRecyle01Listner {
        void click(int position);

        void checkclick(boolean ischeck, int position);

        void longclick();
    }
}
