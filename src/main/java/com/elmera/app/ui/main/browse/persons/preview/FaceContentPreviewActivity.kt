/*
 * Takes a face id from the intent, asks FaceContentLoader for the contents that face appears in,
 * and shows them in a pager with one page per content. The loader answers through showContent, and
 * ConfirmFacesActivity and AddPersonActivity open this screen through start.
 */
package com.elmera.app.ui.main.browse.persons.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.items.ContentItem
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ActivityFaceContentPreviewBinding
import app.faces.preview.FaceContentLoader
import app.faces.preview.FacePreviewAdapter
import app.faces.preview.PersonsListener
import com.elmera.android.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Pages through the contents one face was found in, so the user can check it before confirming.
 */
class FaceContentPreviewActivity : BaseSyncActivity<ActivityFaceContentPreviewBinding>(), PersonsListener {

    @Inject
    lateinit var presenter: FaceContentLoader

    override fun getLayoutResId(): Int = R.layout.activity_face_content_preview

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra is passed on as -1.
        presenter.loadContent(intent.getIntExtra(ARG_FACE_ID, -1))
    }

    override fun showContent(contents: List<ContentItem>) {
        // Each result swaps in a whole new adapter rather than updating the old one.
        binding.pager.adapter = FacePreviewAdapter(this, contents)
    }

    companion object {
        private const val ARG_FACE_ID = "arg_face_id"

        @JvmStatic
        fun start(context: Context, faceId: Int) {
            context.startActivity(Intent(context, FaceContentPreviewActivity::class.java)
                .putExtra(ARG_FACE_ID, faceId))
        }
    }
}
