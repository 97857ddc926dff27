/*
 * Bottom sheet that lists users from the host screen's presenter for filtering an album. onAttach
 * requires the host context to implement AlbumScreen and takes its view as the presenter. The list
 * adapter is built on the presenter's photoItems. dismissAndApply closes the sheet and then asks
 * the presenter to apply the filter.
 */
package com.elmera.app.ui.main.albums.share

import android.content.Context
import android.os.Bundle
import android.view.View
import album.AlbumScreen
import album.AlbumScreenPresenter
import androidx.core.content.ContextCompat
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.databinding.AlbumUserFilterBinding
import app.content3.AlbumUserAdapter
import app.content3.DividerDecoration

class AlbumUserFilterDialog : BaseBottomSheetDialogFragment<AlbumUserFilterBinding>() {

    override fun getLayoutId(): Int
        = R.layout.dialog_album_user_filter

    private lateinit var presenter: AlbumScreenPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Attaching to a host that is not an AlbumScreen fails right away rather than later at
            // first use.
            presenter = (context as AlbumScreen).view
        } catch (e: ClassCastException) {
            // The rethrown message names the host and the interface it lacks.
            throw ClassCastException("$context must implement ${AlbumScreen::class.java.simpleName}")
        }
    }

    fun dismissAndApply() {
        dismiss()
        presenter.applyUserFilter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDecoration = DividerDecoration(requireContext())
        // The list_divider drawable must resolve, because a null throws at the !!.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)!!
        itemDecoration.setDivider(drawable)
        binding.userList.addItemDecoration(itemDecoration)

        // The adapter receives the presenter's photoItems as they are when the view is created.
        val adapter = AlbumUserAdapter(presenter.photoItems)
        binding.userList.adapter = adapter

        // Hands this dialog to the layout's bindings.
        binding.setDialog(this)
    }

    companion object {

        @JvmField
        val TAG: String = AlbumUserFilterDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): AlbumUserFilterDialog = AlbumUserFilterDialog()
    }
}
