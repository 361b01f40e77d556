/*
 * Shows the images passed in the photo_path extra as pages of a ViewPager2, opening at the
 * position extra. initViews attaches an adapter over the still-empty list, then initDatas replaces
 * the list, notifies the adapter and jumps to the start page; swiping is disabled.
 */
package com.example.tellwin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.tellwin.base.CpBaseActivity;
import com.example.tellwin.view.ZoomImageView;

import java.util.ArrayList;

public class PhotoActivity extends CpBaseActivity {

    @BindView(R.id.vp2)
    ViewPager2 viewPager2;
    ViewPagerAdapter viewPagerAdapter;
    ArrayList<String> photoPaths = new ArrayList<>();
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager2.setAdapter(viewPagerAdapter);
        // With user input off, the page chosen by setCurrentItem stays shown; nothing in this
        // class changes it afterwards.
        viewPager2.setUserInputEnabled(false);
    }

    @Override
    protected void initDatas() {
        // The adapter reads the outer photoPaths field on each call, so assigning a new list here
        // is seen after notifyDataSetChanged. The extra must be present; a null list makes
        // getItemCount throw.
        photoPaths = getIntent().getStringArrayListExtra("photo_path");
        position = getIntent().getIntExtra("position", 0);
        viewPagerAdapter.notifyDataSetChanged();
        viewPager2.setCurrentItem(position);
    }

    @Override
    protected void initEvents() {

    }

    class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(PhotoActivity.this)
                    .inflate(R.layout.item_photo_vp, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Glide loads each path into the page's ZoomImageView; recycled holders are reused
            // with the new path.
            Glide.with(PhotoActivity.this).load(photoPaths.get(position)).into(holder.zoomImageView);
        }

        @Override
        public int getItemCount() {
            return photoPaths.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ZoomImageView zoomImageView;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                zoomImageView = itemView.findViewById(R.id.item_zoom_iv);
            }
        }
    }
}
