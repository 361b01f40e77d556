/*
 * Feeds pictures to a carousel from the com.youth.banner library. Each page is a full-size
 * ImageView created in code, and onBindView loads the item's banner picture into it through
 * GlideUtils, using the Context saved when holders are created.
 */
package com.example.tellwin.home.adpater;

import android.content.Context;
import com.example.tellwin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.home.bean.BannerBean;
import com.example.tellwin.utils.GlideUtils;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerBean, BannerAdapter.ImageHolder> {
    Context context;
    public BannerAdapter(List<BannerBean> datas) {
        super(datas);
    }
    /**
     * Refills the superclass's mDatas list in place instead of swapping the reference, then
     * redraws. Passing null makes addAll throw a NullPointerException.
     */
    public void updateData(List<BannerBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public BannerAdapter.ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page in both directions, so its aspect ratio is
        // not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }
    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        GlideUtils.LoadImage(context,data.getBannerPic(),holder.imageView,R.mipmap.ic_launcher);
    }
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds because onCreateHolder passes a plain ImageView as the whole item
            // view.
            this.imageView = (ImageView) view;
        }
    }
}
