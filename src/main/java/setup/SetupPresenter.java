/*
 * Keeps the local Realm database usable, then picks the screen that setup leads to. start compacts
 * the database when asked and no instance is open; a failed compact deletes the file, and a failed
 * delete sets a flag and routes anyway. routeToNextScreen probes the database, then opens one
 * activity chosen from the stored settings. Database work runs on the supplied executor, and its
 * results come back on the main thread.
 */
package setup;

import androidx.appcompat.app.AppCompatActivity;

import app.base.view.BasePresenter;

import com.elmera.app.ui.main.MainActivity;
import com.elmera.app.ui.pin.PinActivity;
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import com.elmera.app.ui.setup.firmwareupdate.FirmwareUpdateRequiredActivity;
import com.elmera.app.ui.setup.start.SetupStartActivity;
import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import com.elmera.app.upload.auto.AutoUploadTriggerWorker;

import app.util.CurrentUser;
import app.util.FeatureFlags;
import app.util.UpgradeCheck;

import app.di.factory.RealmCompactManager;

import executors.DefaultExecutorSupplier;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;

import profile.ProfileUtils;

import app.preferences.PreferenceStore;

public class SetupPresenter extends BasePresenter<SetupView> {
    private final PreferenceStore settings;
    private final RealmCompactManager realmManager;
    private final DefaultExecutorSupplier executorSupplier;
    /**
     * Set when the delete fails and never cleared here, so later routes skip the delete and go on
     * even if opening still fails.
     */
    private boolean realmDeleteFailed;

    public SetupPresenter(
            PreferenceStore settings,
            RealmCompactManager realmManager,
            DefaultExecutorSupplier executorSupplier
    ) {
        this.settings = settings;
        this.realmManager = realmManager;
        this.executorSupplier = executorSupplier;
    }

    /**
     * Does not route: it resets the stored last local transaction once the file is gone and leaves
     * the next step to the view.
     */
    private void onRealmFileRemoved(Boolean result) {
        timber.log.Timber.i("Realm file has been removed");
        settings.setLastLocalTransaction(-1);
        if (isViewAttached()) {
            getView().onRealmRemoved();
        }
    }

    /**
     * Routing again cannot delete a second time, because routeToNextScreen now sees the flag and
     * skips deleteRealm.
     */
    private void onRealmDeleteFailed(Throwable t) {
        timber.log.Timber.e(t, "Failed to delete realm");
        realmDeleteFailed = true;
        routeToNextScreen();
    }

    private void openActivity(Class<? extends AppCompatActivity> activityClass) {
        getView().launchActivity(activityClass);
        getView().finish();
    }

    private void compactRealm() {
        if (isViewAttached()) {
            getView().showCompacting();
        }
        // Routes on the main thread whether compactRealm returned true or false; only an exception
        // leads to deleteRealm.
        io.reactivex.Single.fromCallable(() -> realmManager.compactRealm())
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(executorSupplier.getExecutor()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRealmCompacted, this::onRealmCompactFailed);
    }

    private void deleteRealm() {
        if (isViewAttached()) {
            getView().showDeleting();
        }
        timber.log.Timber.d("deleteDatabase, globalInstanceCount=%s", getGlobalInstanceCount());
        io.reactivex.Single.fromCallable(this::deleteRealmFile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(executorSupplier.getExecutor()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onRealmFileRemoved, this::onRealmDeleteFailed);
    }

    public void routeToNextScreen() {
        if (!isViewAttached()) {
            return;
        }

        settings.setGettingTransaction(true);

        // TEST MODE SETTING
        if (FeatureFlags.isTestMode()) {
            // Test mode forces user 1 as current and shows users 1 and 2.
            CurrentUser.switchUser(1, settings);
            CurrentUser.setUsersToDisplay(new Integer[]{1, 2});
            settings.setUsersToDisplay(Arrays.asList(new Integer[]{1, 2}));
            settings.setMonumentAddress("cas.device.example", "remote");
        }

        // && binds tighter than ||, so this reads (setup completed and upgrade due) or firmware
        // update required. A required update therefore wins even before setup completes, and
        // before the database is probed.
        if (settings.isSetupCompleted() && UpgradeCheck.shouldRunUpgrade(settings)
                || settings.isFirmwareUpdateRequired()) {
            // check upgrade first, might show firmwareActivity
            openActivity(FirmwareUpdateRequiredActivity.class);
        } else {
            try {
                // Opening and closing the default instance only checks that the database opens.
                Realm.getDefaultInstance().close();
            } catch (Throwable e) {
                // Deleting does not fix a full disk, so the error is shown and routing stops;
                // other errors delete the file once.
                if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                    getView().showNoSpaceError();
                    return;
                } else if (!realmDeleteFailed) {
                    timber.log.Timber.e("Failed to open realm");
                    deleteRealm();
                    return;
                }
                // The delete already failed, so routing continues instead of deleting again.
                timber.log.Timber.e(e, "Failed to open realm after delete failed");
            }

            // Test mode counts as setup completed. Otherwise the branches below are tried in order
            // and the first wins: a stored cloud token with no pending email confirmation opens
            // EmailVerificationActivity even if an upload type is still required.
            if (settings.isSetupCompleted() || FeatureFlags.isTestMode()) {
                if (settings.isAwaitingResetVerification()) {
                    // Route them to PinResetVerificationActivity instead of MainActivity.
                    openActivity(PinResetVerificationActivity.class);
                } else if (ProfileUtils.isPinEnabled(settings)) {
                    // enter pin
                    PinActivity.startAndRun(getView().getActivity(), 2, true);
                    // PinActivity is started directly rather than through openActivity, so setup
                    // is finished here by hand.
                    getView().finish();
                } else {
                    // main activity
                    if (getView().canOpenMain()) {
                        // If canOpenMain is false nothing opens and setup stays; the upload worker
                        // is queued only for an enabled user about to reach main.
                        if (settings.isUserEnabled()) {
                            AutoUploadTriggerWorker.enqueueWork(getView().getActivity());
                        }
                        openActivity(MainActivity.class);
                    }
                }
            } else if (settings.isContinueEmailVerification()) {
                openActivity(EmailConfirmationActivity.class);
            } else if (settings.getCloudToken() != null) {
                openActivity(EmailVerificationActivity.class);
            } else if (settings.isUploadTypeSelectionRequired()) {
                openActivity(UploadPreferenceActivity.class);
            } else if ("setup".equals(settings.getCloudAccountStatus())) {
                openActivity(PaywallActivity.class);
            } else {
                openActivity(SetupStartActivity.class);
            }
        }
    }

    public void start() {
        // Compacts only when no Realm instance is open anywhere in the process; otherwise routing
        // starts at once.
        if (realmManager.shouldCompact() && hasNoGlobalInstances()) {
            compactRealm();
        } else {
            routeToNextScreen();
        }
    }

    private RealmConfiguration getRealmConfiguration() {
        return Realm.getDefaultConfiguration();
    }

    private Boolean deleteRealmFile() {
        return Realm.deleteRealm(getRealmConfiguration());
    }

    private int getGlobalInstanceCount() {
        return Realm.getGlobalInstanceCount(getRealmConfiguration());
    }

    private boolean hasNoGlobalInstances() {
        return getGlobalInstanceCount() == 0;
    }

    private void onRealmCompacted(Boolean compacted) {
        routeToNextScreen();
    }

    private void onRealmCompactFailed(Throwable t) {
        deleteRealm();
    }
}
