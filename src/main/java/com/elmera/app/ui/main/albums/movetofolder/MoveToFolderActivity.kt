/*
 * Hosts the move-to-folder picker. start() packs the parent folder id, the target id and an album
 * flag into the intent. onCreate stores them in the injected SelectionState and pushes one
 * fragment per folder on the path to the selected position. Back pops one fragment at a time and
 * closes the screen from the last one.
 */
package com.elmera.app.ui.main.albums.movetofolder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import app.databinding.ActivityMoveToFolderBinding
import dagger.android.AndroidInjection
import app.movetofolder.SelectionState

class MoveToFolderActivity : BaseActivity<ActivityMoveToFolderBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_move_to_folder
    override fun getPresenter(): BasePresenter<*>? = null
    /**
     * Filled by AndroidInjection in onCreate; it must be set before setSelection runs.
     */
    lateinit var viewModel: SelectionState

    /**
     * Plays the same transition as onCreate, so the sheet animates the same way in both
     * directions.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_out)

        // Requires the extras that start() writes; an intent without any extras throws here.
        val extras = intent.extras!!
        val parentFolderId = extras.getInt(ARG_FOLDER_ID)
        val targetId = extras.getInt(ARG_TARGET_ID)
        val isFromAlbum = extras.getBoolean(ARG_IS_FROM_ALBUM)

        // Must run before openWithParents, which reads the selected position back from this state.
        viewModel.setSelection(parentFolderId, targetId, isFromAlbum)

        // Pushes one fragment per folder from the root down, so the back stack mirrors the folder
        // path. A restored stack is popped first: its fragments lost their folder ids.
        if (savedInstanceState != null) supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        MoveToFolderFragment.openWithParents(this, viewModel.getSelectedPosition())
    }

    override fun onBackPressed() {
        // With one fragment left, popping would leave an empty container, so the screen closes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else supportFragmentManager.popBackStack()
    }

    companion object {

        private const val ARG_FOLDER_ID = "parent_folder_id"
        private const val ARG_TARGET_ID = "target_id"
        private const val ARG_IS_FROM_ALBUM = "is_from_album"

        @JvmStatic
        fun start(context: Context, parentFolderId: Int, targetId: Int, isFromAlbum: Boolean) {
            context.startActivity(Intent(context, MoveToFolderActivity::class.java).apply {
                putExtra(ARG_FOLDER_ID, parentFolderId)
                putExtra(ARG_TARGET_ID, targetId)
                putExtra(ARG_IS_FROM_ALBUM, isFromAlbum)
            })
        }
    }
}
