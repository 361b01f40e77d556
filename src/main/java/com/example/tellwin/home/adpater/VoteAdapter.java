/*
 * Shows VoteBean items as rows of name, ranking and points in a RecyclerView using the item_vote
 * layout, with setVoteBeanList replacing the list and redrawing every row. Rows have no click
 * handling.
 */
package com.example.tellwin.home.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.home.bean.VoteBean;

import java.util.ArrayList;
import java.util.List;

/**  投票适配器
 */
public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteViewHolder> {
    Context context;
    /**
     * Starts empty, so there are no rows until setVoteBeanList is called; the list is kept by
     * reference and must not be null, since getItemCount calls size on it.
     */
    private List<VoteBean> voteBeanList=new ArrayList<>();

    public void setVoteBeanList(List<VoteBean> voteBeanList) {
        this.voteBeanList = voteBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new VoteViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vote,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoteViewHolder holder, int position) {
        VoteBean bean=voteBeanList.get(position);

        holder.voteNameTv.setText(bean.getName());//投票名字
        // Ranking and points are joined to "" so setText gets text; a bare int would make TextView
        // treat the number as a string resource id.
        holder.rankingTv.setText(""+bean.getRanking());//排行
        holder.integralTv.setText(""+bean.getIntegral());//积分
    }

    @Override
    public int getItemCount() {
        return voteBeanList.size();
    }

    class VoteViewHolder extends RecyclerView.ViewHolder{

        //    姓名
        TextView voteNameTv;
//        排行
        TextView rankingText;
        TextView rankingTv;//排行
//        获取积分
        TextView getIntegralText;
        TextView integralTv;//积分
        /**
         * Looks up five views once, though each bind writes only the name, ranking and points
         * views.
         */
        public VoteViewHolder(@NonNull View itemView) {
            super(itemView);
            voteNameTv=itemView.findViewById(R.id.vote_name_tv);
            rankingText=itemView.findViewById(R.id.ranking_text);
            rankingTv=itemView.findViewById(R.id.ranking_tv);
            getIntegralText=itemView.findViewById(R.id.get_integral_text);
            integralTv=itemView.findViewById(R.id.integral_tv);
        }
    }
}
