/*
 * Shows the questions the user follows as a RecyclerView list, each row built from the
 * item_popular_knowdege layout with a background colour that rotates, a title, body text, a like
 * icon and a cancel-attention label. The owner supplies rows with setAttentionQuestionBeans and a
 * callback object with setAttentionQuestionListener. RecyclerView calls onCreateViewHolder, which
 * also records the parent's Context, before onBindViewHolder, which reads that Context for
 * dimension resources. Taps on a row, its like icon or its cancel label go to the listener with
 * the row's bound position and bean, and are dropped while no listener is set.
 */
package com.example.tellwin.home.adpater;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.mine.bean.AttentionQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder class is named after the popular-knowledge layout because the rows inflate that same
 * layout.
 */
public class AttentionQuestionAdapter extends RecyclerView.Adapter<AttentionQuestionAdapter.PopularKnowdegeViewHolder> {
    /**
     * Optional; when null, all three click handlers set up in onBindViewHolder do nothing.
     */
    AttentionQuestionListener attentionQuestionListener;
    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder, so binding relies on
     * a holder having been created first, which RecyclerView ensures.
     */
    Context context;

    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    List<AttentionQuestionBean> attentionQuestionBeans=new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row. The list must not
     * be null because getItemCount calls size on it, and later edits the caller makes through the
     * same reference need another notify call before they appear.
     */
    public void setAttentionQuestionBeans(List<AttentionQuestionBean> attentionQuestionBeans) {
        this.attentionQuestionBeans = attentionQuestionBeans;
        notifyDataSetChanged();
    }
    public void setAttentionQuestionListener (AttentionQuestionListener  attentionQuestionListener){
        this.attentionQuestionListener=attentionQuestionListener;
    }

    @NonNull
    @Override
    public PopularKnowdegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new PopularKnowdegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_knowdege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopularKnowdegeViewHolder holder, final int position) {
        AttentionQuestionBean  bean=attentionQuestionBeans.get(position);
        Resources resources=context.getResources();
        // Backgrounds cycle every three rows: position 0 is blue, 1 is green and 2 is yellow, so
        // position 4 gives 4 % 3 = 1 and is green again.
        if (position%3==0){
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_blue);
        }else if (position%3==1){
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_green);
        }else {
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_yellow);
        }
        // Padding is applied after the background because setting a background can replace the
        // view's padding with the drawable's own padding. Here it is left dp_15, top 0, right 0
        // and bottom dp_16.
        holder.itemPopluarKnowdegeView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_15),resources.getDimensionPixelOffset(R.dimen.dp_0)
                ,resources.getDimensionPixelOffset(R.dimen.dp_0),resources.getDimensionPixelOffset(R.dimen.dp_16));
        holder.titleTv.setText(bean.getQuestionName());
        holder.contentTv.setText(bean.getIndexContent());
        // The literal is on the left, so a null isLike value gives false instead of throwing; only
        // the string "1" marks the icon as selected.
        holder.likeIv.setSelected("1".equals(bean.getIsLike()));
        holder.likeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionQuestionListener!=null){
                    // Passes the position captured when this row was bound, together with its
                    // bean.
                    attentionQuestionListener.onItemLikeClick(position,bean);
                }
            }
        });
        holder.itemPopluarKnowdegeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionQuestionListener!=null){
                    attentionQuestionListener.onItemClick(position,bean);
                }
            }
        });
        // Made visible on every bind so the cancel control shows for each row in this list.
        holder.cancelAttentionTv.setVisibility(View.VISIBLE);
        holder.cancelAttentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attentionQuestionListener!=null){
                    attentionQuestionListener.onAttentionItemClick(position,bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attentionQuestionBeans.size();
    }
    class PopularKnowdegeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemPopluarKnowdegeView;
        TextView titleTv;
        TextView contentTv;
        ImageView shareIv;
        ImageView likeIv;
        TextView cancelAttentionTv;
        public PopularKnowdegeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPopluarKnowdegeView=itemView.findViewById(R.id.item_popluar_knowdege_view);
            titleTv=itemView.findViewById(R.id.title_tv);
            contentTv=itemView.findViewById(R.id.content_tv);
            shareIv=itemView.findViewById(R.id.share_iv);
            likeIv=itemView.findViewById(R.id.like_iv);
            cancelAttentionTv =itemView.findViewById(R.id.cancel_attention_tv);
        }
    }
    /**
     * Callbacks the owner implements. Row taps go to onItemClick, like-icon taps go to
     * onItemLikeClick, and cancel-label taps go to onAttentionItemClick.
     */
    public interface AttentionQuestionListener{
        void onItemClick(int position, AttentionQuestionBean bean);
        void onItemShareClick(int position, AttentionQuestionBean bean);
        void onItemLikeClick(int position, AttentionQuestionBean bean);
        void onAttentionItemClick(int position, AttentionQuestionBean bean);
    }
}
