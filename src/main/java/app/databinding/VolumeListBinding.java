/*
 * Binds a volume list screen made of an included toolbar, a list container and an empty-state
 * container, toggled from the volume list of a VolumeListViewModel. Three observed slots (toolbar
 * 0, volumes 1, view model 2) set dirty bits 0x1, 0x2 and 0x4 when they report a whole-object
 * change, and invalidateAll sets 0x8. executeBindings recomputes both visibilities when 0x2, 0x4
 * or 0x8 is set, re-registers whatever list the current model holds, and then runs the toolbar's
 * own bindings.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import app.util.ViewBindings;
import app.volumes2.VolumeListViewModel;

public class VolumeListBinding extends ListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdIndex;
    static {
        // Sized for the six binding slots; the root in slot 0 includes the toolbar layout, whose
        // binding lands in slot 3.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {3}, new int[] {R.layout.toolbar});
        viewIdIndex = new SparseIntArray();
        // These two views are found by id rather than by tag, filling slots 4 and 5; slots 1 and 2
        // come from tagged views.
        viewIdIndex.put(R.id.monument_image, 4);
        viewIdIndex.put(R.id.list, 5);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public VolumeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdIndex));
    }

    private VolumeListBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 3, (ToolbarBinding)bindings[3], (LinearLayout)bindings[1], (FrameLayout)bindings[2], (RecyclerView)bindings[5], (ImageView)bindings[4]);
        // Registers the toolbar as a binding contained in this one.
        setContainedBinding(this.toolbar);
        this.container.setTag(null);
        this.emptyContainer.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so a full refresh also covers the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int id) {
        // Only change id 0 is handled; other ids return false, so no rebind is requested.
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeVolumes(ObservableList<Volume> Volumes, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(VolumeListViewModel ViewModel, int id) {
        if (id == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers used in updateRegistration and the toolbar registration.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVolumes((ObservableList<Volume>) object, fieldId);
            case 2 :
                return onChangeViewModel((VolumeListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(VolumeListViewModel ViewModel) {
        // Moves slot 2's observer from the previous model to the new one; a null model leaves
        // nothing observed there.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VolumeListViewModel mViewModel = this.mViewModel;
        // mViewModel.volumes.empty
        boolean viewModelVolumesEmpty = false;
        // !mViewModel.volumes.empty
        boolean viewModelVolumesNotEmpty = false;
        // mViewModel.volumes
        ObservableList<Volume> viewModelVolumes1 = null;

        // 0xe combines 0x2, 0x4 and 0x8, so a change reported only by the toolbar (0x1) skips the
        // visibility work.
        if ((dirtyFlags & 0xeL) != 0L) {


                if (mViewModel != null) {
                    // read mViewModel.volumes
                    viewModelVolumes1 = mViewModel.getVolumes();
                }
                // Registering the current list, even null, replaces the previous one, so only the
                // list the model now holds can set 0x2.
                updateRegistration(1, viewModelVolumes1);


                if (viewModelVolumes1 != null) {
                    // read mViewModel.volumes.empty
                    viewModelVolumesEmpty = viewModelVolumes1.isEmpty();
                }
                // With a null model or list, empty stays false and notEmpty becomes true: the list
                // container gets true and the empty container false.
                viewModelVolumesNotEmpty = !viewModelVolumesEmpty;
        }
        if ((dirtyFlags & 0xeL) != 0L) {

            ViewBindings.setVisibilityFromBoolean(this.container, viewModelVolumesNotEmpty);
            ViewBindings.setVisibilityFromBoolean(this.emptyContainer, viewModelVolumesEmpty);
        }
        // Runs on every pass, whatever the flags, after this layout's own bindings.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setViewModel((VolumeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
