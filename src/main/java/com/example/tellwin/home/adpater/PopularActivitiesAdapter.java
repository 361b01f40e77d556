/*
 * Binds a list of ActivitiesBean items to activity cards in a RecyclerView, inflating
 * item_popular_activities for each holder and filling it from the bean at that position. setBeans
 * replaces the list and redraws every row, and an optional listener receives the position and bean
 * of a tapped card. Card colours cycle every four rows, the status badge follows the activity
 * status, and the sign-up figure shown is the sum of two counts on the bean. Every bind reads
 * strings and loads images through the context saved when a holder was created.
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

public class PopularActivitiesAdapter extends RecyclerView.Adapter<PopularActivitiesAdapter.PopularActivitiesViewHolder> {

    /**
     * Kept by reference, not copied, and empty until setBeans runs, so getItemCount reports 0
     * before data arrives; setBeans expects a non-null list because getItemCount calls size on it.
     */
    List<ActivitiesBean> beans= new ArrayList<>();
    /**
     * Swapping the whole list and calling notifyDataSetChanged rebinds every visible row; edits
     * made later to the passed list only show after another notify.
     */
    public void setBeans(List<ActivitiesBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    private OnItemPopularActivitiesClickListener itemPopularActivitiesClickListener;

    public void setItemPopularActivitiesClickListener(OnItemPopularActivitiesClickListener itemPopularActivitiesClickListener) {
        this.itemPopularActivitiesClickListener = itemPopularActivitiesClickListener;
    }

    /**
     * Set in onCreateViewHolder from the parent; RecyclerView creates a holder before binding it,
     * so this is filled before onBindViewHolder reads it.
     */
    Context context;

    @NonNull
    @Override
    public PopularActivitiesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new PopularActivitiesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_activities,parent,false));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PopularActivitiesViewHolder holder, int position) {

      final ActivitiesBean bean=beans.get(position);

        // position is never negative, so flag is 0 to 3 and one branch always runs; position 6,
        // for example, gives flag 2, the third line colour and the light yellow card.
        int flag=position%4;
        if (flag==0){
            holder.lineIv.setImageResource(R.color.act_line_color_1);
            holder.itemPopularActivitiesView.setBackgroundResource(R.drawable.pick_concers_shape);
        }else if (flag==1){
            holder.lineIv.setImageResource(R.color.act_line_color_2);
            holder.itemPopularActivitiesView.setBackgroundResource(R.drawable.light_green_concers_shape);
        }else if (flag==2){
            holder.lineIv.setImageResource(R.color.act_line_color_3);
            holder.itemPopularActivitiesView.setBackgroundResource(R.drawable.light_yellow_corners_shape);
        }else if (flag==3){
            holder.lineIv.setImageResource(R.color.act_line_color_4);
            holder.itemPopularActivitiesView.setBackgroundResource(R.drawable.light_blue_corners_shape);
        }

        //活动状态
        if (bean.getActivityStatus()==1){
            // Status 1 gets the sign-up label with badge icon 2, status 2 the voting label with
            // icon 1, and any other value, 0 included, the ended label with icon 3.
            holder.activitiesTypeTv.setText("报名中");
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_2);
        }else if (bean.getActivityStatus()==2){
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_1);
            holder.activitiesTypeTv.setText("投票中");
        }else {
            holder.activitiesTypeTv.setBackgroundResource(R.mipmap.act_type_icon_3);
            holder.activitiesTypeTv.setText("结束");
        }

        holder.activityTitleTv.setText(bean.getActivityName());
        holder.participantTv.setText(context.getResources().getString(R.string.participant, CommonUtils.getParticipateStr(bean.getParticipateType())));
        //        报名人口
        int fakeNumber=bean.getParticipantsNum();//报名人数
        int realNumber=bean.getParticipateCount();
        // getParticipantsNum 20 and getParticipateCount 3 show 23; the sum is joined to "" so
        // getString receives it as text.
        int total=fakeNumber+realNumber;
        holder.registrationPopulationTv.setText(context.getResources().getString(R.string.registration_population,""+total));

        holder.registrationTimeTv.setText(context.getResources().getString(R.string.registration_time,bean.getParticipateTime()));

        GlideUtils.LoadImage(context,bean.getListPic(),holder.activityIv);

        // The lambda keeps the position and bean of this bind, and a tap does nothing while no
        // listener is set.
        holder.itemPopularActivitiesView.setOnClickListener(view->{
            if (itemPopularActivitiesClickListener!=null){
                itemPopularActivitiesClickListener.itemPopularActivitiesClick(position,bean);
            }
        });

    }

    /**
     * Looks up the card's child views once per inflated item so each bind only writes to them.
     */
    class PopularActivitiesViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemPopularActivitiesView;
        ImageView lineIv;
        //活动图标
        ImageView activityIv;
        //活动类别
        TextView activitiesTypeTv;
        //        活动标题
        TextView activityTitleTv;
        //        参与图文
        TextView participantTv;

//        报名人口
        TextView registrationPopulationTv;
//        报名时间
        TextView registrationTimeTv;

        public PopularActivitiesViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPopularActivitiesView=itemView.findViewById(R.id.item_popular_activities_view);
            lineIv=itemView.findViewById(R.id.line_iv);
            activityIv=itemView.findViewById(R.id.activity_iv);
            activitiesTypeTv=itemView.findViewById(R.id.activities_type_tv);
            activityTitleTv=itemView.findViewById(R.id.activity_title_tv);
            participantTv=itemView.findViewById(R.id.participant_tv);
            registrationPopulationTv=itemView.findViewById(R.id.registration_population_tv);
            registrationTimeTv=itemView.findViewById(R.id.registration_time_tv);
        }
    }

    public interface OnItemPopularActivitiesClickListener{
        void itemPopularActivitiesClick(int position,ActivitiesBean bean);
    }
}
