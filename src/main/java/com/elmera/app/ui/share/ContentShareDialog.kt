/*
 * A modal share dialog whose outcomes come from an injected SharePresenter through the ShareView
 * callbacks. The companion show adds at most one instance under a fixed tag. onViewCreated
 * attaches the presenter, resets progress on the injected ContentShareState, checks that content
 * ids were chosen and starts the presenter; onDestroy detaches it. On confirmation the state goes
 * to ShareUtils, and the other outcomes dismiss the dialog and ask the host activity, when it is a
 * BaseActivity, to show an error.
 */
package com.elmera.app.ui.share

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.base.view.BaseActivity
import dagger.android.support.DaggerDialogFragment
import app.databinding.ShareOptionBindingBase
import javax.inject.Inject
import share.SharePresenter
import share.ShareView
import util.ShareUtils

class ContentShareDialog : DaggerDialogFragment(), ShareView {

    @Inject
    lateinit var presenter: SharePresenter
    @Inject
    lateinit var viewModel: ContentShareState

    private lateinit var binding: ShareOptionBindingBase

    /**
     * Adds the dialog through a plain transaction instead of DialogFragment.show, using the same
     * TAG that the companion checks for duplicates.
     */
    private fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().add(this, TAG).commit()
    }

    override fun onConfirmed() {
        ShareUtils.share(requireActivity(), viewModel)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareOptionBindingBase.inflate(inflater, container, false)
        binding.setShareState(viewModel)
        binding.setPresenter(presenter)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCancelled() {
        dismiss()
        (activity as? BaseActivity<*>)?.showNoConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        viewModel.resetProgress()
        // Throws IllegalArgumentException when no content ids are set, so the presenter never
        // starts without them.
        require(viewModel.selectedContentIds != null) {
            "Incorrect input data in ${ContentShareState::class.java.simpleName}"
        }
        presenter.start()
    }

    override fun onRejected() {
        dismiss()
        (activity as? BaseActivity<*>)?.showGenericError(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with setCancelable(false) in the companion, this leaves the dismiss calls in
        // the presenter callbacks as the way the dialog closes.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        // The cast throws if the fragment currently has no activity.
        return activity as LifecycleOwner
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = ContentShareDialog()
                dialog.setCancelable(false)
                dialog.show(fragmentManager)
            }
        }

        private val TAG: String = ContentShareDialog::class.java.simpleName
    }
}
