/*
 * RecyclerView adapter that binds each Chu_Recyle02 into an item_count row. T1 and T2 are shown as
 * given, T3 gets a minutes suffix, and isIs chooses a done or not-done label. Taps and long
 * presses forward the row position to the listener set by setClick. setData swaps the whole list
 * and redraws every row.
 */
package com.selvobex.focuscountdown.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.R;

import java.util.List;

/**
 * 倒计时事件列表：名称、创建时间、分钟数、是否完成
 */
public class CountAdatapter extends RecyclerView.Adapter<CountAdatapter.ViewHolder> {
    private Context mContext;
    private List<Chu_Recyle02> mList;
    /**
     * Set through setClick; the row handlers call it without a null check, so it must be set
     * before rows are tapped.
     */
    private onCountListner mListner;

    public interface onCountListner {
        void click(int index);

        void longclick(int index);
    }

    public CountAdatapter(Context context, List<Chu_Recyle02> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the passed list reference itself, so later changes to that list show on the next bind.
     */
    public void setData(List<Chu_Recyle02> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setClick(onCountListner listner) {
        mListner = listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_count, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Chu_Recyle02 item = mList.get(position);
        holder.mT1.setText(item.getT1());
        holder.mT2.setText(item.getT2());
        // e.g. a T3 of 25 is shown as 25分钟.
        holder.mT3.setText(item.getT3() + "分钟");
        // isIs true shows 已完成 (done), false shows 未完成 (not done).
        holder.mT4.setText(item.isIs() ? "已完成" : "未完成");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row was bound with.
                mListner.click(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListner.longclick(position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mT1, mT2, mT3, mT4;

        ViewHolder(View view) {
            super(view);
            mT1 = view.findViewById(R.id.count_t1);
            mT2 = view.findViewById(R.id.count_t2);
            mT3 = view.findViewById(R.id.count_t3);
            mT4 = view.findViewById(R.id.count_t4);
        }
    }
}
