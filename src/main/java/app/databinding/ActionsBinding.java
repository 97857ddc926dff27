/*
 * Keeps a row of buttons, two progress bars and a status frame in step with a ContentObservables
 * model, and sends button clicks to a GalleryView and an AlbumView. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Five
 * ObservableBoolean fields of the model drive visibility, alpha and enabled state, while
 * controller and player are read only when a click arrives. The constructor's invalidateAll call
 * is what makes the first pass attach the click listeners.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
public class ActionsBinding extends MediaControlsBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With both tables null, mapBindings has no included layouts and no views found by id alone,
     * so every one of the eight slots comes from a layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * One bit per source: 0x1 canDelete, 0x2 canMove, 0x4 isConnected, 0x8 the model itself, 0x10
     * isSelectionMode, 0x20 canSelect, 0x40 controller, 0x80 player, 0x100 full rebind. It starts
     * at -1 (all bits set), and the constructor's invalidateAll replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held here rather than in the parent; it is shown or hidden from isConnected alone.
     */
    private final android.widget.FrameLayout statusFrame;
    /**
     * Each listener carries the sourceId that onPositionClick switches on: Previous is 4 (player
     * delete confirmation), PlayPause is 2 (favorite toggle), Secondary is 3 (start editing) and
     * Upload is 1 (share).
     */
    private final android.view.View.OnClickListener mCallbackPrevious;
    private final android.view.View.OnClickListener mCallbackPlayPause;
    private final android.view.View.OnClickListener mCallbackSecondary;
    private final android.view.View.OnClickListener mCallbackUpload;

    public ActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 8 is the number of view slots, indices 0 to 7, that the private constructor casts into
        // fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 6 is the number of observable slots, localFieldId 0 to 5, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            );
        // Clearing each tag after mapBindings has used it leaves the view's tag free for other
        // code.
        this.rootLayout.setTag(null);
        this.previousButton.setTag(null);
        this.stopButton.setTag(null);
        this.secondProgressBar.setTag(null);
        this.nextButton.setTag(null);
        this.progressBar.setTag(null);
        this.statusFrame = (android.widget.FrameLayout) bindings[4];
        this.statusFrame.setTag(null);
        this.playButton.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallbackPrevious = new ClickHandler(this, 4);
        mCallbackPlayPause = new ClickHandler(this, 2);
        mCallbackSecondary = new ClickHandler(this, 3);
        mCallbackUpload = new ClickHandler(this, 1);
        // Schedules the first executeBindings with only the full-rebind bit, so every block runs
        // once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are written by setters and observable callbacks, so they are read under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough: 0x100 is part of every mask in
                // executeBindings, so all blocks run anyway.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration calls: 0 canDelete, 1 canMove, 2
        // isConnected, 3 the model, 4 isSelectionMode, 5 canSelect. Returning true requests a
        // rebind; any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFour((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservableTwo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObservableFive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((app.base.items.ContentObservables) object, fieldId);
            case 4 :
                return onChangeObservableOne((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeObservableThree((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. Bit 0x8 sits in all five sub-masks, so a whole-model change re-reads
     * every ObservableBoolean and re-registers it.
     */
    private boolean onChangeViewModel(app.base.items.ContentObservables ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 4 (isSelectionMode); its bit 0x10 feeds the 0x118 block that sets
     * previousButton's alpha and enabled state.
     */
    private boolean onChangeObservableOne(androidx.databinding.ObservableBoolean ObservableOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 1 (canMove); bit 0x2 feeds the 0x10a block for nextButton and
     * progressBar.
     */
    private boolean onChangeObservableTwo(androidx.databinding.ObservableBoolean ObservableTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 5 (canSelect); bit 0x20 feeds the 0x128 block for stopButton's alpha
     * and enabled state.
     */
    private boolean onChangeObservableThree(androidx.databinding.ObservableBoolean ObservableThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 0 (canDelete); bit 0x1 feeds the 0x109 block for stopButton and
     * secondProgressBar visibility.
     */
    private boolean onChangeObservableFour(androidx.databinding.ObservableBoolean ObservableFour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles localFieldId 2 (isConnected); bit 0x4 feeds the 0x10c block for statusFrame.
     */
    private boolean onChangeObservableFive(androidx.databinding.ObservableBoolean ObservableFive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // controller
                app.editor.GalleryView controller = this.controller;
                // controller != null
                boolean controllerJavaLangObjectNull = false;



                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.shareContent();
                }
                break;
            }
            case 2: {
                // controller
                app.editor.GalleryView controller = this.controller;
                // player
                app.editor.AlbumView player = this.player;
                // player != null
                boolean playerJavaLangObjectNull = false;
                // controller != null
                boolean controllerJavaLangObjectNull = false;



                controllerJavaLangObjectNull = (controller) != (null);
                playerJavaLangObjectNull = (player) != (null);
                // Play/pause needs both objects, because the controller is given the player's
                // current content id. If either one is null, nothing happens.
                if (((controllerJavaLangObjectNull)&&(playerJavaLangObjectNull))) {

                    controller.toggleFavorite(player.getCurrentContentId());
                }
                break;
            }
            case 3: {
                // controller
                app.editor.GalleryView controller = this.controller;
                // controller != null
                boolean controllerJavaLangObjectNull = false;



                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.startEditing();
                }
                break;
            }
            case 4: {
                // player
                app.editor.AlbumView player = this.player;
                // player != null
                boolean playerJavaLangObjectNull = false;



                playerJavaLangObjectNull = (player) != (null);
                if (playerJavaLangObjectNull) {



                    player.showDeleteConfirmation();
                }
                break;
            }
        }
    }

    @Override
    public void setController(app.editor.GalleryView controller) {
        // Bit 0x40 is in no mask that executeBindings tests, so no view changes. The new
        // controller is simply picked up by the next click.
        this.controller = controller;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPlayer(app.editor.AlbumView player) {
        // Like the controller, bit 0x80 updates no view; the player is read only in
        // onPositionClick.
        this.player = player;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setProgress(app.base.items.ContentObservables progress) {
        // Moves the change listener from the old model to the new one; a null model removes it.
        updateRegistration(3, progress);
        this.progress = progress;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // progress
        app.base.items.ContentObservables progress = this.progress;
                // progress.isConnected
                androidx.databinding.ObservableBoolean progressIsConnected = null;
                // progress.canMove.get()
                boolean progressCanMoveBoolean = false;
                // !progress.canMove.get()
                boolean notProgressCanMoveBoolean = false;
                // progress.isSelectionMode
                androidx.databinding.ObservableBoolean progressIsSelectionMode = null;
                // progress.isSelectionMode.get()
                boolean progressIsSelectionModeBoolean = false;
                // isSelectionMode ? 1f : 0.5f
                float progressIsSelectionModeFloat10Float05f = 0f;
                // progress.isConnected.get()
                boolean progressIsConnectedBoolean = false;
                // progress.canSelect
                androidx.databinding.ObservableBoolean progressCanSelect = null;
                // progress.canSelect.get()
                boolean progressCanSelectBoolean = false;
                // canSelect ? 1f : 0.5f
                float progressCanSelectFloat10Float05f = 0f;
                // progress.canDelete
                androidx.databinding.ObservableBoolean progressCanDelete = null;
                // !progress.canDelete.get()
                boolean notProgressCanDeleteBoolean = false;
                // progress.canMove
                androidx.databinding.ObservableBoolean progressCanMove = null;
                // progress.canDelete.get()
                boolean progressCanDeleteBoolean = false;

        // 0x13f is the full-rebind bit plus the six observable bits; controller and player are
        // left out because no view reads them.
        if ((dirtyFlags & 0x13fL) != 0) {




            // Example: canDelete changes, giving 0x1; 0x1 & 0x109 is nonzero, so only this block
            // and its views rerun.
            if ((dirtyFlags & 0x109L) != 0) {


                    // With a null model, every field stays null, its registration is dropped and
                    // its boolean stays false.
                    if (progress != null) {
                        // read progress.canDelete
                        progressCanDelete = progress.canDelete;
                    }
                    // Re-registering on each pass keeps the listener on whatever ObservableBoolean
                    // instance the model holds now.
                    updateRegistration(0, progressCanDelete);


                    if (progressCanDelete != null) {
                        // read progress.canDelete.get()
                        progressCanDeleteBoolean = progressCanDelete.get();
                    }


                    // read !progress.canDelete.get()
                    notProgressCanDeleteBoolean = !progressCanDeleteBoolean;
            }
            if ((dirtyFlags & 0x10aL) != 0) {


                    if (progress != null) {
                        // read progress.canMove
                        progressCanMove = progress.canMove;
                    }
                    updateRegistration(1, progressCanMove);


                    if (progressCanMove != null) {
                        // read progress.canMove.get()
                        progressCanMoveBoolean = progressCanMove.get();
                    }


                    // read !progress.canMove.get()
                    notProgressCanMoveBoolean = !progressCanMoveBoolean;
            }
            if ((dirtyFlags & 0x10cL) != 0) {


                    if (progress != null) {
                        // read progress.isConnected
                        progressIsConnected = progress.isConnected;
                    }
                    updateRegistration(2, progressIsConnected);


                    if (progressIsConnected != null) {
                        // read progress.isConnected.get()
                        progressIsConnectedBoolean = progressIsConnected.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {


                    if (progress != null) {
                        // read progress.isSelectionMode
                        progressIsSelectionMode = progress.isSelectionMode;
                    }
                    updateRegistration(4, progressIsSelectionMode);


                    if (progressIsSelectionMode != null) {
                        // read progress.isSelectionMode.get()
                        progressIsSelectionModeBoolean = progressIsSelectionMode.get();
                    }
                // These extra bits go only into the local copy; the alpha itself comes from the
                // ternary below.
                if((dirtyFlags & 0x118L) != 0) {
                    if(progressIsSelectionModeBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // isSelectionMode ? 1f : 0.5f
                    progressIsSelectionModeFloat10Float05f = ((progressIsSelectionModeBoolean) ? (1.0f) : (0.5f));
            }
            if ((dirtyFlags & 0x128L) != 0) {


                    if (progress != null) {
                        // read progress.canSelect
                        progressCanSelect = progress.canSelect;
                    }
                    updateRegistration(5, progressCanSelect);


                    if (progressCanSelect != null) {
                        // read progress.canSelect.get()
                        progressCanSelectBoolean = progressCanSelect.get();
                    }
                if((dirtyFlags & 0x128L) != 0) {
                    if(progressCanSelectBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // canSelect ? 1f : 0.5f
                    progressCanSelectFloat10Float05f = ((progressCanSelectBoolean) ? (1.0f) : (0.5f));
            }
        }
        // Example: isSelectionMode false gives alpha 0.5 and a disabled previousButton; true gives
        // 1.0 and enabled.
        if ((dirtyFlags & 0x118L) != 0) {

                // api target 11
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.previousButton.setAlpha(progressIsSelectionModeFloat10Float05f);
                }

            this.previousButton.setEnabled(progressIsSelectionModeBoolean);
        }
        // Only a full rebind attaches listeners, so they are set once. Their targets are read at
        // click time, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {

            // Three buttons go through ViewBindings.setDebouncedClickListener, while nextButton
            // gets its listener through plain setOnClickListener.
            app.util.ViewBindings.setDebouncedClickListener(this.previousButton, this.mCallbackPrevious);
            app.util.ViewBindings.setDebouncedClickListener(this.stopButton, this.mCallbackSecondary);
            this.nextButton.setOnClickListener(mCallbackPlayPause);
            app.util.ViewBindings.setDebouncedClickListener(this.playButton, this.mCallbackUpload);
        }
        if ((dirtyFlags & 0x128L) != 0) {

                // api target 11
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                    this.stopButton.setAlpha(progressCanSelectFloat10Float05f);
                }

            this.stopButton.setEnabled(progressCanSelectBoolean);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // stopButton's visibility comes from canDelete here, while its alpha and enabled
            // state come from canSelect above.
            app.util.ViewBindings .setVisibilityFromBoolean(this.stopButton , progressCanDeleteBoolean);
            // secondProgressBar gets the inverse of stopButton's value.
            app.util.ViewBindings .setVisibilityFromBoolean(this.secondProgressBar , notProgressCanDeleteBoolean);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // Example: canMove true passes true for nextButton and false for progressBar; canMove
            // false swaps them.
            app.util.ViewBindings .setVisibilityFromBoolean(this.nextButton , progressCanMoveBoolean);
            app.util.ViewBindings .setVisibilityFromBoolean(this.progressBar , notProgressCanMoveBoolean);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // With no model, isConnected reads false, and that value goes to statusFrame.
            app.util.ViewBindings .setVisibilityFromBoolean(this.statusFrame , progressIsConnectedBoolean);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setController((app.editor.GalleryView) variable);
        } else if (BR.presenter == variableId) {
            setPlayer((app.editor.AlbumView) variable);
        } else if (BR.model == variableId) {
            setProgress((app.base.items.ContentObservables) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
