/*
 * Stand-in for the FlycoTabLayout tab entry: the title and the icons (0 for none) of one tab.
 */
package com.flyco.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
