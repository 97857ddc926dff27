/*
 * Exposes the views of an inflated layout through superclass fields and binds no data to them. The
 * constructor looks up a root LinearLayout plus five views found by id (caption, label,
 * edit_container, edit, loader), passes the five to the superclass and schedules one rebind. After
 * that first pass, executeBindings only clears the dirty flag, so these views change only through
 * code that uses the fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class EditFieldBinding extends ContentInfoCaptionBinding {

    private final LinearLayout root;
    
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public EditFieldBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 6 sizes the view array to indices 0 to 5: the root at 0 and the five id
        // entries from the static block at 1 to 5. Adding an id at index 6 would need this count
        // raised.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, EditFieldBinding.includes, EditFieldBinding.viewsWithIds));
    }

    private EditFieldBinding(final DataBindingComponent bindingComponent, final View view, final Object[] o) {
        super(bindingComponent, view, 0, (EditText) o[1], (ImageView) o[4], (FrameLayout) o[3], (TextView) o[2],
                (ProgressBar) o[5]);
        this.root = ((LinearLayout)o[0]);
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value, including the -1 from
            // the field initializer, makes hasPendingBindings true until executeBindings clears
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        EditFieldBinding.viewsWithIds.put(R.id.caption, 1);
        EditFieldBinding.viewsWithIds.put(R.id.label, 2);
        EditFieldBinding.viewsWithIds.put(R.id.edit_container, 3);
        EditFieldBinding.viewsWithIds.put(R.id.edit, 4);
        EditFieldBinding.viewsWithIds.put(R.id.loader, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variable id is handled here.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
