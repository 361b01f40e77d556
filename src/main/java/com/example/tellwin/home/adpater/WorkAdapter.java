/*
 * Shows WorkBean entries as ranked work cards with vote buttons in a RecyclerView using item_work.
 * setWorkBeans sets the list together with list-wide state (whether the activity has ended, the
 * media type shared by all rows, a vote count), then redraws every row. Each bind numbers the row
 * from one, enables or greys out the vote button by the ended flag, and shows the work as an
 * image, an audio icon or a dark tile with a play icon. Taps go to a WorkListener as separate vote
 * and view-work events.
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
import com.example.tellwin.home.bean.WorkBean;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

    //    视频或者音频类型 0图片，1音频，2视频
    int type;


    private List<WorkBean> workBeans=new ArrayList<>();
    WorkListener workListener;

    boolean isEnd;//活动是否结束,true-结束，fasle-未结束

    Context context;

    private int voteCount=0;


    public void setWorkBeans(List<WorkBean> workBeans,boolean isEnd,int type,int voteCount) {
        this.workBeans = workBeans;
        this.isEnd=isEnd;
        this.type=type;
        this.voteCount=voteCount;
        notifyDataSetChanged();
    }

    public void setWorkListener(WorkListener workListener) {
        this.workListener = workListener;
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new WorkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        // The rank shown is position plus one, so the first row reads 1, and the vote count text
        // gets a fixed suffix.
        final WorkBean workBean=workBeans.get(position);

//        排名
        holder.workIndexTv.setText(""+(position+1));
//        热品名称
        holder.workNameTv.setText(workBean.getRealName());

        //票数
        holder.pollNumberTv.setText(workBean.getVoteCount()+"票");
//        投票
        holder.voteTv.setOnClickListener(view -> {
            // Reports this bind's position and bean, and is ignored while no listener is set.
            if (workListener!=null){
                workListener.onItemVote(position,workBean);
            }
        });
//       设置显示
        if (isEnd){
            // Both branches set background, enabled state and text because holders are reused: a
            // holder bound while ended must be re-enabled when the list is rebound as not ended.
            holder.voteTv.setBackgroundResource(R.drawable.color_9c9c9c_corners_4_shape);
            holder.voteTv.setEnabled(false);
            holder.voteTv.setText(R.string.vote);
        }else {
            holder.voteTv.setBackgroundResource(R.drawable.green_corners_4_shape);
            holder.voteTv.setEnabled(true);
            holder.voteTv.setText(R.string.vote);
        }
        // Hidden first so that a reused holder shows the play icon only when the last branch below
        // turns it back on.
        holder.mediaPlayIv.setVisibility(View.GONE);
//        作品
//        视频或者音频类型 0图片，1音频，2视频
        if (type==0){
            // Type 0 loads the work value as an image, type 1 shows a fixed voice icon, and any
            // other value, such as 2, gets the dark tile with the play icon.
            GlideUtils.LoadImage(context,workBean.getWorks(),holder.workIv);
        }else if (type==1){
            holder.workIv.setBackgroundResource(R.mipmap.icon_voice_play);
        }else {
            holder.workIv.setBackground(context.getResources().getDrawable(R.drawable.black_60_corners_4_shape));
            //播放按钮
            holder.mediaPlayIv.setVisibility(View.VISIBLE);
        }

        // Only a tap on the work image, not the whole card, reports onItemClick with this bind's
        // position and bean.
        holder.workIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workListener!=null){
                    workListener.onItemClick(position,workBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return workBeans.size();
    }

    class WorkViewHolder extends RecyclerView.ViewHolder{

        //        热品名称
        TextView workNameTv;
        //        热品排名
        TextView workIndexTv;
        //        热品图片
        ImageView workIv;
        //        票数
        TextView pollNumberTv;
        //        投票
        TextView voteTv;
        //        播放按钮
        ImageView mediaPlayIv;
        public WorkViewHolder(@NonNull View itemView) {
            super(itemView);

            workNameTv=itemView.findViewById(R.id.work_name_tv);
            workIndexTv=itemView.findViewById(R.id.work_index_tv);
            workIv=itemView.findViewById(R.id.work_iv);
            pollNumberTv=itemView.findViewById(R.id.poll_number_tv);
            voteTv=itemView.findViewById(R.id.vote_tv);
            mediaPlayIv=itemView.findViewById(R.id.media_play_iv);
        }
    }

    public interface WorkListener{
        void onItemClick(int position,WorkBean bean);
        void onItemVote(int position,WorkBean bean);
    }
}
