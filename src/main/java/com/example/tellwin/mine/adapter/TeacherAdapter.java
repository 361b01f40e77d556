/*
 * Lists followed teachers from AttentionTeacherBean data, showing a head image loaded by
 * GlideUtils.loadHeadImage plus name, school, subject and qualification text. Each row has two tap
 * targets, and both report to the one OnTeacherItemClickListener. The row layout reports a plain
 * item click, while the cancel-attention view reports a request to stop following that teacher.
 * setTeacherBeans replaces the list and redraws all rows, and the Context saved in
 * onCreateViewHolder feeds the image loading.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.mine.bean.AttentionTeacherBean;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {
    private List<AttentionTeacherBean> teacherBeans = new ArrayList<>();
    private OnTeacherItemClickListener onTeacherItemClickListener;
    /**
     * Set when a row is created, which always happens before onBindViewHolder uses it to load
     * images.
     */
    Context context;

    public void setTeacherBeans(List<AttentionTeacherBean> teacherBeans) {
        this.teacherBeans = teacherBeans;
        notifyDataSetChanged();
    }

    public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new TeacherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
        // Both tap handlers below capture this bean and this position, so the callbacks receive
        // the data the row was bound with.
        AttentionTeacherBean attentionTeacherBean = teacherBeans.get(position);
        GlideUtils.loadHeadImage(context, attentionTeacherBean.getHeadPic(), holder.teacherHeadIv);
        holder.teacherNameTv.setText(attentionTeacherBean.getRealName());
        holder.teacherSchoolTv.setText(attentionTeacherBean.getSchool());
        holder.teacherSubjectTv.setText(attentionTeacherBean.getSubjectName());
        holder.teacherRankTv.setText(attentionTeacherBean.getQualificationsName());

        // The listener is checked at tap time, so rows bound before setOnTeacherItemClickListener
        // still report taps once a listener is set.
        holder.itemRl.setOnClickListener(view -> {
            if (onTeacherItemClickListener != null) {
                onTeacherItemClickListener.onItemClick(position, attentionTeacherBean);
            }
        });

        // Taps on this view are handled by its own listener and go to onItemCancelAttentionClick,
        // not to the row's onItemClick.
        holder.cancelAttentionTv.setOnClickListener(view -> {
            if (onTeacherItemClickListener != null) {
                onTeacherItemClickListener.onItemCancelAttentionClick(position, attentionTeacherBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherBeans.size();
    }

    /**
     * Holds every view a row binds, looked up once when the row is inflated.
     */
    class TeacherViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemRl;
        ImageView teacherHeadIv;
        TextView teacherNameTv;
        TextView teacherSchoolTv;
        TextView teacherSubjectTv;
        TextView cancelAttentionTv;
        TextView teacherRankTv;

        public TeacherViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRl = itemView.findViewById(R.id.item_rl);
            teacherHeadIv = itemView.findViewById(R.id.teacher_head_iv);
            teacherNameTv = itemView.findViewById(R.id.teacher_name_tv);
            teacherSchoolTv = itemView.findViewById(R.id.teacher_school_tv);
            teacherSubjectTv = itemView.findViewById(R.id.teacher_subject_tv);
            cancelAttentionTv = itemView.findViewById(R.id.cancel_attention_tv);
            teacherRankTv = itemView.findViewById(R.id.teacher_rank_tv);
        }
    }

    /**
     * Implementers must handle both the row tap and the cancel-attention tap; each gets the
     * position and the bound AttentionTeacherBean.
     */
    public interface OnTeacherItemClickListener {
        void onItemClick(int position, AttentionTeacherBean attentionTeacherBean);

        void onItemCancelAttentionClick(int position, AttentionTeacherBean attentionTeacherBean);
    }
}
