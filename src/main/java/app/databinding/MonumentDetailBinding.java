/*
 * Binds a detail screen whose content, list and container visibility follow a loading flag taken
 * from a VolumesViewModel. Three observed slots feed one dirty mask: the included toolbar (local
 * id 0, bit 0), the model's observableState (id 1, bit 1) and the model itself (id 2, bit 2).
 * invalidateAll sets bit 3. setContentModel or setVariable registers the model and requests a
 * rebind. executeBindings then reads the flag, re-registers the observable and sets the three
 * visibilities before it runs the toolbar's bindings.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import app.util.ViewBindings;
import volumes.VolumesViewModel;

public class MonumentDetailBinding extends ListScreenBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(11);
        // The toolbar is included at slot 4 and slots 5 to 10 come from view ids; slots 1 to 3
        // hold the container, the content layout and the list.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageView6, 5);
        VIEW_IDS.put(R.id.textView3, 6);
        VIEW_IDS.put(R.id.imageView7, 7);
        VIEW_IDS.put(R.id.guideline, 8);
        VIEW_IDS.put(R.id.imageView3, 9);
        VIEW_IDS.put(R.id.textView2, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public MonumentDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    private MonumentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 3,
                (ToolbarBinding) os[4],
                (Guideline) os[8],
                (ImageView) os[9],
                (ImageView) os[5],
                (ImageView) os[7],
                (RecyclerView) os[3],
                (TextView) os[10],
                (TextView) os[6],
                (androidx.constraintlayout.widget.ConstraintLayout) os[1]
        );
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        // contentLayout has no superclass field, so it is kept here; its tag is cleared the same
        // way as those of the root, the list and the container.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) os[2];
        this.contentLayout.setTag(null);
        this.recycler.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(VolumesViewModel volumesViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This is the same bit that setContentModel sets, so a change inside the model and
                // a new model both cause the visibilities to be recomputed.
                this.dirtyFlags |= (1 << 2);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached through local id 1, which executeBindings points at the current model's
     * observableState.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean l_2X, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (1 << 1);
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
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 lies inside the mask 14 used by executeBindings, so a full refresh always
            // recomputes the visibilities; the toolbar is invalidated as well.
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
            case 1 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) variable, fieldId);
            case 2 :
                return onViewModelChanged((VolumesViewModel) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setContentModel(@Nullable VolumesViewModel VolumesViewModel) {
        // Registering at slot 2 stops listening to any previous model and starts listening to this
        // one, so its later changes come back through onFieldChange.
        updateRegistration(2, VolumesViewModel);
        this.contentModel = VolumesViewModel;
        synchronized (this) {
            dirtyFlags |= (1L << 2);
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsX;
        synchronized (this) {
            dirtyFlagsX = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.databinding.ObservableBoolean loading = null;
        VolumesViewModel volumesViewModel = contentModel;
        boolean languageValue = false;
        boolean loadingValue = false;
        // Mask 14 keeps bits 1, 2 and 3 and drops bit 0; a toolbar-only change gives flags 1, and
        // 1 & 14 = 0, so the visibility work is skipped and only executeBindingsOn runs.
        long dirtyFlagsXX = dirtyFlagsX & 14L;
        if (dirtyFlagsXX != 0L) {
            if (volumesViewModel != null) {
                loading = volumesViewModel.observableState;
            }
            // Re-registering on every relevant pass keeps slot 1 tied to whatever observable the
            // current model exposes; with a null model it is registered as null, and the old
            // observable is no longer watched.
            updateRegistration(1, loading);
            if (loading != null) {
                languageValue = loading.get();
            }
            // With no model or no observable, languageValue stays false, so contentLayout and
            // recycler get false and container gets true.
            loadingValue = !languageValue;
        }
        if (dirtyFlagsXX != 0L) {
            ViewBindings.setVisibilityFromBoolean(contentLayout, languageValue);
            ViewBindings.setVisibilityFromBoolean(recycler, languageValue);
            ViewBindings.setVisibilityFromBoolean(container, loadingValue);
        }
        // Runs after the screen's own work, so the toolbar's bindings execute on every pass
        // whatever mask bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted, and it routes to setContentModel; other ids return false.
        if (BR.model == variableId) {
            setContentModel((VolumesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
