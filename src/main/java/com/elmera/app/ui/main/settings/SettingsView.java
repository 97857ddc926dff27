/*
 * Settings screen view that the presenter drives through the SettingsScreen callbacks. Each
 * callback becomes a dialog, an activity launch, a link handled by the host activity, or a write
 * to the shared SettingsViewModel that the data-bound sub-layouts display. initViews must run
 * first: it injects the presenter, preferences, view models and user status, attaches this view to
 * the presenter and binds every sub-binding. Becoming visible reloads settings and the PIN
 * switches, and detaching releases the presenter. Destructive actions go through chained confirm
 * dialogs, where each positive listener opens the next dialog or makes the presenter call.
 */
package com.elmera.app.ui.main.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.elmera.android.R;
import com.elmera.app.ui.MonumentApplication;
import com.elmera.app.ui.main.settings.cache.ManageCacheActivity;
import com.elmera.app.ui.main.settings.connection.ConnectionStatusActivity;
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivity;
import com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog;
import com.elmera.app.ui.main.settings.sdcards.SdCardActivity;
import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;
import com.elmera.app.ui.main.settings.slideshow.SlideshowDialog;
import com.elmera.app.ui.main.settings.storage.StorageActivity;
import com.elmera.app.ui.main.settings.storage.offline.OfflineVolumesActivity;
import com.elmera.app.ui.main.settings.theme.ThemeSelectionDialog;
import com.elmera.app.ui.main.settings.users.UsersActivity;
import com.elmera.app.ui.main.settings.users.offline.OfflineUsersActivity;
import com.elmera.app.ui.mss.MonumentScreenActivity;
import com.elmera.app.ui.pin.PinActivity;
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import com.elmera.app.ui.upload.progress.UploadStatusActivity;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.model.network.NetworkInformation;
import com.elmera.commons.model.settings.GetSettingsResponse;

import app.util.StorageUtils;

import app.preferences.PreferenceStore;

import profile.ProfileUtils;

import app.settings.SettingsPresenter;
import app.settings.SettingsScreen;
import app.settings.SettingsSection;
import app.settings.SettingsViewModel;

import app.settings2.ConnectionStatusViewModel;

import app.base.view.BaseFrameView;

import app.databinding.ScreenBinding;

import app.slideshow.SlideshowViewModel;

import app.config.UserStatus;

/**
 * Settings screen. Routes presenter callbacks to dialogs, activities and view-model fields.
 */
public class SettingsView extends BaseFrameView<ScreenBinding> implements SettingsScreen {
    /**
     * SettingsViewInjector fills these package-private fields. Only presenter is null-checked, and
     * only in onDetachedFromWindow.
     */
    SettingsPresenter presenter;
    ConnectionStatusViewModel connectionStatusViewModel;
    PreferenceStore settings;
    SettingsViewModel state;
    SlideshowViewModel slideshowViewModel;
    UserStatus userStatus;
    /**
     * Cleared when the view goes GONE, which removes every pending callback and message posted to
     * it.
     */
    private Handler handler;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            presenter.refreshSettings();

