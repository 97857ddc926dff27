/*
 * Screen view for the albums list of one folder. It injects its collaborators in initViews, then
 * passes most user actions to the presenter, while the presenter calls back through the
 * FolderScreenView methods to fill the list, show counts, open dialogs and navigate. The presenter
 * is given this view on window attach and released on detach. The methods share a little state:
 * folderId, the last sort order, the create-options popup, and the item count in the binding
 * state, which requestCreateAlbum and showAlbums both compare with 1. setFolderId needs initViews
 * to have run first.
 */
package com.elmera.app.ui.main.albums

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.elmera.android.R
import app.albums.AlbumFolderPresenterImpl
import com.elmera.app.albums.AlbumsAdapter
import app.albums.AlbumsBindingState
import app.albums.FolderScreenView
import app.albums.ListItem
import app.base.view.BaseFrameView
import app.databinding.LayoutCreateOptionsBinding
import app.databinding.ViewAlbumsBinding
import profile.ProfileUtils
import app.preferences.PreferenceStore
import app.sort.AlbumSortPopup
import app.sort.SortOrder
import com.elmera.app.ui.MonumentApplication
import com.elmera.app.ui.main.albums.album.AlbumActivity
import com.elmera.app.ui.main.albums.content.SelectContentActivity
import com.elmera.app.ui.main.albums.dialog.FolderOptionsDialog
import com.elmera.app.ui.main.albums.folder.FolderActivity
import com.elmera.app.ui.main.albums.movetofolder.MoveToFolderActivity
import com.elmera.app.ui.main.albums.share.ShareAlbumDialog
import com.elmera.app.ui.main.albums.title.EditTitleActivity
import com.elmera.app.ui.pin.PinActivity
import com.elmera.app.ui.share.v2.ContentShareBottomDialog
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import javax.inject.Inject

class AlbumsView(context: Context, attrs: AttributeSet) : BaseFrameView<ViewAlbumsBinding>(context, attrs), FolderScreenView {

    @Inject
    lateinit var presenter: AlbumFolderPresenterImpl

    @Inject
    lateinit var albumsViewModel: AlbumsBindingState
    @Inject
    lateinit var sharedPrefsHelper: PreferenceStore

    /**
     * Created once in initViews and kept when initViews runs again.
     */
    private lateinit var adapter: AlbumsAdapter

    /**
     * Starts at 0 until setFolderId sets it; header, activities and presenter calls for the
     * current folder read it.
     */
    private var folderId: Int = 0
    /**
     * Null until the first loadSortType, so that first call never triggers a reload.
     */
    private var sortType: SortOrder? = null
    /**
     * Kept so createAlbum and createFolder can close the create-options popup.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Runs from the header anchor and has three outcomes. With itemCount 1 the filter resets to 0
     * whether or not hidden albums exist. With itemCount 4 and no hidden albums nothing happens.
     * With itemCount 4 and hidden albums the user goes through the PIN screen, or is asked to
     * create a PIN when none is enabled.
     */
    private fun requestCreateAlbum() {
        val hasHiddenAlbum = presenter.hasHiddenAlbums()
        val isEmpty = albumsViewModel.itemCount.get() == 1

        if (!isEmpty && !hasHiddenAlbum) {
            return
        }

        if (isEmpty) {
            presenter.setFilter(0)
            return
        }

        if (ProfileUtils.isPinEnabled(sharedPrefsHelper)) {
            // PIN screen opened in mode 3, result delivered with request code 3000
            val intent = PinActivity.createIntent(context, 3)
            activity.startActivityForResult(intent, 3000)
        } else {
            showPinRequiredDialog(activity)
        }
    }

    /**
     * Sets presenter filter 1, the counterpart of the filter 0 set by requestCreateAlbum and
     * showAlbums.
     */
    fun onAlbumResult() {
        presenter.setFilter(1)
    }

    /**
     * Reloads only when a sort order was already known and the stored name now differs. valueOf
     * throws IllegalArgumentException if the stored string is not a SortOrder name.
     */
    private fun loadSortType() {
        val newSortType = sharedPrefsHelper.albumsSortType

        sortType?.also { oldSortType ->
            if (oldSortType.name != newSortType) {
                presenter.onReload()
            }
        }

        sortType = SortOrder.valueOf(newSortType)
    }


