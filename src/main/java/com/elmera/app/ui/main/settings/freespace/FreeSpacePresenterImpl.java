/*
 * Runs the free-space flow as WorkManager jobs and passes their results to the attached
 * FreeSpaceView. scanFiles starts the scan, and onStart acts on the files held in the shared
 * FreeUpSpaceState. enqueue links each job to onWorkChanged through a single observed LiveData at
 * a time, and cancel and detachView remove that observation. The state's loading flag is set when
 * a job starts and cleared when the job ends or is cancelled.
 */
package com.elmera.app.ui.main.settings.freespace;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.elmera.commons.model.storage.local.GalleryMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.base.view.BasePresenter;
import app.reminders.FreeSpacePresenter;
import app.reminders.FreeSpaceView;
import media.ContentUriUtils;

/**
 * Free up space (settings, job 45): scans the phone's media for what the device already holds
 * (ScanFilesWorker), shows the summary, and on confirmation removes those files: through the
 * system's delete request from Android 11 on, by DeleteFilesWorker below it.
 */
public class FreeSpacePresenterImpl extends BasePresenter<FreeSpaceView> implements FreeSpacePresenter {

    /**
     * These are unique-work names, so a new job under the same name replaces the queued or running
     * one.
     */
    private static final String SCAN_WORK = "ScanFilesWorker";
    private static final String DELETE_WORK = "DeleteFilesWorker";

    private final WorkManager workManager;
    private final FreeUpSpaceState state;

    private LiveData<WorkInfo> running;
    private final Observer<WorkInfo> workObserver = this::onWorkChanged;

    public FreeSpacePresenterImpl(WorkManager workManager, FreeUpSpaceState state) {
        this.workManager = workManager;
        this.state = state;
    }

    public void scanFiles() {
        if (!isViewAttached()) return;
        state.loading.set(true);
        getView().showLoading();
        enqueue(SCAN_WORK, new OneTimeWorkRequest.Builder(ScanFilesWorker.class).build());
    }

    @Override
    public void onStart() {
        if (!isViewAttached()) return;
        final List<GalleryMedia> files = state.getFilesToDelete();
        if (files.isEmpty()) {
            getView().showEmpty();
            return;
        }
        // From Android 11 the removal goes through the system's delete request, which needs
        // content URIs. The PendingIntent is handed to the view to launch, so no worker runs here
        // and loading stays unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final List<Uri> uris = new ArrayList<>(files.size());
            for (GalleryMedia media : files) {
                uris.add(ContentUriUtils.getContentUri(media.getId(), media.getMimeType()));
            }
            final PendingIntent request = MediaStore.createDeleteRequest(
                    getView().getActivity().getContentResolver(), uris);
            getView().showAlarm(request);
            return;
        }
        state.loading.set(true);
        getView().showLoading();
        enqueue(DELETE_WORK, new OneTimeWorkRequest.Builder(DeleteFilesWorker.class).build());
    }

    @Override
    public void cancel() {
        // Cancelling both names covers whichever job is running. The observer is removed right
        // after, so the cancelled state never reaches onWorkChanged and showError is not called;
        // the view is reset to empty instead.
        workManager.cancelUniqueWork(SCAN_WORK);
        workManager.cancelUniqueWork(DELETE_WORK);
        stopObserving();
        state.loading.set(false);
        if (isViewAttached()) {
            getView().showEmpty();
        }
    }

    @Override
    public void detachView() {
        stopObserving();
        super.detachView();
    }

    private void enqueue(String name, OneTimeWorkRequest request) {
        // The previous observer is dropped first so only one job is observed at a time.
        // observeForever has no lifecycle owner, which is why cancel and detachView must also stop
        // observing.
        stopObserving();
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
        final UUID id = request.getId();
        running = workManager.getWorkInfoByIdLiveData(id);
        running.observeForever(workObserver);
    }

    private void stopObserving() {
        if (running != null) {
            running.removeObserver(workObserver);
            running = null;
        }
    }

    private void onWorkChanged(WorkInfo info) {
        // Only finished states are acted on. Jobs are told apart by tag, since WorkManager tags
        // each request with its worker's class name. A failed or cancelled job shows the error, a
        // finished deletion shows the empty view, and a finished scan only hides loading.
        if (info == null || !info.getState().isFinished() || !isViewAttached()) return;
        final boolean deleting = info.getTags().contains(DeleteFilesWorker.class.getName());
        stopObserving();
        state.loading.set(false);
        if (info.getState() != WorkInfo.State.SUCCEEDED) {
            getView().showError();
        } else if (deleting) {
            getView().showEmpty();
        } else {
            getView().hideLoading();
        }
    }
}
