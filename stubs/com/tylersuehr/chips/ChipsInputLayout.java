// Stand-in for a small view library that no registry serves; see README.
package com.tylersuehr.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the chips input view (no package of it is served): a plain vertical container the
 * tag editor's binding holds. The app only inflates it and holds it in a binding.
 */
public class ChipsInputLayout extends LinearLayout {
    public ChipsInputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChipsInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
