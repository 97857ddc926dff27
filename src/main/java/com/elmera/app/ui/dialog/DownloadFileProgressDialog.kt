/*
 * Shows a non-cancelable dialog whose progress bar follows download progress events.
 * setProgressMessage stores a GalleryView that is bound as the view model when the view is
 * created, so it must be set before then. onViewCreated subscribes to DownloadProgressBus and
 * onDestroyView disposes that subscription.
 */
package com.elmera.app.ui.dialog

import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import app.databinding.ProgressButtonBinding
import download.DownloadProgressBus
import download.DownloadProgressEvent
import app.editor.GalleryView
import io.reactivex.observers.DisposableObserver
import app.util.ValueObserver

class DownloadFileProgressDialog : BaseDialogFragment<ProgressButtonBinding>() {

  private var progressMessage: GalleryView? = null
  private var progressSubscription: DisposableObserver<DownloadProgressEvent>? = null

  override fun getLayoutResId(): Int {
    return R.layout.dialog_download_file_progress
  }

  override fun onDestroyView() {
    super.onDestroyView()
    if (progressSubscription != null) {
      // Disposing here stops events from writing to a binding whose view is gone, and nulling the
      // field lets a recreated view subscribe again.
      progressSubscription!!.dispose()
      progressSubscription = null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.setViewModel(progressMessage)

    // Do not allow this dialog to be dismissed by any means.
    isCancelable = false
    dialog?.setCanceledOnTouchOutside(false)

    progressSubscription = DownloadProgressBus.get()
        .subscribe(object : ValueObserver<DownloadProgressEvent>() {
          override fun onValue(status: DownloadProgressEvent) {
            // Only the progress value from each event is used.
            binding.progressBar.progress = status.progress
          }
        })
  }

  fun setProgressMessage(progressMessage: GalleryView?) {
    this.progressMessage = progressMessage
  }

  companion object {

    @JvmStatic
    fun newInstance(): DownloadFileProgressDialog {
      return DownloadFileProgressDialog()
    }
  }
}
