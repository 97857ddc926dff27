/*
 * Hosts a stack of folder screens where the user picks an album for a set of content ids passed in
 * the launching intent. start packs the ids into the intent, and the root FolderFragment (folder
 * 0) is added in onCreate. Each FolderFragment calls back into openEditTitle or onAlbumSelected;
 * onAlbumSelected hands the chosen album and the ids to the presenter, which ends the screen
 * through close. Back presses unwind the folder stack before leaving the activity.
 */
package com.elmera.app.ui.main.albums.addtoalbum

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.album.picker.AddPhotosPresenter
import app.album.picker.AddPhotosView
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivityAlbumPickerBinding as AlbumPickerBinding
import com.elmera.android.R
import com.elmera.app.ui.main.albums.title.EditTitleActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AlbumPickerActivity : BaseActivity<AlbumPickerBinding>(), AddPhotosView {

    /**
     * Lazy, so the intent is read on first use; a missing extra yields an empty list rather than
     * null, so the presenter and the title editor always get a list.
     */
    private val contentIds by lazy {
        intent.getIntegerArrayListExtra("arg_content_ids") ?: arrayListOf()
    }

    @Inject
    lateinit var presenter: AddPhotosPresenter

    /**
     * Applies the same slide animations on exit that onCreate applies on entry.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
    }

    /**
     * Passes the ids on to the title editor and then closes this picker so it does not stay
     * beneath it.
     */
    fun openEditTitle(albumId: Int) {
        EditTitleActivity.startForContents(this, contentIds, albumId)
        finish()
    }

    override fun onBackPressed() {
        // Each nested folder is pushed onto the back stack by FolderFragment.openFolder, so back
        // pops one level; only at the root (count 0) does the activity handle back itself.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit presenter is assigned before the
        // base class lifecycle begins.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragments, and adding again would put a second root folder (id 0) in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )

                .add(R.id.container, FolderFragment.newInstance(0))
                .commit()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_album_picker
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    fun onAlbumSelected(id: Int) {
        presenter.addPhotos(id, contentIds)
    }

    override fun close() {
        finish()
    }

    companion object {
        /**
         * The ids are copied into an ArrayList because putIntegerArrayListExtra takes that type;
         * contentIds reads them back under the same key.
         */
        @JvmStatic
        fun start(activity: FragmentActivity, ids: Collection<Int>) {
            val intent = Intent(activity, AlbumPickerActivity::class.java)
            intent.putIntegerArrayListExtra("arg_content_ids", ArrayList(ids))
            activity.startActivity(intent)
        }
    }
}
