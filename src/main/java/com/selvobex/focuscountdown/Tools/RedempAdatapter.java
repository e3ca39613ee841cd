/*
 * RecyclerView adapter for the redemption cards. Each Chu_Recyle02 fills an item_redemp row with
 * name, cost and button text. The card background, row padding and optional fixed height come from
 * fields; setters change them and redraw all rows. Taps on the card or on the button both report
 * the row's current adapter position to the listener from setClick.
 */
package com.selvobex.focuscountdown.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvobex.focuscountdown.Enity.Chu_Recyle02;
import com.selvobex.focuscountdown.Handle.HandleData;
import com.selvobex.focuscountdown.R;

import java.util.List;

/**
 * 兑换区卡片：名称、花费、兑换按钮
 * 构造时不碰context（Redemption在字段初始化时就创建）
 */
public class RedempAdatapter extends RecyclerView.Adapter<RedempAdatapter.ViewHolder> {
    private Context mContext;
    private List<Chu_Recyle02> mList;
    private int mBackground;
    private int mLinsize;//卡片高度dp，0为自适应
    /**
     * Left, top, right and bottom row padding, all zero until setpadding01 replaces them.
     */
    private int[] mPadding = new int[4];
    /**
     * May stay null; the click handler checks it before calling.
     */
    private onChu_Recyle02Listner mListner;

    public RedempAdatapter(Context context, List<Chu_Recyle02> list, int background) {
        mContext = context;
        mList = list;
        mBackground = background;
    }

    public void setData(List<Chu_Recyle02> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setpadding01(int left, int top, int right, int bottom) {
        // Values go to View.setPadding unchanged, so they are pixels rather than dp.
        mPadding = new int[]{left, top, right, bottom};
        notifyDataSetChanged();
    }

    public void set_linsize(int linsize) {
        // Unlike the padding, the height is given in dp and converted to pixels on bind.
        mLinsize = linsize;
        notifyDataSetChanged();
    }

    public void setClick(onChu_Recyle02Listner listner) {
        mListner = listner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redemp, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chu_Recyle02 item = mList.get(position);
        holder.mT1.setText(item.getT1());
        holder.mT2.setText(item.getT2());
        holder.mT3.setText(item.getT3());
        holder.mCard.setBackgroundResource(mBackground);
        holder.itemView.setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
        // A value of 0 or less leaves the row height as it is; otherwise, e.g. 80 becomes 80 ×
        // density pixels through HandleData.dp.
        if (mLinsize > 0) {
            holder.itemView.getLayoutParams().height = HandleData.dp(mLinsize);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) {
                    // Read at click time, so the index follows item moves; it can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    mListner.click(holder.getBindingAdapterPosition());
                }
            }
        };
        // Card and button share one listener, so both trigger the same action.
        holder.mCard.setOnClickListener(listener);
        holder.mT3.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface onChu_Recyle02Listner {
        void click(int position);
    }

    /**
     * The third view is a Button and also receives the click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View mCard;
        TextView mT1, mT2;
        Button mT3;

        ViewHolder(View view) {
            super(view);
            mCard = view.findViewById(R.id.redemp_card);
            mT1 = view.findViewById(R.id.redemp_t1);
            mT2 = view.findViewById(R.id.redemp_t2);
            mT3 = view.findViewById(R.id.redemp_t3);
        }
    }
}
