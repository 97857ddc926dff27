/*
 * Fragment base that implements BaseView by forwarding each call to the host activity when it is a
 * BaseActivity. If the host is another type, or the fragment is detached, the call does nothing.
 */
package com.elmera.app.ui.base

import androidx.appcompat.app.AppCompatActivity
import app.base.view.BaseActivity
import app.base.view.BaseView
import dagger.android.support.DaggerFragment
import app.network.error.ApiError

open class BaseFragment : DaggerFragment(), BaseView {

    override fun showResult(error: ApiError) {
        (activity as? BaseActivity<*>)?.run { showResult(error) }
    }

    override fun showNoConnection() {
        (activity as? BaseActivity<*>)?.run { showNoConnection() }
    }

    override fun launchActivity(activityClass: Class<out AppCompatActivity>) {
        (activity as? BaseActivity<*>)?.run { launchActivity(activityClass) }
    }
}
