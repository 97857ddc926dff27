/*
 * Shows a dialog fragment with a title and up to three buttons, configured through the nested
 * Builder, which collects texts, listeners and flags and passes them to the private create()
 * factory that copies them onto a new instance. Showing goes through showIn or showIfNotShown,
 * which use type as the fragment tag, so a dialog is not added while one with the same tag is
 * present. onViewCreated binds the stored texts, hides buttons with empty text and wires click
 * handlers in layers, each later layer replacing earlier ones. Each handler runs its callback and
 * then dismisses only if the matching dismissOn flag is true.
 */
package com.elmera.app.widgets.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elmera.android.R
import com.elmera.app.ui.base.BaseDialogFragment
import app.databinding.ThreeButtonBinding
import java.util.concurrent.TimeUnit
import listeners.ActionFactory
import listeners.DialogActionListener
import listeners.OnChoiceClickListener
import listeners.OnDismissListener
import io.reactivex.Completable

class MonumentAlertDialog : BaseDialogFragment<ThreeButtonBinding>() {

    /**
     * When true the button row is laid out vertically; only Builder.setVertical turns it on.
     */
    private var vertical: Boolean = false

    /**
     * Runs on a delete button click unless activity actions or a choice listener take over; when
     * null the click can only dismiss.
     */
    private var positiveListener: ActionFactory? = null

    /**
     * Runs on a cancel button click, except in activity-action mode, where that button only
     * dismisses.
     */
    private var messageListener: ActionFactory? = null

    /**
     * Runs on a confirm button click unless a choice listener is set.
     */
    private var neutralListener: ActionFactory? = null

    /**
     * When non-null, replaces the handlers of all three buttons and reports the tapped one by
     * index.
     */
    private var choiceListener: OnChoiceClickListener? = null

    /**
     * Called from onDestroy, so it fires when the fragment is destroyed rather than at the
     * dismiss() call.
     */
    private var dismissListener: OnDismissListener? = null

    /**
     * Milliseconds after view creation before the dialog dismisses itself; 0 turns this off.
     */
    private var timeoutMillis: Long = 0

    /**
     * Takes effect only if the host context also implements DialogActionListener; otherwise the
     * plain listeners are used.
     */
    private var actionsFromActivity: Boolean = false

    /**
     * These three flags decide whether a click on the matching button also dismisses; the Builder
     * always passes true for each.
     */
    private var dismissOnMessage: Boolean = true

    private var dismissOnNeutral: Boolean = true

    private var dismissOnPositive: Boolean = true

    /**
     * Always set by create(); showing a dialog built any other way throws because this is
     * uninitialized, and a dialog recreated by the system without it dismisses itself.
     */
    private lateinit var type: String

    /**
     * Shown in the binding's message view; unlike the button texts it never changes that view's
     * visibility.
     */
    private var title: String = ""

    /**
     * Shown as the cancel button's text, and an empty value hides that button.
     */
    private var message: String = ""

    private var neutralText: String = ""

    private var positiveText: String = ""

    /**
     * Copied onto DialogFragment.isCancelable in onViewCreated; false keeps back press and outside
     * touches from closing the dialog.
     */
    private var cancelable: Boolean = true

    /**
     * Looks up the activity's action for this dialog's type; if none is returned nothing runs, but
     * the dialog still dismisses when dismissOnPositive is true.
     */
    private fun onActionButtonClick(actions: DialogActionListener, dialog: MonumentAlertDialog, view: View) {
        actions.getFragmentAction(dialog.type)?.perform(dialog)
        if (dialog.dismissOnPositive) {
            dialog.dismiss()
        }
    }

    private fun onPositiveClick(dialog: MonumentAlertDialog, view: View) {
        dialog.positiveListener?.perform(dialog)
        if (dialog.dismissOnPositive) {
            dialog.dismiss()
        }
    }

    /**
     * Cancel handler for activity-action mode: messageListener is skipped, so the click can only
     * dismiss.
     */
    private fun onMessageClickDismiss(dialog: MonumentAlertDialog, view: View) {
        if (dialog.dismissOnMessage) {
            dialog.dismiss()
        }
    }

    private fun onMessageClick(dialog: MonumentAlertDialog, view: View) {
        dialog.messageListener?.perform(dialog)
        if (dialog.dismissOnMessage) {
            dialog.dismiss()
        }
    }

    private fun onNeutralClick(dialog: MonumentAlertDialog, view: View) {
        dialog.neutralListener?.perform(dialog)
        if (dialog.dismissOnNeutral) {
            dialog.dismiss()
        }
    }

    /**
     * The message and neutral variants below follow the same shape, each with its own index and
     * dismiss flag.
     */
    private fun onPositiveChoiceClick(
        listener: OnChoiceClickListener,
        dialog: MonumentAlertDialog,
        view: View
    ) {
        // 1 = positive button
        listener.onChoiceClick(dialog, 1)
        if (dialog.dismissOnPositive) {
            dialog.dismiss()
        }
    }

