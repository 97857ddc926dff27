/*
 * Hosts a bottom sheet whose data binding shows the photo view options, using a presenter as its
 * model and an integer position as the selected view type. The setters may run before the view
 * exists. setViewType always stores its value and only pushes it into the binding once a binding
 * is present, and onViewCreated applies both stored values. The sheet always opens expanded, and
 * the collapsed state is skipped.
 */
package com.elmera.app.ui.main.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmera.android.R;
import com.elmera.app.widgets.BaseBottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.IntValueBinding;

import app.photos.ContentSelectionPresenter;

public class PhotoOptionsDialog extends BaseBottomSheetDialogFragment<IntValueBinding> {

    public static final String TAG = PhotoOptionsDialog.class.getSimpleName();
    private int selectedViewType;
    private ContentSelectionPresenter presenter;

    /**
     * Calls that arrive before the view is created only store the value, and onViewCreated applies
     * it later. Calls that arrive after creation also update the binding right away.
     */
    public void setViewType(int viewType) {
        this.selectedViewType = viewType;
        if (binding == null) return;
        binding.setPosition(viewType);
        binding.executePendingBindings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The dialog already exists at this point because a DialogFragment creates it before it
        // inflates the view. That is why requireDialog can be cast to the bottom sheet dialog
        // here.
        setStateOnShow(BottomSheetBehavior.STATE_EXPANDED);
        ((com.google.android.material.bottomsheet.BottomSheetDialog) requireDialog()).getBehavior().setSkipCollapsed(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must have been set before the view was created, or the model is bound as
        // null.
        binding.setModel(presenter);
        binding.setPosition(selectedViewType);
        binding.executePendingBindings();
    }

    public static PhotoOptionsDialog newInstance() {
        return new PhotoOptionsDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_options;
    }

    public void setPresenter(ContentSelectionPresenter presenter) {
        this.presenter = presenter;
    }
}
