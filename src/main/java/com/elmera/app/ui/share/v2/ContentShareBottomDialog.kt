/*
 * A bottom sheet that lists share options through a ShareOptionAdapter backed by the injected
 * ContentShareListener, which drives progress, the option list and the final share through the
 * ContentShareView callbacks. When biometrics are disabled, it hands over to the older
 * ContentShareDialog as soon as it is attached. A type and id passed through showWithType make the
 * presenter share that one item; with no arguments it loads the option list instead. The presenter
 * is attached in onViewCreated and detached in onDestroyView.
 */
package com.elmera.app.ui.share.v2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.elmera.android.R
import com.elmera.app.ui.share.ContentShareDialog
import com.elmera.app.ui.share.ContentShareState
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.config.UserStatus
import app.databinding.RecyclerProgressBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.share.ContentShareListener
import app.share.ContentShareView
import app.share.ShareOption
import app.share.ShareOptionAdapter
import util.ShareUtils

class ContentShareBottomDialog : BaseBottomSheetDialogFragment<RecyclerProgressBinding>(),
    ContentShareView {

    @Inject
    lateinit var presenter: ContentShareListener
    @Inject
    lateinit var viewModel: ContentShareState
    @Inject
    lateinit var configurationManager: UserStatus

    override fun getLayoutId(): Int {
        return R.layout.dialog_content_share_bottom
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // configurationManager is lateinit, so injection has to run before this check. The sheet
        // shows the fallback dialog and then dismisses itself.
        if (!configurationManager.isBiometricEnabled()) {
            ContentShareDialog.show(requireActivity().supportFragmentManager)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        binding.recyclerView.adapter = ShareOptionAdapter(presenter)

        // Any non-null arguments bundle is treated as coming from showWithType. A bundle without
        // arg_type makes type!! throw, and a missing arg_id reads as 0.
        if (arguments != null) {
            val type: String? = requireArguments().getString("arg_type")
            val id: Int = requireArguments().getInt("arg_id")
            presenter.shareItem(type!!, id)
        } else {
            presenter.loadOptions()
        }
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun proceedToShare() {
        // With a subtitle on the shared state, the share goes straight to ShareUtils; without one,
        // the full ContentShareDialog is shown. The sheet closes in both cases.
        if (viewModel.shareSubtitle != null) {
            ShareUtils.share(requireActivity(), viewModel)
        } else {
            ContentShareDialog.show(requireActivity().supportFragmentManager)
        }

        dismiss()
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun closeSheet() {
        dismiss()
    }

    /**
     * A null adapter skips the update, while an adapter of another type would make the cast throw.
     */
    override fun showShareTargets(targets: List<ShareOption>) {
        (binding.recyclerView.adapter as ShareOptionAdapter?)?.submitList(targets)
    }

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                ContentShareBottomDialog().show(fragmentManager, TAG)
            }
        }

        @JvmStatic
        fun showWithType(fragmentManager: FragmentManager, type: String, id: Int) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                val dialog = ContentShareBottomDialog()
                val arguments = bundleOf(
                    "arg_type" to type,
                    "arg_id" to id
                )
                dialog.arguments = arguments
                dialog.show(fragmentManager, TAG)
            }
        }

        private val TAG = ContentShareBottomDialog::class.java.simpleName
    }
}