    @SuppressLint("InflateParams")
    override fun showCreateOptions() {
        val xoff = resources.getDimensionPixelSize(R.dimen.popup_end_padding)
        val yoff = resources.getDimensionPixelSize(R.dimen.popup_top_margin)

        val popupBinding = LayoutCreateOptionsBinding.inflate(LayoutInflater.from(context), null, false)
        popupBinding.setViewModel(this)

        // Focusable popup sized to its content. The end padding and top margin become negative
        // offsets, moving it left and up from the anchor's end-aligned drop-down spot.
        val popup = PopupWindow(popupBinding.root, WRAP_CONTENT, WRAP_CONTENT, true)
        popupWindow = popup

        popup.showAsDropDown(binding.headerView.anchor, -xoff, -yoff, Gravity.END)
    }

    /**
     * This stored count is the value requestCreateAlbum and showAlbums compare with 1.
     */
    override fun showFolderCount(count: Int) {
        albumsViewModel.itemCount.set(count)
    }

    override fun showShareResult(type: Int) {
        // Types 0, 1 and 2 map to the shared, unshared and settings-updated messages; any other
        // value throws.
        val message = when (type) {
            0 -> R.string.albums_screen_folder_shared_message
            1 -> R.string.albums_screen_folder_unshared_message
            2 -> R.string.generic_album_sharing_settings_updated
            else -> throw IllegalStateException("Unknown success type $type")
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun initViews() {
        // Injection must run first, because every later line here reads an injected field.
        MonumentApplication.getInstance().getAppComponent()
            .viewInjector()
            .injectAlbumsView(this)

        binding.setListPresenter(albumsViewModel)

        binding.headerView.setFolderId(folderId)
        binding.headerView.setView(this)
        binding.headerView.setPresenter(presenter)
        binding.headerView.setViewModel(albumsViewModel)
        // The hidden-albums eye (the create button takes the binding's onMoreClick).
        binding.headerView.anchor.setOnClickListener { requestCreateAlbum() }

        // Guarded so a repeated initViews reuses the existing adapter instead of building a second
        // one on the presenter.
        if (!this::adapter.isInitialized) {
            adapter = AlbumsAdapter(presenter, this)
        }

        binding.listView.adapter = adapter

        // Runs once the adapter is in place; a changed sort order calls presenter.onReload from
        // here.
        loadSortType()

        // Applies pending binding values now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onItemClick(item: ListItem) {
        // isAlbum decides whether albumItem or folderItem is read; the one chosen must be non-null
        // or the !! throws.
        if (item.isAlbum) {
            AlbumActivity.start(context, item.albumItem!!.id)
        } else {
            FolderActivity.start(context, item.folderItem!!.id)
        }
    }

    override fun onBackClick() {
        activity.onBackPressed()
    }

    override fun onFolderSettingsClick() {
        showFolderOptions()
    }

    override fun onMoreClick() {
        presenter.onCreateClick()
    }

    override fun getLayout(): Int {
        return R.layout.view_albums
    }

    override fun showAlbums(list: List<ListItem>) {
        // With itemCount 1 and an empty list, the filter switches to 0 and the adapter is left as
        // it was. With itemCount 3 and an empty list, loading is set, the sort view is hidden and
        // the adapter gets the empty list.
        val isEmpty = (albumsViewModel.itemCount.get() == 1) && list.isEmpty()
        if (isEmpty) {
            presenter.setFilter(0)
            return
        }
        albumsViewModel.loading.set(list.isEmpty())
        // The binding's empty flag comes from hasHiddenAlbums, not from the list.
        albumsViewModel.empty.set(presenter.hasHiddenAlbums())
        binding.headerView.sortView.visibility = if (list.isEmpty()) GONE else VISIBLE
        adapter.updateItems(list)
    }

    override fun createAlbum() {
        SelectContentActivity.start(context, -1, folderId)
        // Closes the create-options popup if it is still showing.
        dismissPopup()
    }

    override fun confirmLeaveFolder() {
        // Not cancelable; confirming leads to presenter.shareFolder.
        MonumentAlertDialog.Builder(context, CONFIRM_LEAVE_FOLDER_ID)
            .setTitle(R.string.dialog_leave_folder_message)
            .setCancelable(false)
            .setPositiveText(R.string.generic_leave)
            .setMessage(R.string.generic_cancel)
            .setPositiveListener { presenter.shareFolder() }
            .build()
            .showIn(activity)
    }

    override fun createFolder() {
        EditTitleActivity.startForFolder(context, folderId)
        dismissPopup()
    }

    override fun showShareFolderDialog() {
        ShareAlbumDialog.newInstance(presenter)
            .show(activity.supportFragmentManager, ShareAlbumDialog.TAG)
    }

    override fun startRename() {
        // The current name is looked up first and handed to the title editor, whose result returns
        // to the activity under request code 20003.
        val folderName = presenter.getFolderName(folderId)
        activity.let { activity ->
            activity.startActivityForResult(EditTitleActivity.createIntent(context, folderId, null, folderName, -1, false), 20003)
        }
    }

    override fun navigateBack() {
        activity.onBackPressed()
    }

    override fun startMoveToFolder() {
        // The parent id is read from the presenter at call time and sent along with the folder's
        // own id.
        val parentId = presenter.getFolder(folderId).parentId
        MoveToFolderActivity.start(context, parentId, folderId, false)
    }

    override fun setFolderName(newName: String) {
        binding.headerView.titleText.text = newName
    }

    fun onAlbumNamePicked(title: String) {
        binding.headerView.titleText.text = title
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with detachView in onDetachedFromWindow, so the presenter holds this view only
        // between the two.
        presenter.attachView(this)
    }

    fun refreshAlbums() {
        presenter.onPause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    override fun refreshContent() {
        adapter.refresh()
    }

    override fun hideMenus() {
        (activity.supportFragmentManager.findFragmentByTag(FolderOptionsDialog.TAG) as FolderOptionsDialog?)?.let { dialog ->
            if (dialog.isVisible) {
                dialog.dismiss()
            }
        }
    }

    override fun showSortPopup() {
        // A new popup is built on each call from the preference store and given the presenter.
        val sortPopup = AlbumSortPopup(sharedPrefsHelper)
        sortPopup.showPopup(binding.headerView.root, presenter)
    }

    override fun showItemChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    private fun dismissPopup() {
        // The reference is cleared only after a showing popup is dismissed; a popup that is no
        // longer showing stays referenced.
        popupWindow?.let { popup ->
            if (popup.isShowing) {
                popup.dismiss()
                this.popupWindow = null
            }
        }
    }

    /**
     * Second step of deletion, reached from confirmDeleteFolder only when the folder is not empty.
     */
    private fun showDeleteNonEmptyFolderDialog() {
        MonumentAlertDialog.Builder(context, CONFIRM_DELETE_NON_EMPTY_FOLDER)
            .setTitle(R.string.dialog_delete_non_empty_folder_message)
            .setCancelable(false)
            .setPositiveText(R.string.generic_delete)
            .setMessage(R.string.generic_cancel)
            .setPositiveListener { presenter.deleteFolder(folderId) }
            .build()
            .showIn(activity)
    }

    override fun confirmDeleteFolder() {
        MonumentAlertDialog.Builder(context, CONFIRM_DELETE_FOLDER_ID)
            .setTitle(R.string.dialog_delete_folder_message)
            .setCancelable(false)
            .setPositiveText(R.string.generic_delete)
            .setMessage(R.string.generic_cancel)
            .setPositiveListener {
                // An empty folder is deleted on the first confirm. A folder with content opens the
                // non-empty warning, so deletion needs a second confirm.
                if (presenter.isFolderEmpty(folderId)) {
                    presenter.deleteFolder(folderId)
                } else {
                    showDeleteNonEmptyFolderDialog()
                }
            }
            .build()
            .showIn(activity)
    }

    override fun showFolderOptions() {
        activity.supportFragmentManager.let { fm ->
            FolderOptionsDialog.newInstance(presenter)
                .show(fm, FolderOptionsDialog.TAG)
        }
    }

    override fun showDownloadOptions() {
        ContentShareBottomDialog.showWithType(activity.supportFragmentManager, "type_folder", folderId)
    }

    companion object {
        /**
         * Ids that tell the alert dialogs apart.
         */
        private const val PIN_IS_REQUIRED = "pin_is_required"
        private const val CONFIRM_DELETE_NON_EMPTY_FOLDER = "delete_non_empty_folder"
        private const val CONFIRM_DELETE_FOLDER_ID = "delete_folder"
        private const val CONFIRM_LEAVE_FOLDER_ID = "leave_folder"

        /** Hidden albums need a PIN: the user may create it (the albums tab, an album's hide row). */
        @JvmStatic
        fun showPinRequiredDialog(activity: FragmentActivity) {
            // The positive button opens PinActivity in mode 1, whereas requestCreateAlbum uses
            // mode 3 once a PIN is enabled; no AlbumsView instance is needed to call this.
            MonumentAlertDialog.Builder(activity, PIN_IS_REQUIRED)
                .setTitle(R.string.dialog_pin_is_required_for_album_message)
                .setPositiveText(R.string.generic_create_pin)
                .setMessage(R.string.generic_cancel)
                .setPositiveListener { PinActivity.start(activity, 1) }
                .build()
                .showIn(activity)
        }
    }

    /**
     * Needs initViews to have run, since presenter and binding are used here. It updates field,
     * presenter and header together so all three agree.
     */
    fun setFolderId(folderId: Int) {
        this.folderId = folderId
        presenter.setFolderId(folderId)
        binding.headerView.setFolderId(folderId)
    }
}
