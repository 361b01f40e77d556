/*
 * Shows account records in a RecyclerView, one row per ExpenseRecordBean, with time, a type label
 * and a signed, colored amount. The caller hands over a list through setExpenseRecordBeans, which
 * redraws every row. RecyclerView then calls onCreateViewHolder, which also captures the Context
 * used for colors, and calls onBindViewHolder for each row. The label, sign and color depend on
 * both the record's account type and the app-wide MainApplication.Identity, so the same type code
 * can read differently for the two identities.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.mine.bean.ExpenseRecordBean;
import com.example.tellwin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpenseRecordAdapter extends RecyclerView.Adapter<ExpenseRecordAdapter.ExpenseRecordViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    List<ExpenseRecordBean> expenseRecordBeans = new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up on the
     * next bind. The list must not be null, because getItemCount calls size() on it.
     */
    public void setExpenseRecordBeans(List<ExpenseRecordBean> expenseRecordBeans) {
        this.expenseRecordBeans = expenseRecordBeans;
        notifyDataSetChanged();
    }


    @Override
    public ExpenseRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for the color lookups in onBindViewHolder; RecyclerView creates a holder before
        // binding it, so the field is set by the time binding reads it.
        context = parent.getContext();
        return new ExpenseRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpenseRecordViewHolder holder, int position) {
        ExpenseRecordBean expenseRecordBean = expenseRecordBeans.get(position);
        holder.recordTimeTv.setText(expenseRecordBean.getCreateTime());
        // Money falls back to 0 when the string is null or fails CommonUtils.isNumeric. Parsing
        // goes through a double, so the text uses Java's double form: a money string of "10" shows
        // as "+￥10.0", and "12.5" shows as "+￥12.5".
        double money = 0;
        if (expenseRecordBean.getMoney() != null && CommonUtils.isNumeric(expenseRecordBean.getMoney()))
            money = Double.valueOf(expenseRecordBean.getMoney());
        // For the normal identity, types 1, 4, 5 and 6 get a plus sign in color_d94850 and type 3
        // gets a minus sign in theme_color; other types leave the label and amount untouched.
        if (MainApplication.Identity.equals("normal")) {
            if (expenseRecordBean.getAccountType() == 1) {
                holder.recordTypeTv.setText(R.string.recharge);
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 3) {
                holder.recordTypeTv.setText(R.string.expense);
                holder.recordMoneyTv.setText("-￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else if (expenseRecordBean.getAccountType() == 4) {
                holder.recordTypeTv.setText("积分获取");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 5) {
                holder.recordTypeTv.setText("积分兑换");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 6) {
                holder.recordTypeTv.setText("系统赠送");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            }
        } else if (MainApplication.Identity.equals("answer")) {
            if (expenseRecordBean.getAccountType() == 3) {
                holder.recordTypeTv.setText("收入");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 2) {
                holder.recordTypeTv.setText("提现");
                holder.recordMoneyTv.setText("-￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.theme_color));
            } else if (expenseRecordBean.getAccountType() == 6) {
                holder.recordTypeTv.setText("系统赠送");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 4) {
                holder.recordTypeTv.setText("积分获取");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            } else if (expenseRecordBean.getAccountType() == 5) {
                holder.recordTypeTv.setText("积分兑换");
                holder.recordMoneyTv.setText("+￥" + money);
                holder.recordMoneyTv.setTextColor(context.getResources().getColor(R.color.color_d94850));
            }
        }
    }

    @Override
    public int getItemCount() {
        return expenseRecordBeans.size();
    }

    /**
     * Looks up the row's text views once per inflated item_expense_record, so binding does not
     * search the view tree again.
     */
    class ExpenseRecordViewHolder extends RecyclerView.ViewHolder {

        TextView recordTypeTv;
        TextView recordTimeTv;
        TextView recordMoneyTv;
        TextView recordStateTv;

        public ExpenseRecordViewHolder(View itemView) {
            super(itemView);
            recordTypeTv = itemView.findViewById(R.id.record_type_tv);
            recordTimeTv = itemView.findViewById(R.id.record_time_tv);
            recordMoneyTv = itemView.findViewById(R.id.record_money_tv);
            recordStateTv = itemView.findViewById(R.id.record_state_tv);
        }

    }
}
