/*
 * Screen that lists SD card volumes loaded by the injected presenter, with an empty view when
 * there are none. When the presenter calls showLoading, it opens the sd_cards screen without a
 * transition and finishes. Opening slides in from the right, and going back slides out the same
 * way reversed.
 */
package com.elmera.app.ui.main.settings.sdcards.offline

import android.os.Bundle
import android.view.View
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Volume
import app.databinding.ListPanelBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.sdcard.SdCardPresenter
import app.sdcard.SdCardView
import app.volume.VolumeAdapter as VolumesAdapter
import app.volumes2.VolumeSpacingDecoration

class OfflineSdCardActivity: BaseActivity<ListPanelBinding>(), SdCardView {

    @Inject
    lateinit var presenter: SdCardPresenter

    override
    fun showLoading() {
        // Zero animations make the swap to the next screen instant before this activity finishes.
        overridePendingTransition(0, 0)
        MonumentScreenActivity.startScreen(this, "sd_cards", false)
        finish()
    }

    override
    fun usesSlideAnimation(): Boolean {
        return false
    }

    public override
    fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override
    fun getLayoutResId(): Int {
        return R.layout.activity_offline_sdcards
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override
    fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so presenter is set before loadVolumes below.
        AndroidInjection.inject(this)
        super.onCreate(bundle)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        setTitle(R.string.settings_sd_cards)
        binding.listView.addItemDecoration(VolumeSpacingDecoration(this))
        presenter.loadVolumes()
    }

    override fun showVolumes(volumes: List<Volume>) {
        // Tapping a volume shows a dialog saying its details cannot be displayed, dismissed by its
        // OK button.
        binding.listView.adapter = VolumesAdapter(volumes) {
            MonumentAlertDialog.Builder(this, "generic_error")
                    .setTitle(R.string.generic_cannot_display_details)
                    .setPositiveText(R.string.generic_ok)
                    .setPositiveListener({ it.dismiss() })
                    .build()
                    .showIn(this)
        }
        // The empty view is visible only when the list has no volumes.
        binding.empty.visibility = if (volumes.isEmpty()) View.VISIBLE else View.GONE
    }

    override
    fun hasUpNavigation(): Boolean {
      return true
    }

}
