/*
 * Drives a bar of five image buttons from a ContentObservables and routes their clicks to a
 * MainListener. setViewModel, and changes to the observed isLoading, isSelectionMode and canShare
 * fields, set dirty bits. executeBindings then reads those fields, re-registers them for
 * observation and sets each button's enabled state and alpha. Click listeners are attached on the
 * full rebind, and each passes its own id to onPositionClick, which picks the MainListener method.
 * isLoading gates the rest: canShare and isSelectionMode can only enable their buttons while it is
 * true.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.MainListener;
import app.base.items.ContentObservables;
import app.util.ViewBindings;

/**
 * Menu of five option icons. Three ObservableBooleans on the viewModel drive their enabled state and
 * alpha, and each click goes to the mainNavigator that is current at click time.
 */
public class MainMenuBinding extends ContentHeaderBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Each listener is built with ids 1 to 5 below; handleClick switches on that id to choose the
     * mainNavigator call.
     */
    private final View.OnClickListener option2Listener;
    private final View.OnClickListener option4Listener;
    private final View.OnClickListener option3Listener;
    private final View.OnClickListener option1Listener;
    private final View.OnClickListener option5Listener;

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public MainMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root at 0 and the five buttons at 1 to 5. No id map is given, because
        // sViewsWithIds is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots: 0 is viewModel, 1 is isSelectionMode, 2 is
        // canShare and 3 is isLoading. Their order must match the count of 4 passed to super.
        switch (localFieldId) {
            case 0:
                return onModelChanged((ContentObservables) object, fieldId);
            case 1:
                return onObservableOneChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onObservableTwoChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onObservableThreeChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onModelChanged(ContentObservables viewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other property id of the viewModel returns
        // false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Dirty bits: 1 is viewModel, 2 is isSelectionMode, 4 is canShare, 8 is isLoading,
                    // 0x10 is mainNavigator and 0x20 is full rebind.
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onObservableOneChanged(ObservableBoolean ObservableOne, int fieldId) {
        // Each of the three boolean handlers reacts only to fieldId 0: it marks its own bit (2, 4
        // or 8) and returns true. Other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onObservableTwoChanged(ObservableBoolean ObservableTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onObservableThreeChanged(ObservableBoolean ObservableThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x10 after setMainNavigator alone.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 on its own passes every mask in executeBindings (0x2f, 0x29, 0x2d, 0x2b and
            // 0x20), so all reads, registrations, button states and click listeners are redone.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int viewId, View view) {
        // viewId is the id each ClickHandler was built with. Id 1 is on home and calls
        // onDataChanged, 2 is on search (onSelectionCleared), 3 on add (onPhotoSelected), 4 on
        // profile (onRefreshRequested) and 5 on more (onScrollToTop). A null mainNavigator or an
        // unknown id makes no call.
        switch(viewId) {
            case 1: {
                MainListener mainNavigator = this.mainNavigator;
                final boolean listener = (mainNavigator) != (null);
                if (listener) {
                    mainNavigator.onDataChanged();
                }
                break;
            } case 2: {
                MainListener mainNavigator = this.mainNavigator;
                final boolean listener = (mainNavigator) != (null);
                if (listener) {
                    mainNavigator.onSelectionCleared();
                }
                break;
            } case 3: {
                MainListener mainNavigator = this.mainNavigator;
                final boolean listener = (mainNavigator) != (null);
                if (listener) {
                    mainNavigator.onPhotoSelected();
                }
                break;
            } case 4: {
                MainListener mainNavigator = this.mainNavigator;
                final boolean listener = (mainNavigator) != (null);
                if (listener) {
                    mainNavigator.onRefreshRequested();
                }
                break;
            } case 5: {
                MainListener mainNavigator = this.mainNavigator;
                final boolean listener = (mainNavigator) != (null);
                if (listener) {
                    mainNavigator.onScrollToTop();
                }
                break;
            }
        }
    }

    @Override
    public void setMainNavigator(@Nullable MainListener mainNavigator) {
        this.mainNavigator = mainNavigator;
        synchronized (this) {
            // 0x10 is in no mask, because handleClick reads the mainNavigator when the click happens.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ContentObservables viewModel) {
        // Registering the viewModel first means its property changes call onModelChanged, which sets
        // bit 1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean cacheTwo = null;
        ObservableBoolean value = null;
        float optionOneAlphaValue = 0f;
        float barAlphaValue = 0f;
        boolean canShare = false;
        ObservableBoolean cacheOne = null;
        boolean isLoading = false;
        ContentObservables viewModel = null;
        boolean selectionMode = false;
        boolean canLoad = false;
        float optionThreeAlphaValue = 0f;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once, outside the lock. If it is null, all three booleans stay false,
        // so every button is disabled at alpha 0.5.
        viewModel = this.viewModel;

        // 0x2f is every input bit except the mainNavigator, so any data change re-reads isLoading and
        // re-registers it in slot 3. Registering null drops the old observer.
        if ((dirtyFlags & 0x2fL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                cacheOne = viewModel.isLoading;
            }
            updateRegistration(3, cacheOne);

            if (cacheOne != null) {
                isLoading = cacheOne.get();
            }
            // Each pair of bits records which way isLoading went for one mask group: 0x80 or 0x40
            // for 0x29, 0x200 or 0x100 for 0x2d, and 0x800 or 0x400 for 0x2b. The true bits 0x200
            // and 0x800 decide below whether canShare and isSelectionMode are read at all.
            if((dirtyFlags & 0x29L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2dL) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2bL) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Mask 0x29 is full, viewModel or isLoading. Options 1 to 3 are enabled at alpha 1.0 when
            // isLoading is true, and at 0.5 otherwise.
            if((dirtyFlags & 0x29L) != 0) {
                // read isLoading ? 1.f : 0.5f
                optionOneAlphaValue = isLoading ? 1.0f : 0.5f;
            }
        }
        // Runs only when isLoading was true for the 0x2b group. When it is false, isSelectionMode
        // is neither read nor re-registered and selectionMode stays false, which canLoad would
        // ignore anyway.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.isSelectionMode
                cacheTwo = viewModel.isSelectionMode;
            }
            updateRegistration(1, cacheTwo);

            if (cacheTwo != null) {
                selectionMode = cacheTwo.get();
            }
        }
        // The same rule holds for canShare: it is read and registered in slot 2 only when bit
        // 0x200 was set, that is, when isLoading is true.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.canShare
                value = viewModel.canShare;
            }
            updateRegistration(2, value);

            if (value != null) {
                canShare = value.get();
            }
        }
        // canShare counts only while isLoading is true. For example, isLoading true with canShare
        // true gives the profile button alpha 1.0 and enables it. isLoading false gives alpha 0.5
        // and disables it, whatever canShare holds.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read isLoading ? canShare : false
            if (!isLoading) {
                canShare = false;
            }
            if(canShare) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            // read canShare ? 1.f : 0.5f
            barAlphaValue = canShare ? 1.0f : 0.5f;
        }
        // canLoad is isSelectionMode gated by isLoading, and it drives the more button. For
        // example, isLoading true with isSelectionMode false leaves that button disabled at 0.5.
        if ((dirtyFlags & 0x2bL) != 0) {
            // read isLoading ? isSelectionMode : false
            canLoad = isLoading ? selectionMode : false;
            if(canLoad) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            // read canLoad ? 1.f : 0.5f
            optionThreeAlphaValue = canLoad ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Alpha is set only when the build SDK is at least 11, while the enabled state is set
            // on every version.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // read isLoading ? 1.f : 0.5f
                this.addButton.setAlpha(optionOneAlphaValue);
                // read isLoading ? 1.f : 0.5f
                this.homeButton.setAlpha(optionOneAlphaValue);
                // read isLoading ? 1.f : 0.5f
                this.searchButton.setAlpha(optionOneAlphaValue);
            }
            // read isLoading
            this.addButton.setEnabled(isLoading);
            // read isLoading
            this.homeButton.setEnabled(isLoading);
            // read isLoading
            this.searchButton.setEnabled(isLoading);
        }
        // Listeners are attached only when bit 0x20 is set, which only invalidateAll does. The
        // ClickHandler objects are final, so later passes have nothing new to attach.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setDebouncedClickListener(this.addButton, this.option3Listener);
            ViewBindings.setDebouncedClickListener(this.moreButton, this.option5Listener);
            ViewBindings.setDebouncedClickListener(this.homeButton, this.option1Listener);
            ViewBindings.setDebouncedClickListener(this.profileButton, this.option4Listener);
            ViewBindings.setDebouncedClickListener(this.searchButton, this.option2Listener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // read canLoad ? 1.f : 0.5f
                this.moreButton.setAlpha(optionThreeAlphaValue);
            }
            // read canLoad
            this.moreButton.setEnabled(canLoad);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // read canShare ? 1.f : 0.5f
                this.profileButton.setAlpha(barAlphaValue);
            }
            // read canShare
            this.profileButton.setEnabled(canShare);
        }
    }

    private MainMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                            @NonNull Object[] views) {

        super(bindingComponent, view, 4, (ImageView) views[3], (ImageView) views[5], (ImageView) views[1], (ImageView) views[4], (ImageView) views[2]);

        this.addButton.setTag(null);
        this.moreButton.setTag(null);
        this.homeButton.setTag(null);
        this.profileButton.setTag(null);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.searchButton.setTag(null);

        setRootTag(view);
        // Each id here must match a case in onPositionClick. Field names and ids agree, so
        // option2Listener carries 2.
        option2Listener = new ClickHandler(this, 2);
        option4Listener = new ClickHandler(this, 4);
        option3Listener = new ClickHandler(this, 3);
        option1Listener = new ClickHandler(this, 1);
        option5Listener = new ClickHandler(this, 5);

        // Runs last, once all five final listeners are assigned, so the full pass it requests can
        // attach them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel routes to setMainNavigator, and BR.model routes to setViewModel. Other ids
        // return false, and a value of the wrong type fails on the cast.
        if (BR.viewModel == variableId) {
            setMainNavigator((MainListener) variable);
        } else if (BR.model == variableId) {
            setViewModel((ContentObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
