/*
 * A bottom-sheet dialog that lists users in a RecyclerView and, on confirm, hands the selected
 * user IDs to a presenter object and to an optional callback before dismissing itself. The
 * presenter and adapter are created in onCreateView, the list is wired up in onViewCreated, and
 * the adapter is filled in onStart. The lateinit fields therefore depend on onCreateView running
 * before the other two callbacks.
 */
package com.elmera.app.ui.main.photos.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import app.databinding.DialogUsersToDisplayBinding
import app.content3.DividerDecoration
import users.UsersAdapter
import users.UsersSelectionCallback

class UsersToDisplayDialog : BaseBottomSheetDialogFragment<DialogUsersToDisplayBinding>() {

    private lateinit var presenter: UserMediaListFragment

    private lateinit var adapter: UsersAdapter

    private var selectionCallback: UsersSelectionCallback? = null

    /**
     * Reads the adapter's selection twice: once as-is for the presenter and once converted to an
     * array for the callback. The callback step is skipped when none is set, and the dialog closes
     * only after both have been notified.
     */
    private fun onConfirmClick(view: View) {
        presenter.setUsersToDisplay(adapter.getSelectedUserIds())
        selectionCallback?.onUsersSelected(adapter.getSelectedUserIds().toTypedArray())
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // Both fields are assigned here so they exist before onViewCreated attaches the adapter
        // and onStart loads users into it. The adapter is built around this presenter instance.
        presenter = UserMediaListFragment()
        adapter = UsersAdapter(presenter)
        return result
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog becomes visible, replacing the adapter's users with the
        // presenter's current userItems.
        adapter.setUsers(presenter.userItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(
            DividerDecoration(requireContext()).apply {
                setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.list_divider))
            }
        )
        binding.recyclerView.adapter = adapter
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    override fun getLayoutId(): Int = R.layout.dialog_users_to_display

    /**
     * Passing null clears the callback. It is read only when confirm is clicked.
     */
    fun setSelectionCallback(callback: UsersSelectionCallback?) {
        selectionCallback = callback
    }

    companion object {

        @JvmField
        val TAG: String = UsersToDisplayDialog::class.java.simpleName

        /**
         * Creates new instance of [UsersToDisplayDialog]
         *
         * @return new non-configured instance of [UsersToDisplayDialog]
         */
        @JvmStatic
        fun newInstance() = UsersToDisplayDialog()
    }
}
