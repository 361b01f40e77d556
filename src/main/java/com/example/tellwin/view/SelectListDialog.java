/*
 * Bottom sheet dialog that lists text entries in a vertical RecyclerView. Tapping an entry reports
 * its position and text to an optional listener, copies the text into an optional TextView and
 * closes the dialog. Entries given before the dialog is created are handed to the adapter by
 * initView. Later ones go through setStringList, which pushes them to the adapter once it exists.
 * show(TextView) records the view that the adapter writes into on selection.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tellwin.R;
import com.example.tellwin.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectListDialog extends BaseDialog {
    private TextView cancelTv;
    private RecyclerView listRv;
    private ListAdapter listAdapter;
    private OnListSelectListener onListSelectListener;
    private TextView showTv;
    public interface OnListSelectListener{
        public void onListSelect(int position,String select);
    }
    public interface OnAddressSelectListener{
        public void onAddressSelect(String provice,String city,String area);
    }

    List<CharSequence> stringList = new ArrayList<>();

    /**
     * Uses the dialog's default theme, unlike the list constructor, which applies
     * ActionSheetDialogStyle; entries must then come from setStringList.
     */
    public SelectListDialog(@NonNull Context context ) {
        super(context);
    }

    public SelectListDialog(@NonNull Context context, List<CharSequence> list) {
        super(context, R.style.ActionSheetDialogStyle);
        this.stringList = list;
    }

    public void setOnListSelectListener(OnListSelectListener onListSelectListener) {
        this.onListSelectListener = onListSelectListener;
    }
    /**
     * Before onCreate the adapter is still null, so the list is only stored and initView passes it
     * on later. After that, the adapter receives it at once and redraws.
     */
    public void setStringList(List<CharSequence> list ) {
        this.stringList = list;
        if(listAdapter!=null){
            listAdapter.setStringList(list);
        }
    }
    /**
     * The target is set after super.show() but before any tap can be handled, so the click handler
     * sees it. A null target only skips the text update.
     */
    public void show(TextView showTv){
        super.show();
        this.showTv = showTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_list);
        Window window = getWindow();
        // Anchors the dialog to the bottom edge; with the MATCH_PARENT width below, it spans the
        // screen width as a sheet.
        window.setGravity(Gravity.BOTTOM);

        //设置弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // initView must run before initEvent, because initEvent attaches a listener to cancelTv,
        // which initView looks up.
        initView();
        initEvent();
    }

    private void initView() {
        listRv = findViewById(R.id.list_rv);
        cancelTv = findViewById(R.id.cancel_tv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        listRv.setLayoutManager(linearLayoutManager);
        listRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row except the first gets a top gap of the dp_0_5 dimension. Three rows
                // get gaps only above positions 1 and 2, with none above the list.
                if(parent.getChildAdapterPosition(view)!=0)
                    outRect.top = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_0_5);
            }
        });
        listAdapter = new ListAdapter();
        listRv.setAdapter(listAdapter);
        listAdapter.setStringList(stringList);
    }

    private void initEvent() {
        cancelTv.setOnClickListener(view -> {
            dismiss();
        });
    }



    /**
     * Holds the list reference it is given rather than a copy, and rebinds every row on each
     * setStringList call.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder>{
        List<CharSequence> stringList = new ArrayList<>();
        Context context;
        public void setStringList(List<CharSequence> stringList) {
            this.stringList = stringList;

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            this.context = parent.getContext();
            return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
            holder.itemTv.setText(stringList.get(position).toString());
            // The position is captured when the row is bound. notifyDataSetChanged in
            // setStringList rebinds all rows, so captured positions match the current list after
            // each update.
            holder.itemTv.setOnClickListener(view -> {
                if(onListSelectListener !=null){

                    onListSelectListener.onListSelect(position,stringList.get(position).toString());
                }
                if(showTv!=null){
                    showTv.setText(stringList.get(position).toString());
                }
                // Dismisses even when neither the listener nor the target view is set.
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return stringList.size();
        }

        class ListViewHolder extends RecyclerView.ViewHolder {
            TextView itemTv;
            public ListViewHolder(@NonNull View itemView) {
                super(itemView);
                itemTv = itemView.findViewById(R.id.item_tv);
            }
        }
    }
}
