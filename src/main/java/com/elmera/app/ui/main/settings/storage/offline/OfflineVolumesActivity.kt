/*
 * Shows the offline storage volumes in a list and reacts to the two view callbacks its presenter
 * can reach. onCreate injects the presenter, sets the title and item spacing, then asks it to
 * load. showVolumes fills the list and toggles the empty view, while returnToVolumesTab leaves for
 * the volumes screen. Slide transitions run on entry and on back.
 */
package com.elmera.app.ui.main.settings.storage.offline

import android.os.Bundle
import android.view.View
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Volume
import app.databinding.ActivityOfflineVolumesBinding
import app.volumes2.VolumeSpacingDecoration
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.volume.ConnectionMonitor
import app.volume.VolumeAdapter
import app.volume.VolumesView

class OfflineVolumesActivity : BaseActivity<ActivityOfflineVolumesBinding>(), VolumesView {

    @Inject
    lateinit var presenter: ConnectionMonitor

    override fun usesSlideAnimation() = false
    override fun getLayoutResId() = R.layout.activity_offline_volumes
    override fun getPresenter(): BasePresenter<*> = presenter
    override fun hasUpNavigation() = true

    override fun onBackPressed() {
        super.onBackPressed()
        // This plays the mirror of the entry pair set in onCreate, so the screen leaves toward the
        // right.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because the base class reads the presenter
        // through getPresenter and that property is lateinit.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        setTitle(R.string.settings_usb_drives_offline_title)
        binding.recyclerView.addItemDecoration(VolumeSpacingDecoration(this))
        // Loading starts last, after super.onCreate, so the binding and the spacing decoration
        // exist before any result reaches showVolumes.
        presenter.loadVolumes()
    }

    override fun showVolumes(volumes: List<Volume>) {
        // Offline volumes have no details to show, so a click only explains that
        binding.recyclerView.adapter = VolumeAdapter(volumes) {
            MonumentAlertDialog.Builder(this, "generic_error")
                    .setTitle(R.string.generic_cannot_display_details)
                    .setPositiveText(R.string.generic_ok)
                    .setPositiveListener { it.dismiss() }
                    .build()
                    .showIn(this)
        }
        // An empty list still installs an adapter, which clears the old rows, and then shows the
        // empty view. Any other size hides it.
        binding.empty.visibility = if (volumes.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun returnToVolumesTab() {
        // Zero for both ids turns off the transition, so the jump to the volumes screen does not
        // animate.
        overridePendingTransition(0, 0)
        MonumentScreenActivity.startScreen(this, "volumes", false)
        // Finishing removes this screen, so back from the volumes screen does not return here.
        finish()
    }
}
