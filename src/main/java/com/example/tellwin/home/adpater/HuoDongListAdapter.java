/*
 * Lists activities in a RecyclerView using the item_huodong layout. Each row gets a colour strip
 * and a card background that cycle every four positions, a status badge chosen from the activity
 * status, a title, participant-type text, a head count, a time and a list picture loaded through
 * GlideUtils. Text is built from string resources with the Context saved in onCreateViewHolder, so
 * binding relies on creation having run first. A tap on the card goes to the optional
 * OnItemClickListener with the position and bean.
 */
package com.example.tellwin.home.adpater;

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
import com.example.tellwin.home.bean.ActivitiesBean;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HuoDongListAdapter extends RecyclerView.Adapter<HuoDongListAdapter.HuoDongListViewHolder> {

    Context context;
    List<ActivitiesBean>beans=new ArrayList<>();
    OnItemClickListener onItemClickListener;
    /**
     * Keeps the caller's list rather than a copy and redraws every row; a null list would make
     * getItemCount throw.
     */
    public void setBeans(List<ActivitiesBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener=listener;
    }
    @NonNull
    @Override
    public HuoDongListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new HuoDongListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_huodong, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HuoDongListViewHolder holder, int position) {
        ActivitiesBean bean=beans.get(position);
        // Positions are never negative, so exactly one of the four branches runs. For example,
        // position 6 gives 6 % 4 = 2, which picks act_line_color_3 and the light yellow card.
        if (position%4==0){
            // A colour resource passed to setImageResource fills the strip with that solid colour.
            holder.lineIv.setImageResource(R.color.act_line_color_1);
            holder.itemActivitiesView.setBackgroundResource(R.drawable.pick_concers_shape);
        }else if (position%4==1){
            holder.lineIv.setImageResource(R.color.act_line_color_2);
            holder.itemActivitiesView.setBackgroundResource(R.drawable.light_green_concers_shape);
        }else if (position%4==2){
            holder.lineIv.setImageResource(R.color.act_line_color_3);
            holder.itemActivitiesView.setBackgroundResource(R.drawable.light_yellow_corners_shape);
        }else if (position%4==3){
            holder.lineIv.setImageResource(R.color.act_line_color_4);
            holder.itemActivitiesView.setBackgroundResource(R.drawable.light_blue_corners_shape);
        }
        // Status 1 shows "报名中" and status 2 shows "投票中", each with its own icon. Any other value,
        // such as 0 or 3, falls to "结束" with the third icon.
        if (bean.getActivityStatus()==1){
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_2);
            holder.activitiesTypeTv.setText("报名中");
        }else if (bean.getActivityStatus()==2){
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_1);
            holder.activitiesTypeTv.setText("投票中");
        }else {
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_3);
            holder.activitiesTypeTv.setText("结束");
        }
        holder.activityTitleTv.setText(bean.getActivityName());
        // CommonUtils.getParticipateStr turns the participant type into text, which is then
        // inserted into the participant format string.
        holder.participantTv.setText(context.getResources().getString(R.string.participant, CommonUtils.getParticipateStr(bean.getParticipateType())));
        // The head count adds two bean fields. For example, participantsNum 10 and
        // participateCount 3 give 13.
        int participant_num=bean.getParticipantsNum() + bean.getParticipateCount();
        // Appending "" turns the sum into a string, so the format string receives text, for
        // example "13".
        holder.registrationPopulationTv.setText(context.getResources().getString(R.string.registration_population,participant_num+""));
        holder.registrationTimeTv.setText(context.getResources().getString(R.string.registration_time_,bean.getParticipateTime()));
        GlideUtils.LoadImage(context,bean.getListPic(),holder.activityIv);
        // The lambda keeps the position and bean from this bind, and a tap does nothing while no
        // listener is set.
        holder.itemActivitiesView.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }
    class HuoDongListViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout itemActivitiesView;
        ImageView lineIv;
        ImageView activityIv;
        TextView activitiesTypeTv;
        TextView activityTitleTv;
        TextView participantTv;
        TextView registrationPopulationTv;
        TextView registrationTimeTv;

        ImageView shareIv;

        public HuoDongListViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View itemView) {
            itemActivitiesView=itemView.findViewById(R.id.item_activities_view);
            lineIv=itemView.findViewById(R.id.line_iv);
            activityIv=itemView.findViewById(R.id.activity_iv);
            activitiesTypeTv=itemView.findViewById(R.id.activities_type_tv);
            activityTitleTv=itemView.findViewById(R.id.activity_title_tv);
            participantTv=itemView.findViewById(R.id.participant_tv);
            registrationPopulationTv=itemView.findViewById(R.id.registration_population_tv);
            registrationTimeTv=itemView.findViewById(R.id.registration_time_tv);
            shareIv=itemView.findViewById(R.id.share_iv);
        }

    }
    public interface OnItemClickListener{
        void onItemClick(int position,ActivitiesBean bean);
    }
}
