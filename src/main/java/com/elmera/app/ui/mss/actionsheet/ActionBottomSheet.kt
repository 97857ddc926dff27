/*
 * Shows a bottom sheet that lists actions parsed from a JSON string in its arguments, and reports
 * the chosen action to the host activity's presenter. onAttach fetches the presenter before
 * onViewCreated builds the adapter that needs it. Picking an item forwards the action with the
 * parsed reference id, then dismisses the sheet.
 */
package com.elmera.app.ui.mss.actionsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import actionsheet.ActionSheetAdapter
import actionsheet.ActionSheetParams
import album.AlbumScreen
import com.elmera.android.R
import app.databinding.ListBinding
import app.dialog.WebRequestHandler
import com.elmera.app.ui.mss.MonumentScreenActivity
import com.elmera.app.widgets.BaseBottomSheetDialogFragment

class ActionBottomSheet : BaseBottomSheetDialogFragment<ListBinding>() {

    private lateinit var presenter: WebRequestHandler

    override fun getLayoutId() = R.layout.dialog_action_bottom_sheet

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Throws ClassCastException unless the host is a MonumentScreenActivity whose
            // presenter is a WebRequestHandler; the catch rethrows it with the host context in the
            // message.
            presenter = (context as MonumentScreenActivity).getPresenter() as WebRequestHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ${AlbumScreen::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString(ARG_PARAMS)
        val params = ActionSheetParams.parse(json)
        binding.titleText.text = params.getTitle()
        binding.actionList.adapter = ActionSheetAdapter(params.getActions(), presenter) { action ->
            presenter.onActionSelected(action, params.getReferenceId())
            dismiss()
        }
    }

    companion object {

        private const val ARG_PARAMS = "arg_params"

        fun newInstance(json: String?) = ActionBottomSheet().apply {
            arguments = Bundle(1).apply {
                putString(ARG_PARAMS, json)
            }
        }
    }
}
