/*
 * View contract for the settings screen that SettingsPresenter drives. Most methods open a dialog,
 * section or sub-screen. showDeviceInfo, showSettings and showNetworkInfo carry the data that
 * refreshSettings loads.
 */
package app.settings;

import com.elmera.commons.model.network.NetworkInformation;
import com.elmera.commons.model.settings.GetSettingsResponse;

import app.base.view.BaseView;

import app.preferences.PreferenceStore;

public interface SettingsScreen extends BaseView {

    /**
     * SettingsPresenter passes an empty resolution when offline or after a failed settings fetch.
     */
    void showDeviceInfo(String resolution, String firmwareVersion);

    void setupSections(PreferenceStore preferences);

    void showSdCards();

    void setConnectionStatus(String status);

    void setUserCount(String userCount);

    void showAdminOptions();

    void setMonumentSerialNumber(String serialNumber);

    void showSettings(GetSettingsResponse settings);

    void clearResolutionError();

    void openUrl(String url);

    void showProgress();

    void showDiagnosticsError();

    void showConnectionStatus();

    void hideProgress();

    void showDiagnosticsSent();

    void showNetworkMount();

    /**
     * May receive null, which SettingsPresenter passes after a failed settings fetch.
     */
    void showNetworkInfo(NetworkInformation info);

    void setRemoteAccessBusyIndicator(boolean show);

    /**
     * Receives the server's reply on success, or the value passed to the presenter when offline or
     * on error.
     */
    void setRemoteAccess(boolean enabled);

    void showRemoteAccessChanged();

    void showDiagnostics();

    void showFreeUpSpace();

    void showContactUs();

    void toggleRemoteAccess(boolean enabled);

    void showShareList();

    void showSlideshowSettings();

    void openConnectionStatus();

    void showMigrationDone();

    void showDuplicateInfo();

    void showHdmiResolution();

    void showSetupInfo();

    void setUiTheme(int mode);

    void showUsers();

    void showInactiveDrive();

    void showSdcardError();

    void showFirmwareUpdate();

    void showFirmwareUpdateMessage();

    void showFactoryResetConfirm();

    void showPinResetConfirm();

    void showStorage();

    void showShareDiagnosticsPrompt();

    void showRestartDeviceConfirm();

    void toggleBiometric();

    void togglePinProtection();

    void showManageCache();

    void showMigrationConfirm();

    void showThemeSelection();

    void showPinAskOptions();

    void showImportSessions();

    /**
     * Redeclared from BaseView; the presenter calls it whenever the API client reports no
     * connection.
     */
    @Override
    void showNoConnection();


}
