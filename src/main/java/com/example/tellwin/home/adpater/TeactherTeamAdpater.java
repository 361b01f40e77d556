/*
 * Lists TeactherTeamBean items as teacher cards in a RecyclerView using the item_teacher_team
 * layout. setBeans replaces the list and redraws every row, and an optional listener receives the
 * position and bean of a tapped card. Each bind picks one of three card backgrounds by position,
 * loads the head image through GlideUtils with the context saved when holders were created, and
 * fills the name and three tag fields from the bean.
 */
package com.example.tellwin.home.adpater;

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
import com.example.tellwin.home.bean.TeactherTeamBean;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TeactherTeamAdpater extends RecyclerView.Adapter<TeactherTeamAdpater.TeacherTeamViewHolder> {
    private OnTeacherItemClickListener onTeacherItemClickListener;

    public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }

    Context context;
    /**
     * Kept by reference and empty until setBeans runs, so no rows show before data arrives;
     * setBeans expects a non-null list because getItemCount calls size on it.
     */
    private List<TeactherTeamBean> beans=new ArrayList<>();

    public void setBeans(List<TeactherTeamBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeacherTeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new TeacherTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_team,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherTeamViewHolder holder, int position) {

        TeactherTeamBean bean=beans.get(position);

//        设置背景
        int flag=position%3;
        // flag is 0, 1 or 2, so positions 0, 3 and 6 get the yellow card, 1 and 4 green, 2 and 5
        // blue.
        if (flag==0){
            holder.view.setBackgroundResource(R.drawable.yellow_corners_shape);
        }else if (flag==1){
            holder.view.setBackgroundResource(R.drawable.green_corners_6_shape);
        }else {
            holder.view.setBackgroundResource(R.drawable.blue_corners_shape);
        }

//        设置图片
        GlideUtils.loadHeadImage(context,bean.getHeadPic(),holder.teacherHeadIv);
//        名称
        holder.teacherNameTv.setText(bean.getRealName());
//        设置标签
        holder.teacherTypeTv1.setText(CommonUtils.getStr(bean.getLevelName()));//职称
        // Only the level name above passes through CommonUtils.getStr; school and subject name are
        // shown as the bean returns them.
        holder.teacherTypeTv2.setText(bean.getSchool());//毕业院校
        holder.teacherTypeTv3.setText(bean.getSubjectName());//单科
        // The listener gets this bind's position and bean; with no listener set, a tap does
        // nothing.
        holder.view.setOnClickListener(view -> {
            if (onTeacherItemClickListener!=null){
                onTeacherItemClickListener.onTeacherItemClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Finds the card root, head image and four text views once per inflated item.
     */
    class TeacherTeamViewHolder extends RecyclerView.ViewHolder{
        LinearLayout view;
//        头像
        ImageView teacherHeadIv;
        TextView teacherNameTv;//老师姓名
        TextView teacherTypeTv1;
        TextView teacherTypeTv2;
        TextView teacherTypeTv3;
        public TeacherTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            view=itemView.findViewById(R.id.item_teacher_team_view);
            teacherHeadIv=itemView.findViewById(R.id.teacher_head_iv);
            teacherNameTv=itemView.findViewById(R.id.teacher_name_tv);
            teacherTypeTv1=itemView.findViewById(R.id.teacher_type_tv1);
            teacherTypeTv2=itemView.findViewById(R.id.teacher_type_tv2);
            teacherTypeTv3=itemView.findViewById(R.id.teacher_type_tv3);
        }
    }

    public interface OnTeacherItemClickListener{
        void onTeacherItemClick(int position,TeactherTeamBean bean);
    }
}
