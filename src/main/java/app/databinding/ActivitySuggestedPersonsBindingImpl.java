/*
 * Binds a list screen with an included toolbar, a content layout shown according to loading, and
 * two buttons whose clicks reach the model. Setters store the model or the loading flag, set a
 * dirty bit and request a rebind. On a full rebind, executeBindings applies item spacing and
 * listeners. It sets content visibility when loading or a full rebind is dirty, and it always runs
 * the toolbar's bindings. Toolbar changes come back through onFieldChange and mark bit 0.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

import app.ui.persons2.SuggestedPersonsView;
import app.util.ViewBindings;

/**
 * Binds a progress list with retry and cancel buttons whose clicks are forwarded to the model
 * through onClick.
 */
public class ActivitySuggestedPersonsBindingImpl extends ActivitySuggestedPersonsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Source id 2, which onPositionClick routes to mergeSelected.
     */
    private final View.OnClickListener retryClickListener;
    /**
     * Source id 1, routed to confirmDeleteSelected.
     */
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are seven slots: the include entry puts the toolbar binding at slot 5 under root
        // view 0, and the progress bar id fills slot 6.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progressBar, 6);
    }

    private final android.widget.LinearLayout contentLayout;
    private final android.widget.Button retryButton;
    private final android.widget.Button cancelButton;

    /**
     * Bit 0 is the toolbar, bit 1 the model, bit 2 loading, and bit 3 a full rebind. It starts all
     * set.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivitySuggestedPersonsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    private ActivitySuggestedPersonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slots 1 to 4 are the recycler, the content layout and the two buttons, found by binding
        // tag; one local field slot is kept for the toolbar.
        super(bindingComponent, view, 1,
                (ToolbarBinding) os[5],
                (RecyclerView) os[1],
                (PhotoLoadingProgressBar) os[6]
        );
        this.setContainedBinding(this.toolbar);
        this.recycler.setTag(null);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) os[2];
        this.contentLayout.setTag(null);
        this.retryButton = (android.widget.Button) os[3];
        this.retryButton.setTag(null);
        this.cancelButton = (android.widget.Button) os[4];
        this.cancelButton.setTag(null);

        this.setRootTag(view);

        // Listeners
        this.retryClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        // invalidateAll needs the listeners already built and the toolbar attached, because it
        // invalidates the toolbar and the next pass sets the listeners.
        this.invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 sets bit 0. executeBindings never tests bit 0, but the rebind still runs
        // the toolbar's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending toolbar work keeps this binding pending as well.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces all bits, a pending loading bit included, but bit 3 covers
            // loading too.
            this.dirtyFlags = (1L << 3);
        }
        toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) variable, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View v) {
        boolean loadingJavaLangObjectNull = false;

        // Each case reads model once into a local and calls it only when non-null, so a click
        // before setModel does nothing.
        switch(sourceId) {
            case 1: {
                SuggestedPersonsView modelLoading = model;
                loadingJavaLangObjectNull = (modelLoading) != (null);

                if (loadingJavaLangObjectNull) {
                    modelLoading.confirmDeleteSelected();
                }
                break;
            }
            case 2: {
                SuggestedPersonsView modelLoading = model;
                loadingJavaLangObjectNull = (modelLoading) != (null);
                if (loadingJavaLangObjectNull) {
                    modelLoading.mergeSelected();
                }
                break;
            }
        }
    }

    @Override
    public void setModel(@Nullable SuggestedPersonsView suggestedPersonsView) {
        this.model = suggestedPersonsView;
        synchronized (this) {
            // Only the model field is stored here. No expression reads bit 1, so this does not
            // trigger view updates by itself.
            dirtyFlags |= (1L << 1);
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= (1L << 2);
        }
        // Property id 48 is announced, then bit 2 lets the next pass update content visibility.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsX;
        synchronized (this) {
            dirtyFlagsX = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // loading is read outside the lock, so a value set during the pass is picked up by the
        // rebind its setter requests.
        boolean loadingValue = loading;
        // 0b1100 is loading (bit 2) together with full rebind (bit 3).
        long dirtyFlagsXX = dirtyFlagsX & 0b1100;
        // Spacing and click listeners are set only on a full rebind, so they are applied once per
        // invalidateAll and not on every loading change.
        if ((dirtyFlagsX & 0b1000) != 0) {
            Resources recycler = this.recycler.getResources();

            float spacing = recycler.getDimension(R.dimen.person_item_spacing);
            // This runs again on each invalidateAll, and ViewBindings decides whether spacing
            // accumulates.
            ViewBindings.addItemSpacing(this.recycler, spacing);

            // Example: tapping retryButton fires the id 1 handler and calls confirmDeleteSelected,
            // and tapping cancelButton fires id 2 and calls mergeSelected.
            retryButton.setOnClickListener(cancelClickListener);

            cancelButton.setOnClickListener(retryClickListener);
        }
        // Example: after setLoading(true) alone the flags are 0b0100, so the spacing block is
        // skipped; the masked value 0b0100 is nonzero, so only visibility is updated.
        if (dirtyFlagsXX != 0) {
            ViewBindings.setVisibilityFromBoolean(contentLayout, loadingValue);
        }
        // This runs on every pass, so a rebind caused only by a toolbar change still reaches the
        // toolbar.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The viewModel id sets the model and the checked id sets loading; any other id returns
        // false.
        if (BR.viewModel == variableId) {
            setModel((SuggestedPersonsView) variable);
        } else if (BR.checked == variableId) {
            // The value must be a non-null Boolean, since unboxing null throws
            // NullPointerException.
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