            refreshToggles();
        } else if (visibility == View.GONE) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }


    }

    /**
     * Copies the stored PIN state into the view model. setPinProtection also sets the switch
     * directly, which keeps the switch and state.pinEnabled in step.
     */
    private void refreshToggles() {
        setPinProtection(settings.isPinEnabled());
        state.pinAskDelay.set(settings.getPinAskDelay());
        state.pinUseBiometric.set(settings.isPinUseBiometric());
    }

    @Override
    public void showSdCards() {
        // Offline mode picks between a logged-in full screen and a standalone offline activity.
        // The same pattern appears in showUsers and showStorage.
        if (userStatus.isOffline()) {
            if (presenter.isLoggedIn()) {
                MonumentScreenActivity.startScreen(getActivity(), "sd_cards", true);
            } else {
                launchActivity(OfflineSdCardActivity.class);
            }
        } else {
            launchActivity(SdCardActivity.class);
        }
    }

    @Override
    public void showDiagnostics() {
        launchActivity(DiagnosticActivity.class);
    }

    @Override
    public void hideProgress() {
        getActivity().hideProgress();
    }

    @Override
    public void openUrl(String url) {
        getActivity().openUrl(url);
    }

    @Override
    public void showHdmiResolution() {
        // The presenter is attached after show(). The show transaction runs asynchronously, so the
        // dialog's onViewCreated, which binds the presenter, runs after this method has returned.
        HdmiResolutionDialog dialog = HdmiResolutionDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), HdmiResolutionDialog.TAG);
        dialog.setPresenter(presenter);
    }

    @Override
    public void clearResolutionError() {
        // Looks the dialog up by the same tag that showHdmiResolution used.
        HdmiResolutionDialog dialog = (HdmiResolutionDialog) getActivity().getSupportFragmentManager()
                .findFragmentByTag(HdmiResolutionDialog.TAG);
        // Dismisses only a dialog that is found and added.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setRemoteAccessBusyIndicator(boolean visible) {
        // The value is inverted: visible=true stores false in remoteAccessLoaded.
        state.remoteAccessLoaded.set(!visible);
    }

    public void setThumbnailStorageErrorVisibility(boolean fileErrorState) {
        state.thumbnailStorageError.set(fileErrorState);
    }

    @Override
    public void showUsers() {
        if (userStatus.isOffline()) {
            if (presenter.isLoggedIn()) {
                MonumentScreenActivity.startScreen(getActivity(), "users", true);
            } else {
                launchActivity(OfflineUsersActivity.class);
            }
        } else {
            launchActivity(UsersActivity.class);
        }
    }

    @Override
    public void showPinResetConfirm() {
        // Without a login no reset dialog is offered, and the host activity shows its
        // no-connection message instead. As in the other dialogs here, the generic_cancel text
        // goes through setMessage.
        if (presenter.isLoggedIn()) {
            new MonumentAlertDialog.Builder(getContext(), "pin_reset")
                    .setTitle(R.string.dialog_pin_reset_message)
                    .setPositiveText(R.string.generic_reset_pin)
                    .setMessage(R.string.generic_cancel)
                    .setPositiveListener(this::onPinResetConfirmed)
                    .show(getActivity());
        } else {
            showNoConnection();
        }
    }

    @Override
    public void showNoConnection() {
        getActivity().showNoConnection();
    }

    @Override
    public void showRemoteAccessChanged() {
        // The text follows the current view-model flag. A true flag picks
        // settings_remote_access_disabled_error, and a false flag picks the enabled error.
        final int message = state.remoteAccessEnabled.get() ? R.string.settings_remote_access_disabled_error : R.string.settings_remote_access_enabled_error;
        new MonumentAlertDialog.Builder(getContext(), "remove_access_error")
                .setTitle(message)
                .setPositiveText(R.string.generic_ok)
                .setNeutralText(R.string.generic_more_info)
                .setNeutralListener(this::onRemoteAccessMoreInfo)
                .show(getActivity());
    }

    @Override
    public void showSlideshowSettings() {
        SlideshowDialog dialog = SlideshowDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), SlideshowDialog.Companion.getTAG());
    }

    @Override
    public void showShareDiagnosticsPrompt() {
        new MonumentAlertDialog.Builder(getContext(), "send_diagnostics")
                .setTitle(R.string.settings_share_diagnostic_description)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_share)
                .setPositiveListener(this::onDiagnosticsShareConfirmed)
                .show(getActivity());
    }

    @Override
    public void showDeviceInfo(String resolution, String firmwareVersion) {
        state.resolution.set(resolution);
        state.firmwareVersion.set(firmwareVersion);
    }

    @Override
    public void showDiagnosticsError() {
        new MonumentAlertDialog.Builder(getContext(), "diagnostic_error")
                .setTitle(R.string.settings_share_diagnostic_error)
                .setPositiveText(R.string.generic_ok)
                .show(getActivity());
    }

    @Override
    public void showSettings(GetSettingsResponse content) {
        // getDeviceFirmware() is dereferenced directly, so the response must carry firmware data.
        // Remote access updates both the switch and the state through setRemoteAccess.
        state.resolution.set(content.getResolution());
        state.firmwareVersion.set(content.getDeviceFirmware().getVersion());
        setRemoteAccess(content.isRemoteAccessEnabled());
    }

    @Override
    public void showDiagnosticsSent() {
        new MonumentAlertDialog.Builder(getContext(), "diagnostic_confirm")
                .setTitle(R.string.settings_share_diagnostic_sent)
                .setPositiveText(R.string.generic_ok)
                .show(getActivity());
    }

    @Override
    public void showNetworkInfo(NetworkInformation network) {
        String text;
        // A null network means disconnected. The null is still passed to the view model, so
        // earlier network details are replaced.
        if (network != null) {
            text = getContext().getString(R.string.generic_monument_status_connected);
        } else {
            text = getContext().getString(R.string.settings_connection_status_disconnected);
        }
        connectionStatusViewModel.setNetworkInformation(network);
        connectionStatusViewModel.getConnectionStatus().set(text);
    }

    @Override
    public void setConnectionStatus(String status) {
        // Matches exact strings. "Connecting..." and "Disconnected" show the disconnected text in
        // red and clear the network info through showNetworkInfo(null). "" and "Connected" show
        // the connected text in green and leave connectionStatusViewModel untouched. Any other
        // string changes nothing, and a null status throws NullPointerException, as any switch on
        // a String does.
        switch (status) {
            case "Connecting...":
            case "Disconnected":
                showNetworkInfo(null);
                state.connectionStatus.set(getContext().getString(R.string.settings_connection_status_disconnected));
                binding.contentBinding.connectionStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.monumentRed));
                break;
            case "":
            case "Connected":
                state.connectionStatus.set(getContext().getString(R.string.generic_monument_status_connected));
                binding.contentBinding.connectionStatusText.setTextColor(ContextCompat.getColor(getContext(), R.color.coolGreen));
                break;
        }
    }

    @Override
    public void setUiTheme(int theme) {
        int label;
        // Theme 1 is light and 2 is dark. Every other value, such as 0 or 5, falls back to the
        // system label.
        switch (theme) {
            case 1:
                label = R.string.settings_theme_light;
                break;
            case 2:
                label = R.string.settings_theme_dark;
                break;
            default:
                label = R.string.settings_theme_system;
        }
        binding.footerBinding.themeLabel.setText(label);
    }

    @Override
    public void setUserCount(String label) {
        binding.footerBinding.userCountLabel.setText(label);
    }

    @Override
    public void setRemoteAccess(boolean enabled) {
        // Sets the switch and then the flag that showRemoteAccessChanged reads to choose its
        // message.
        binding.contentBinding.remoteAccessSwitch.setChecked(enabled);
        state.remoteAccessEnabled.set(enabled);
    }

    public void setVolumeAvailable(boolean hasRemovableDevice) {

        // Writes the same busy flag that setupSections fills from
        // presenter.isRemoteAccessAvailable, so whichever of the two runs later wins.
        state.busy.set(hasRemovableDevice);
    }

    @Override
    public void setupSections(PreferenceStore settings) {
        // Uses the passed store, which shadows the injected field. The error flag is true only
        // when no external storage is found and thumbnail storage is 1. For example, storage 1
        // with no external storage gives true, and storage 0 gives false either way.
        final boolean fileErrorState = !StorageUtils.hasExternalStorage(getContext()) && settings.getThumbnailStorage() == 1;

        binding.contentBinding.remoteAccessSwitch.setChecked(settings.isRemoteAccess());
        state.busy.set(presenter.isRemoteAccessAvailable());
        state.remoteAccessEnabled.set(settings.isRemoteAccess());
        state.thumbnailStorageError.set(fileErrorState);
    }

    @Override
    public void showMigrationDone() {
        // Has no buttons or listeners; only a 5000 ms timeout is passed to the builder.
        new MonumentAlertDialog.Builder(getContext(), "restart_device_in_progress")
                .setTitle(R.string.settings_restart_device_warning_description)
                .setTimeoutMillis(5000L)
                .show(getActivity());
    }

    @Override
    public void showStorage() {
        if (userStatus.isOffline()) {
            if (presenter.isLoggedIn()) {
                MonumentScreenActivity.startScreen(getActivity(), "volumes", true);
            } else {
                launchActivity(OfflineVolumesActivity.class);
            }
        } else {
            launchActivity(StorageActivity.class);
        }

    }

    @Override
    public void showRestartDeviceConfirm() {
        new MonumentAlertDialog.Builder(getContext(), "restart_device")
                .setTitle(R.string.settings_device_restart_warning_description)
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_restart)
                .setPositiveListener(this::onRestartDeviceConfirmed)
                .show(getActivity());
    }

    @Override
    public void toggleBiometric() {
        // Reads the preference, stores its inverse, then mirrors the new value to the view model.
        // For example, a stored true becomes false in both.
        final boolean enabled = settings.isPinUseBiometric();
        settings.setPinUseBiometric(!enabled);
        state.pinUseBiometric.set(!enabled);
    }

    @Override
    public void togglePinProtection() {
        // Turning protection off is not done here. PinActivity is started for a result with
        // request code 3002, and the stored flag stays on in this branch.
        if (settings.isPinEnabled()) {
            final Intent pinIntent = PinActivity.createIntent(getContext(), 4);
            getActivity().startActivityForResult(pinIntent, 3002);
        } else {
            // Turning protection on needs an existing PIN. With one, the flag is stored at once
            // and FLAG_SECURE is added, which Android uses to keep the window out of screenshots
            // and non-secure displays.
            if (ProfileUtils.hasPin(settings)) {
                settings.setPinEnabled(true);
                state.pinEnabled.set(true);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                // Without a PIN the user is asked to create one. The cancel action unchecks the
                // switch again, because the stored flag was never set on this path.
                new MonumentAlertDialog.Builder(getContext(), "pin_is_required")
                        .setTitle(R.string.dialog_pin_is_required_message)
                        .setPositiveText(R.string.generic_create_pin)
                        .setMessage(R.string.generic_cancel)
                        .setPositiveListener(this::onPinCreateConfirmed)
                        .setMessageListener(this::onPinRequiredCancelled)
                        .show(getActivity());
            }
        }
    }

    @Override
    public void toggleRemoteAccess(boolean enabled) {
        // A false argument goes straight to the presenter. A true argument first shows the warning
        // dialog: its positive action passes true to the presenter, and its dismiss listener
        // resets the switch from preferences.
        if (!enabled) {
            presenter.setRemoteAccessEnabled(false);
        } else {
            new MonumentAlertDialog.Builder(getContext(), "remove_access")
                    .setTitle(R.string.settings_turn_off_remote_access_warning_description)
                    .setMessage(R.string.generic_cancel)
                    .setPositiveText(R.string.generic_disable)
                    .setPositiveListener(this::onRemoteAccessDisableConfirmed)
                    .setDismissListener(this::onRemoteAccessDisableCancelled)
                    .show(getActivity());
        }
    }

    @Override
    public void showAdminOptions() {
        // Only ever makes the admin block visible, and only for device version 1 with firmware
        // above 5525. For example, 5526 shows it and 5525 does not. Nothing here hides it again.
        if (settings.getDeviceVersion() == 1 && settings.getFirmwareVersion() > 5525) {
            binding.listBinding.adminOptions.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showManageCache() {
        launchActivity(ManageCacheActivity.class);
    }

    @Override
    public void showMigrationConfirm() {
        // First of three chained confirmations. Each positive listener opens the next dialog, and
        // only the third calls presenter.startMigration. A step without its positive action opens
        // nothing further.
        new MonumentAlertDialog.Builder(getContext(), "migration_v2_confirm_1")
                .setTitle(R.string.monument_2_migration_confirm_1)
                .setPositiveText(R.string.generic_ok)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onMigrationConfirm1Confirmed)
                .show(getActivity());
    }

    @Override
    public void showConnectionStatus() {
        ConnectionStatusActivity.start(getContext());
    }

    @Override
    public void showThemeSelection() {
        // As with the HDMI dialog, the controller is set after show(), and the presenter itself
        // serves as the theme controller.
        ThemeSelectionDialog dialog = ThemeSelectionDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), ThemeSelectionDialog.getTAG());
        dialog.setThemeController(presenter);
    }

    @Override
    public void showPinAskOptions() {
        PinAskOptionsDialog.create(presenter).show(getActivity().getSupportFragmentManager(), PinAskOptionsDialog.TAG);
    }

    private void onRemoteAccessDisableConfirmed(DialogFragment dialog) {
        // Positive action of the dialog from toggleRemoteAccess. It passes true to the presenter,
        // the same value toggleRemoteAccess received.
        presenter.setRemoteAccessEnabled(true);
    }

    private void onRemoteAccessDisableCancelled() {
        // Runs on every close of the dialog, Disable's too: the switch shows what the phone last
        // had from the device (Disable's answer sets it again when it comes).
        setRemoteAccess(settings.isRemoteAccess());
    }

    private void onRestartDeviceConfirmed(DialogFragment dialog) {
        // Confirming the restart dialog calls finishMigration; no restart call appears in this
        // view.
        presenter.finishMigration();
    }

    private void onDiagnosticsShareConfirmed(DialogFragment dialog) {
        presenter.shareDiagnostics();
    }

    private void onMigrationConfirm1Confirmed(DialogFragment dialog) {
        showMigrationV2Confirm2();
    }



    /**
     * Factory reset takes two confirmations. This positive action opens showFactoryResetFinal, and
     * the final dialog's positive action starts the reset.
     */
    private void onFactoryResetConfirmed(DialogFragment dialog) {
        showFactoryResetFinal();
    }

    private void onFactoryResetFinalConfirmed(DialogFragment dialog) {
        presenter.startFactoryReset();
    }

    private void onMigrationConfirm2(DialogFragment dialog) {
        showMigrationV2Confirm3();
    }

    private void onMigrationConfirm3(DialogFragment dialog) {
        presenter.startMigration();
    }

    private void onPinResetConfirmed(DialogFragment dialog) {
        launchActivity(PinResetVerificationActivity.class);
    }

    private void onPinCreateConfirmed(DialogFragment dialog) {
        PinActivity.start(getContext(), 0);
    }

    private void onRemoteAccessMoreInfo(DialogFragment dialog) {
        getActivity().handleLink(SettingsSection.REMOTE_ACCESS);
    }

    private void onPinRequiredCancelled(DialogFragment dialog) {
        // Only the switch is reset, because the stored PIN flag was never changed on this path.
        binding.emptyStateBinding.pinProtectionSwitch.setChecked(false);
    }

    private void setPinProtection(boolean pinEnabled) {
        state.pinEnabled.set(pinEnabled);
        binding.emptyStateBinding.pinProtectionSwitch.setChecked(pinEnabled);
    }

    private void showMigrationV2Confirm2() {
        new MonumentAlertDialog.Builder(getContext(), "migration_v2_confirm_2")
                .setTitle(R.string.monument_2_migration_confirm_2)
                .setPositiveText(R.string.generic_ok)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onMigrationConfirm2)
                .show(getActivity());
    }

    private void showMigrationV2Confirm3() {
        new MonumentAlertDialog.Builder(getContext(), "migration_v2_confirm_3")
                .setTitle(R.string.monument_2_migration_confirm_3)
                .setPositiveText(R.string.generic_ok)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onMigrationConfirm3)
                .show(getActivity());
    }

    private void showFactoryResetFinal() {
        new MonumentAlertDialog.Builder(getContext(), "factory_reset_final")
                .setTitle(R.string.setup_factory_reset_warning_description)
                .setPositiveText(R.string.generic_factory_reset)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onFactoryResetFinalConfirmed)
                .show(getActivity());
    }

    @Override
    public void showFactoryResetConfirm() {
        new MonumentAlertDialog.Builder(getContext(), "factory_reset")
                .setTitle(R.string.setup_factory_reset_input_serial_number_description)
                .setPositiveText(R.string.generic_factory_reset)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener(this::onFactoryResetConfirmed)
                .show(getActivity());
    }

    @Override
    public void showNetworkMount() {
        MonumentScreenActivity.startScreen(getActivity(), "network_mount", true);
    }

    @Override
    public int getLayout() {
        return R.layout.view_settings;
    }

    @Override
    public void showProgress() {
        getActivity().showProgress();
    }

    @Override
    public void showDuplicateInfo() {
        MonumentScreenActivity.startScreen(getActivity(), "duplicate_info", true);
    }

    @Override
    public void showImportSessions() {
        MonumentScreenActivity.startScreen(getActivity(), "import_sessions", true);
    }

    @Override
    public void showShareList() {
        MonumentScreenActivity.startScreen(getActivity(), "share_list", true);
    }

    @Override
    public void setMonumentSerialNumber(String serialNumber) {
        state.serialNumber.set(serialNumber);
    }

    @Override
    public void initViews() {
        // Injection must come first, because every following line reads the injected presenter,
        // view models, settings or user status.
        MonumentApplication.getInstance().getAppComponent().viewInjector().injectSettingsView(this);
        // Attaching lets the presenter call this view's SettingsScreen methods;
        // onDetachedFromWindow undoes it.
        presenter.attachView(this);
        binding.toolbarBinding.toolbar.setTitle(R.string.settings);
        binding.overlayBinding.setView(this);
        binding.overlayBinding.setSlideshowViewModel(slideshowViewModel);
        binding.footerBinding.setView(this);
        binding.footerBinding.setUploadStatusActivity(UploadStatusActivity.class);
        binding.footerBinding.setFreeUpSpaceActivity(FreeUpSpaceActivity.class);
        binding.footerBinding.setViewModel(state);
        binding.footerBinding.setPresenter(presenter);
        binding.footerBinding.setUserStatus(userStatus);
        setUiTheme(settings.getUiTheme());
        binding.contentBinding.setView(this);
        binding.contentBinding.setPresenter(this.presenter);
        binding.contentBinding.setViewModel(this.state);
        binding.contentBinding.setUserStatus(userStatus);
        // Starts with remoteAccessLoaded set to true. setRemoteAccessBusyIndicator writes the
        // inverse of its argument into this field.
        state.remoteAccessLoaded.set(true);
        binding.listBinding.setView(this);
        binding.listBinding.setViewModel(state);
        binding.listBinding.setUserStatus(userStatus);
        binding.emptyStateBinding.setView(this);
        binding.emptyStateBinding.setPresenter(presenter);
        binding.emptyStateBinding.setViewModel(state);
        binding.emptyStateBinding.setUserStatus(userStatus);
        binding.sideBinding.setPresenter(presenter);
        binding.sideBinding.setViewModel(state);
        binding.sideBinding.setView(this);
        binding.sideBinding.setUserStatus(userStatus);
    }

    @Override
    public void showFirmwareUpdate() {
        // These section methods only forward a SettingsSection value to the host activity's
        // handleLink, which decides where it leads.
        getActivity().handleLink(SettingsSection.FIRMWARE_UPDATE);
    }

    @Override
    public void showFirmwareUpdateMessage() {
        getActivity().handleLink(SettingsSection.FWUPDATE_APPMSG);
    }

    @Override
    public void showInactiveDrive() {
        getActivity().handleLink(SettingsSection.INACTIVE_DRIVE);
    }

    @Override
    public void showSdcardError() {
        getActivity().handleLink(SettingsSection.SDCARD_ERROR);
    }

    @Override
    public void showFreeUpSpace() {
        getActivity().handleLink(SettingsSection.FREE_UP_SPACE);
    }

    @Override
    public void showContactUs() {
        getActivity().handleLink(SettingsSection.CONTACT_US);
    }

    @Override
    public void showSetupInfo() {
        getActivity().handleLink(SettingsSection.SETUP_INFO);
    }

    @Override
    public void openConnectionStatus() {
        showConnectionStatus();
    }
}
