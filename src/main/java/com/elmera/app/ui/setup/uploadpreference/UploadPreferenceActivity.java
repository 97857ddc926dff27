/*
 * Shows a two-option upload type picker, automatic or manual, bound to the injected presenter.
 * onCreate fills both rows, checks automatic by default and marks in the preference store that a
 * selection is required. showAutoUpload and showManualUpload then switch the checks, and the
 * storage permission state can be queried.
 */
package com.elmera.app.ui.setup.uploadpreference;

import android.os.Bundle;

import com.elmera.android.R;

import app.base.view.BaseActivity;
import app.base.view.BasePresenter;
import app.databinding.UploadTypeBinding;
import app.preferences.PreferenceStore;

import app.permission.PermissionChecker;
import upload.UploadPreferencePresenter;
import upload.UploadPreferenceView;
import dagger.android.AndroidInjection;

public class UploadPreferenceActivity extends BaseActivity<UploadTypeBinding> implements UploadPreferenceView {

	UploadPreferencePresenter uploadPresenter;

	PreferenceStore autoUploadStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);
		binding.setUploadType(uploadPresenter);

		binding.uploadTypeOne.bindContent(R.drawable.ic_upload_auto, R.string.setup_upload_type_picker_automatic, R.string.setup_upload_type_picker_automatic_description);
		binding.uploadTypeTwo.bindContent(R.drawable.ic_upload_manual, R.string.setup_upload_type_picker_manual, R.string.setup_upload_type_picker_manual_description);

		// Automatic starts checked, matching showAutoUpload, so one option is selected before any
		// callback arrives.
		binding.uploadTypeOne.setChecked(true);
		autoUploadStore.setUploadTypeSelectionRequired(true);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_upload_preference;
	}

	@Override
	public BasePresenter<?> getPresenter() {
		return uploadPresenter;
	}

	@Override
	public boolean isStoragePermissionGranted() {
		return PermissionChecker.hasStoragePermissions(this);
	}

	@Override
	public void showAutoUpload() {
		// Each of the two show methods sets both rows, so exactly one stays checked.
		binding.uploadTypeOne.setChecked(true);
		binding.uploadTypeTwo.setChecked(false);
	}

	@Override
	public void showManualUpload() {
		binding.uploadTypeOne.setChecked(false);
		binding.uploadTypeTwo.setChecked(true);
	}
}
