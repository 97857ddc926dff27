/*
 * Builds the upload type card binding: the public constructor has mapBindings collect the card
 * root and the four views with ids into a five-slot array, and the private constructor hands them
 * to the parent and marks the binding dirty. Since no variable or observable field exists,
 * setVariable refuses every id, onFieldChange never asks for a rebind, and a pass of
 * executeBindings only resets dirtyFlags. After construction, dirtyFlags is read and written only
 * inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Card item binding with no expressions; the four ids in sViewsWithIds fill the view slots the
 * parent needs.
 */
public class LayoutUploadTypeBindingImpl extends LayoutUploadTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_upload_type_image_view_icon, 1);
        sViewsWithIds.put(R.id.layout_upload_type_check_box, 2);
        sViewsWithIds.put(R.id.layout_upload_type_text_view_title, 3);
        sViewsWithIds.put(R.id.layout_upload_type_text_view_description, 4);
    }
    // views
    private final MaterialCardView cardView;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public LayoutUploadTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card root, 1 to 4 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUploadTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent's parameter order, not slot order: check box 2, icon
        // 1, description 4, title 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true, and 0x1 is the only bit this class
            // sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so the result is false whatever is passed.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