    private fun onMessageChoiceClick(
        listener: OnChoiceClickListener,
        dialog: MonumentAlertDialog,
        view: View
    ) {
        // 2 = message view
        listener.onChoiceClick(dialog, 2)
        if (dialog.dismissOnMessage) {
            dialog.dismiss()
        }
    }

    private fun onNeutralChoiceClick(
        listener: OnChoiceClickListener,
        dialog: MonumentAlertDialog,
        view: View
    ) {
        // 0 = neutral button
        listener.onChoiceClick(dialog, 0)
        if (dialog.dismissOnNeutral) {
            dialog.dismiss()
        }
    }

    override fun onDestroy() {
        // The base cleanup runs before the listener is told.
        super.onDestroy()
        dismissListener?.onDismiss()
    }

    fun showIfNotShown(manager: FragmentManager) {
        // With type as the tag, building a second dialog of a type whose fragment is already in
        // the manager and showing it does nothing.
        if (manager.findFragmentByTag(type) == null) {
            super.show(manager, type)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::type.isInitialized) {
            dismiss()
            // Returning here leaves the buttons unwired, since none of the configuration was set.
            return
        }

        if (vertical) {
            binding.buttonsContainer.orientation = LinearLayout.VERTICAL
        } else {
            binding.buttonsContainer.orientation = LinearLayout.HORIZONTAL
        }

        isCancelable = cancelable

        // Texts are crossed over by name: positiveText goes to deleteButton, neutralText to
        // confirmButton and message to cancelButton.
        binding.message.text = title
        binding.deleteButton.text = positiveText
        binding.confirmButton.text = neutralText
        binding.cancelButton.text = message

        // GONE removes a button from the row; for example, setting only positiveText leaves a
        // single visible button.
        updateVisibility(binding.deleteButton, positiveText)
        updateVisibility(binding.confirmButton, neutralText)
        updateVisibility(binding.cancelButton, message)

        // A local copy lets Kotlin smart-cast the Fragment's context getter to
        // DialogActionListener inside the lambdas.
        val context = context
        // If actionsFromActivity is true but the context is not a DialogActionListener, the else
        // branch is used instead.
        if (actionsFromActivity && context is DialogActionListener) {
            binding.deleteButton.setOnClickListener {
                onActionButtonClick(context, this, it)
            }
            binding.cancelButton.setOnClickListener {
                onMessageClickDismiss(this, it)
            }
        } else {
            binding.deleteButton.setOnClickListener {
                onPositiveClick(this, it)
            }
            binding.cancelButton.setOnClickListener {
                onMessageClick(this, it)
            }
        }

        // The neutral handler is set the same way in both modes.
        binding.confirmButton.setOnClickListener {
            onNeutralClick(this, it)
        }

        // Local copy for a non-null smart cast; since setOnClickListener replaces the earlier
        // listener, a choice listener overrides every handler set above.
        val choiceListener = choiceListener
        if (choiceListener != null) {
            binding.deleteButton.setOnClickListener {
                onPositiveChoiceClick(choiceListener, this, it)
            }
            binding.cancelButton.setOnClickListener {
                onMessageChoiceClick(choiceListener, this, it)
            }
            binding.confirmButton.setOnClickListener {
                onNeutralChoiceClick(choiceListener, this, it)
            }
        }
        // Dismiss automatically once the timeout has passed
        if (timeoutMillis != 0L) {
            // Delays an empty Completable and dismisses when it completes; for example, 5000
            // closes the dialog about five seconds after its view is created.
            Completable.complete()
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .doOnComplete(this::dismiss)
                .subscribe()
        }
    }

    private fun updateVisibility(view: TextView, text: String) {
        // An empty string means the button is not used.
        view.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.layout_monument_dialog
    }

    /**
     * Uses the activity's support FragmentManager, so the same tag check applies.
     */
    fun showIn(activity: FragmentActivity) {
        showIfNotShown(activity.supportFragmentManager)
    }

    /**
     * Private, yet reachable from Builder because Builder is nested in this class.
     */
    private companion object {

        private fun create(
            type: String,
            title: String,
            positiveText: String,
            message: String,
            neutralText: String,
            vertical: Boolean,
            positiveListener: ActionFactory?,
            messageListener: ActionFactory?,
            neutralListener: ActionFactory?,
            choiceListener: OnChoiceClickListener?,
            dismissListener: OnDismissListener?,
            timeoutMillis: Long,
            cancelable: Boolean,
            dismissOnPositive: Boolean,
            dismissOnMessage: Boolean,
            dismissOnNeutral: Boolean,
            actionsFromActivity: Boolean
        ): MonumentAlertDialog {
            // Values live only in this instance's fields, not in a saved Bundle, which is why a
            // system-recreated dialog has none of them.
            return MonumentAlertDialog().apply {
                this.type = type
                this.title = title
                this.positiveText = positiveText
                this.message = message
                this.neutralText = neutralText
                this.vertical = vertical
                this.positiveListener = positiveListener
                this.messageListener = messageListener
                this.neutralListener = neutralListener
                this.choiceListener = choiceListener
                this.dismissListener = dismissListener
                this.timeoutMillis = timeoutMillis
                this.cancelable = cancelable
                this.dismissOnPositive = dismissOnPositive
                this.dismissOnMessage = dismissOnMessage
                this.dismissOnNeutral = dismissOnNeutral
                this.actionsFromActivity = actionsFromActivity
            }
        }
    }

