/*
 * Hosts the tabbed main screen and turns sync messages, connection updates, intents and activity
 * results into changes to the bottom navigation, its tab views and dialogs.
 * AndroidInjection.inject fills the package-private fields before super.onCreate runs. onCreate
 * then schedules sync, restores the selected tab into MainTabViewModel, starts the presenter,
 * wires notification and thumbnail-migration work, and routes the launch intent last.
 * handleSyncMessage passes each SyncEvent to the slideshow and progress handlers, which each have
 * their own four-second staleness timer, and then dispatches its type code. NavBadgeTracker slots
 * keep the connection, volume, thumbnail storage and slideshow badges independent of each other.
 */
package com.elmera.app.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.base.view.BaseSyncActivity;

import com.elmera.android.R;
import com.elmera.app.notifications.local.NotificationWorker;
import com.elmera.app.sync.SyncEvent;
import com.elmera.app.sync.SyncScheduler;
import com.elmera.app.sync.image.ImageDownloadService;
import com.elmera.app.ui.dialog.WelcomeBackDialog;
import com.elmera.app.ui.main.browse.timemachine.TimeMachineWorker;
import com.elmera.app.ui.main.changelog.ChangelogDialog;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailWorker;
import com.elmera.app.ui.main.sync.SyncDialog;
import com.elmera.app.utils.lifecycle.LifeCycleHandler;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.model.events.Event;

import app.config.UserStatus;

import app.databinding.ActivityMainBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.navigation.NavigationDestination;
import app.navigation.NavigationIntents;

import app.notifications.NotificationFactory;
import app.notifications.NotificationScheduler;

import app.permission.PermissionChecker;

import app.preferences.PreferenceStore;

import app.refresh.DataRefresher;

import app.settings.NavBadgeTracker;

import app.slideshow.SlideshowViewModel;

import util.AppStore;
import app.util.FeatureFlags;
import app.util.StorageUtils;
import app.util.ThumbnailDirs;

public class MainActivity extends BaseSyncActivity<ActivityMainBinding> implements MainView {

