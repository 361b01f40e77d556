/*
 * Stand-in for the XRichText rich-text view: a TextView (the screen that shows it holds it only as
 * a bound view).
 */
package cn.droidlover.xrichtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class XRichText extends AppCompatTextView {
    public XRichText(Context context) {
        super(context);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
