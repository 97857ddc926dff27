/*
 * Gathers generated R.styleable arrays in one class that cannot be instantiated. The index notes
 * follow each array's attribute order, so attributes are read at those positions.
 */
package app.ui.attrs;

import com.elmera.android.R;

/**
 * The attribute sets the custom views read from their layout attributes, by index.
 */
public final class AttrIds {
    /** 0: placeholder drawable, 1: title. */
    public static final int[] browseItem = R.styleable.BrowseItemView;
    /** 0: show daily, 1: show generic, 2: show monthly, 3: layout type. */
    public static final int[] photoGridAttrs = R.styleable.PhotoGrid;
    /** 0: editing allowed, 1: icon drawable. */
    public static final int[] contentInfoItem = R.styleable.ContentInfoItemView;

    private AttrIds() {
    }
}