    /**
     * Two seconds, kept in milliseconds: how long the green Connected banner stays up before
     * hideConnectionBanner hides it.
     */
    private static final long CONNECTED_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(2);
    /**
     * Four seconds: a sync message with no event clears the processing and slideshow indicators
     * only once this much time has passed since the last matching event.
     */
    private final static long STALE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4);

    // Badge slots on the bottom navigation
    private static final int BADGE_CONNECTION_STATUS = 0;
    private static final int BADGE_NO_SD_CARD = 1;
    private static final int BADGE_THUMBNAIL_STORAGE_ERROR = 2;
    private static final int BADGE_SLIDESHOW_UPDATE = 3;

    /**
     * Shared by every badge update; the slot constants pick which badge is added or removed, so
     * each condition toggles without disturbing the others.
     */
    private final NavBadgeTracker statusIndicators = new NavBadgeTracker();
    /**
     * Starts at 0, so the first event-less sync message measures elapsed time from the epoch and
     * clears the indicators at once.
     */
    private long lastProgressTime = 0;
    private long lastSlideshowTime = 0;
    /**
     * Package-private so MainActivityInjector, in the same package, can assign these fields; they
     * stay null until injection in onCreate.
     */
    LifeCycleHandler lifeCycleHandler;
    DataRefresher photoSync;
    NotificationFactory notificationFactory;
    MainPresenter presenter;
    PreferenceStore preferenceStore;
    MainTabViewModel tabState;
    UserStatus accountState;
    NotificationScheduler notificationScheduler;
    SyncScheduler syncManager;
    SlideshowViewModel slideshow;
    private WorkManager workManager;
    /**
     * Keeps the delayed banner-hide subscription so onDestroy can dispose it if the activity is
     * destroyed before the delay elapses.
     */
    private io.reactivex.disposables.Disposable connectionDisposable;
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so the registration lasts
     * as long as this activity instance.
     */
    private BroadcastReceiver downloadStoppedReceiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter getPresenter() {
        return presenter;
    }

    /**
     * Checks slideshow and progress events first, then dispatches the event type code, but only
     * when the base class produced a SyncEvent. Always returns null, whatever the base class
     * returned.
     */
    @Override
    protected SyncEvent handleSyncMessage(Message msg) {
        SyncEvent syncEvent = super.handleSyncMessage(msg);
        if (syncEvent != null) {
            handleSlideshowEvent(syncEvent);
            handleProgressEvent(syncEvent);
            handleMessageCode(syncEvent.getEventType());
        }
        return null;
    }

    /**
     * Only when the base class did not handle the destination does this select its tab, if it has
     * one, and start its intent, if it has one; a destination may carry both. The base class's
     * result is returned unchanged.
     */
    @Override
    public boolean handleDestination(NavigationDestination navigationDestination) {
        boolean handled = super.handleDestination(navigationDestination);
        String tab = navigationDestination.getTab();
        if (!handled) {
            if (tab != null) {
                NavigationIntents.selectNavigationItem(tab, binding.bottomNav);
            }
            Intent intentToStart = navigationDestination.getIntent();
            if (intentToStart != null) {
                startActivity(intentToStart);
            }
        }

        return handled;
    }

    /**
     * Only the exact string Connected counts as connected. Any other value, including an empty
     * one, shows the connection badge and clears the remaining-item count.
     */
    @Override
    public void setConnectionStatus(String status) {
        binding.settingsView.setConnectionStatus(status);
        if ("Connected".equals(status)) {
            // The green banner appears only while the account is not active. It hides itself two
            // seconds later through a delayed Completable observed on the main thread, so the view
            // is changed on the UI thread.
            if (!accountState.isActive()) {
                binding.title.setText(R.string.generic_monument_status_connected);
                binding.title.setVisibility(View.VISIBLE);
                binding.title.setBackgroundColor(getResources().getColor(R.color.coolGreen));
                connectionDisposable =
                   io.reactivex.Completable.complete().delay(CONNECTED_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                              .doOnComplete(this::hideConnectionBanner)
                              .subscribe();
            }
            statusIndicators.removeBadge(binding.bottomNav, BADGE_CONNECTION_STATUS);
        } else {
            // Clear the remaining item count while disconnected.
            resetRemainingItemCount();
            statusIndicators.addBadge(binding.bottomNav, BADGE_CONNECTION_STATUS);
        }
    }

    /**
     * Reloads the photo, browse and albums views and then asks photoSync to refresh everything.
     * The presenter calls it after the client loads, and this class calls it after a sync finishes
     * with the dialog open and when the volume goes away.
     */
    @Override
    public void refreshContent() {
        binding.photoView.refreshPhotos();
        binding.browseView.refreshBrowse();
        binding.albumsView.refreshAlbums();
        photoSync.refreshAll();
    }

    @Override
    public void showChangelog() {
        ChangelogDialog.create()
                       .show(getSupportFragmentManager(), "ChangelogDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are matched as literals; any other code is ignored once the base class has
        // seen it.
        switch (requestCode) {
            case 20003:
                if (resultCode == RESULT_OK && data != null) {
                    String album = data.getStringExtra("name");
                    if (album != null) {
                        binding.albumsView.onAlbumNamePicked(album);
                    }
                }
                break;
            case 3000:
                if (resultCode == RESULT_OK) {
                    binding.albumsView.onAlbumResult();
                }
                break;
            case 5000:
                // Runs for every result of request 5000, cancellations included, so the browse
                // view always learns that the time machine closed.
                binding.browseView.onTimeMachineClosed();
                if (resultCode == RESULT_OK && data != null) {
                    // Missing date extras default to -1. The photos tab is selected before
                    // scrolling, which goes through onTabSelected and updates tabState.
                    int year = data.getIntExtra("arg_date_year", -1);
                    int month = data.getIntExtra("arg_date_month", -1);
                    int day = data.getIntExtra("arg_date_day", -1);
                    binding.bottomNav.setSelectedItemId(R.id.navigation_photos);
                    binding.photoView.scrollToDate(year, month, day);
                }
                break;
            case 3002:
                if (resultCode == RESULT_OK) {
                    // FLAG_SECURE is cleared only on RESULT_OK; otherwise the window keeps its
                    // current flags.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                break;
        }
    }

    /**
     * Back handling depends on the tab. On photos, photoView may consume the press, and otherwise
     * the default back runs. On albums, one fragment back-stack entry is popped if one exists.
     * Every other case, including albums with an empty stack, switches to photos instead of
     * leaving.
     */
    @Override
    public void onBackPressed() {
        Tab currentTab = tabState.selectedTab.get();
        switch (currentTab) {
            case TAB_PHOTOS:
                if (!binding.photoView.handleBackPressed()) {
                    super.onBackPressed();
                }
                break;
            case TAB_ALBUMS:
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() != 0) {
                    fm.popBackStack();
                    break;
                }
                // Falls through to the photos tab when the back stack is empty.
            default:
                binding.bottomNav.setSelectedItemId(R.id.navigation_photos);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so every injected field, including the presenter returned by
        // getPresenter, is set before base-class setup can reach it.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Passing zero for both animations turns off the transition animation for this activity.
        overridePendingTransition(0, 0);

        // Observes the whole process lifecycle rather than this activity, so lifeCycleHandler sees
        // the app move between foreground and background.
        ProcessLifecycleOwner.get()
               .getLifecycle()
               .addObserver(lifeCycleHandler);

        syncManager.schedulePeriodicSync();

        Tab currTabId = Tab.TAB_PHOTOS;
        // Restores the menu item id saved by onSaveInstanceState; an id that matches no tab falls
        // back to photos.
        if (savedInstanceState != null) {
            currTabId = Tab.getById(savedInstanceState.getInt("current_tab"));
        }

        tabState.selectedTab.set(currTabId);
        binding.setViewModel(tabState);

        binding.bottomNav.setOnItemSelectedListener(this::onTabSelected);
        binding.bottomNav.setOnItemReselectedListener(MainActivity::onTabReselected);
        // Applies the pending bindings at once so the views reflect the restored tabState before
        // the rest of onCreate runs.
        binding.executePendingBindings();

        presenter.startClientObserver();
        presenter.checkForVersionUpgrade();

        // Must follow checkForVersionUpgrade, which reads the previous value; an empty previous
        // value marks a first run and suppresses the changelog.
        preferenceStore.setAppVersionOfLastRun("4.3.5");

        // Assigned before observeMigrationWork, which reads this field.
        workManager = WorkManager.getInstance(this);
        observeMigrationWork();

        TimeMachineWorker.enqueue(this, false);

        // Notification scheduling and the notification worker start only once the notification
        // channel exists.
        notificationFactory.createChannel();
        if (notificationFactory.isChannelCreated()) {
            notificationScheduler.start();
            NotificationWorker.schedule(this);
        }

        // On Android 13 and above, posting notifications needs a runtime permission, requested
        // here with request code 0 when it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionChecker.hasNotificationPermission(this)) {
                ActivityCompat.requestPermissions(this, PermissionChecker.getNotificationPermissions(), 0);
            }
        }

        downloadStoppedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A stopped image download starts the thumbnail migration work only when the
                // stored migration status is 2.
                if (intent != null && "download_stopped".equals(intent.getAction())) {
                    int migrationStatus = preferenceStore.getThumbnailMigrationStatus();
                    if (migrationStatus == 2) {
                        timber.log.Timber.d("%s successfully stopped. Enqueuing thumbnails migration work.", ImageDownloadService.TAG);
                        MigrateThumbnailWorker.enqueueWork(MainActivity.this);
                    }
                }
            }
        };

        registerReceiver(downloadStoppedReceiver, new IntentFilter("download_stopped"));

        // Routes the launch intent last, after the bottom navigation and its listeners are in
        // place; onNewIntent routes later intents the same way.
        handleIntent(getIntent());
    }

    /**
     * Maps the menu id to a Tab, with unmatched ids becoming photos, and stores it in tabState for
     * the binding. The browse tab reloads on every selection, and returning true marks the item as
     * selected.
     */
    private boolean onTabSelected(MenuItem menuItem) {
        Tab tab = Tab.getById(menuItem.getItemId());
        tabState.selectedTab.set(tab);

        if (tab == Tab.TAB_BROWSE) {
            binding.browseView.refreshBrowse();
        }

        return true;
    }

    private static void onTabReselected(MenuItem mi) {
        // Nothing to do right now.
    }

    private void hideConnectionBanner() {
        binding.title.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the configured thumbnail storage is 0. Missing external storage shows the
     * badge, the settings error and, if still allowed, the warning dialog. Available storage
     * clears both, allows the dialog again for a later loss and calls ThumbnailDirs.setDirs(1).
     */
    private void updateThumbnailStorageState() {
        int currentConfiguredStorage = preferenceStore.getThumbnailStorage();
        if (currentConfiguredStorage == 0) {
            return;
        }

        boolean isStorageAvailable = StorageUtils.hasExternalStorage(this);
        if (!isStorageAvailable) {
            statusIndicators.addBadge(binding.bottomNav, BADGE_THUMBNAIL_STORAGE_ERROR);
            binding.settingsView.setThumbnailStorageErrorVisibility(true);
            if (preferenceStore.isShowMissingSdCardDialog()) {
                showMissingSdCardError();
            }
        } else {
            statusIndicators.removeBadge(binding.bottomNav, BADGE_THUMBNAIL_STORAGE_ERROR);
            binding.settingsView.setThumbnailStorageErrorVisibility(false);
            preferenceStore.setShowMissingSdCardDialog(true);
            ThumbnailDirs.getInstance()
                         .setDirs(1);
        }
    }

    /**
     * Confirming the warning stops it from showing again until storage is found available, which
     * sets the flag back to true.
     */
    private void onMissingSdCardDismissed(DialogFragment ignored) {
        preferenceStore.setShowMissingSdCardDialog(false);
    }

    private void openAppStore(DialogFragment dialog) {
        AppStore.open(this);
    }

    /**
     * Warns that the thumbnail storage location is missing.
     */
    private void showMissingSdCardError() {
        new MonumentAlertDialog.Builder(this, "missing_sd_card_error")
              .setTitle(R.string.settings_cache_location_missing_dialog_subtitle)
              .setPositiveText(R.string.generic_ok)
              .setCancelable(false)
              .setPositiveListener(this::onMissingSdCardDismissed)
              .build()
              .showIn(this);
    }

    /**
     * Looks the dialog up by tag first, so repeated sync-start events never stack a second copy.
     */
    private void showSyncDialog() {
        SyncDialog df = (SyncDialog) getSupportFragmentManager().findFragmentByTag(SyncDialog.TAG);
        if (df == null) {
            SyncDialog.newInstance().show(getSupportFragmentManager());
        }
    }

    private void updateRemainingItemCount(int remainingCount) {
        binding.photoView.setProcessRemainingItemCount(remainingCount);
    }

    /**
     * Acts only while the sync dialog is showing: it tells photoView that sync finished, refreshes
     * all content and closes the dialog. If the dialog is not showing, a sync-finished event
     * triggers no refresh here.
     */
    private void refreshSyncDialog() {
        SyncDialog df = (SyncDialog) getSupportFragmentManager().findFragmentByTag(SyncDialog.TAG);
        if (df != null) {
            binding.photoView.onSyncFinished();
            refreshContent();
            df.dismiss();
        }
    }

    /**
     * A ContentProcessProgressUpdate event records its time and shows the remaining count with the
     * processing indicator. Events of any other type change nothing. A message without an event
     * clears both only when more than four seconds have passed: after an update at 10000 ms, an
     * empty message at 13000 ms (3000 elapsed) leaves them, and one at 14500 ms (4500 elapsed)
     * resets the count to 0.
     */
    private void handleProgressEvent(SyncEvent syncEvent) {
        long timeFromLastContentEvent = System.currentTimeMillis() - lastProgressTime;
        Event event = syncEvent.getEvent();
        if (event != null && event.getType().equals("ContentProcessProgressUpdate")) {
            lastProgressTime = System.currentTimeMillis();
            updateRemainingItemCount(event.getData()
                                          .getRemainingItemCount());
            binding.photoView.setProcessingIndicatorVisible(true);
        } else if (event == null && timeFromLastContentEvent > STALE_TIMEOUT_MILLIS) {
            updateRemainingItemCount(0);
            binding.photoView.setProcessingIndicatorVisible(false);
        }
    }

    /**
     * Codes 14 and 15 mark the volume available or unavailable and toggle the no-SD-card badge.
     * Code 12 opens the sync dialog and makes the photo grid skip adapter diff calculation until
     * 13 restores it and finishes the dialog. Code 19 reloads albums, 17 shows the update dialog,
     * and other codes are ignored.
     */
    private void handleMessageCode(int eventCode) {
        switch (eventCode) {
            case 14:
                binding.photoView.onVolumeAvailable();
                binding.settingsView.setVolumeAvailable(true);
                statusIndicators.removeBadge(binding.bottomNav, BADGE_NO_SD_CARD);
                break;
            case 15:
                binding.photoView.onVolumeUnavailable();
                binding.settingsView.setVolumeAvailable(false);
                statusIndicators.addBadge(binding.bottomNav, BADGE_NO_SD_CARD);
                // Outside test mode, losing the volume also reloads all content views.
                if (!FeatureFlags.isTestMode()) {
                    refreshContent();
                }
                break;
            case 12:
                showSyncDialog();
                binding.photoView.getPhotoGrid()
                               .setSkipAdapterDiffCalculation(true);
                break;
            case 13:
                binding.photoView.getPhotoGrid()
                               .setSkipAdapterDiffCalculation(false);
                refreshSyncDialog();
                break;
            case 19:
                binding.albumsView.refreshAlbums();
                break;
            case 17:
                showUpdateRequiredDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Built as non-cancelable, and its positive button calls openAppStore.
     */
    private void showUpdateRequiredDialog() {
        new MonumentAlertDialog.Builder(this, "app_requires_update")
              .setTitle(R.string.generic_app_needs_update)
              .setPositiveText(R.string.generic_app_needs_update_button)
              .setCancelable(false)
              .setPositiveListener(this::openAppStore)
              .build()
              .showIn(this);
    }

    /**
     * Uses the same staleness rule as handleProgressEvent, with its own timestamp. A
     * SlideshowProgress event passes its data to the slideshow model and adds the slideshow badge.
     * A message without an event, more than four seconds after the last such event, clears the
     * model with null and removes the badge.
     */
    private void handleSlideshowEvent(SyncEvent syncEvent) {
        long timeFromLastSlideshowEvent = System.currentTimeMillis() - lastSlideshowTime;
        Event event = syncEvent.getEvent();
        if (event != null && event.getType().equals("SlideshowProgress")) {
            lastSlideshowTime = System.currentTimeMillis();
            slideshow.applyData(event.getData());
            statusIndicators.addBadge(binding.bottomNav, BADGE_SLIDESHOW_UPDATE);
        } else if (event == null && timeFromLastSlideshowEvent > STALE_TIMEOUT_MILLIS) {
            slideshow.applyData(null);
            statusIndicators.removeBadge(binding.bottomNav, BADGE_SLIDESHOW_UPDATE);
        }
    }

    private void resetRemainingItemCount() {
        updateRemainingItemCount(0);
        binding.photoView.clearProcessingState();
    }

    /**
     * Unregisters the receiver from onCreate and disposes a banner hide that is still pending, so
     * it cannot touch the view after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadStoppedReceiver);
        if (connectionDisposable != null && !connectionDisposable.isDisposed()) {
            connectionDisposable.dispose();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The extras drive two independent actions: app_destination selects a bottom-navigation item,
     * and show_welcome_back_dialog, false by default, opens the welcome-back dialog built from
     * whether the user is enabled. An intent without extras does nothing.
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            timber.log.Timber.d("Handle intent: %s", intent);
            String destination = extras.getString("app_destination");
            if (destination != null) {
                timber.log.Timber.d("Destination: %s", destination);
                NavigationIntents.selectNavigationItem(destination, binding.bottomNav);
            }

            boolean showWelcomeDialog = extras.getBoolean("show_welcome_back_dialog", false);
            if (showWelcomeDialog) {
                WelcomeBackDialog dialog = WelcomeBackDialog.newInstance(preferenceStore.isUserEnabled());
                dialog.show(getSupportFragmentManager(), WelcomeBackDialog.TAG);
            }
        }
    }

    /**
     * Rebuilds the connection badge from the stored status on every resume, using the same exact
     * Connected match as setConnectionStatus, then rechecks thumbnail storage.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (preferenceStore.getConnectionStatus()
                           .equals("Connected")) {
            statusIndicators.removeBadge(binding.bottomNav, BADGE_CONNECTION_STATUS);
        } else {
            statusIndicators.addBadge(binding.bottomNav, BADGE_CONNECTION_STATUS);
        }

        updateThumbnailStorageState();
    }

    /**
     * Saves the tab's menu item id, which onCreate turns back into a tab through Tab.getById. A
     * null tab saves nothing, and the missing key then restores as photos through the getById
     * fallback.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Tab current = tabState.selectedTab.get();
        if (current != null) {
            outState.putInt("current_tab", current.tabId);
        }
    }

    /**
     * Runs on every ENQUEUED or RUNNING update of the migration work, so it can be called many
     * times during one migration.
     */
    public void showMigrateThumbnailDialog() {
        FragmentManager fm = getSupportFragmentManager();
        MigrateThumbnailDialog migrateFragment = (MigrateThumbnailDialog) fm.findFragmentByTag(MigrateThumbnailDialog.TAG);
        // Creates the dialog only if none is showing; setCancelable(false) is applied before it is shown.
        if (migrateFragment == null) {
            migrateFragment = MigrateThumbnailDialog.newInstance();
            migrateFragment.setCancelable(false);
            migrateFragment.show(fm);
        }
    }

    /**
     * Only the first WorkInfo for the tag is read. ENQUEUED or RUNNING shows the migration dialog,
     * and SUCCEEDED stores migration status 1; any other state changes nothing.
     */
    private void onMigrationWorkChanged(List<WorkInfo> infos) {
        if (infos != null && !infos.isEmpty()) {
            WorkInfo info = infos.get(0);
            WorkInfo.State state = info.getState();
            timber.log.Timber.d("Thumbnails migration work status: %s", state.name());

            if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                showMigrateThumbnailDialog();
            } else if (state == WorkInfo.State.SUCCEEDED) {
                preferenceStore.setThumbnailMigrationStatus(1);
            }
        }
    }

    /**
     * The LiveData observer is tied to this activity's lifecycle and gets the current work state
     * when it becomes active, so a recreated activity reopens the dialog for a migration that is
     * still running.
     */
    private void observeMigrationWork() {
        workManager.getWorkInfosByTagLiveData(MigrateThumbnailWorker.TAG)
                   .observe(this, info -> onMigrationWorkChanged(info));
    }

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    public void setTabBarVisible(boolean visible) {
        binding.bottomNav.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
