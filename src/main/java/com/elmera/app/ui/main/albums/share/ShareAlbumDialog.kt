/*
 * Bottom sheet for choosing users to share an album with. newInstance stores an ItemHolder, and
 * onViewCreated lists that holder's items in a ShareAlbumUserAdapter. submitSelection dismisses
 * the sheet and writes the adapter's items back to the same holder, so the holder is both the
 * source and the sink of the selection.
 */
package com.elmera.app.ui.main.albums.share

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.databinding.DialogShareAlbumBinding
import app.content3.DividerDecoration
import app.content3.ItemHolder
import app.content3.ShareAlbumUserAdapter

class ShareAlbumDialog : BaseBottomSheetDialogFragment<DialogShareAlbumBinding>() {

    override fun getLayoutId(): Int
        = R.layout.dialog_share_album

    /**
     * handler is set only in newInstance and is not restored if the dialog is recreated by the
     * system; then onViewCreated dismisses the dialog.
     */
    private lateinit var handler: ItemHolder

    fun submitSelection() {
        dismiss()
        // The cast needs the adapter set in onViewCreated, which only happens when handler was
        // initialized.
        handler.setItems((binding.shareList.adapter as ShareAlbumUserAdapter).items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::handler.isInitialized) {
            dismiss()
            return
        }

        val itemDecoration = DividerDecoration(requireContext())
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)
        itemDecoration.setDivider(drawable)
        binding.shareList.addItemDecoration(itemDecoration)

        // The list starts from the holder's current items, so a reopened sheet shows the last
        // submitted selection.
        binding.shareList.adapter = ShareAlbumUserAdapter(handler.getItems())

        binding.setDialog(this)
        // Applies the dialog binding now instead of on the next frame, so the layout has its
        // dialog reference as soon as the view is shown.
        binding.executePendingBindings()
    }

    companion object {

        @JvmField
        val TAG: String = ShareAlbumDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(handler: ItemHolder): ShareAlbumDialog {
            val dialog = ShareAlbumDialog()
            dialog.handler = handler
            return dialog
        }
    }
}
