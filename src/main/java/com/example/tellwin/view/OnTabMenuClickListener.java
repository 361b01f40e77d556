/*
 * Callback for a tapped tab menu view, with last and current values.
 */
package com.example.tellwin.view;

import android.view.View;

/**
 * 有关菜单的点击事件，都定义在此接口中
 *
 */
public interface OnTabMenuClickListener {
    void onTabMenuClick(View tabMenu, int last, int current);
}
