/*
 * Shared base that every data-bound screen extends; subclasses supply the layout id and the
 * presenter. onCreate requests the overlay action bar, plays the slide-in, inflates the binding
 * and only then attaches the presenter, and onDestroy drops any dialog before detaching it. While
 * the screen is shown, presenter calls are answered with a single progress dialog, error dialogs,
 * started activities and browser links. The hook methods let a subclass turn off the overlay or
 * the slides, hide the toolbar, or enable up navigation.
 */
package app.base.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;

import app.network.error.ApiError;
import app.preferences.PreferenceStore;
import app.settings.SettingsSection;
import app.util.MonumentApiClient;

/**
 * Base of the app's screens: inflates the binding from getLayoutResId, sets up the toolbar when the
 * layout has one, attaches the view to getPresenter from onCreate to onDestroy, and shows
 * progress, errors and links for its presenter.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements ActivityView {

    /**
     * Null until initBinding runs inside onCreate, so subclasses can use it only after calling
     * super.onCreate.
     */
    protected T binding;

    /**
     * The current progress dialog, or null once hidden; showProgress and hideProgress are its only
     * writers.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutResId();

    /**
     * The presenter that follows this screen's life; null when the screen has none.
     */
    public abstract BasePresenter<?> getPresenter();

    protected boolean hasUpNavigation() {
        return false;
    }

    protected boolean shouldHideToolbar() {
        return false;
    }

    protected boolean hasActionBarOverlay() {
        return true;
    }

    protected boolean usesSlideAnimation() {
        return true;
    }

    /**
     * The order matters here: the window feature is requested before any content view is set, as
     * Android requires, and the presenter is attached only after the binding exists, so its first
     * calls can reach the views.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (hasActionBarOverlay()) {
            supportRequestWindowFeature(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR_OVERLAY);
        }
        super.onCreate(savedInstanceState);
        if (usesSlideAnimation()) {
            // The new screen slides in from the right, and finish plays the mirror pair when the
            // screen closes.
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
        initBinding(savedInstanceState);
        BasePresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * Inflates the layout into the window once; onCreate calls it, a later call keeps that binding.
     */
    protected void initBinding(Bundle savedInstanceState) {
        if (binding == null) {
            // setContentView inflates and installs the layout in one step, so the toolbar lookup
            // that follows can find it.
            binding = DataBindingUtil.setContentView(this, getLayoutResId());
            setUpToolbar();
        }
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // After setSupportActionBar is given a toolbar, the support action bar is non-null, so
        // these calls need no null check.
        if (shouldHideToolbar()) {
            actionBar.hide();
        }
        actionBar.setDisplayHomeAsUpEnabled(hasUpNavigation());
    }

    @Override
    protected void onDestroy() {
        // Progress is dismissed first so no dialog outlives the window, and detaching also clears
        // the presenter's subscriptions, so no result reaches a destroyed screen.
        hideProgress();
        BasePresenter<?> presenter = getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like back, but only on screens that enabled up
        // navigation; every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home && hasUpNavigation()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that this slide replaces the default closing transition.
        if (usesSlideAnimation()) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
    }

    @Override
    public BaseActivity<T> getActivity() {
        return this;
    }

    public void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    @Override
    public void launchActivity(Class<? extends AppCompatActivity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    public void launchActivityNewTask(Class<? extends AppCompatActivity> activityClass) {
        // Together these flags clear the current task, so the new screen becomes its only
        // activity.
        launchActivityWithFlags(activityClass, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void launchActivityWithFlags(Class<? extends AppCompatActivity> activityClass, int flags) {
        startActivity(new Intent(this, activityClass).addFlags(flags));
    }

    @Override
    public void showProgress() {
        // Repeated calls keep a single dialog, and a finishing screen gets none, since its window
        // is going away.
        if (isProgressShowing() || isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog exists, which lets every error path call it first.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * A lost connection gets the no-connection message; an error the device marks for display
     * shows its own message; anything else the generic one.
     */
    @Override
    public void showResult(ApiError error) {
        hideProgress();
        if (error.getErrorType() == ApiError.ErrorType.CONNECTION) {
            showNoConnection();
        } else if (error.shouldDisplayError()) {
            // The error's own message becomes the dialog title, shown with a single OK button.
            new MonumentAlertDialog.Builder(this, "api_error")
                    .setTitle(error.getErrorMessage())
                    .setPositiveText(R.string.generic_ok)
                    .show(this);
        } else {
            showGenericError(false);
        }
    }

    @Override
    public void showNoConnection() {
        hideProgress();
        new MonumentAlertDialog.Builder(this, "no_connection")
                .setTitle(R.string.internet_required_description)
                .setPositiveText(R.string.generic_ok)
                .show(this);
    }

    /**
     * With finish set, closing the message also closes the screen.
     */
    @Override
    public void showGenericError(boolean finish) {
        hideProgress();
        MonumentAlertDialog.Builder builder = new MonumentAlertDialog.Builder(this, "generic_error")
                .setTitle(R.string.generic_an_unexpected_error_occured)
                .setPositiveText(R.string.generic_ok);
        if (finish) {
            // Made non-cancelable so OK is the only way out, and OK always closes the screen.
            builder.setCancelable(false).setPositiveListener(dialog -> finish());
        }
        builder.show(this);
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openUrlFromResource(@StringRes int resId) {
        openUrl(getString(resId));
    }

    @Override
    public void handleLink(SettingsSection section) {
        // The support URL is built from a fresh preference store on this context together with the
        // chosen section.
        openUrl(MonumentApiClient.buildSupportUrl(new PreferenceStore(this), section));
    }
}