    /**
     * Collects settings starting from the same defaults as the dialog; each setter returns this
     * for chaining.
     */
    class Builder {

        private val context: Context

        private val type: String

        private var vertical: Boolean = false

        private var positiveListener: ActionFactory? = null

        private var messageListener: ActionFactory? = null

        private var neutralListener: ActionFactory? = null

        private var choiceListener: OnChoiceClickListener? = null

        private var dismissListener: OnDismissListener? = null

        private var timeoutMillis: Long = 0

        private var cancelable: Boolean = true

        /**
         * Fixed at construction, since there is no setter for it.
         */
        private val actionsFromActivity: Boolean

        private var title: String = ""

        private var message: String = ""

        private var neutralText: String = ""

        private var positiveText: String = ""

        private var dismissOnMessage: Boolean = true

        private var dismissOnNeutral: Boolean = true

        private var dismissOnPositive: Boolean = true

        /**
         * Defaults actionsFromActivity to false.
         */
        constructor(context: Context, type: String) : this(context, type, false)

        constructor(context: Context, type: String, actionsFromActivity: Boolean) {
            this.context = context
            this.type = type
            this.actionsFromActivity = actionsFromActivity
        }

        fun build(): MonumentAlertDialog {
            // Each call creates a fresh dialog, so one Builder can produce several identical
            // dialogs.
            return create(
                type,
                title,
                positiveText,
                message,
                neutralText,
                vertical,
                positiveListener,
                messageListener,
                neutralListener,
                choiceListener,
                dismissListener,
                timeoutMillis,
                cancelable,
                dismissOnPositive,
                dismissOnMessage,
                dismissOnNeutral,
                actionsFromActivity
            )
        }

        fun setDismissListener(listener: OnDismissListener): Builder {
            this.dismissListener = listener
            return this
        }

        fun setMessageListener(listener: ActionFactory): Builder {
            this.messageListener = listener
            return this
        }

        fun setNeutralListener(listener: ActionFactory): Builder {
            this.neutralListener = listener
            return this
        }

        fun setPositiveListener(listener: ActionFactory): Builder {
            this.positiveListener = listener
            return this
        }

        fun setTimeoutMillis(timeoutMillis: Long): Builder {
            this.timeoutMillis = timeoutMillis
            return this
        }

        /**
         * Can only turn vertical layout on; there is no way back to horizontal.
         */
        fun setVertical(): Builder {
            this.vertical = true
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setTitle(@StringRes resourceId: Int): Builder {
            // -1 leaves the current title; any other id is resolved immediately through the
            // context, and an unknown id makes getString throw Resources.NotFoundException.
            if (resourceId != -1) {
                this.title = context.getString(resourceId)
            }
            return this
        }

        fun setTitle(message: String): Builder {
            this.title = message
            return this
        }

        fun setChoiceListener(listener: OnChoiceClickListener): Builder {
            this.choiceListener = listener
            return this
        }

        fun setMessage(@StringRes resourceId: Int): Builder {
            if (resourceId != -1) {
                this.message = context.getString(resourceId)
            }
            return this
        }

        fun setMessage(message: String?): Builder {
            // Null keeps the previous value, so setMessage(R.string.x) followed by
            // setMessage(null) still shows the text of x.
            if (message != null) {
                this.message = message
            }
            return this
        }

        fun setNeutralText(@StringRes resourceId: Int): Builder {
            if (resourceId != -1) {
                this.neutralText = context.getString(resourceId)
            }
            return this
        }

        fun setNeutralText(neutralText: String?): Builder {
            if (neutralText != null) {
                this.neutralText = neutralText
            }
            return this
        }

        fun setPositiveText(@StringRes resourceId: Int): Builder {
            if (resourceId != -1) {
                this.positiveText = context.getString(resourceId)
            }
            return this
        }

        fun setPositiveText(positiveText: String?): Builder {
            if (positiveText != null) {
                this.positiveText = positiveText
            }
            return this
        }

        fun show(activity: FragmentActivity) {
            // Builds a new dialog on every call, then relies on the tag check to skip it if one of
            // this type is already present.
            build().showIn(activity)
        }
    }

}
