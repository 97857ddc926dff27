/*
 * Starts a download of the given content ids through DownloadPresenter, staying open only while
 * the size sheet is shown. onCreate closes at once on an empty list. Otherwise it passes the ids
 * to the presenter and, on a first start only, asks it to begin. The presenter answers with
 * showDownload to show the sheet, and with prepareDownload once a size is chosen.
 */
package com.elmera.app.ui.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivityContentDownloadBinding
import app.download.ui.DownloadPresenter
import app.download.ui.DownloadView
import com.elmera.android.R
import com.elmera.app.download.ContentDownloadDialog
import com.elmera.app.download.ThumbnailInfoLoader
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Downloads contents to the phone: asks for the size (large or the original) when there is a
 * choice, then starts ContentDownloadService and closes. It has no screen of its own besides the
 * size sheet.
 */
class ContentDownloadActivity : BaseActivity<ActivityContentDownloadBinding>(), DownloadView {

    @Inject
    lateinit var presenter: DownloadPresenter

    private var downloading = false

    override fun getLayoutResId(): Int = R.layout.activity_content_download

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is set before the base
        // setup can ask getPresenter for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra is treated as an empty list.
        val contentIds = intent.getIntArrayExtra(EXTRA_CONTENT_IDS) ?: intArrayOf()
        if (contentIds.isEmpty()) {
            finish()
            return
        }
        presenter.setContentIds(contentIds)
        // After recreation the request is not sent again, but the ids are still passed in so the
        // presenter has them.
        if (savedInstanceState == null) {
            presenter.requestDownload(ArrayList(contentIds.toList()))
        }
    }

    override fun showDownload(options: ThumbnailInfoLoader.ThumbnailInfo?) {
        val dialog = ContentDownloadDialog.newInstance()
        dialog.setContentAndInfo(presenter, options)
        // Closing the sheet without a choice ends the download screen too.
        dialog.setDismissListener {
            // prepareDownload sets this flag before it dismisses the sheet, so that dismissal does
            // not close the activity.
            if (!downloading) {
                finish()
            }
        }
        dialog.show(supportFragmentManager, ContentDownloadDialog.TAG)
    }

    override fun prepareDownload() {
        // This must be set before the sheet is dismissed, or the dismiss listener would finish the
        // activity. dismissAllowingStateLoss lets the dismissal go ahead even after the state has
        // been saved.
        downloading = true
        (supportFragmentManager.findFragmentByTag(ContentDownloadDialog.TAG) as ContentDownloadDialog?)?.dismissAllowingStateLoss()
    }

    companion object {
        private const val EXTRA_CONTENT_IDS = "content_ids"

        @JvmStatic
        fun start(context: Context, contentIds: Collection<Int>) {
            val intent = Intent(context, ContentDownloadActivity::class.java)
            // The ids go as an int array, which is the form onCreate reads back.
            intent.putExtra(EXTRA_CONTENT_IDS, contentIds.toIntArray())
            context.startActivity(intent)
        }
    }
}
