/*
 * Shows one of four tab views according to the value in the view model's selectedTab field. Two
 * observable slots feed the dirty bits: slot 1 watches the view model itself (bit 0x2), and slot 0
 * watches its selectedTab field (bit 0x1), which executeBindings re-registers on each pass.
 * setViewModel, the change handlers and invalidateAll only set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, reads the tab and sets each view's
 * visibility from whether it matches.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import com.elmera.android.R;

/**
 * Shows exactly one of the four tab views, picked by the view model's observed selectedTab.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    //region Class Implementation
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * These two views are found by id. The other slots are found by binding tag: 0 is the root, 1
     * photos, 2 albums, 3 browse and 4 settings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.navigation, 5);
        viewIds.put(R.id.connection_status, 6);
    }
    //endregion

    //region Constructors
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, four tab views, the navigation bar and the connection status text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    //endregion

    //region Variable Declarations
    private final ConstraintLayout rootLayout;

    /**
     * It starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region [ViewDataBinding] Properties
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region [ViewDataBinding] Lifecycle Events
    @Override
    protected boolean onFieldChange(int identifier, Object object, int fieldId) {
        // The identifier is the slot given to updateRegistration; a slot not listed here returns
        // false, so no rebind is requested.
        switch (identifier) {
            case 0: {
                // Identifier 0 is the selectedTab field registered in executeBindings; identifier
                // 1 is the view model registered in setViewModel.
                return onTabChanged((androidx.databinding.ObservableField<com.elmera.app.ui.main.Tab>) object, fieldId);
            }
            case 1: {
                return onViewModelChanged((com.elmera.app.ui.main.MainTabViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the full invalidate; 0x1 is the tab value and 0x2 is the view model.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.elmera.app.ui.main.Tab> tab = null;
        boolean isViewModelTabAlbums = false;
        com.elmera.app.ui.main.MainTabViewModel viewModel = this.viewModel;
        boolean isViewModelTabBrowse = false;
        boolean isViewModelTabSettings = false;
        boolean isViewModelTabPhotos = false;
        com.elmera.app.ui.main.Tab viewModelTab = null;

        // The mask 0x7 rebinds on any of the three bits, because the visible tab depends on both
        // the view model and its field.
        long bindingFlags = dirtyFlags & 0x7L;
        if (bindingFlags != 0) {
            // With a null view model, tab stays null and no field of the view model is read.
            if (viewModel != null) {
                tab = viewModel.selectedTab;
            }
            // The registration is redone on every pass, so the listener follows the current
            // selectedTab object; a null tab clears it.
            updateRegistration(0, tab);
            if (tab != null) {
                // A null value inside the field also leaves viewModelTab null, which gives the
                // same all-false result as a null field.
                viewModelTab = tab.get();
            }
            // A null tab makes all four flags false, which hides every tab view.
            isViewModelTabAlbums = (viewModelTab == com.elmera.app.ui.main.Tab.TAB_ALBUMS);
            isViewModelTabBrowse = (viewModelTab == com.elmera.app.ui.main.Tab.TAB_BROWSE);
            isViewModelTabSettings = (viewModelTab == com.elmera.app.ui.main.Tab.TAB_SETTINGS);
            isViewModelTabPhotos = (viewModelTab == com.elmera.app.ui.main.Tab.TAB_PHOTOS);
        }

        if (bindingFlags != 0) {
            // For example, selectedTab changes to TAB_PHOTOS, so onTabChanged sets 0x1 and
            // bindingFlags is 0x1; photoView gets true and the other three get false. Every view
            // is given its flag on every pass, not only the one that changed.
            ViewBindings.setVisibilityFromBoolean(this.albumsView, isViewModelTabAlbums);
            ViewBindings.setVisibilityFromBoolean(this.browseView, isViewModelTabBrowse);
            ViewBindings.setVisibilityFromBoolean(this.photoView, isViewModelTabPhotos);
            ViewBindings.setVisibilityFromBoolean(this.settingsView, isViewModelTabSettings);
        }
    }
    //endregion

    //region [ViewDataBinding] Variable Setters
    @Override
    public void setViewModel(com.elmera.app.ui.main.MainTabViewModel viewModel) {
        // Registers before the assignment, so changes to the new view model are observed from the
        // moment it is set.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    //endregion

    //region [Constructor] Main Constructor
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches slots 0 and 1 used above. The indexes follow the slot
        // layout, so the argument order differs from the slot order.
        super(bindingComponent, root, 2
                , (com.elmera.app.ui.main.albums.AlbumsView) bindings[2]
                , (com.elmera.app.ui.main.browse.BrowseView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
                , (com.elmera.app.ui.main.photos.PhotoView) bindings[1]
                , (com.elmera.app.ui.main.settings.SettingsView) bindings[4]
        );
        // Tags are cleared only on the views found by tag; the navigation bar and the status text
        // come from viewIds and are left as they are.
        this.albumsView.setTag(null);
        this.browseView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoView.setTag(null);
        this.settingsView.setTag(null);
        setRootTag(root);
        // This sets bit 0x4, so the first pass computes visibility even before a view model is
        // set; with a null view model all four flags come out false.
        invalidateAll();
    }
    //endregion

    //region [ViewDataBinding] Property Change Handlers
    private boolean onViewModelChanged(com.elmera.app.ui.main.MainTabViewModel viewModel, int fieldId) {
        // Only fieldId 0 (the whole object) marks the view model dirty; changes to any other
        // property are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTabChanged(androidx.databinding.ObservableField<com.elmera.app.ui.main.Tab> selectedTab, int fieldId) {
        // The same rule as in onViewModelChanged applies: only fieldId 0 marks the tab bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BR.model id is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setViewModel((com.elmera.app.ui.main.MainTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
