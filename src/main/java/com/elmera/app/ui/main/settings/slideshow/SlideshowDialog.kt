/*
 * Shows the current slideshow item in a bottom sheet and closes it when the slideshow ends or the
 * content index drops to 0. Dagger injection fills the presenter and view model in onAttach. In
 * onViewCreated the presenter is attached, the first item is bound, and then a callback on the
 * view model's contentId is registered. Each later index change is turned into an item by
 * presenter.getContent and rebound. onDestroyView undoes both registrations, so the presenter and
 * the callback only run while a view exists.
 */
package com.elmera.app.ui.main.settings.slideshow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import app.network.error.ApiError
import com.elmera.android.R
import app.base.view.BaseActivity
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.databinding.PhotoActionBinding
import app.slideshow2.SlideshowControlPresenter
import app.slideshow2.SlideshowView
import app.slideshow.SlideshowViewModel

class SlideshowDialog : BaseBottomSheetDialogFragment<PhotoActionBinding>(), SlideshowView {

    lateinit var presenter: SlideshowControlPresenter
    lateinit var viewModel: SlideshowViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter and viewModel are set
        // before any view lifecycle callback reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops index changes from touching a binding whose view has been
        // destroyed.
        viewModel.contentId.removeOnPropertyChangedCallback(pageChangeCallback)
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before the item is fetched, so getContent and any
        // SlideshowView callbacks have a view to work with.
        presenter.attachView(this)
        binding.setViewModel(viewModel)
        binding.setPhoto(presenter)
        binding.setSelected(true)
        binding.setItem(presenter.getContent(viewModel.contentId.get()))
        // Forces the item to render now rather than on the next frame, so the sheet opens already
        // filled.
        binding.executePendingBindings()

        // The callback is added only after the first bind, so the initial item is not bound twice.
        viewModel.contentId.addOnPropertyChangedCallback(pageChangeCallback)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_slideshow
    }

    ///////////////////////////////////////////////////////////////////////////
    // SlideshowView interface
    ///////////////////////////////////////////////////////////////////////////

    override fun showResult(error: ApiError) {
        (activity as BaseActivity<*>).showResult(error)
    }

    override fun showNoConnection() {
        (activity as BaseActivity<*>).showNoConnection()
    }

    override fun onSlideshowEnded() {
        dismiss()
    }

    private val pageChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, index: Int) {
            val listIndex = viewModel.contentId.get()

            // An index of 0 closes the dialog instead of binding; for example, index 3 binds
            // presenter.getContent(3).
            if (listIndex == 0) {
                dismiss()
            } else {
                binding.setItem(presenter.getContent(listIndex))
                binding.executePendingBindings()
            }
        }
    }

    companion object {

        val TAG: String = SlideshowDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): SlideshowDialog {
            return SlideshowDialog()
        }
    }
}
