/*
 * Shows the screen that says a firmware update is required, with its state driven by an injected
 * FirmwareUpdatePresenter. At creation the presenter reports whether the device is connected, and
 * each resume asks it to schedule an update check. When the presenter calls back through
 * onUpdateLater, the title and description switch to the installing texts.
 */
package com.elmera.app.ui.setup.firmwareupdate

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.BaseFirmwareBinding
import app.firmware.FirmwareUpdateCallback
import app.firmware.FirmwareUpdatePresenter
import com.elmera.android.R
import dagger.android.AndroidInjection

class FirmwareUpdateRequiredActivity : BaseActivity<BaseFirmwareBinding>(), FirmwareUpdateCallback {
    lateinit var presenter: FirmwareUpdatePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists when the base class asks
        // for it via getPresenter.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Read once at creation and not refreshed on resume, so a later connection change is not
        // reflected here.
        binding.deviceConnected = presenter.isDeviceConnected()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen schedules another check.
        presenter.scheduleUpdateCheck()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_required
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Changes only the two texts; the deviceConnected flag stays as it was.
     */
    override fun onUpdateLater() {
        binding.title.text = getString(R.string.setup_factory_firmware_update_installing_firmware)
        binding.description.text = getString(R.string.setup_factory_firmware_update_installation_description)
    }
}
