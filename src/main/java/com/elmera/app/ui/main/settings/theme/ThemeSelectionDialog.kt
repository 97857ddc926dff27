package com.elmera.app.ui.main.settings.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.StatsBinding
import app.settings.SettingsPresenterActions

/**
 * Show the theme options to the user
 */
class ThemeSelectionDialog : BaseBottomSheetDialogFragment<StatsBinding>() {

    /**
     * Called to change the UI theme selection.
     */
    private var themeController: SettingsPresenterActions? = null

    /**
     * This method is called when the theme is selected in the dialog
     * @param theme The theme selection as defined by [androidx.appcompat.app.AppCompatDelegate]
     */
    private fun applyUiTheme(theme: Int) {
        // If no controller has been set, the theme is not changed, but the sheet still closes.
        themeController?.setUiTheme(theme)
        dismiss()
    }

    /**
     * When the light theme is clicked in dialog
     */
    private fun onLightThemeClicked(dialog: ThemeSelectionDialog, view: View) {
        dialog.applyUiTheme(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * When the dark theme is clicked in the dialog
     */
    private fun onDarkThemeClicked(dialog: ThemeSelectionDialog, view: View) {
        dialog.applyUiTheme(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * When the system theme is clicked in the dialog
     */
    private fun onSystemThemeClicked(dialog: ThemeSelectionDialog, view: View) {
        dialog.applyUiTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Associate the theme setter
     * @param controller The object responsible for applying the changes
     */
    fun setThemeController(controller: SettingsPresenterActions?) {
        // The controller is kept only in a field and is not saved with the fragment. If the dialog
        // is recreated, the controller is null until this is called again, and until then clicks
        // only dismiss the dialog.
        themeController = controller
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The sheet opens fully expanded so that all three theme options can be seen without
        // dragging.
        setStateOnShow(BottomSheetBehavior.STATE_EXPANDED)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = this
        // The label names do not match the themes. labelTwo selects light, labelOne selects dark
        // and labelThree follows the system. Check the layout before you rename or reorder them.
        binding.labelTwo.setOnClickListener { onLightThemeClicked(dialog, it) }
        binding.labelOne.setOnClickListener { onDarkThemeClicked(dialog, it) }
        binding.labelThree.setOnClickListener { onSystemThemeClicked(dialog, it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_theme_selection
    }

    companion object  {
        @JvmStatic
        val TAG: String = ThemeSelectionDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): ThemeSelectionDialog = ThemeSelectionDialog()
    }
}
