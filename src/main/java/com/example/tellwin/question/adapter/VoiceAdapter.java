/*
 * Lists recorded voice clips by their duration, optionally with a delete icon on every row. Row
 * and delete taps go to an optional OnVoiceItemClick with the position and the clip's VoiceBean.
 * The caller replaces the list and the delete-icon setting together through setVoiceBeans, which
 * redraws all rows; the adapter never removes items itself.
 */
package com.example.tellwin.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.question.bean.VoiceBean;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder> {
    /**
     * Starts empty so nothing is shown until setVoiceBeans is called.
     */
    List<VoiceBean> voiceBeans = new ArrayList<>();

    Context context;

    /**
     * One flag for all rows: either every row shows its delete icon or none does.
     */
    boolean isShowDelete;

    private OnVoiceItemClick onVoiceItemClick;

    public void setOnVoiceItemClick(OnVoiceItemClick onVoiceItemClick) {
        this.onVoiceItemClick = onVoiceItemClick;
    }

    /**
     * The list reference is used directly, and the flag is updated at the same time, so a single
     * notifyDataSetChanged redraws both. A null list makes getItemCount throw.
     */
    public void setVoiceBeans(List<VoiceBean> voiceBeans, boolean isShowDelete) {
        this.voiceBeans = voiceBeans;
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for string lookup in onBindViewHolder, which always runs after a holder has been
        // created.
        context = parent.getContext();
        return new VoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceViewHolder holder, int position) {
        VoiceBean voiceBean = voiceBeans.get(position);
        // The clip length is turned into a string by concatenation and inserted into the
        // voice_time resource. For example, a time of 12 is passed as "12".
        holder.voiceTimeTv.setText(context.getResources().getString(R.string.voice_time, "" + voiceBean.getTime()));

        // Set on every bind because recycled holders would otherwise keep the previous row's
        // visibility.
        holder.deleteIv.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);

        // A tap anywhere on the row reports the bean captured at bind time along with its
        // position.
        holder.itemVoiceView.setOnClickListener(v -> {
            if (onVoiceItemClick != null) {
                onVoiceItemClick.onVoiceItemClick(position, voiceBean);
            }
        });

        // The delete listener is attached even when the icon is GONE. A hidden view receives no
        // taps, so only rows with a visible icon can trigger it.
        holder.deleteIv.setOnClickListener(v -> {
            if (onVoiceItemClick != null) {
                onVoiceItemClick.onItemDeleteClick(position, voiceBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return voiceBeans.size();
    }

    class VoiceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemVoiceView;

        TextView voiceTimeTv;

        ImageView deleteIv;

        public VoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            itemVoiceView = itemView.findViewById(R.id.item_voice_view);
            voiceTimeTv = itemView.findViewById(R.id.voice_time_tv);
            deleteIv = itemView.findViewById(R.id.delete_iv);
        }
    }

    /**
     * Callbacks for deleting a clip and for tapping it. Both pass the bound position and the bean,
     * so the caller can act without looking the item up again.
     */
    public interface OnVoiceItemClick {
        void onItemDeleteClick(int position, VoiceBean voiceBean);

        void onVoiceItemClick(int position, VoiceBean voiceBean);
    }
}
