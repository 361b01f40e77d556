/*
 * Shows an array of tool types as a vertical list in a drop-down popup anchored to a view. The
 * constructor stores the context, array and listener, then runs init. init inflates the layout and
 * attaches an inner adapter that reads the outer array and listener directly. Tapping a row passes
 * its index and tool type to the listener, then closes the popup.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.R;
import com.example.tellwin.question.act.WriteBroadActivity;

public class ListPopuwindow extends PopupWindow {
    OnItemClickListPopListener onItemClickListPopListener;
    Context context;
    /**
     * The adapter sizes the list by this array's length and indexes into it, so it must not be
     * null once the list is laid out.
     */
    WriteBroadActivity.ToolType[] toolTypes;

    public ListPopuwindow(Context context, WriteBroadActivity.ToolType[] toolTypes, OnItemClickListPopListener onItemClickListPopListener) {
        super(context);
        this.onItemClickListPopListener = onItemClickListPopListener;
        this.context = context;
        this.toolTypes = toolTypes;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.list_pop, null);
        RecyclerView recyclerView = view.findViewById(R.id.list_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(new ListAdpater());

        setContentView(view);
        setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // The popup is a fixed width taken from a dimension resource. Its height wraps the rows,
        // and touches outside it are enabled.
        setWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void show(View view) {
        // Places the popup below the anchor view, aligned to its left edge.
        showAsDropDown(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Logs each close, including the one a row tap triggers from the adapter.
        LogUtils.e("dismiss");
    }

    public interface OnItemClickListPopListener {
        void onItemClick(int position, WriteBroadActivity.ToolType type);
    }

    class ListAdpater extends RecyclerView.Adapter<ListAdpater.MyViewHolder> {

        @NonNull
        @Override
        public ListPopuwindow.ListAdpater.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ListPopuwindow.ListAdpater.MyViewHolder holder, int position) {
            // The adapter position maps one-to-one onto the array index. The item's name field is
            // the row text.
            WriteBroadActivity.ToolType item = toolTypes[position];
            holder.itemTv.setText(item.name);
            holder.itemTv.setOnClickListener(v -> {
                // The listener runs before dismiss, so it gets the index and type while the popup
                // is still showing. Both values are captured when the row is bound.
                onItemClickListPopListener.onItemClick(position, item);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return toolTypes.length;
        }

        private class MyViewHolder extends RecyclerView.ViewHolder {

            TextView itemTv;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                itemTv = itemView.findViewById(R.id.item_tv);
            }
        }
    }
}
