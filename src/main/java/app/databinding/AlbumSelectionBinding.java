/*
 * Binds a toolbar-and-footer layout to four variables: a navigator whose loading and empty flags
 * set the footer text and visibility, a view state whose status text and sync flag set the
 * subtitle and title, and a presenter and callback that receive clicks. Setters and observable
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and refreshes only the views whose masks they touch. Six local slots track observables, and
 * onFieldChange maps each slot back to its bit. Click listeners go through onPositionClick, which
 * reads the presenter or callback only when a click arrives.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;

public class AlbumSelectionBinding extends ToolbarSelectContentBinding  implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Holds layout ids that have no binding expression but still need a view reference; the value
     * is the slot in the bindings array, so subtitle_container lands at index 6 and reaches the
     * superclass as bindings[6].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elmera.android.R.id.subtitle_container, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener clickListener3;
    /**
     * Each listener is fixed for the binding's life and looks up its target only at click time, so
     * replacing the presenter or callback never needs a new listener.
     */
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    /**
     * mapBindings walks the inflated root and fills a seven-slot array with the views this layout
     * needs, index 6 coming from sViewsWithIds; the private constructor then unpacks that array.
     */
    public AlbumSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private AlbumSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots that updateRegistration uses below (0 to
        // 5). The casts fix which array index feeds which view, and a wrong index fails here with
        // ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clearing the tags that mapBindings relied on frees the views' tag slots; setRootTag then
        // ties the root view back to this binding.
        this.appBar.setTag(null);
        this.footerPanel.setTag(null);
        this.footerView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickHandler(this, 3);
        // Source ids 1 to 3 are the keys onPositionClick switches on; executeBindings decides
        // which view gets which listener.
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        // Replaces the all-ones field default with only bit 0x100, so the first pass runs every
        // block, including the one-time listener wiring.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x100 is in every mask executeBindings tests, so it forces every view to refresh.
        // Assigning rather than OR-ing drops any narrower bits, which the full pass covers anyway.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setCallback(@Nullable app.content.DailyPhotosPresenter Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.content.DailyPhotosViewState State) {
        // Slot 5 now observes the new state and stops observing the old one. Bit 0x20 reruns both
        // the subtitle and title blocks, which also move slots 2 and 4 onto the new state's
        // fields.
        updateRegistration(5, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.content.DailyPhotosScreen Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setNavigator(@Nullable app.content.PhotosObservables Navigator) {
        // Slot 0 observes the navigator itself. Bit 0x1 reruns the footer text and visibility
        // blocks, which move slots 1 and 3 onto the new navigator's loading and empty flags. With
        // null, those slots are unregistered on the next pass and the footer falls back to the
        // generic add text.
        updateRegistration(0, Navigator);
        this.navigator = Navigator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumViewModel((app.content.PhotosObservables) object, fieldId);
            case 1 :
                return onChangeNextFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCreateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAllPhotosFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAllPhotosViewModel((app.content.DailyPhotosViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumViewModel(app.content.PhotosObservables AlbumViewModel, int fieldId) {
        // Only a change reported with field id 0, the whole-object notification, sets a bit. A
        // notification that names a single property is ignored and returns false, so no rebind
        // follows; the other handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 lies only in mask 0x103, so toggling the loading flag rewrites the footer text
     * without re-reading the empty flag or touching the state-driven views.
     */
    private boolean onChangeNextFlag(androidx.databinding.ObservableBoolean NextFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 lies only in mask 0x124, so a new status text refreshes just the subtitle.
     */
    private boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 lies only in mask 0x109, so just the footer visibility is recomputed.
     */
    private boolean onChangeCreateFlag(androidx.databinding.ObservableBoolean CreateFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 lies only in mask 0x130, so just the title string choice reruns.
     */
    private boolean onChangeAllPhotosFlag(androidx.databinding.ObservableBoolean AllPhotosFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Uses the same bit as setState, so a whole-object change on the state reruns both the
     * subtitle and title blocks.
     */
    private boolean onChangeAllPhotosViewModel(app.content.DailyPhotosViewState AllPhotosViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                app.content.DailyPhotosScreen presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                // presenter
                app.content.DailyPhotosScreen presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showErrorMessage();
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                app.content.DailyPhotosPresenter callback = this.callback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onRefresh();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that lands mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> titleText = null;
        java.lang.String statusTextJavaLangStringEmpty = null;
        java.lang.String statusTextJavaLangStringRecents = null;
        app.content.PhotosObservables navigator = this.navigator;
        androidx.databinding.ObservableBoolean navigatorCreateFlag = null;
        app.content.DailyPhotosViewState State = this.state;
        java.lang.String statusText = null;
        boolean allPhotosFlag = false;
        androidx.databinding.ObservableBoolean navigatorNextFlag = null;
        boolean createFlag = false;
        androidx.databinding.ObservableBoolean allPhotosFlag1 = null;
        boolean flagJavaLangStringEmpty = false;

        // 0x10b joins the navigator bits (0x1, 0x2, 0x8) with the full-rebind bit 0x100.
        if ((dirtyFlags & 0x10bL) != 0) {


            // Mask 0x103 covers a full rebind, the navigator or its loading flag. Example: a
            // navigator set with loading true gives 0x1; this block registers slot 1 on
            // navigator.loading, reads true and picks the create-new-album-next string. A null
            // navigator or flag leaves false, which picks the generic add string.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (navigator != null) {
                        // read navigator.nextFlag
                        navigatorNextFlag = navigator.loading;
                    }
                // Registering even when the flag is null drops any listener left on a previous
                // navigator's flag.
                updateRegistration(1, navigatorNextFlag);


                    if (navigatorNextFlag != null) {
                        // read navigator.nextFlag.get()
                        flagJavaLangStringEmpty = navigatorNextFlag.get();
                    }
                // Bits 0x1000 and 0x800 go into the local copy only, after mDirtyFlags was
                // cleared, so they do not carry into the next pass.
                if((dirtyFlags & 0x103L) != 0) {
                    if(flagJavaLangStringEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read navigator.nextFlag.get() ? @string/browse_album_create_new_album_next : @string/generic_add
                    statusTextJavaLangStringEmpty = flagJavaLangStringEmpty ? footerView.getResources().getString(com.elmera.android.R.string.browse_album_create_new_album_next) : footerView.getResources().getString(com.elmera.android.R.string.generic_add);
            }


            // Mask 0x109 covers a full rebind, the navigator or its empty flag. The empty flag,
            // false when the navigator or the flag is null, becomes the footer view's visibility
            // input at the end.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (navigator != null) {
                        // read navigator.createFlag
                        navigatorCreateFlag = navigator.empty;
                    }
                updateRegistration(3, navigatorCreateFlag);


                    if (navigatorCreateFlag != null) {
                        // read navigator.createFlag.get()
                        createFlag = navigatorCreateFlag.get();
                    }
            }
        }
        // 0x134 joins the state bits (0x4, 0x10, 0x20) with the full-rebind bit.
        if ((dirtyFlags & 0x134L) != 0) {


            // Mask 0x124 observes the state's statusText in slot 2; its current string, which may
            // be null, goes straight to the subtitle.
            if ((dirtyFlags & 0x124L) != 0) {


                    if (State != null) {
                        // read state.titleText
                        titleText = State.statusText;
                    }
                updateRegistration(2, titleText);


                    if (titleText != null) {
                        // read state.titleText.get()
                        statusText = titleText.get();
                    }
            }

            // Mask 0x130 observes the state's syncEnabled flag in slot 4. True selects the
            // not-in-albums string; false, including a null state, selects the all-photos string.
            // Both strings are looked up through titleView's resources.
            if ((dirtyFlags & 0x130L) != 0) {


                    if (State != null) {
                        // read state.allPhotosFlag
                        allPhotosFlag1 = State.syncEnabled;
                    }
                updateRegistration(4, allPhotosFlag1);


                    if (allPhotosFlag1 != null) {
                        // read state.allPhotosFlag.get()
                        allPhotosFlag = allPhotosFlag1.get();
                    }
        // As with the footer branch, bits 0x400 and 0x200 stay in the local copy only.
        if((dirtyFlags & 0x130L) != 0) {
            if(allPhotosFlag) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
                    // read state.allPhotosFlag.get() ? @string/image_picker_not_in_albums : @string/image_picker_all_photos
                    statusTextJavaLangStringRecents = allPhotosFlag ? titleView.getResources().getString(com.elmera.android.R.string.image_picker_not_in_albums) : titleView.getResources().getString(com.elmera.android.R.string.image_picker_all_photos);
            }
        }

        // View writes reuse the read masks, so each view is written only when one of its inputs or
        // the full-rebind bit changed.
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, statusTextJavaLangStringRecents);
        }
        // Listeners never change, so they are attached only on a full rebind: the icon view gets
        // source 1, the footer view source 3 and the footer panel source 2.
        if ((dirtyFlags & 0x100L) != 0) {

            this.iconView.setOnClickListener(this.clickListener1);
            this.footerView.setOnClickListener(this.clickListener3);
            this.footerPanel.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, statusTextJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The footer view's visibility follows the navigator's empty flag, not its loading
            // flag.
            ViewBindings.setVisibilityFromBoolean(this.footerView, createFlag);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, statusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Lets a generic caller set variables by BR id: viewModel sets the callback, state the state,
     * presenter the presenter and model the navigator. An unknown id returns false and changes
     * nothing, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setCallback((app.content.DailyPhotosPresenter) variable);
        } else if (BR.state == variableId) {
            setState((app.content.DailyPhotosViewState) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((app.content.DailyPhotosScreen) variable);
        } else if (BR.model == variableId) {
            setNavigator((app.content.PhotosObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
