// Stand-in for the outside library's two-text list adapter; replaces com.chu.mylibrary.adapter.Chu_Recyle_Adapter01.
package com.chu.mylibrary.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;

import java.util.List;

/**
 * 每行：图标1、文字1、文字2、图标2(点击走 setImgClick)；图标为 0 时不显示，颜色为 0 时用默认颜色
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.Holder> {
    private Context mContext;
    private List<Chu_Recyle01> mList;
    private int mBackground;
    private int mLinsize = 50;
    private int mColor1, mColor2;
    private onChu_Recyle01Listner mListner;
    private OnChu_Recyle01ImgListner mImgListner;

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean isImg, int background) {
        mContext = context;
        mList = list;
        mBackground = background;
    }

    public void set_linsize(int linsize) {
        mLinsize = linsize;
    }

    public void textcolor(int color1, int color2) {
        mColor1 = color1;
        mColor2 = color2;
    }

    public void setClick(onChu_Recyle01Listner listner) {
        mListner = listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner listner) {
        mImgListner = listner;
    }

    public void setData(List<Chu_Recyle01> list, String key) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setData(List<Chu_Recyle01> list, boolean isCheck, boolean isAll) {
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
        holder.mImg1 = new ImageView(mContext);
        holder.mT1 = new TextView(mContext);
        holder.mT2 = new TextView(mContext);
        holder.mImg2 = new ImageView(mContext);
        holder.mT1.setPadding(dp(12), 0, dp(12), 0);
        holder.mT2.setPadding(0, 0, dp(12), 0);
        lin.addView(holder.mImg1, dp(28), dp(28));
        lin.addView(holder.mT1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lin.addView(holder.mT2);
        lin.addView(holder.mImg2, dp(20), dp(20));
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        Chu_Recyle01 item = mList.get(position);
        holder.itemView.setBackgroundResource(mBackground);
        holder.itemView.getLayoutParams().height = dp(mLinsize);
        holder.mImg1.setVisibility(item.getImg1() == 0 ? View.GONE : View.VISIBLE);
        holder.mImg1.setImageResource(item.getImg1());
        holder.mImg2.setVisibility(item.getImg2() == 0 ? View.GONE : View.VISIBLE);
        holder.mImg2.setImageResource(item.getImg2());
        holder.mT1.setText(item.getT1());
        holder.mT2.setText(item.getT2());
        if (mColor1 != 0) holder.mT1.setTextColor(mColor1);
        if (mColor2 != 0) holder.mT2.setTextColor(mColor2);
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
        holder.mImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImgListner != null) mImgListner.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView mImg1, mImg2;
        TextView mT1, mT2;

        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean ischeck, int position);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }
}
