/*
 * LinearLayout that, on KitKat and later, ignores the left, top and right system-window insets and
 * keeps only the bottom one. Its content can therefore extend under the status bar while staying
 * padded above the bottom inset, such as a navigation bar.
 */
package com.example.tellwin.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // fitSystemWindows applies the insets as padding, so zeroing these sides leaves only
            // bottom padding.
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    /**
     * 这个方法用来拦截WindowInsets，这里还是判断系统版本，
     * 如果版本大于等于Android 4.4的话，只保留底部导航栏的高度，
     * 如果版本低于Android 4.4，直接返回原来的insets
     * @param insets
     * @return
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                    insets.getSystemWindowInsetBottom()));
        }
        // Below KitKat the insets are returned unchanged, without calling super.
        return insets;
    }
}
