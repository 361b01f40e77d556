/*
 * Lists orders in a RecyclerView, inflating and filling a different row layout depending on
 * whether MainApplication.Identity is "answer" or not. Data arrives through setOrderBeans,
 * addOrderBeans or clearData, and each is followed by a full notifyDataSetChanged.
 * onBindViewHolder first fills the fields for the current identity. It then sets visibility,
 * colors and button text from the order status code, and last applies a member override that hides
 * price views. Row taps go to the optional OrderItemClickListener with the row's position and
 * bean.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.mine.bean.OrderBean;
import com.example.tellwin.utils.CommonUtils;
import com.example.tellwin.utils.GlideUtils;
import com.example.tellwin.view.ContentTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {


    /**
     * Starts empty. After setOrderBeans it is the caller's list itself, so addOrderBeans and
     * clearData change that list in place, and it must be mutable.
     */
    List<OrderBean> orderBeans = new ArrayList<>();
    Context context;

    public void setOrderBeans(List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the current list. notifyDataSetChanged rebinds every row, not just the new
     * ones, which also refreshes the positions captured by the click listeners.
     */
    public void addOrderBeans(List<OrderBean> orderBeans){
        this.orderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place; if setOrderBeans was used, that is the caller's own list.
     */
    public void clearData(){
        orderBeans.clear();
        notifyDataSetChanged();
    }


    @Override
    public OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Identity is read here to pick the layout and again in onBindViewHolder to pick the
        // binding branch. Both reads must agree, or binding would touch views the inflated layout
        // does not have.
        context = parent.getContext();
        if (MainApplication.Identity.equals("answer")) {
            return new OrderListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_answer, parent, false));
        } else {
            return new OrderListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_normal, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, int position) {
        // Final so the click lambda below can capture the bean bound to this row.
        final OrderBean orderBean = orderBeans.get(position);
        holder.orderNumberTv.setTvStr(CommonUtils.getStr(orderBean.getOrderId()));
        // Price and its label are made visible before the status and member checks. A holder
        // recycled from a member order, which hid them, therefore starts visible again.
        if (MainApplication.Identity.equals("answer")) {
            GlideUtils.loadHeadImage(context, orderBean.getHeadPic(), holder.studentHeadIv);
            holder.questionClassTv.setText(orderBean.getGradeName() + " " + orderBean.getSubjectName());
            holder.questionTimeTv.setTvStr(orderBean.getCreateTime());
            holder.questionTitleTv.setText(CommonUtils.getStr(orderBean.getAskTitle()));
            holder.answerTimeTv.setTvStr(CommonUtils.getStr(orderBean.getAnswerDuration()));
            holder.studentNameTv.setText(orderBean.getRealName());
            holder.orderMoneyTv.setText("￥" + orderBean.getOrderPrice());
            holder.orderMoneyTv.setVisibility(View.VISIBLE);
            holder.orderMoneyText.setVisibility(View.VISIBLE);
            // Each status sets the label, its color and which parts show. Statuses 0 and 5 hide
            // the price row and answer duration, and 1 to 3 show both and hide urgePayTv. Statuses
            // 4, 7 and 8 hide both and show teacherContentRl, while 6 and 100 share a label and
            // differ only in teacherContentRl.
            if (orderBean.getOrderStatus() == 0 || orderBean.getOrderStatus() == 5) {
                //未接单
                holder.orderStateTv.setText("未接单");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.answerTimeTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 1) {
                //已完成
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderStateTv.setText("已完成");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_009EE0));
                holder.answerTimeTv.setVisibility(View.VISIBLE);
                holder.urgePayTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 2) {
                //已支付
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderStateTv.setText("已付款");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_FFB85C));
                holder.answerTimeTv.setVisibility(View.VISIBLE);
                holder.urgePayTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 3) {
                //已评价
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderStateTv.setText("已评价");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.answerTimeTv.setVisibility(View.VISIBLE);
                holder.urgePayTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 4) {
                //已取消
                holder.orderStateTv.setText("已取消");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.teacherContentRl.setVisibility(View.VISIBLE);
                holder.answerTimeTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 100) {
                //不满意
                holder.orderStateTv.setText("不满意");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.teacherContentRl.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 6) {
                holder.orderStateTv.setText("不满意");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.teacherContentRl.setVisibility(View.VISIBLE);
            } else if (orderBean.getOrderStatus() == 7) {
                //老师审题
                holder.orderStateTv.setText("正在审题中");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_FFB85C));
                holder.teacherContentRl.setVisibility(View.VISIBLE);
                holder.answerTimeTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 8) {
                //老师呼叫
                holder.orderStateTv.setText("已呼叫");
                holder.orderMoneyRl.setVisibility(View.GONE);
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.teacherContentRl.setVisibility(View.VISIBLE);
                holder.answerTimeTv.setVisibility(View.GONE);
            }
        } else {
            // Normal-identity rows fill the teacher views from the same bean fields (getHeadPic,
            // getRealName) that the answer branch uses for the student views. They also format the
            // answer and satisfied counts into R.string.teacher_content and join grade, subject
            // and CommonUtils.getAnswerType with spaces.
            GlideUtils.loadHeadImage(context, orderBean.getHeadPic(), holder.teacherHeadIv);
            holder.teacherNameTv.setText(CommonUtils.getStr(orderBean.getRealName()));
            holder.answerTimeTv.setTvStr(CommonUtils.getStr(orderBean.getAnswerTime()));
            holder.answerTimeTv.setVisibility(View.VISIBLE);
            holder.teacherContentTv.setText(context.getResources().getString(R.string.teacher_content, CommonUtils.getNumberStr(orderBean.getAnswerCount()), CommonUtils.getNumberStr(orderBean.getSatisfiedCount())));
            holder.teacherIntroduceTv.setText(CommonUtils.getStr(orderBean.getGradeName()) + " " + CommonUtils.getStr(orderBean.getSubjectName()) + " " + CommonUtils.getAnswerType(orderBean.getAnswerType()));
            holder.questionTitleCtv.setTvStr(orderBean.getAskTitle());
            holder.questionTimeCtv.setTvStr(orderBean.getCreateTime());
            // Unlike the answer branch, this price text has a space after the currency sign.
            holder.orderMoneyTv.setText("￥ " + orderBean.getOrderPrice());
            // normalContentRl shows for statuses 1, 2, 3, 6, 7 and 8, and questionLl shows for 4,
            // 0 and 5. orderBtn text follows the status: order_again for 4, immediate_payment_ for
            // 1, immediate_evaluate for 2, cancel_order for 0 and 5, show_detail for 7 and 8, and
            // it is hidden for 3.
            if (orderBean.getOrderStatus() == 4) {
                //已取消
                holder.orderStateTv.setText("已取消");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_9C9C9C));
                // Statuses 4, 0, 5, 7 and 8 keep orderMoneyRl visible but hide payMoneyText and
                // orderMoneyTv, so that row holds only orderBtn.
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.payMoneyText.setVisibility(View.GONE);
                holder.orderMoneyTv.setVisibility(View.GONE);
                holder.normalContentRl.setVisibility(View.GONE);
                holder.questionLl.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.orderBtn.setText(R.string.order_again);
            } else if (orderBean.getOrderStatus() == 1) {
                //已完成
                holder.orderStateTv.setText("已完成");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_009EE0));
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.payMoneyText.setVisibility(View.VISIBLE);
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.questionLl.setVisibility(View.GONE);
                holder.orderBtn.setText(R.string.immediate_payment_);
                // Only statuses 1 and 2 write payMoneyText, with R.string.fee_paid and
                // R.string.fee_paided respectively.
                holder.payMoneyText.setText(R.string.fee_paid);
            } else if (orderBean.getOrderStatus() == 2) {
                //已付款
                holder.orderStateTv.setText("已付款");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_FFB85C));
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.payMoneyText.setVisibility(View.VISIBLE);
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.questionLl.setVisibility(View.GONE);
                holder.orderBtn.setText(R.string.immediate_evaluate);
                holder.payMoneyText.setText(R.string.fee_paided);
            } else if (orderBean.getOrderStatus() == 3) {
                //已评价
                holder.orderStateTv.setText("已评价");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_9c9c9c));
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.payMoneyText.setVisibility(View.VISIBLE);
                holder.orderMoneyTv.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.GONE);
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.questionLl.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 0 || orderBean.getOrderStatus() == 5) {
                //未接单
                holder.orderStateTv.setText("等待接单中");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.normalContentRl.setVisibility(View.GONE);
                holder.questionLl.setVisibility(View.VISIBLE);
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.orderBtn.setText(R.string.cancel_order);
                holder.payMoneyText.setVisibility(View.GONE);
                holder.orderMoneyTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 100) {
                //不满意
                holder.orderStateTv.setText("不满意");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.normalContentRl.setVisibility(View.GONE);
                holder.orderMoneyRl.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 6) {
                //不满意
                holder.orderStateTv.setText("不满意");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.orderMoneyRl.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 7) {
                //老师审题中
                holder.orderStateTv.setText("老师审题中");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_FFB85C));
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.orderBtn.setText(R.string.show_detail);
                holder.answerTimeTv.setVisibility(View.GONE);
                holder.payMoneyText.setVisibility(View.GONE);
                holder.orderMoneyTv.setVisibility(View.GONE);
            } else if (orderBean.getOrderStatus() == 8) {
                //老师已呼叫
                holder.orderStateTv.setText("老师已呼叫");
                holder.orderStateTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
                holder.normalContentRl.setVisibility(View.VISIBLE);
                holder.orderMoneyRl.setVisibility(View.VISIBLE);
                holder.orderBtn.setVisibility(View.VISIBLE);
                holder.orderBtn.setText(R.string.show_detail);
                holder.answerTimeTv.setVisibility(View.GONE);
                holder.payMoneyText.setVisibility(View.GONE);
                holder.orderMoneyTv.setVisibility(View.GONE);
            }
        }

        //判断为会员
        if (orderBean.getModel() != null) {
            if ("member".equals(orderBean.getModel())) {
                if (MainApplication.Identity.equals("answer")) {
                    holder.orderMoneyTv.setVisibility(View.GONE);
                    holder.orderMoneyText.setVisibility(View.GONE);
                } else {
                    holder.payMoneyText.setVisibility(View.GONE);
                    holder.orderMoneyTv.setVisibility(View.GONE);
                    // findViewById returns null when the id is absent from the inflated layout, so
                    // this view is checked before use.
                    if (holder.urgePayTv != null)
                        holder.urgePayTv.setVisibility(View.GONE);
                    if (orderBean.getOrderStatus() == 1) {
                        holder.orderBtn.setVisibility(View.GONE);
                    }

                }

            }
        }


        // The listener field is read at click time, so a listener set after binding still receives
        // taps; position and orderBean are the values from this bind.
        holder.itemOrderView.setOnClickListener(view -> {
            if (orderItemClickListener != null)
                orderItemClickListener.onOrderItemClick(position, orderBean);
        });
    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    OrderItemClickListener orderItemClickListener;

    public void setOrderItemClickListener(OrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    /**
     * Receives the adapter position captured at bind time and the bean bound at that position.
     */
    public interface OrderItemClickListener {
        void onOrderItemClick(int position, OrderBean orderBean);
    }

    /**
     * One holder type serves both row layouts, so a field whose id the inflated layout lacks is
     * null. Binding code may touch only the views of the layout picked for the current identity.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemOrderView;
        private ContentTextView orderNumberTv;
        private TextView orderStateTv;
        private ImageView studentHeadIv;
        private TextView studentNameTv;
        private TextView questionTitleTv;
        private TextView questionClassTv;
        private ContentTextView questionTimeTv;
        private ContentTextView answerTimeTv;
        private RelativeLayout orderMoneyRl;
        private TextView orderMoneyTv;
        private TextView shareFriendTv;
        private TextView urgePayTv;
        private RelativeLayout teacherContentRl;
        private ImageView teacherHeadIv;
        private TextView teacherNameTv;
        private TextView teacherContentTv;
        private TextView teacherIntroduceTv;
        private TextView orderBtn;
        private TextView payMoneyText;
        private RelativeLayout normalContentRl;
        private ContentTextView questionTitleCtv;
        private ContentTextView questionTimeCtv;
        private LinearLayout questionLl;
        private TextView orderMoneyText;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            this.itemOrderView = itemView.findViewById(R.id.item_order_view);
            this.orderNumberTv = itemView.findViewById(R.id.order_number_tv);
            this.orderStateTv = itemView.findViewById(R.id.order_state_tv);
            this.studentHeadIv = itemView.findViewById(R.id.student_head_iv);
            this.studentNameTv = itemView.findViewById(R.id.student_name_tv);
            this.questionTitleTv = itemView.findViewById(R.id.question_title_tv);
            this.questionClassTv = itemView.findViewById(R.id.question_class_tv);
            this.questionTimeTv = itemView.findViewById(R.id.question_time_tv);
            this.answerTimeTv = itemView.findViewById(R.id.answer_time_tv);
            this.orderMoneyRl = itemView.findViewById(R.id.order_money_rl);
            this.orderMoneyTv = itemView.findViewById(R.id.order_money_tv);
            this.shareFriendTv = itemView.findViewById(R.id.share_friend_tv);
            this.urgePayTv = itemView.findViewById(R.id.urge_pay_tv);
            this.teacherContentRl = itemView.findViewById(R.id.item_order_teacher_content_rl);
            this.teacherHeadIv = itemView.findViewById(R.id.teacher_head_iv);
            this.teacherNameTv = itemView.findViewById(R.id.teacher_name_tv);
            this.teacherContentTv = itemView.findViewById(R.id.teacher_content_tv);
            this.teacherIntroduceTv = itemView.findViewById(R.id.teacher_introduce_tv);
            this.orderBtn = itemView.findViewById(R.id.order_btn);
            this.payMoneyText = itemView.findViewById(R.id.pay_money_text);
            this.normalContentRl = itemView.findViewById(R.id.item_order_normal_conent_rl);
            this.questionTitleCtv = itemView.findViewById(R.id.question_title_ctv);
            this.questionTimeCtv = itemView.findViewById(R.id.question_time_ctv);
            this.questionLl = itemView.findViewById(R.id.question_ll);
            this.orderMoneyText = itemView.findViewById(R.id.order_money_text);
        }

    }

    private void initView() {

    }
}
