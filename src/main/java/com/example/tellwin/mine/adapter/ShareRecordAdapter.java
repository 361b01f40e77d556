/*
 * Shows share records as rows with a title, score and creation time taken from each
 * ShareRecordBean, and reports row taps with the position and the bean. setShareRecordBeans
 * replaces the list and redraws every row. setItemClickListener may be called at any time, because
 * the listener is read only when a row is tapped. The score and time values go through
 * ContentTextView.setTvStr rather than setText.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.mine.bean.ShareRecordBean;
import com.example.tellwin.view.ContentTextView;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordAdapter extends RecyclerView.Adapter<ShareRecordAdapter.ShareRecordViewHolder> {
    Context context;
    List<ShareRecordBean> shareRecordBeans = new ArrayList<>();
    ShareRecordItemClickListener shareRecordItemClickListener;

    public void setItemClickListener(ShareRecordItemClickListener listener) {
        this.shareRecordItemClickListener = listener;
    }

    /**
     * The list is held by reference, so changes made to it later show only after another call here
     * or a notify.
     */
    public void setShareRecordBeans(List<ShareRecordBean> shareRecordBeans) {
        this.shareRecordBeans = shareRecordBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShareRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ShareRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareRecordViewHolder holder, int position) {
        // This bean is captured by the tap handler below, so the listener receives the record
        // itself and need not index its own list.
        ShareRecordBean shareRecordBean = shareRecordBeans.get(position);
        holder.titleTv.setText(shareRecordBean.getTitle());
        holder.getScoreTv.setTvStr(shareRecordBean.getIntegral());
        holder.timeTv.setTvStr(shareRecordBean.getCreateTime());

        holder.itemView.setOnClickListener(v -> {
            if (shareRecordItemClickListener != null) {
                shareRecordItemClickListener.onItemClick(position, shareRecordBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareRecordBeans.size();
    }

    /**
     * Looks the row views up once per inflated row, so binding does no further findViewById calls.
     */
    class ShareRecordViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ContentTextView sharePeopleTv;
        ContentTextView getScoreTv;
        ContentTextView timeTv;

        public ShareRecordViewHolder(@NonNull View itemView) {
            super(itemView);

            titleTv = itemView.findViewById(R.id.title_tv);
            sharePeopleTv = itemView.findViewById(R.id.share_people_tv);
            getScoreTv = itemView.findViewById(R.id.get_score_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }

    /**
     * Receives the tapped row's position together with its ShareRecordBean.
     */
    public interface ShareRecordItemClickListener {
        void onItemClick(int position, ShareRecordBean shareRecordBean);
    }
}
