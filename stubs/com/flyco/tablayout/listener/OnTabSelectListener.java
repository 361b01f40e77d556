/*
 * Stand-in for the FlycoTabLayout listener: a tap on another tab, or on the tab already selected.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
