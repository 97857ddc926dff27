/*
 * Shows a vertical list of camera rows, each bound to an ItemViewModel, with a loading flag on a
 * shared view model. After injection and the base class's onCreate, the list is wired to a private
 * adapter. Later calls feed it: showCameras supplies the rows, hideProgress ends the spinner, and
 * showCameraContents opens the contents screen with a given query. Each row binding also receives
 * the presenter next to its own item.
 */
package com.elmera.app.ui.main.browse.cameras

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.items.QueryParams
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.cameras.CameraListView
import app.cameras.CameraSession
import app.cameras.EmptyViewModel
import app.cameras.ItemViewModel
import app.databinding.CameraItemBinding
import app.databinding.RecyclerPanelBinding
import app.preferences.PreferenceStore
import com.elmera.android.R
import com.elmera.app.ui.contents.ContentsActivity
import dagger.android.AndroidInjection

/**
 * The cameras that took the displayed users' contents, with their photo and video counts; a camera
 * opens its contents.
 */
class CameraListActivity : BaseSyncActivity<RecyclerPanelBinding>(), CameraListView {

    lateinit var viewModel: EmptyViewModel

    lateinit var presenter: CameraSession

    lateinit var preferenceStore: PreferenceStore

    private val adapter = CameraAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_camera_list

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit fields are set before the base
        // class can reach them through getPresenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Loading is raised before any row exists; only hideProgress lowers it, so the spinner
        // stays up until that call.
        viewModel.loading.set(true)
        binding.setViewModel(viewModel)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
    }

    override fun showCameras(cameras: List<ItemViewModel>) {
        // The whole list is replaced and redrawn with notifyDataSetChanged, so each call must
        // carry every camera, not just the changed ones.
        adapter.items = cameras
        adapter.notifyDataSetChanged()
    }

    override fun showCameraContents(queryParams: QueryParams) {
        ContentsActivity.start(this, queryParams)
    }

    override fun hideProgress() {
        viewModel.loading.set(false)
    }

    private inner class CameraAdapter : RecyclerView.Adapter<CameraAdapter.Holder>() {
        var items: List<ItemViewModel> = emptyList()

        inner class Holder(val binding: CameraItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(CameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Rows are read from items by position, so items and getItemCount must change
            // together, as they do in showCameras.
            holder.binding.setPhotoItem(items[position])
            holder.binding.setLocationItem(presenter)
            // executePendingBindings applies the new values at once, so a recycled row does not
            // show the previous camera for a frame.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraListActivity::class.java))
        }
    }
}
