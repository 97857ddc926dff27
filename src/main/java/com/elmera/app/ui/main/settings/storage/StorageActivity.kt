/*
 * Shows the volumes held in the injected VolumeListViewModel in a RecyclerView.
 * VolumeListPresenter loads them and calls showVolumes, which rebinds every row. Each row's
 * binding gets the volume, the view model and the presenter so the row layout can read from them
 * and call them.
 */
package com.elmera.app.ui.main.settings.storage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.ListLayoutBinding
import app.databinding.ItemVolumeBinding
import app.volumes2.VolumeListPresenter
import app.volumes2.VolumeListView
import app.volumes2.VolumeListViewModel
import com.elmera.android.R
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Storage (settings, job 42): the device's USB drives as the device reports them, refreshed every
 * few seconds by VolumeListPresenter; a tap opens the drive's detail screen.
 */
class StorageActivity : BaseSyncActivity<ListLayoutBinding>(), VolumeListView {

    @Inject
    lateinit var presenter: VolumeListPresenter

    @Inject
    lateinit var viewModel: VolumeListViewModel

    /**
     * The adapter reads viewModel and presenter only when it binds rows, which happens after
     * injection, so it can be created together with the activity.
     */
    private val adapter = VolumesAdapter()

    override fun getLayoutResId() = R.layout.activity_storage

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setSubtitle(getString(R.string.settings_storage))
        binding.setViewModel(viewModel)
        binding.personList.adapter = adapter
        // Loading starts after the adapter is attached, so the first showVolumes has a list to
        // refresh.
        presenter.loadVolumes()
    }

    override fun showVolumes() {
        adapter.notifyDataSetChanged()
    }

    private inner class VolumesAdapter : RecyclerView.Adapter<VolumesAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVolume(viewModel.volumes[position])
            holder.binding.setBadge(viewModel)
            holder.binding.setChip(presenter)
            // Bindings are applied immediately instead of on the next frame, so a recycled row is
            // never measured or drawn with the previous volume.
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = viewModel.volumes.size

        inner class Holder(val binding: ItemVolumeBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
