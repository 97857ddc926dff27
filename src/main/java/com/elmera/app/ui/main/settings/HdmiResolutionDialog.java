/*
 * Bottom sheet for HDMI resolution settings, built on the dialog_hdmi_resolution layout.
 * onCreateView asks the base class to open the sheet fully expanded, and onViewCreated hands the
 * stored presenter to the data binding. setPresenter must therefore be called before the view is
 * created. SettingsView calls it right after show(), which commits its fragment transaction
 * asynchronously.
 */
package com.elmera.app.ui.main.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.elmera.android.R;
import com.elmera.app.widgets.BaseBottomSheetDialogFragment;

import databinding.BaseHdmiResolutionBinding;
import app.settings.SettingsPresenterActions;

public class HdmiResolutionDialog extends BaseBottomSheetDialogFragment<BaseHdmiResolutionBinding> {
    /**
     * Tag under which SettingsView both shows this dialog and later looks it up to dismiss it.
     */
    public static final String TAG = HdmiResolutionDialog.class.getSimpleName();
    private SettingsPresenterActions presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setStateOnShow(BottomSheetBehavior.STATE_EXPANDED);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setPresenter(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hdmi_resolution;
    }

    public static HdmiResolutionDialog newInstance() {
        return new HdmiResolutionDialog();
    }

    public void setPresenter(SettingsPresenterActions presenter) {
        this.presenter = presenter;
    }
}
