/*
 * Turns a list of OrderListAdapter instances into pages. Each page holds a vertical inner
 * RecyclerView showing the adapter at the same index. Callers pass the adapters to setListAdapters
 * and register an ItemScrollBottomListener. While a page's inner list is scrolled and
 * CommonUtils.isSlideToBottom reports it at its bottom, the listener gets that page's index, so
 * the caller can load more for that page. The Context captured in onCreateViewHolder is shared
 * with the view holder, which reads it while building its layout manager and its top spacing.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListPagerAdpater extends RecyclerView.Adapter<OrderListPagerAdpater.OrderListPagerViewHolder> {
    /**
     * Set in onCreateViewHolder before the view holder is constructed, because the holder's
     * constructor and its item decoration both read it.
     */
    Context context;
    List<OrderListAdapter> listAdapters = new ArrayList<>();
    ItemScrollBottomListener itemScrollBottomListener;

    /**
     * Replaces the whole page list and redraws every page; the list is held by reference as given.
     */
    public void setListAdapters(List<OrderListAdapter> listAdapters) {
        this.listAdapters = listAdapters;
        notifyDataSetChanged();
    }

    public void setItemScrollBottomListener(ItemScrollBottomListener itemScrollBottomListener) {
        this.itemScrollBottomListener = itemScrollBottomListener;
    }

    @NonNull
    @Override
    public OrderListPagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OrderListPagerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list_pager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListPagerViewHolder holder, int position) {
        // The page at index N always shows the OrderListAdapter at index N, so the page count
        // equals the list size.
        holder.itemRv.setAdapter(listAdapters.get(position));

        // A rebound holder drops the listener of the page it showed before.
        holder.itemRv.clearOnScrollListeners();
        holder.itemRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 判断是否滚动到底部
                if (CommonUtils.isSlideToBottom(holder.itemRv)) {
                    // The null check lets pages scroll normally before any listener is registered.
                    if (itemScrollBottomListener != null) {
                        itemScrollBottomListener.onItemScrollBottom(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listAdapters.size();
    }

    class OrderListPagerViewHolder extends RecyclerView.ViewHolder {
        RecyclerView itemRv;

        public OrderListPagerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRv = itemView.findViewById(R.id.item_rv);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            itemRv.setLayoutManager(manager);
            itemRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Only the first row of each inner list gets the dp_20 top offset, which
                    // leaves a gap above the list without adding space between later rows.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = context.getResources().getDimensionPixelOffset(R.dimen.dp_20);
                    }
                }
            });
        }
    }

    /**
     * Receives the index of the page whose inner list reached its bottom.
     */
    public interface ItemScrollBottomListener {
        void onItemScrollBottom(int position);
    }
}
