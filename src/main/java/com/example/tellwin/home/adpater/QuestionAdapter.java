/*
 * Shows AnswerQuestionBean items as question cards in a RecyclerView, filling the item_quesiton
 * layout from the bean at each position. setQuestionBeans swaps in a new list and redraws every
 * row, and an optional listener set with setOnQuestionItemClickListener gets the position and bean
 * of a tapped card. Backgrounds cycle through blue, green and yellow every three rows.
 * onBindViewHolder reads dimensions through the context taken in onCreateViewHolder.
 */
package com.example.tellwin.home.adpater;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.home.bean.AnswerQuestionBean;
import com.example.tellwin.view.ContentTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    OnQuestionItemClickListener onQuestionItemClickListener;

    public void setOnQuestionItemClickListener(OnQuestionItemClickListener onQuestionItemClickListener) {
        this.onQuestionItemClickListener = onQuestionItemClickListener;
    }

    Context context;
    /**
     * Starts empty so the list reports zero rows until setQuestionBeans is called; the given list
     * is kept by reference and must not be null, since getItemCount calls size on it.
     */
    private List<AnswerQuestionBean> questionBeans=new ArrayList<>();
    public void setQuestionBeans(List<AnswerQuestionBean> questionBeans) {
        this.questionBeans = questionBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quesiton,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        Resources resources=context.getResources();
        // Positions 0, 3 and 6 get blue, 1 and 4 green, 2 and 5 yellow.
        int flag=position%3;
        if (flag==0){
            holder.questionItemView.setBackgroundResource(R.drawable.bg_blue);
        }else if (flag==1){
            holder.questionItemView.setBackgroundResource(R.drawable.bg_green);
        }else {
            holder.questionItemView.setBackgroundResource(R.drawable.bg_yellow);
        }

        // Padding is set after the background because changing a view's background can replace its
        // padding with the drawable's own; this keeps the 15 by 17 dimension padding on every
        // card.
        holder.questionItemView.setPadding(resources.getDimensionPixelOffset(R.dimen.dp_15),resources.getDimensionPixelOffset(R.dimen.dp_17),resources.getDimensionPixelOffset(R.dimen.dp_15),resources.getDimensionPixelOffset(R.dimen.dp_17));

       // The title joins grade and subject names with one space, so grade "Grade 3" and subject
       // "Math" read "Grade 3 Math"; the channel field repeats the grade name, and the answer-mode
       // field is hidden on every bind whatever the bean holds.
       final AnswerQuestionBean bean=questionBeans.get(position);
//        问题描述
        holder.questionAskTitleTv.setTvStr(bean.getAskTitle());
//        问答标题
        holder.questionTitleTv.setText(bean.getGradeName()+" "+bean.getSubjectName());
//        订单号
        holder.orderNumberTv.setTvStr(bean.getOrderId());
//        提问时间
        holder.quesitonTimeTv.setTvStr(bean.getCreateTime());
//        提问人
        holder.questionPeopleTv.setTvStr(bean.getRealName());
//        入驻频道
        holder.channelTv.setTvStr(bean.getGradeName());

//        回答形式
        holder.answerModeTv.setVisibility(View.GONE);

        // Reports the position captured at this bind and does nothing when no listener is set.
        holder.questionItemView.setOnClickListener(view->{
            if (onQuestionItemClickListener!=null){
                onQuestionItemClickListener.onQuestionItemClick(position,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionBeans.size();
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder{
        //        问题描述
        ContentTextView questionAskTitleTv;
//        问题标题
        TextView questionTitleTv;
//        订单号
        ContentTextView orderNumberTv;
//        提问时间
        ContentTextView quesitonTimeTv;
//        提问人
        ContentTextView questionPeopleTv;
//        入驻频道
        ContentTextView channelTv;
//        回答形式
        ContentTextView answerModeTv;
        LinearLayout questionItemView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionAskTitleTv=itemView.findViewById(R.id.question_ask_title_tv);
            questionTitleTv=itemView.findViewById(R.id.question_title_tv);
            orderNumberTv=itemView.findViewById(R.id.order_number_tv);
            quesitonTimeTv=itemView.findViewById(R.id.quesiton_time_tv);
            questionPeopleTv=itemView.findViewById(R.id.question_people_tv);
            channelTv=itemView.findViewById(R.id.channel_tv);
            answerModeTv=itemView.findViewById(R.id.answer_mode_tv);
            questionItemView=itemView.findViewById(R.id.question_item_view);
        }
    }

    public interface OnQuestionItemClickListener{
        void onQuestionItemClick(int position,AnswerQuestionBean bean);
    }
}
