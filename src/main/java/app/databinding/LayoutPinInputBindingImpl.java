/*
 * Builds the PIN input binding. mapBindings collects the root FrameLayout and five views found by
 * id, and the constructor passes them to the base and invalidates once. With no variables or
 * observables, a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * The PIN input layout has no variables: slot 1 is the edit text and slots 2 to 5 are four plain
 * views.
 */
public class LayoutPinInputBindingImpl extends LayoutPinInputBinding {
	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		// Each id maps to its slot in the array that mapBindings returns; slot 0 is the tagged
		// root.
		viewsWithIds.put(R.id.input, 1);
		viewsWithIds.put(R.id.first, 2);
		viewsWithIds.put(R.id.second, 3);
		viewsWithIds.put(R.id.third, 4);
		viewsWithIds.put(R.id.fourth, 5);
	}
	private final FrameLayout rootLayout;

	private long dirtyFlags = -1L;

	public LayoutPinInputBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Six slots: the root plus the five ids above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
	}

	private LayoutPinInputBindingImpl(DataBindingComponent bindingComponent,
		View root,
		Object[] bindings) {
		// Zero observable slots, so onFieldChange has nothing to handle and returns false.
		super(bindingComponent, root, 0, (View)bindings[2], (View)bindings[5], (EditText)bindings[1], (View)bindings[3], (View)bindings[4]);
		this.rootLayout = (FrameLayout)bindings[0];
		// Clearing the root's tag removes the marker left from inflation.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only this bit exists; it is set so hasPendingBindings reports true until the
				// first pass runs.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
				// There is nothing to bind, so a pass only clears the flags, which ends the
				// pending state.
				dirtyFlags = 0;
		}
	}

    /**
     * Every id is rejected, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
