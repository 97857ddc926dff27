/*
 * Drives the settings screen. It fills the view from Realm and preferences, fetches remote
 * settings through the API client, and sends resolution, remote-access and migration requests.
 * Each request runs on the io scheduler and reports back on the main thread. Callbacks check
 * isViewAttached before touching the view, since it may detach mid-request. Some success paths
 * write preferences before that check, so stored values update even when no view is present.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.biometric.BiometricManager;

import com.elmera.android.R;
import com.elmera.app.sync.image.ImageDownloadService;
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;
import com.elmera.app.ui.setup.permission.ConnectionPermissionRequestActivity;
import com.elmera.commons.database.model.User;
import com.elmera.commons.model.settings.GetSettingsResponse;
import com.elmera.commons.model.settings.RemoteAccessRequest;


import app.base.view.RealmPresenter;
import app.config.UserStatus;
import app.di.ble.ImageDownloadServiceBinder;
import app.diagnostics.DiagnosticLogsPresenter;
import app.network.error.ApiError;
import app.network.error.ErrorCallback;
import app.network.error.ResultCallback;
import app.preferences.PreferenceStore;
import app.preferences.RealmQueries;
import setup.SetupViewModel;
import app.util.CurrentUser;
import app.util.MonumentApiClient;

import io.realm.Sort;

import java.util.Collections;
import java.util.Map;

public class SettingsPresenter extends RealmPresenter<SettingsScreen> implements SettingsPresenterActions {

    private final ImageDownloadServiceBinder imageSync;
    private final UserStatus userStatus;
    private final RealmQueries userRepository;

    private final DiagnosticLogsPresenter diagnosticLogsPresenter;
    private final SetupViewModel setupViewModel;
    private final MonumentApiClient apiClient;
    private final PreferenceStore preferences;
    private final SettingsViewModel viewModel;

    /**
     * Only stores dependencies; nothing is loaded or subscribed until attachView or a public
     * action is called.
     */
    public SettingsPresenter(MonumentApiClient apiClient, PreferenceStore preferences, SetupViewModel setupViewModel,
                             SettingsViewModel viewModel, RealmQueries userRepository, DiagnosticLogsPresenter diagnosticLogsPresenter, ImageDownloadServiceBinder imageSync,
                             UserStatus userStatus) {

        this.apiClient = apiClient;
        this.preferences = preferences;
        this.setupViewModel = setupViewModel;
        this.viewModel = viewModel;
        this.userRepository = userRepository;
        this.diagnosticLogsPresenter = diagnosticLogsPresenter;
        this.imageSync = imageSync;
        this.userStatus = userStatus;
    }

    @Override
    public void attachView(SettingsScreen view) {
        super.attachView(view);

        // Sections are built from preferences on every attach.
        view.setupSections(preferences);
    }

    /**
     * Compares the current user id with the lowest user id stored in Realm; with no users the
     * result is false.
     */
    private boolean isCurrentUserOwner() {
        User first = getRealm().where(User.class).sort("id", Sort.ASCENDING).findFirst();
        return (first != null) && (first.getId() == CurrentUser.getUserId());
    }

    @Override
    public boolean isBiometricAvailable(Context context) {
        // Any status other than BIOMETRIC_SUCCESS, including having no enrolled biometrics, yields
        // false.
        final int biometricStatus = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        timber.log.Timber.d("Biometric status: %s", biometricStatus);
        return biometricStatus == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Local values are shown first. The remote fetch is skipped entirely while userStatus is
     * active.
     */
    @SuppressLint("CheckResult")
    public void refreshSettings() {
        // The local block runs only with a view attached, while the remote part below continues
        // when detached and still stores preferences on success.
        if (isViewAttached()) {
            getView().setUserCount(countUsers());

            getView().setConnectionStatus(apiClient.getConnectionState());
            getView().setMonumentSerialNumber(preferences.getSerialNumber());

            if (isCurrentUserOwner()) {
                getView().showAdminOptions();
            }
        }

        if (userStatus.isActive()) {
            return;
        }

        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            // Offline: an empty resolution with the cached firmware version.
            getView().showDeviceInfo("", preferences.elmeRaVersion());
            return;
        }

        // Online, showSettings replaces the offline fallback. An API error gets the same fallback
        // as the offline branch, plus a null network info.
        apiClient.getAddressStore().getApi()
                .getSettings()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<GetSettingsResponse>() {
                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showDeviceInfo("", preferences.elmeRaVersion());
                        getView().showNetworkInfo(null);
                    }

                    @Override
                    public void onSuccess(GetSettingsResponse response) {
                        // Stored before the attachment check, so both preferences follow the
                        // server even if the screen has closed.
                        preferences.setRemoteAccess(response.isRemoteAccessEnabled());
                        preferences.setMonumentVersion(response.getDeviceFirmware().getVersion());

                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showSettings(response);

                        getView().showNetworkInfo(response.getNetworkInformation());
                    }
                });
    }

    /**
     * Counts users through RealmQueries with the presenter's Realm and returns the count as text,
     * which is the form setUserCount takes.
     */
    private String countUsers() {
        long userCount = userRepository.countAllIn(getRealm(), User.class);
        return String.valueOf(userCount);
    }

    /**
     * Progress is shown in onStart and hidden only in onCleanup; onError and onSuccess just show
     * their messages.
     */
    public void shareDiagnostics() {
        diagnosticLogsPresenter.start(new DiagnosticLogsPresenter.Listener() {
            @Override
            public void onStart() {
                if (isViewAttached()) getView().showProgress();
            }

            @Override
            public void onError() {
                if (isViewAttached()) {
                    getView().showDiagnosticsError();
                }
            }

            @Override
            public void onCleanup() {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess() {
                if (isViewAttached()) {
                    getView().showDiagnosticsSent();
                }
            }
        });
    }

    @Override
    public void changeResolution(String resolution) {
        // Any earlier resolution error is cleared first, even when the request is then refused for
        // lack of connection.
        if (isViewAttached()) {
            getView().clearResolutionError();
        }

        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            return;
        }

        // The request body is a single-entry map; an input of "1920x1080" is sent as
        // resolution=1920x1080.
        final Map<String, String> map = Collections.singletonMap(
                "resolution",
                resolution
        );

        apiClient.getAddressStore().getApi()
                .setResolution(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {

                    @Override
                    public void onComplete() {
                        // On success the whole screen is refreshed, which fetches settings from
                        // the server again unless userStatus is active.
                        refreshSettings();
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) return;
                        getView().showResult(apiError);
                    }

                });
    }

    /**
     * Unlike the callbacks here, this calls getView without checking that a view is attached.
     */
    public void startFactoryReset() {
        this.getView().launchActivity(FactoryResetActivity.class);
    }

    /**
     * Reflects only the API client's connection state; no user data is checked.
     */
    public boolean isLoggedIn() {
        return apiClient.isConnected();
    }

    @SuppressLint("CheckResult")
    public void setRemoteAccessEnabled(boolean enabled) {
        // Offline, no request is made and the switch is set back to the passed value.
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) return;
            getView().showNoConnection();
            getView().setRemoteAccess(enabled);
            return;
        }

        if (isViewAttached()) {
            getView().setRemoteAccessBusyIndicator(true);
        }

        apiClient.getAddressStore().getApi()
                .setRemoteAccess(new RemoteAccessRequest(!enabled ? 1 : 0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback<RemoteAccessRequest>() {

                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // On error the switch returns to the passed value, and
                        // showRemoteAccessChanged still appears.
                        getView().setRemoteAccessBusyIndicator(false);
                        getView().setRemoteAccess(enabled);
                        getView().showRemoteAccessChanged();
                    }

                    @Override
                    public void onSuccess(RemoteAccessRequest response) {
                        // Stored before the attachment check, so the preference follows the server
                        // even when no view is attached.
                        preferences.setRemoteAccess(response.status == 1);
                        if (!isViewAttached()) return;
                        getView().setRemoteAccessBusyIndicator(false);
                        getView().setRemoteAccess(response.status == 1);
                        // The message appears only when the reply differs from what was sent. For
                        // example, enabled=true sends 0: a reply of 0 shows nothing, while a reply
                        // of 1 shows the message.
                        if ((!enabled ? 1 : 0) != response.status) {
                            getView().showRemoteAccessChanged();
                        }
                    }
                });
    }

    @Override
    public void openConnectionPermission() {
        // Setup mode 2 is set on the shared SetupViewModel before the activity is launched.
        setupViewModel.setSetupMode(2);
        this.getView().launchActivity(
                ConnectionPermissionRequestActivity.class
        );
    }

    /**
     * The minutes value is stored as the pin delay and also written into pinAskDelay.
     */
    @Override
    public void setPinAskDelay(int minutes) {
        preferences.setPinAskDelay(minutes);
        viewModel.pinAskDelay.set(minutes);
    }

    @Override
    public void setUiTheme(int mode) {
        // Applies the night mode app-wide, stores it, then updates the view; getView is called
        // without an attachment check.
        AppCompatDelegate.setDefaultNightMode(mode);
        preferences.setUiTheme(mode);
        getView().setUiTheme(mode);
    }

    public void startMigration() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        apiClient.getAddressStore()
                .getApi()
                .startMigration()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {

                    @Override
                    public void onComplete() {
                        // The migrated flag is saved even with no view attached. Stopping a
                        // running image sync happens only when a view is attached.
                        preferences.setDeviceMigratedM1ToM2(true);

                        if (isViewAttached()) {
                            getView().showToast(R.string.monument_2_migration_started);
                            if (imageSync.isRunning()) {
                                timber.log.Timber.d("Preparing Monument 1 migration: trying to stop %s", ImageDownloadService.TAG);
                                imageSync.stop();
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showResult(apiError);
                    }
                });
    }

    /**
     * Follows the same connection check as startMigration but changes no preferences; success only
     * calls showMigrationDone.
     */
    public void finishMigration() {
        if (!apiClient.isConnected()) {
            if (!isViewAttached()) {
                return;
            }
            getView().showNoConnection();
            return;
        }

        apiClient.getAddressStore()
                .getApi()
                .finishMigration()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorCallback() {

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) return;
                        getView().showMigrationDone();
                    }

                    @Override
                    public void onApiError(ApiError apiError) {
                        if (!isViewAttached()) return;
                        getView().showResult(apiError);
                    }
                });
    }

    /**
     * Answers from the stored upload flag, not from a live API call.
     */
    public boolean isRemoteAccessAvailable() {
        return preferences.isUploadAvailable();
    }

}
