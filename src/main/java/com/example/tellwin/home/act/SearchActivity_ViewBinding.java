/*
 * Assigns each SearchActivity view field from the layout, throwing if an id is missing or has the
 * wrong type, and hooks search_btn clicks to onViewClicked through a debouncing listener. unbind
 * nulls all of these fields, detaches the listener, and may run only once.
 */
package com.example.tellwin.home.act;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.tellwin.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Retained so unbind can remove the listener from search_btn.
   */
  private View view7f080311;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchResutlLl = Utils.findRequiredViewAsType(source, R.id.search_resutl_ll, "field 'searchResutlLl'", LinearLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.tvDeleteRecord = Utils.findRequiredViewAsType(source, R.id.tv_delete_record, "field 'tvDeleteRecord'", TextView.class);
    // Fetched as a plain View because it feeds both the searchBtn field and the click listener;
    // the message names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    view7f080311 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps do not
    // start several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.historyRecordLv = Utils.findRequiredViewAsType(source, R.id.history_record_lv, "field 'historyRecordLv'", LabelsView.class);
    target.hotSearchLv = Utils.findRequiredViewAsType(source, R.id.hot_search_lv, "field 'hotSearchLv'", LabelsView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.noneDataLl = Utils.findRequiredViewAsType(source, R.id.none_data_ll, "field 'noneDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a second call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResutlLl = null;
    target.searchEt = null;
    target.tvDeleteRecord = null;
    target.searchBtn = null;
    target.searchRv = null;
    target.historyRecordLv = null;
    target.hotSearchLv = null;
    target.normalLl = null;
    target.noneDataLl = null;

    // Removing the listener releases the reference the anonymous class holds to target.
    view7f080311.setOnClickListener(null);
    view7f080311 = null;
  }
}
