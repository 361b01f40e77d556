/*
 * Lists question items in a RecyclerView using the item_popular_knowdege layout. Each row gets a
 * background that cycles every three positions, a title, body text and a like icon whose selected
 * state follows the bean. Data comes in through setKnowdegeBeans and callbacks through
 * setKnowledgeListener, and onCreateViewHolder saves the parent's Context so onBindViewHolder can
 * read dimensions. Taps on the row, the like icon and the share icon go to the matching
 * KnowledgeListener method with the bound position and bean, and do nothing while no listener is
 * set.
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
import com.example.tellwin.home.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.PopularKnowdegeViewHolder> {
    KnowledgeListener knowledgeListener;
    /**
     * Filled in onCreateViewHolder; onBindViewHolder reads resources from it, and RecyclerView
     * always creates a holder before binding one.
     */
    Context context;

    List<QuestionBean>knowdegeBeans=new ArrayList<>();

    /**
     * Holds the caller's list by reference and redraws all rows; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void setKnowdegeBeans(List<QuestionBean> knowdegeBeans) {
        this.knowdegeBeans = knowdegeBeans;
        notifyDataSetChanged();
    }
    public void setKnowledgeListener (KnowledgeListener  knowledgeListener){
        this.knowledgeListener=knowledgeListener;
    }

    @NonNull
    @Override
    public PopularKnowdegeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new PopularKnowdegeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_knowdege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopularKnowdegeViewHolder holder, final int position) {
        QuestionBean  bean=knowdegeBeans.get(position);
        Resources resources=context.getResources();
        // Same three-colour cycle as the row position advances: for example, position 5 gives 5 %
        // 3 = 2, which is yellow.
        if (position%3==0){
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_blue);
        }else if (position%3==1){
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_green);
        }else {
            holder.itemPopluarKnowdegeView.setBackgroundResource(R.drawable.bg_yellow);
        }
        // Reapplied after the background because a new background can reset padding. The bottom
        // value here is dp_11, and the other sides are dp_15 left and 0 top and right.
        holder.itemPopluarKnowdegeView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_15),resources.getDimensionPixelOffset(R.dimen.dp_0)
        ,resources.getDimensionPixelOffset(R.dimen.dp_0),resources.getDimensionPixelOffset(R.dimen.dp_11));
        holder.titleTv.setText(bean.getQuestionName());
        holder.contentTv.setText(bean.getIndexContent());
        // The icon is selected only when the bean's like value equals 1; any other number leaves
        // it unselected.
        holder.likeIv.setSelected(bean.getIsLike()==1);
        holder.likeIv.setOnClickListener(v -> {
            if (knowledgeListener!=null){
                knowledgeListener.onItemLikeClick(position,bean);
            }
        });
        holder.itemPopluarKnowdegeView.setOnClickListener(v -> {
            if (knowledgeListener!=null){
                knowledgeListener.onItemClick(position,bean);
            }
        });
        // Unlike the row and like taps, this forwards share-icon taps to onItemShareClick.
        holder.shareIv.setOnClickListener(v -> {
            if (knowledgeListener!=null){
                knowledgeListener.onItemShareClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return knowdegeBeans.size();
    }
     /**
      * Finds the row container, both texts and both icons once, when the holder is made.
      */
     class PopularKnowdegeViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemPopluarKnowdegeView;
        TextView titleTv;
        TextView contentTv;
        ImageView shareIv;
        ImageView likeIv;

        public PopularKnowdegeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPopluarKnowdegeView=itemView.findViewById(R.id.item_popluar_knowdege_view);
            titleTv=itemView.findViewById(R.id.title_tv);
            contentTv=itemView.findViewById(R.id.content_tv);
            shareIv=itemView.findViewById(R.id.share_iv);
            likeIv=itemView.findViewById(R.id.like_iv);
        }
    }
    public interface KnowledgeListener{
        void onItemClick(int position, QuestionBean bean);
        void onItemShareClick(int position, QuestionBean bean);
        void onItemLikeClick(int position, QuestionBean bean);
    }
}
