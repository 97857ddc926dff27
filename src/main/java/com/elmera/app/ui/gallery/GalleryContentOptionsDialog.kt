/*
 * Shows the gallery content options as a bottom sheet that opens fully expanded. onAttach takes
 * the edit presenter and the gallery view model from the host GalleryActivity. onViewCreated hands
 * both, plus the presenter's user status, to the data-binding layout, so attaching must happen
 * before the view is created.
 */
package com.elmera.app.ui.gallery

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.GridItemsBinding
import app.editor.EditPresenter
import app.editor.GalleryViewModel

class GalleryContentOptionsDialog : BaseBottomSheetDialogFragment<GridItemsBinding>() {

    companion object {
        @JvmField
        val TAG: String = GalleryContentOptionsDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): GalleryContentOptionsDialog {
            return GalleryContentOptionsDialog()
        }
    }

    private lateinit var presenter: EditPresenter
    private lateinit var galleryViewModel: GalleryViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            (context as GalleryActivity).run {
                // The labels make sure the assignment targets this dialog's fields and not members
                // of the activity that is the receiver of run.
                this@GalleryContentOptionsDialog.presenter = this.contentPresenter
                this@GalleryContentOptionsDialog.galleryViewModel = this.galleryModel
            }
        } catch (e: ClassCastException) {
            // Any other host fails here with a message naming the required activity.
            throw ClassCastException("$context must be ${GalleryActivity::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded instead of at its peek height.
        setStateOnShow(BottomSheetBehavior.STATE_EXPANDED)
        binding.run {
            setItemViewModel(galleryViewModel)
            setViewModel(presenter)
            // The header is bound to the presenter's user status, which is read once here and not re-bound
            // later.
            setHeaderViewModel(presenter.userStatus)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_gallery_content_options
    }

}
