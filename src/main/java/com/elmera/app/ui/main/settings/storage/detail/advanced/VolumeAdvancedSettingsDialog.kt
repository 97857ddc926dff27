/*
 * Shows the advanced settings for one storage volume in a bottom sheet, and runs the confirmation
 * chains for removing a volume, making it primary or cancelling a conversion. newInstance must
 * supply the volume and presenter; otherwise the sheet dismisses itself as soon as its view is
 * created. Each public show method first dismisses the sheet and then opens MonumentAlertDialogs.
 * These dialogs use the activity and fragment manager of the presenter's view, not this fragment's
 * own. The final positive button in each chain calls the presenter to delete, migrate or reload
 * volumes.
 */
package com.elmera.app.ui.main.settings.storage.detail.advanced

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.elmera.android.R
import com.elmera.app.widgets.BaseBottomSheetDialogFragment
import com.elmera.app.widgets.dialogs.MonumentAlertDialog
import com.elmera.commons.database.model.Volume
import app.databinding.VolumeInfoBinding
import app.util.FileSizeFormatter
import app.volumes.VolumesPresenter

class VolumeAdvancedSettingsDialog : BaseBottomSheetDialogFragment<VolumeInfoBinding>() {

    /**
     * Both fields are set only by newInstance and are not written to arguments, so a dialog that
     * is recreated without that call has them unset.
     */
    private lateinit var volume: Volume
    private lateinit var presenter: VolumesPresenter

    override fun getLayoutId(): Int {
        return R.layout.dialog_volume_advanced_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyPeekHeightOnShow(false)

        if (::presenter.isInitialized) {
            binding.setAdvancedSettingsDialog(this)
            binding.setViewModel(presenter)
            binding.setVolume(volume)
        } else {
            // no presenter was set, so the dialog closes
            dismiss()
        }
    }

    /**
     * Using the presenter's host activity lets the follow-up dialogs be built after this sheet has
     * been dismissed.
     */
    private fun getHostActivity(): FragmentActivity {
        return presenter.view.activity as FragmentActivity
    }

    private fun getHostFragmentManager(): FragmentManager {
        return (presenter.view.activity as AppCompatActivity).supportFragmentManager
    }

    /**
     * The handler runs only when the positive button is pressed, so nested calls form a
     * step-by-step chain. The title is both lines joined by a blank line.
     */
    fun showConfirmDialog(firstLineResId: Int,
                          secondLineResId: Int,
                          type: String,
                          firstVolume: Volume? = null,
                          secondVolume: Volume? = null,
                          handler: () -> Unit) {
        var firstLine: String
        var secondLine: String

        // Only when both volumes are given are the strings formatted with each label and a size
        // built from its capacity. If either volume is null, both strings are loaded unformatted.
        if (firstVolume != null && secondVolume != null) {
            firstLine = getHostActivity().getString(firstLineResId,
                    firstVolume.label,
                    FileSizeFormatter.formatFileSize(requireContext(), firstVolume.capacity))
            secondLine = getHostActivity().getString(secondLineResId,
                    secondVolume.label,
                    FileSizeFormatter.formatFileSize(requireContext(), secondVolume.capacity))
        } else {
            firstLine = getHostActivity().getString(firstLineResId)
            secondLine = getHostActivity().getString(secondLineResId)
        }

        MonumentAlertDialog.Builder(getHostActivity(), type)
                .setTitle("$firstLine\n\n$secondLine")
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.settings_usb_drives_convert_primary_button)
                .setPositiveListener {
                    handler()
                }
                .build()
                .showIfNotShown(getHostFragmentManager())
    }

    /**
     * Second and last step of removal; deleteVolume runs only if this dialog is also confirmed.
     */
    private fun showFinalRemoveWarning(backup: Boolean) {
        MonumentAlertDialog.Builder(getHostActivity(), "remove_volume_final")
                .setTitle(if (backup) {
                    R.string.settings_usb_drives_remove_backup_second_warning_description
                } else {
                    R.string.settings_usb_drives_remove_primary_second_warning_description
                })
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_forget)
                .setPositiveListener {
                    presenter.deleteVolume(volume)
                }
                .build()
                .showIfNotShown(getHostFragmentManager())
    }

    fun showCancelConversionWarning() {
        // The sheet is closed before the warning opens. If the warning is confirmed, the volumes
        // are reloaded.
        dismiss()

        MonumentAlertDialog.Builder(getHostActivity(), "cancel_volume_conversion")
                .setTitle(R.string.settings_usb_drives_cancel_convert_primary_warning)
                .setMessage(R.string.generic_no)
                .setPositiveText(R.string.settings_usb_drives_cancel_convert_primary)
                .setPositiveListener {
                    presenter.loadVolumes()
                }
                .build()
                .showIfNotShown(getHostFragmentManager())
    }

    fun showMakePrimaryWarning() {
        dismiss()

        // This is three nested confirmations. Only the first one names this volume and the
        // presenter's local volume, and migrateVolume runs only after the third one is confirmed.
        showConfirmDialog(
                R.string.settings_usb_drives_convert_primary_first_warning_line1,
                R.string.settings_usb_drives_convert_primary_first_warning_line2,
                       "make_primary_first",
                       volume,
                       presenter.localVolume
                ) {
                    showConfirmDialog(
                            R.string.settings_usb_drives_convert_primary_second_warning_line1,
                            R.string.settings_usb_drives_convert_primary_second_warning_line2,
                                      "make_primary_second"
                    ) {
                        showConfirmDialog(
                                R.string.settings_usb_drives_convert_primary_third_warning_line1,
                                R.string.settings_usb_drives_convert_primary_third_warning_line2,
                                          "make_primary_final"
                        ) {
                            presenter.migrateVolume(volume)
                        }
                    }
                }
    }

    fun showRemoveWarning() {
        dismiss()

        // volume type 5 is a backup drive
        val backup = volume.type == 5
        MonumentAlertDialog.Builder(getHostActivity(), "remove_volume")
                .setTitle(if (backup) {
                    R.string.settings_usb_drives_remove_backup_drive_warning_description
                } else {
                    R.string.settings_usb_drives_remove_primary_drive_warning_description
                })
                .setMessage(R.string.generic_cancel)
                .setPositiveText(R.string.generic_forget)
                .setPositiveListener {
                    // The same backup flag is passed on, so the final warning text matches the
                    // drive type chosen here.
                    showFinalRemoveWarning(backup)
                }
                .build()
                .showIfNotShown(getHostFragmentManager())
    }

    companion object {

        @JvmStatic
        fun newInstance(volume: Volume, presenter: VolumesPresenter): VolumeAdvancedSettingsDialog {
            // The fields are assigned directly instead of through a Bundle; this is what the
            // isInitialized check in onViewCreated depends on.
            val dialog = VolumeAdvancedSettingsDialog()

            dialog.volume = volume
            dialog.presenter = presenter

            return dialog
        }
    }
}
