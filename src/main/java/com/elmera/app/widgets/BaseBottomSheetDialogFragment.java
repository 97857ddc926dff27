/*
 * Base class for bottom sheet dialogs that inflate a data-binding layout given by the subclass. In
 * onCreateView it widens the dialog window to full width. It hands the shared BaseView calls
 * (errors, no connection, launching screens) to the hosting activity. Subclasses call one of the
 * protected *OnShow helpers to choose how the sheet opens. Each helper installs the dialog's show
 * listener, which finds the standard sheet container and changes its height, peek height or state.
 */
package com.elmera.app.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.elmera.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.base.view.BaseActivity;
import app.base.view.BaseView;
import app.network.error.ApiError;
import logging.Logger;
import app.util.StatusBarUtils;

/**
 * Binding type produced from getLayoutId(); subclasses read their views through binding.
 */
public abstract class BaseBottomSheetDialogFragment<T extends ViewDataBinding> extends BottomSheetDialogFragment implements BaseView {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is usable only while the
     * fragment's view exists.
     */
    protected T binding;

    /**
     * Id of the container view that the Material BottomSheetDialog wraps around the content; every
     * sheet lookup below goes through it.
     */
    private final int bottomSheetViewId = R.id.design_bottom_sheet;



    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits an add transaction directly instead of calling the superclass show.
        try {
            // commit() throws IllegalStateException once the host has saved its state, for example
            // when shown while the app is going to the background. Catching it logs the failure
            // instead of crashing, and the sheet simply is not shown.
            manager.beginTransaction().add(this, tag).commit();
        } catch (IllegalStateException e) {
            Logger.i(e,"Exception has occurred while trying to display DialogFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // getLayoutId() must name a layout that has a data-binding root, otherwise inflate cannot
        // produce a binding of type T.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Runs inside onCreateView, where DialogFragment has already created the dialog, so
        // requireDialog() has a dialog to return.
        setFullWidthWindow();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the destroyed view hierarchy from being held by a fragment
        // that may outlive it.
        binding = null;
    }

    public abstract int getLayoutId();

    /**
     * Each BaseView call below casts the host to BaseActivity, so this fragment only works inside
     * such an activity. requireActivity() throws if the fragment is not attached.
     */
    @Override
    public void showResult(ApiError result) {
        ((BaseActivity) requireActivity()).showResult(result);
    }

    /**
     * Dialog keeps a single show listener, so calling expandOnShow, applyPeekHeightOnShow or
     * setStateOnShow replaces any listener set before. Only the last one called takes effect, and
     * it must run before the dialog is shown.
     */
    protected void expandOnShow() {
        requireDialog().setOnShowListener(this::onSheetShown);
    }

    /**
     * With fullHeight true the peek height is left to the behavior's automatic value. Otherwise it
     * becomes the sheet's measured height at show time, so the collapsed state already shows the
     * whole content.
     */
    protected void applyPeekHeightOnShow(boolean fullHeight) {
        requireDialog().setOnShowListener(dialogInterface -> applyPeekHeight(fullHeight, dialogInterface));
    }

    /**
     * sheetState is one of the BottomSheetBehavior STATE_* constants and is applied once the
     * dialog is on screen.
     */
    protected void setStateOnShow(int sheetState) {
        requireDialog().setOnShowListener(dialogInterface -> setSheetState(sheetState, dialogInterface));
    }

    @Override
    public void showNoConnection() {
        ((BaseActivity) requireActivity()).showNoConnection();
    }

    @Override
    public void launchActivity(Class<? extends AppCompatActivity> activityClass) {
        ((BaseActivity) requireActivity()).launchActivity(activityClass);
    }

    private void onSheetShown(final DialogInterface dialog) {
        expandBottomSheet((BottomSheetDialog) dialog);
    }

    private void setFullWidthWindow() {
        // Copies the current window attributes and then changes only width and height, so the
        // dialog's other window settings stay as they are.
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Makes the sheet container as tall as the screen and then expands it, so the sheet opens
     * fully rather than at its peek height.
     */
    private void expandBottomSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = dialog.findViewById(bottomSheetViewId);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (layoutParams != null) {
            // getScreenHeight() reads heightPixels from the activity's display metrics, for
            // example 2340 on a 1080x2340 screen.
            layoutParams.height = getScreenHeight();
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void applyPeekHeight(boolean fullHeight, final DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(bottomSheetViewId);
        if (bottomSheet != null) {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Runs at show time, when the sheet has been laid out, so getHeight() returns its real
            // size.
            behavior.setPeekHeight(fullHeight ? BottomSheetBehavior.PEEK_HEIGHT_AUTO : bottomSheet.getHeight());
        }
    }

    private void setSheetState(int sheetState, final DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(bottomSheetViewId);
        // Looks up the container again on each show because the listener receives the dialog
        // rather than the view.
        BottomSheetBehavior.from(bottomSheet).setState(sheetState);
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = StatusBarUtils.getDisplayMetrics(requireActivity());
        return displayMetrics.heightPixels;
    }
}
