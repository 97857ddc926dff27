/*
 * Runs the service-selection screen. Dagger injects the presenter, the base activity inflates the
 * layout named by getLayoutResId and reaches the presenter through getPresenter, and the same
 * object then becomes the binding's viewModel.
 */
package com.elmera.app.ui.setup.v2.service

import android.os.Bundle
import app.base.view.BaseActivity
import app.base.view.BasePresenter
import com.elmera.android.R
import app.databinding.ActivityServiceSelectionBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import serviceselection.LibraryRepository
import serviceselection.ServiceView

class ServiceSelectionActivity : BaseActivity<ActivityServiceSelectionBinding>(), ServiceView {

    /**
     * Declared as LibraryRepository but returned from getPresenter as a BasePresenter, so the
     * injected object has to fill both roles.
     */
    @Inject
    lateinit var presenter: LibraryRepository

    override fun getLayoutResId(): Int {
        return R.layout.activity_service_selection
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because the base class uses
        // getPresenter() and the presenter field is lateinit.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding.viewModel = presenter
    }

}
