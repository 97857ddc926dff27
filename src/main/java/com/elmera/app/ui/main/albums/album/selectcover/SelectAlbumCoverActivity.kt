/*
 * Lets the user pick one photo from an album's grid as its cover. The album id comes from the "id"
 * extra and goes to the presenter, which loads the grid data and pushes it back through showCover
 * and showDailyHolder. A selection listener on the grid records the chosen photo and sets the view
 * model's flag, and the presenter reads the choice back through getCoverId.
 */
package com.elmera.app.ui.main.albums.album.selectcover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.albums2.AlbumCoverPresenter
import app.albums2.ObservableFlagState
import app.albums2.SelectAlbumCoverView
import app.base.items.ContentsState
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivitySelectAlbumCoverBinding
import com.elmera.android.R
import com.elmera.app.ui.main.photos.holder.DailyDataHolder
import app.widgets.grid.SelectionListener
import dagger.android.AndroidInjection
import javax.inject.Inject

class SelectAlbumCoverActivity : BaseActivity<ActivitySelectAlbumCoverBinding>(), SelectAlbumCoverView {

    @Inject lateinit var presenter: AlbumCoverPresenter
    @Inject lateinit var viewModel: ObservableFlagState

    /**
     * Null when nothing is selected; getCoverId turns that into -1.
     */
    private var selectedCoverId: Int? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_album_cover
    }

    override fun showCover(data: ContentsState) {
        binding.photoGrid.setGenericAdapterData(data.dailyData)
        binding.photoGrid.setDailyAdapterData(data.markers)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which is passed to the presenter unchanged.
        val albumId = intent.getIntExtra("id", -1)
        presenter.setAlbumId(albumId)

        // The grid opens directly in selection mode instead of waiting for the user to enter it.
        binding.photoGrid.setSelectionMode(true)
        binding.photoGrid.setAllSelected(true)

        // The toolbar is bound to this activity, the flag view model and the presenter before
        // loading starts.
        binding.toolbar.setAppBarModel(this)
        binding.toolbar.setToolbarModel(viewModel)
        binding.toolbar.setBottomSheetModel(presenter)
        presenter.loadDailyData()

        binding.photoGrid.setOnSelectionStateChangedListener(object : SelectionListener {
            override fun onSelectionChanged(selectedItems: Collection<Int>) {
                // An empty selection clears both the stored id and the flag.
                if (selectedItems.isEmpty()) {
                    viewModel.flag.set(false)
                    selectedCoverId = null
                } else {
                    // Saving is only enabled when the picked cover differs from the current one
                    val currentCover = presenter.albumCoverPhotoId
                    // Only the first id the collection's iterator yields is kept; if several items
                    // are selected, which one that is depends on the collection's order.
                    selectedCoverId = selectedItems.iterator().next()
                    // Example: with current cover 7, selecting 9 stores 9 and sets the flag true,
                    // while selecting 7 stores 7 and sets it false.
                    viewModel.flag.set(currentCover != selectedCoverId)
                }
            }

            override fun onEditModeChanged(enabled: Boolean) {}
        })
    }

    /**
     * Returns the id of the selected cover, or -1 when nothing is selected.
     */
    override fun getCoverId(): Int {
        return selectedCoverId ?: -1
    }

    override fun showDailyHolder(change: DailyDataHolder.DailyUpdateChange) {
        // Redraws only the changed position rather than refreshing the whole grid.
        binding.photoGrid.notifyItemChangedAt(change.position)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, albumId: Int) {
            val intent = Intent(context, SelectAlbumCoverActivity::class.java)
            intent.putExtra("id", albumId)
            context.startActivity(intent)
        }
    }
}
