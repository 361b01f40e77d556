/*
 * Shows a list of photo paths as image tiles whose corners are rounded by dp_4, loaded through
 * GlideUtils.loadRoundImage, and reports taps by position. setPhotoPaths replaces the list and
 * redraws all tiles. The Context saved in onCreateViewHolder is reused when binding, both to load
 * images and to read the corner dimension.
 */
package com.example.tellwin.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderPhotoAdapter extends RecyclerView.Adapter<OrderPhotoAdapter.OrderPhotoViewHolder> {
    /**
     * Assigned in onCreateViewHolder, which always runs before onBindViewHolder reads it.
     */
    Context context;
    List<String> photoPaths = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    public void setPhotoPaths(List<String> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public OrderPhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OrderPhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPhotoViewHolder holder, int position) {
        GlideUtils.loadRoundImage(context,photoPaths.get(position),holder.photoIv,context.getResources().getDimensionPixelOffset(R.dimen.dp_4));
        // The listener is read at tap time, so it can be set or changed after items are bound. The
        // callback gets only the position, which the caller uses to index its own path list.
        holder.photoIv.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    class OrderPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoIv;

        public OrderPhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoIv = itemView.findViewById(R.id.photo_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
