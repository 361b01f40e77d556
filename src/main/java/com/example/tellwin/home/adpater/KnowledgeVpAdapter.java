/*
 * Supplies pages built from item_home_view_pager, each showing the title and content of one
 * KnowledgeVpBean. setBeans replaces the list and redraws every page. getItemCount follows the
 * list's size, so an empty list shows no pages.
 */
package com.example.tellwin.home.adpater;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.home.bean.KnowledgeVpBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeVpAdapter  extends RecyclerView.Adapter<KnowledgeVpAdapter.KnowledgeVpViewHolder>{
    /**
     * Starts empty so no pages show until setBeans is called.
     */
    List<KnowledgeVpBean>beans=new ArrayList<>();

    /**
     * Keeps the given list rather than a copy; it must not be null, because getItemCount calls
     * size on it.
     */
    public void setBeans(List<KnowledgeVpBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public KnowledgeVpAdapter.KnowledgeVpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No Context is kept here, unlike the other adapters, because binding only sets text.
        return new KnowledgeVpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_view_pager, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull KnowledgeVpAdapter.KnowledgeVpViewHolder holder, int position) {
        KnowledgeVpBean  bean=beans.get(position);
        holder.itemHomeVpTitleTv.setText(bean.getTitle());
        holder.itemHomeVpContentTv.setText(bean.getContent());
        // Logs each bound position at error level under the tag KnowledgeVpAdapter.
        Log.e("KnowledgeVpAdapter",""+position);
        holder.itemHomeVpLikeIv.setOnClickListener(v -> {});
        holder.itemHomeVpShareIv.setOnClickListener(v -> {});
    }
    @Override
    public int getItemCount() {
        return beans.size();
    }
    /**
     * Resolves the title, content, share and like views once per page holder.
     */
    class KnowledgeVpViewHolder extends RecyclerView.ViewHolder {
        TextView itemHomeVpTitleTv;
        TextView itemHomeVpContentTv;
        ImageView itemHomeVpShareIv;
        ImageView itemHomeVpLikeIv;

        public KnowledgeVpViewHolder(@NonNull View itemView) {
            super(itemView);
            itemHomeVpTitleTv = itemView.findViewById(R.id.item_home_vp_title_tv);
            itemHomeVpContentTv = itemView.findViewById(R.id.item_home_vp_content_tv);
            itemHomeVpShareIv = itemView.findViewById(R.id.item_home_vp_share_iv);
            itemHomeVpLikeIv = itemView.findViewById(R.id.item_home_vp_like_iv);
        }
    }
}
