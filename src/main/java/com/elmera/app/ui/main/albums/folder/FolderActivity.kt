/*
 * Shows the albums of one folder. start() puts the folder id into the launching intent, onCreate
 * reads it back and hands it to the albums view, and onActivityResult passes two kinds of
 * successful child results on to that same view. Any other result is left to the base class.
 */
package com.elmera.app.ui.main.albums.folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import app.databinding.ActivityFolderBinding

class FolderActivity : BaseSyncActivity<ActivityFolderBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_folder
    override fun getPresenter(): BasePresenter<*>? = null
    override fun hasUpNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives folder id 0, the default passed here.
        val folderId = intent.getIntExtra(ARG_FOLDER_ID, 0)
        binding.albumsView.setFolderId(folderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // A result without a "name" extra is dropped silently, because the null-safe chain
            // skips setFolderName.
            requestCode == 20003 && resultCode == RESULT_OK -> {
                data?.getStringExtra("name")?.also {
                    binding.albumsView.setFolderName(it)
                }
            }
            // Only a successful result with this request code reaches the albums view; a cancelled
            // one goes to the base class.
            requestCode == 3000 && resultCode == RESULT_OK -> {
                binding.albumsView.onAlbumResult()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        private const val ARG_FOLDER_ID = "arg_folder_id"

        fun start(context: Context, folderId: Int) {
            context.startActivity(Intent(context, FolderActivity::class.java).apply {
                putExtra(ARG_FOLDER_ID, folderId)
            })
        }
    }
}
