/*
 * Shows the setup choices screen, with the activity itself bound as the layout's presenter and two
 * target activity classes handed to the layout. Every creation writes device version 1 to the
 * preference store. Every resume asks the shared SetupViewModel to refresh its state for this
 * activity.
 */
package com.elmera.app.ui.setup.options

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import app.databinding.ActivitySetupOptionsBinding
import app.preferences.PreferenceStore
import app.setup.options.SetupOptionsComponent
import com.elmera.android.R
import com.elmera.app.ui.setup.existing.ConnectExistingActivity
import com.elmera.app.ui.setup.newdevice.NewDeviceSetupActivity
import setup.SetupViewModel
import dagger.android.AndroidInjection

class SetupOptionsActivity : BaseActivity<ActivitySetupOptionsBinding>(), SetupOptionsComponent {
    lateinit var setupViewModel: SetupViewModel
    lateinit var sharedPrefsHelper: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The activity serves as the binding's presenter while getPresenter returns null.
        binding.presenter = this
        // The layout reads these two classes, NewDeviceSetupActivity as pickerClass and
        // ConnectExistingActivity as itemClass.
        binding.pickerClass = NewDeviceSetupActivity::class.java
        binding.itemClass = ConnectExistingActivity::class.java
        // Runs on each onCreate, including recreation, and overwrites any stored device version
        // with 1.
        sharedPrefsHelper.setDeviceVersion(1)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets the state be read again after returning from either
        // target screen.
        setupViewModel.refreshState(this)
    }

    override fun getLayoutResId() = R.layout.activity_setup_options

    override fun getPresenter(): BasePresenter<*>? = null
}
