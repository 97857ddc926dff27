/*
 * A bottom sheet of album actions whose layout binds to an object taken from the hosting context.
 * onAttach requires the host to implement AlbumScreen and takes its view as the model, and
 * onViewCreated binds that model to the layout. newInstance and TAG let the host create and show
 * the sheet.
 */
package com.elmera.app.ui.main.albums.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import album.AlbumScreen
import album.AlbumScreenPresenter
import app.databinding.ItemBinding
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment

class AlbumOptionsDialog : BaseBottomSheetDialogFragment<ItemBinding>() {

    /**
     * Nullable because it is only assigned in onAttach, before any view exists.
     */
    private var presenter: AlbumScreenPresenter? = null

    /**
     * The host context must implement AlbumScreen; its view becomes the binding's model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rethrows with a message naming the host and the required interface, so a wrong host
        // fails at attach time instead of at binding.
        presenter = try {
            (context as AlbumScreen).view
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement " + AlbumScreen::class.java.simpleName
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        applyPeekHeightOnShow(false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(presenter)
        // executePendingBindings applies the model to the views now instead of on the next frame,
        // so the sheet does not first appear unbound.
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_album_options
    }

    companion object {
        @JvmField
        val TAG: String = AlbumOptionsDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): AlbumOptionsDialog = AlbumOptionsDialog()
    }
}
