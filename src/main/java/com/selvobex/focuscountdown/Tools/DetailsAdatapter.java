/*
 * Read-only RecyclerView adapter for a details list. Each Chu_Recyle02 fills an item_details row
 * with name, time and points text. Every row gets the same background resource passed to the
 * constructor. The points text is green when isIs is true and red otherwise.
 */
package com.selvobex.focuscountdown.Tools;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.R;

import java.util.List;

/**
 * 明细：名称、时间、带符号的点数（+绿 -红）
 */
public class DetailsAdatapter extends RecyclerView.Adapter<DetailsAdatapter.ViewHolder> {
    private Context mContext;
    private List<Chu_Recyle02> mList;
    /**
     * Resource id set as the background of each row.
     */
    private int mBackground;

    public DetailsAdatapter(Context context, List<Chu_Recyle02> list, int background) {
        mContext = context;
        mList = list;
        mBackground = background;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chu_Recyle02 item = mList.get(position);
        // Applied on every bind, so recycled rows keep the shared background.
        holder.itemView.setBackgroundResource(mBackground);
        holder.mT1.setText(item.getT1());
        holder.mT2.setText(item.getT2());
        // The text is shown as given, so any sign must already be part of T3; only its colour
        // depends on isIs.
        holder.mT3.setText(item.getT3());
        holder.mT3.setTextColor(item.isIs() ? Color.parseColor("#4CAF50") : Color.parseColor("#F44336"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mT1, mT2, mT3;

        ViewHolder(View view) {
            super(view);
            mT1 = view.findViewById(R.id.details_t1);
            mT2 = view.findViewById(R.id.details_t2);
            mT3 = view.findViewById(R.id.details_t3);
        }
    }
}
