/*
 * Shows a list of image paths in a RecyclerView, loading each one through GlideUtils. Taps on an
 * image or its delete icon are reported, with the item position, to an optional
 * PhotoClickListener. The adapter never changes its own list: on a delete the caller must pass an
 * updated list to setPhotoPaths, which redraws every item.
 */
package com.example.tellwin.question.adapter;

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

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    List<String> photoPaths = new ArrayList<>();

    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder. A holder is always
     * created before it is bound, so this is set by then.
     */
    Context context;

    PhotoClickListener photoClickListener;

    public void setPhotoClickListener(PhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    /**
     * The passed list itself becomes the backing list. A null list makes getItemCount throw, and
     * changes made to the list later show up only after another notify call.
     */
    public void setPhotoPaths(List<String> photoPaths) {
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        // A holder may be recycled, so the image and both listeners are set again on every bind,
        // replacing the previous item's.
        GlideUtils.LoadImage(context, photoPaths.get(position), holder.itemPhotoIv);
        holder.deletePhotoIv.setOnClickListener(v -> {
           // With no listener set, taps are ignored.
           if (photoClickListener != null) {
               photoClickListener.onDelteClick(position);
           }
        });
        holder.itemPhotoIv.setOnClickListener(v -> {
            if (photoClickListener != null) {
                photoClickListener.onItemClick(position, photoPaths.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView itemPhotoIv;

        ImageView deletePhotoIv;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPhotoIv = itemView.findViewById(R.id.item_photo_iv);
            deletePhotoIv = itemView.findViewById(R.id.delete_photo_iv);
        }
    }

    /**
     * Callbacks for an item's image tap and its delete icon. Both receive the position the item
     * had when it was bound.
     */
    public interface PhotoClickListener {
        void onDelteClick(int position);

        void onItemClick(int position, String path);
    }
}
