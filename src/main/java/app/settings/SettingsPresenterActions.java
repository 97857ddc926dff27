/*
 * Actions the settings screen can invoke on its presenter; SettingsPresenter implements them.
 */
package app.settings;

import android.content.Context;

import app.base.view.ViewSource;

public interface SettingsPresenterActions extends ViewSource<SettingsScreen> {

    boolean isBiometricAvailable(Context context);

    void openConnectionPermission();

    void setUiTheme(int mode);

    void setPinAskDelay(int minutes);

    void changeResolution(String resolution);
}
