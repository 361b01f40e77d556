/*
 * Lists reviews in a RecyclerView using the item_comment layout. Each row shows the reviewer's
 * head picture, name, creation time and text, plus a star score on an AndRatingBar.
 * setEvaluateBeans supplies the data and redraws the list. onCreateViewHolder saves the parent's
 * Context, which onBindViewHolder then passes to GlideUtils.loadHeadImage.
 */
package com.example.tellwin.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.mine.bean.EvaluateBean;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private List<EvaluateBean> evaluateBeans = new ArrayList<>();
    Context context;

    /**
     * Stores the given list rather than a copy; it must not be null, because getItemCount calls
     * size on it.
     */
    public void setEvaluateBeans(List<EvaluateBean> evaluateBeans) {
        this.evaluateBeans = evaluateBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here for onBindViewHolder, which runs only after at least one holder exists.
        context = parent.getContext();
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        EvaluateBean bean = evaluateBeans.get(position);
        GlideUtils.loadHeadImage(context,bean.getHeadPic(),holder.commenterHeadIv);
        holder.commenterNameTv.setText(bean.getRealName());
        holder.commentTimeTv.setText(bean.getCreateTime());
        holder.commenterContentTv.setText(bean.getContent());
        // The bean's score goes through Integer.valueOf before it is handed to the rating bar.
        holder.rb.setRating(Integer.valueOf(bean.getScore()));

    }

    @Override
    public int getItemCount() {
        return evaluateBeans.size();
    }

    /**
     * Looks up the five row views once per holder, so rebinding only sets their contents.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView commenterHeadIv;
        TextView commenterNameTv;
        TextView commentTimeTv;
        TextView commenterContentTv;

        AndRatingBar rb;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            commenterHeadIv = itemView.findViewById(R.id.commenter_head_iv);
            commenterNameTv = itemView.findViewById(R.id.commenter_name_tv);
            commentTimeTv = itemView.findViewById(R.id.comment_time_tv);
            commenterContentTv = itemView.findViewById(R.id.commenter_content_tv);
            rb = itemView.findViewById(R.id.comment_rb);

        }
    }
}
