/*
 * Asks the user to confirm deleting content, removing it from an album, or both, and reports the
 * choice to the hosting context. onAttach requires the host to implement both DeleteActionHandler
 * and StateProbe. onViewCreated then asks the StateProbe which actions are possible, picks the
 * warning text, and passes the flags and this dialog to the data binding. Each confirm method
 * forwards to the handler and then dismisses the dialog.
 */
package com.elmera.app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import app.databinding.DeleteAlbumDialogBinding
import app.common.state.StateProbe

class DeleteAlbumContentDialog : BaseDialogFragment<DeleteAlbumDialogBinding>() {

  private lateinit var handler: DeleteActionHandler
  private lateinit var actionAvailabilityHandler: StateProbe

  private var canDelete: Boolean = false
  private var canRemoveFromAlbum: Boolean = false

  interface DeleteActionHandler {
    fun onDeleteConfirmed()
    fun onRemoveFromAlbumConfirmed()
  }

  fun onDeleteClick() {
    handler.onDeleteConfirmed()
    dismiss()
  }

  fun onRemoveFromAlbumClick() {
    handler.onRemoveFromAlbumConfirmed()
    dismiss()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Both casts must succeed, so a host missing either interface fails at attach with a message
    // naming both.
    try {
      handler = context as DeleteActionHandler
      actionAvailabilityHandler = context as StateProbe
    } catch (e: ClassCastException) {
      throw ClassCastException(context.toString()
          + " must implement " + DeleteActionHandler::class.java.simpleName
          + " and " + StateProbe::class.java.simpleName)
    }

  }

  override fun getLayoutResId(): Int {
    return R.layout.dialog_delete_album_content
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // These are read each time the view is created, so the dialog reflects the host's state when
    // it is shown.
    canDelete = actionAvailabilityHandler.canDelete()
    canRemoveFromAlbum = actionAvailabilityHandler.isReady()

    val title: String
    // If exactly one action is allowed, its own warning is shown; if both or neither are allowed,
    // the combined text is used.
    when {
      canDelete && !canRemoveFromAlbum ->
         title = getString(R.string.generic_delete_items_warning_description)
      canRemoveFromAlbum && !canDelete ->
        title = getString(R.string.generic_remove_from_album_warning_description)
      else ->
          title = getString(R.string.generic_delete_or_remove_from_album_warning_description)
    }

    binding.setDialog(this)
    binding.setTitle(title)
    binding.setDeleteEnabled(canDelete)
    binding.setCancelEnabled(canRemoveFromAlbum)
    // Cancel closes the dialog and removes nothing.
    view.findViewById<View>(R.id.delete_album_content_cancel)!!.setOnClickListener { dismiss() }
  }

  companion object {

    @JvmField
    val TAG: String = DeleteAlbumContentDialog::class.java.simpleName

    @JvmStatic
    fun newInstance(): DeleteAlbumContentDialog {
      return DeleteAlbumContentDialog()
    }
  }
}
