/*
 * Adds activity-only abilities to the base screen contract: starting screens with or without extra
 * intent flags, a progress indicator, the generic error, opening web and support links, and
 * closing.
 */
package app.base.view;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import app.settings.SettingsSection;

/**
 * A screen that is an activity: it opens other screens, shows progress and errors, and closes.
 */
public interface ActivityView extends BaseView {
    void launchActivityNewTask(Class<? extends AppCompatActivity> activityClass);

    void launchActivityWithFlags(Class<? extends AppCompatActivity> activityClass, int flags);

    void showProgress();

    void hideProgress();

    boolean isProgressShowing();

    void showGenericError(boolean finish);

    void openUrl(String url);

    void openUrlFromResource(@StringRes int resId);

    void handleLink(SettingsSection section);

    void finish();
}
