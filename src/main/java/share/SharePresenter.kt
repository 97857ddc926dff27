/*
 * Starts a ContentShareWorker for the content ids held in ContentShareState and follows its
 * WorkInfo for as long as the view's lifecycle lasts. While the work runs, progress is copied into
 * that state; on success, the produced files are copied in. onShareClicked hands control back to
 * the view only once files are stored.
 */
package share

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.view.BasePresenter
import app.util.MonumentApiClient
import com.elmera.app.ui.share.ContentShareState
import com.elmera.app.ui.share.ContentShareWorker
import viewmodel.ViewModelRegistry

/**
 * Downloads the selected contents to the phone through ContentShareWorker, shows its progress in
 * the shared ContentShareState; the dialog's confirm button hands the downloaded files on.
 */
class SharePresenter(
    private val workManager: WorkManager,
    private val networkHelper: MonumentApiClient
) : BasePresenter<ShareView>() {

    /**
     * Looked up in the registry on every read, so the presenter and the dialog use whichever
     * instance the registry holds at that moment.
     */
    private val state: ContentShareState
        get() = ViewModelRegistry.getInstance().get(ContentShareState::class.java)

    fun start() {
        val view = view ?: return
        // When offline, nothing is enqueued and the dialog is told the share was cancelled.
        if (!networkHelper.isConnected()) {
            view.onCancelled()
            return
        }
        val request = ContentShareWorker.buildRequest(state.selectedContentIds)
        workManager.enqueue(request)
        // The observer stops with the view's lifecycle owner, and a null WorkInfo is ignored.
        workManager.getWorkInfoByIdLiveData(request.id)
            .observe(view.getLifecycleOwner(), Observer { info -> info?.let { onWorkChanged(it) } })
    }

    private fun onWorkChanged(info: WorkInfo) {
        val state = state
        when (info.state) {
            WorkInfo.State.RUNNING -> {
                state.sharedCount.set(info.progress.getInt(ContentShareWorker.KEY_SHARED, 0))
                state.progress.set(info.progress.getInt(ContentShareWorker.KEY_PROGRESS, 0))
            }
            WorkInfo.State.SUCCEEDED -> {
                state.setSharedFiles(ContentShareWorker.readFiles(info.outputData))
                // The shared count is set to the total, so the two agree even if the last progress
                // report was lower.
                state.sharedCount.set(state.totalCount.get())
                state.progress.set(100)
            }
            WorkInfo.State.FAILED -> view?.onRejected()
            else -> Unit
        }
    }

    /**
     * The dialog's confirm button: once the files are on the phone they go to the chosen app.
     */
    fun onShareClicked() {
        if (state.sharedFiles.isNotEmpty()) {
            view?.onConfirmed()
        }
    }
}
