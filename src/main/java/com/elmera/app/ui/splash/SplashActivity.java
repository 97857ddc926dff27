package com.elmera.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.base.view.BaseActivity;

import com.elmera.android.R;
import com.elmera.app.ui.setup.permission.StoragePermissionRequestActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;

import app.databinding.ImageProgressBinding;

import dagger.android.AndroidInjection;

import app.permission.PermissionChecker;

import app.preferences.PreferenceStore;

import setup.SetupPresenter;
import setup.SetupView;

/**
 * Launch screen that starts app setup and shows progress while the local Realm
 * database is compacted or deleted.
 */
public class SplashActivity extends BaseActivity<ImageProgressBinding> implements SetupView {
 /**
   * Injected dependencies
   */
  SetupPresenter presenter;
  PreferenceStore settings;
 /**
   * Apply the theme before the view is created
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection has to run first, because the next line reads settings and a null field would
    // throw.
    AndroidInjection.inject(this);
    // The night mode is set before super.onCreate so the first inflation already uses the chosen
    // theme.
    AppCompatDelegate.setDefaultNightMode(settings.getUiTheme());
    super.onCreate(savedInstanceState);
 /**
   * Lay the content out behind the system bars.
   */
    binding.rootLayout.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    // The presenter drives setup and calls back into the show, hide and dialog methods below.
    presenter.start();
  }
 /**
   * Init layout
   */
  @Override public int getLayoutResId() {
    return R.layout.activity_splash;
  }
  /**
   * Show the database compaction error dialog.
   */
  @Override public void onRealmRemoved() {
    // Progress and title are hidden so only the dialog is visible while it waits for the user.
    hideProgressAndTitle();
    // The dialog cannot be cancelled, so the only way on is the continue button, which routes to
    // the next screen.
    new MonumentAlertDialog.Builder(this, "compact_error").setTitle(
        R.string.database_compact_error_text)
        .setPositiveText(R.string.generic_continue)
        .setCancelable(false)
        .setPositiveListener(this::onCompactErrorContinue)
        .show(this);
  }
  @Override public void showNoSpaceError() {
    // Also not cancellable; confirming it closes the splash screen without going further.
    new MonumentAlertDialog.Builder(this, "no_free_space_error").setTitle(
        R.string.no_free_space_error_text)
        .setPositiveText(R.string.generic_ok)
        .setCancelable(false)
        .setPositiveListener(this::onNoFreeSpaceOk)
        .show(this);
  }
  @Override public SetupPresenter getPresenter() {
    return presenter;
  }
 /**
   * Progress bar hidden, title hidden
   */
  private void hideProgressAndTitle() {
    binding.progressBar.setVisibility(View.GONE);
    binding.titleView.setVisibility(View.GONE);
  }
  private void onNoFreeSpaceOk(DialogFragment fragment) {
    finish();
  }
 /**
   * Executed after user confirms the compaction error dialog
   */
  private void onCompactErrorContinue(DialogFragment fragment) {
    presenter.routeToNextScreen();
  }
 /**
   * @return true if storage permissions granted
   */
  @Override public boolean canOpenMain() {
 /**
   * Check if storage permission is granted
   */
    boolean canOpenMain = PermissionChecker.hasStoragePermissions(this);
    if (!canOpenMain) {
      // Request code 2001 must match the check in onActivityResult, or setup is never resumed
      // after the permission screen.
      startActivityForResult(new Intent(this, StoragePermissionRequestActivity.class), 2001);
    }
    // Returns false while the permission screen is open; setup only continues once that screen
    // reports success.
    return canOpenMain;
  }

 /**
   * Show progress bar and title while the database is deleted
   */
  @Override public void showDeleting() {
    binding.titleView.setText(R.string.realm_delete_progress_text);
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.titleView.setVisibility(View.VISIBLE);
  }

  @Override public void showCompacting() {
    binding.titleView.setText(R.string.realm_compact_progress_text);
    binding.progressBar.setVisibility(View.VISIBLE);
    binding.titleView.setVisibility(View.VISIBLE);
  }
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
 /**
   * Storage permission request
   */
    if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
      // The view is attached again before start so the presenter's callbacks reach this activity.
      presenter.attachView(this);
      presenter.start();
    }
  }

}
