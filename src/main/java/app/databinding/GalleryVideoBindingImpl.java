/*
 * Binds a video gallery layout that has no variables of its own. It maps the player, control,
 * thumbnail, progress and swipe views into the superclass and forwards binding work to one
 * contained child binding. The content-info bottom-sheet layout is included under the root and
 * fills slot 1. executeBindings only clears the dirty flags and runs the child's pending bindings.
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GalleryVideoBindingImpl extends VideoFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the include at root index 0 goes to slot 1, and ids fill slots 2
        // through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0
            , new String[] {"layout_content_info_bottom_sheet"}
            , new int[] {1}
            , new int[] {com.elmera.android.R.layout.layout_content_info_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.elmera.android.R.id.video_container, 3);
        sViewsWithIds.put(com.elmera.android.R.id.video_thumbnail, 4);
        sViewsWithIds.put(com.elmera.android.R.id.player_view, 5);
        sViewsWithIds.put(com.elmera.android.R.id.player_controls, 6);
        sViewsWithIds.put(com.elmera.android.R.id.cast_player_controls, 7);
        sViewsWithIds.put(com.elmera.android.R.id.is_not_optimized, 8);
        sViewsWithIds.put(com.elmera.android.R.id.progress, 9);
    }

    // views
    @NonNull
    private final com.elmera.app.widgets.GalleryContentContainer mboundView0;
    /**
     * Bit 0x1 marks a content-info change and 0x2 a full invalidation. executeBindings tests
     * neither bit.
     */
    private long mDirtyFlags = -1L;

    public GalleryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GalleryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the content-info case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (LayoutContentInfoBottomSheetBinding) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[6]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[5]
            , (android.widget.ProgressBar) bindings[9]
            , (com.elmera.app.widgets.VerticalSwipeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
        );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (com.elmera.app.widgets.GalleryContentContainer) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the child binding is also rebound on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the child binding count too, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the next pass rebind it fully.
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentInfo((LayoutContentInfoBottomSheetBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeContentInfo(LayoutContentInfoBottomSheetBinding ContentInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read, since no view here depends on them. Every pass
        // ends by running the child binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This layout declares no variables, so every id returns false to tell the caller nothing
        // was set.
        variableSet = false;
        return variableSet;
    }
}
