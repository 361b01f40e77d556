/*
 * Hosts a fragment area above a row of tab buttons, each of which inflates one menu item and
 * switches to its fragment. The view learns its FragmentManager only from refreshMenuViewAt, so
 * until the caller has selected a tab that way, clicks only reach the listener. Selecting a tab
 * creates its fragment on first use under a tag built from the index, shows it and hides the
 * others in one immediate transaction. getFragment recovers fragments by that tag after the screen
 * is rebuilt, so tabs stay consistent with fragments the FragmentManager restored.
 */
package com.example.tellwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.tellwin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单栏：上方是Fragment内容区，下方一排菜单按钮（图标+标题）。
 * 点击菜单切换到对应Fragment（首次点击时创建），并回调 OnTabMenuClickListener
 */
public class FragmentTabMenuView extends LinearLayout {

    private static final String TAG_PREFIX = "tab_menu_";

    private final LinearLayout menuLl;
    /**
     * List order is tab order; an index here is also the suffix of the fragment tag and the
     * position passed to the listener.
     */
    private final List<Menu> menus = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabMenuClickListener onTabMenuClickListener;
    /**
     * Stays -1 until the first refreshMenuViewAt with a valid position.
     */
    private int nowCheckedNum = -1;

    public FragmentTabMenuView(Context context) {
        this(context, null);
    }

    public FragmentTabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_fragment_tab_menu, this, true);
        menuLl = findViewById(R.id.tab_menu_ll);
    }

    /**
     * 添加一个菜单
     */
    public void addMenu(String title, int inactiveIcon, int activeIcon, Class<? extends Fragment> fragmentClass) {
        final Menu menu = new Menu(inactiveIcon, activeIcon, fragmentClass);
        // The index is fixed when the menu is added, so menus must be added in display order and
        // none removed.
        final int position = menus.size();
        menu.view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_menu, menuLl, false);
        menu.iconIv = menu.view.findViewById(R.id.tab_menu_icon_iv);
        menu.titleTv = menu.view.findViewById(R.id.tab_menu_title_tv);
        menu.titleTv.setText(title);
        menu.view.setOnClickListener(v -> {
            // The previous selection is read before refreshMenuViewAt overwrites nowCheckedNum, so
            // the listener gets old and new positions.
            int last = nowCheckedNum;
            if (fragmentManager != null) {
                refreshMenuViewAt(fragmentManager, position);
            }
            if (onTabMenuClickListener != null) {
                onTabMenuClickListener.onTabMenuClick(v, last, position);
            }
        });
        menus.add(menu);
        menuLl.addView(menu.view);
        // New menus start unselected; nothing is checked until refreshMenuViewAt runs.
        updateMenuView(menu, false);
    }

    /**
     * 选中第 position 个菜单并显示其Fragment，隐藏其它Fragment
     */
    public void refreshMenuViewAt(FragmentManager fragmentManager, int position) {
        // The manager is saved even for an out-of-range position, which enables later click
        // handling and tag lookups.
        this.fragmentManager = fragmentManager;
        if (position < 0 || position >= menus.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < menus.size(); i++) {
            // getFragment may find a fragment restored by tag, so a rebuilt screen shows that
            // fragment instead of adding a second one.
            Fragment fragment = getFragment(i);
            if (i == position) {
                if (fragment == null) {
                    try {
                        // Class.newInstance needs an accessible no-argument constructor; a failure
                        // becomes an IllegalStateException carrying the class name.
                        fragment = menus.get(i).fragmentClass.newInstance();
                    } catch (IllegalAccessException | InstantiationException e) {
                        throw new IllegalStateException("Cannot create " + menus.get(i).fragmentClass, e);
                    }
                    menus.get(i).fragment = fragment;
                    // The tag for menu index 2 is "tab_menu_2", the same tag that getFragment
                    // later looks up.
                    transaction.add(R.id.tab_menu_content, fragment, TAG_PREFIX + i);
                } else {
                    // Reselecting the current tab shows its fragment again and creates nothing
                    // new.
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            updateMenuView(menus.get(i), i == position);
        }
        //立即执行，切换后调用方即可拿到已创建的Fragment
        transaction.commitNowAllowingStateLoss();
        nowCheckedNum = position;
    }

    public void setOnTabMenuClickListener(OnTabMenuClickListener onTabMenuClickListener) {
        this.onTabMenuClickListener = onTabMenuClickListener;
    }

    /**
     * 第 position 个菜单的Fragment，未创建时为 null
     */
    public Fragment getFragment(int position) {
        if (position < 0 || position >= menus.size()) {
            return null;
        }
        Menu menu = menus.get(position);
        // A null fragment with no manager yet stays null, because no tag lookup is possible.
        if (menu.fragment == null && fragmentManager != null) {
            //界面重建后由FragmentManager恢复的Fragment
            menu.fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + position);
        }
        return menu.fragment;
    }

    public int getNowCheckedNum() {
        return nowCheckedNum;
    }

    private void updateMenuView(Menu menu, boolean checked) {
        menu.iconIv.setImageResource(checked ? menu.activeIcon : menu.inactiveIcon);
        menu.titleTv.setTextColor(ContextCompat.getColor(getContext(),
                checked ? R.color.tab_menu_checked_color : R.color.tab_menu_normal_color));
        // The selected state lets state-based backgrounds in the item layout follow the checked
        // tab.
        menu.view.setSelected(checked);
    }

    private static class Menu {
        final int inactiveIcon;
        final int activeIcon;
        final Class<? extends Fragment> fragmentClass;
        Fragment fragment;
        View view;
        ImageView iconIv;
        TextView titleTv;

        Menu(int inactiveIcon, int activeIcon, Class<? extends Fragment> fragmentClass) {
            this.inactiveIcon = inactiveIcon;
            this.activeIcon = activeIcon;
            this.fragmentClass = fragmentClass;
        }
    }
}
