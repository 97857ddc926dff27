/*
 * Shows the volume stored in VolumeListViewModel.selectedVolume and refreshes it through
 * VolumesPresenterImpl, which reports back through the VolumesView calls. Several of those calls
 * go straight back to the presenter: a deletion report activates the volume, an import report
 * imports its content, and a migration report migrates it only when canMigrateVolume allows. The
 * layout gets the activity itself as its volume model.
 */
package com.elmera.app.ui.main.settings.storage.detail

import android.os.Bundle
import app.base.view.BaseSyncActivity
import app.base.view.BasePresenter
import app.databinding.VolumeDetailBinding
import app.volumes.VolumesPresenterImpl
import app.volumes.VolumesView
import app.volumes2.VolumeListViewModel
import com.elmera.android.R
import com.elmera.app.ui.main.settings.storage.detail.advanced.VolumeAdvancedSettingsDialog
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Volume
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * One USB drive of the device (settings, job 42): the drive chosen on the storage screen, kept up
 * to date by VolumesPresenterImpl; its actions (import its photos, make it the primary drive,
 * advanced settings: remove, convert) go to the device through the presenter.
 */
class VolumeDetailActivity : BaseSyncActivity<VolumeDetailBinding>(), VolumesView {

    @Inject
    lateinit var presenter: VolumesPresenterImpl

    @Inject
    lateinit var listViewModel: VolumeListViewModel

    override fun getLayoutResId() = R.layout.activity_volume_detail

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun hasUpNavigation() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val volume = listViewModel.selectedVolume
        // With no selected volume there is nothing to show, so the screen closes before anything
        // is bound.
        if (volume == null) {
            finish()
            return
        }
        setSubtitle(volume.label)
        binding.setVolumeModel(this)
        // The stored volume is shown at once; the presenter then reloads it, and later changes
        // arrive through showVolumeUpdated.
        showVolumeUpdated(volume)
        presenter.reloadVolume(volume, true)
    }

    override fun showVolumeDetails(volume: Volume) {
        // The dialog is given this screen's presenter, so its actions go through the same
        // instance.
        VolumeAdvancedSettingsDialog.newInstance(volume, presenter)
            .show(supportFragmentManager, "volume_advanced_settings")
    }

    override fun showVolumeImport(volume: Volume) {
        presenter.importVolumeContent(volume)
    }

    override fun showVolumeUpdated(volume: Volume) {
        binding.setVolume(volume)
        binding.executePendingBindings()
    }

    override fun showVolumeDeleted(volume: Volume) {
        presenter.activateVolume(volume)
    }

    override fun showPortNumber(portNumber: Int) {
        // The port number fills the placeholder in the title string.
        MonumentAlertDialog.Builder(this, "volume_port")
            .setTitle(getString(R.string.event_usb_drive_convert_primary_success_line2, portNumber))
            .setPositiveText(R.string.generic_ok)
            .build()
            .showIn(this)
    }

    override fun showVolumeMigrated(volume: Volume) {
        if (presenter.canMigrateVolume(volume)) {
            presenter.migrateVolume(volume)
        }
    }
}
