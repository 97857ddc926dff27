/*
 * Shows one level of the folder tree in the move-to-folder picker and serves as the view for a
 * FolderPresenter. openWithParents follows parentId links in Realm from a folder up to the root.
 * It then pushes one fragment per folder from the root down, each with replace and addToBackStack.
 * Each fragment hands its folderId to the presenter in onCreate. The presenter sends rows back
 * through showFolders and showFolder, and openFolder pushes one more level.
 */
package com.elmera.app.ui.main.albums.movetofolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elmera.android.R
import com.elmera.app.ui.base.BaseFragment
import com.elmera.commons.database.model.AlbumFolder
import app.databinding.FragmentMoveToFolderBinding
import io.realm.Realm
import io.realm.kotlin.where
import app.movetofolder.FolderDividerDecoration
import app.movetofolder.FolderPresenter
import app.movetofolder.FolderSelectorAdapter
import app.movetofolder.ListItem
import app.movetofolder.MoveToFolderView
import app.movetofolder.SelectionState

class MoveToFolderFragment : BaseFragment(), MoveToFolderView {

    private lateinit var binding: FragmentMoveToFolderBinding
    private lateinit var adapter: FolderSelectorAdapter

    lateinit var presenter: FolderPresenter
    lateinit var viewModel: SelectionState
    /**
     * Set only by createFragment and not written into arguments, so a fragment the system
     * recreates starts with 0.
     */
    private var folderId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setAlbumId(folderId)
        // The same expanded flag that chooses between updateAlbum and updateFolder also sends -1
        // here instead of the previous position.
        val position = if (viewModel.isExpanded()) -1 else viewModel.getPreviousPosition()
        presenter.setFolderId(position)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoveToFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the flag that onSelectionChanged sets, each time this level's view is rebuilt.
        viewModel.getLoadingObservable().set(false)
        binding.toolbar.setAppViewModel(this)
        binding.toolbar.setToolbarViewModel(viewModel)
        binding.toolbar.setScrollOffset(folderId)
        // The adapter outlives the view, for example while this fragment sits on the back stack.
        // Returning to the fragment reuses it with its rows, and only a new fragment builds one.
        if (!this::adapter.isInitialized) {
            adapter = FolderSelectorAdapter(presenter, this)
        }
        binding.folderList.adapter = adapter
        binding.folderList.addItemDecoration(
            FolderDividerDecoration()
        )
        binding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching in onDestroy rather than onDestroyView keeps the presenter attached while this
        // level is hidden on the back stack.
        presenter.detachView()
    }

    override fun moveToSelectedFolder() {
        if (viewModel.isExpanded()) {
            presenter.updateAlbum()
        } else {
            presenter.updateFolder()
        }
    }

    override fun openFolder(folderId: Int) {
        val activity = requireActivity()
        showFragment(activity, folderId)
    }

    override fun onSelectionChanged(selected: Boolean) {
        viewModel.getLoadingObservable().set(selected)
    }

    override fun showFolder(position: Int, newItem: ListItem) {
        adapter.updateItem(position, newItem)
    }

    override fun showFolders(list: List<ListItem>) {
        adapter.setData(list)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    companion object {

        fun openWithParents(activity: FragmentActivity, folderId: Int) {
            // use closes the Realm once the walk ends. For folder 7 with parent 3 and parent of 3
            // equal to -1, the list is [7, 3], reversed to [3, 7]. Fragment 3 is pushed first and
            // 7 on top, so Back goes from 7 to 3.
            Realm.getDefaultInstance().use { realm ->
                val parentIds = ArrayList<Int>()
                parentIds.add(folderId)
                var parentId = getParentId(realm, folderId)

                // -1 marks a folder without a parent
                while (parentId != -1) {
                    parentIds.add(parentId)
                    parentId = getParentId(realm, parentId)
                }

                parentIds.reversed().forEach { showFragment(activity, it) }
            }
        }

        private fun getParentId(realm: Realm, folderId: Int): Int {
            // Every id on the chain needs a stored AlbumFolder; a null from findFirst throws at
            // the !!.
            return realm.where<AlbumFolder>()
                .equalTo("id", folderId)
                .findFirst()!!
                .parentId
        }

        private fun showFragment(activity: FragmentActivity, folderId: Int) {
            // The first animation pair plays on push and the second pair on pop from the back
            // stack.
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.move_to_folder_navigation, createFragment(folderId)).addToBackStack(null).commit()
        }

        private fun createFragment(folderId: Int): MoveToFolderFragment {
            val fragment = MoveToFolderFragment()
            fragment.folderId = folderId
            return fragment
        }
    }
}
