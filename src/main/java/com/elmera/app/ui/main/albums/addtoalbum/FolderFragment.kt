/*
 * Shows one level of a folder tree as a list inside AlbumPickerActivity, where folder id 0 is the
 * root. The folder id arrives in the arguments and is given to the injected presenter in onCreate;
 * the presenter is attached in onViewCreated, detached in onDestroyView, and pushes data back
 * through showItems and updateItem. Opening a subfolder replaces this fragment with a new instance
 * on the back stack. Title edits and album selection are forwarded to the hosting
 * AlbumPickerActivity, so the fragment only works inside that activity.
 */
package com.elmera.app.ui.main.albums.addtoalbum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.album.picker.AlbumListAdapter
import app.album.picker.PickerNavigator
import app.album.picker.FolderPresenter
import app.album.picker.FolderViewModel
import app.albums.ListItem
import app.databinding.FragmentFolderBinding
import app.movetofolder.FolderDividerDecoration
import com.elmera.android.R
import com.elmera.app.ui.base.BaseFragment
import javax.inject.Inject

class FolderFragment : BaseFragment(), PickerNavigator {

    @Inject
    lateinit var presenter: FolderPresenter

    @Inject
    lateinit var viewModel: FolderViewModel

    /**
     * Holds the view binding only while the view exists; onDestroyView clears it so the fragment
     * does not keep a destroyed view tree.
     */
    private var bindingInternal: FragmentFolderBinding? = null

    /**
     * Non-null accessor that throws if used outside the window between onCreateView and
     * onDestroyView.
     */
    private val binding: FragmentFolderBinding
        get() = bindingInternal!!

    /**
     * Kept across view recreation, such as when this fragment comes back from the back stack, so
     * its items survive; only the RecyclerView is rebuilt and reattached.
     */
    private lateinit var adapter: AlbumListAdapter

    private var folderId: Int = 0

    /**
     * Replacing in the activity's container swaps this folder out; the back-stack entry, named for
     * example "folder:5", is what AlbumPickerActivity.onBackPressed pops to return here.
     */
    override fun openFolder(folderId: Int) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            .replace(R.id.container, newInstance(folderId))
            .addToBackStack("folder:${folderId}")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not made through newInstance; the presenter
        // gets the id here, before attachView in onViewCreated.
        folderId = requireArguments().getInt("arg_folder_id")
        presenter.setFolderId(folderId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingInternal = FragmentFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        bindingInternal = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        viewModel.loadingState.set(false)
        binding.appBar.setAppBarTitle(this)
        binding.appBar.setAppBarItem(viewModel)
        binding.appBar.setAppBarColor(folderId)

        // The adapter is created once per fragment instance and reused when the view is recreated.
        if (!::adapter.isInitialized) {
            adapter = AlbumListAdapter(presenter, viewModel)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(FolderDividerDecoration())

        // The root folder (0) shows no subtitle; any other folder shows the name the presenter
        // reports.
        if (folderId != 0) {
            binding.appBar.subtitleView.setText(presenter.getFolderName())
        }
    }

    override fun updateItem(index: Int, newItem: ListItem) {
        adapter.updateItem(index, newItem)
    }

    override fun showItems(list: List<ListItem>) {
        adapter.setItems(list)
    }

    /**
     * Casts the host to AlbumPickerActivity, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    override fun onEditTitle(id: Int) {
        (requireActivity() as AlbumPickerActivity).openEditTitle(id)
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Passes the view model's selectedAlbumId to the activity, which asks its presenter to add the
     * content ids to that album.
     */
    override fun onCancel() {
        (requireActivity() as AlbumPickerActivity).onAlbumSelected(viewModel.selectedAlbumId)
    }

    companion object {

        /**
         * The folder id travels in the arguments bundle so it survives recreation and is read back
         * in onCreate.
         */
        fun newInstance(folderId: Int): Fragment {
            val fragment = FolderFragment()
            fragment.arguments = bundleOf("arg_folder_id" to folderId)
            return fragment
        }
    }
}
