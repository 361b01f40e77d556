/*
 * Lays out recharge options as fixed-size tiles showing a price, with at most one tile selected
 * and options whose RechargeBean is not enabled drawn in the disabled color. A tap on an enabled
 * tile selects it and a tap on a disabled tile clears the selection. Both redraw the whole list
 * before the OnItemClickListener hears of the tap. Each tile's margins depend on whether it is
 * first, last or in between, giving wider gaps at both outer edges of the row. The Context saved
 * in onCreateViewHolder supplies colors and dimensions while binding.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.home.bean.RechargeBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
    private Context context;
    private List<RechargeBean> rechargeBeans = new ArrayList<>();
    /**
     * -1 means no tile is selected, since no adapter position ever equals it.
     */
    private int selected = -1;
    private OnItemClickListener onItemClickListener;

    public RechargeAdapter(List<RechargeBean> rechargeBeans) {
        this.rechargeBeans = rechargeBeans;
    }

    public void setRechargeBeans(List<RechargeBean> rechargeBeans) {
        this.rechargeBeans = rechargeBeans;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, so the previous highlight is cleared and the new one shown in a single
     * pass.
     */
    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new RechargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {
        RechargeBean rechargeBean = rechargeBeans.get(position);
        holder.rechargePriceTv.setText(rechargeBean.getPrice());
        // Only enabled options can be selected; disabled ones are unselected and get the disabled
        // color on both the price and the tag text.
        if (rechargeBean.isEnabled()) {
            holder.rechargeBackView.setSelected(selected == position);
            holder.rechargePriceTv.setTextColor(ContextCompat.getColor(context, R.color.recharge_text_color));
            holder.rechargePriceTagTv.setTextColor(ContextCompat.getColor(context, R.color.recharge_text_color));
        } else {
            holder.rechargeBackView.setSelected(false);
            holder.rechargePriceTv.setTextColor(ContextCompat.getColor(context, R.color.recharge_text_color_disabled));
            holder.rechargePriceTagTv.setTextColor(ContextCompat.getColor(context, R.color.recharge_text_color_disabled));
        }

        // Every tile gets the same fixed size of dp_76 by dp_82, whatever the price text length.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.dp_76),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_82));
        params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_10));

        // Example with three options: position 0 gets dp_20 left and dp_0 right, position 1 keeps
        // dp_10 left and dp_0 right, and position 2 gets dp_10 left and dp_20 right. With a single
        // option only this first branch runs, so that tile's right margin stays dp_0.
        if (position == 0) {
            params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_10));
        } else if (position == rechargeBeans.size() - 1) {
            params.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_20),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_10));
        }

        holder.rechargeBackView.setLayoutParams(params);

        // The tap handler is attached only when a listener is already set at bind time, so
        // setOnItemClickListener must be called before rows are bound or their taps do nothing.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (rechargeBean.isEnabled()) {
                    // setSelection rebinds all rows before the listener runs, so the highlight is
                    // already updated when onItemClick is called.
                    setSelection(position);
                } else {
                    setSelection(-1);
                }
                onItemClickListener.onItemClick(position, rechargeBean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return rechargeBeans.size();
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView rechargePriceTv;
        TextView rechargePriceTagTv;
        LinearLayout rechargeBackView;

        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);

            rechargePriceTv = itemView.findViewById(R.id.recharge_price);
            rechargePriceTagTv = itemView.findViewById(R.id.recharge_price_tag);
            rechargeBackView = itemView.findViewById(R.id.recharge_back_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, RechargeBean rechargeBean);
    }
}
