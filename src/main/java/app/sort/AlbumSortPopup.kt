package app.sort

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.databinding.TwoPaneBinding
import app.preferences.PreferenceStore
import com.elmera.android.R

/**
 * Shows a dropdown for choosing the album sort order and saves the choice in PreferenceStore.
 * showPopup must run first. It keeps the listener, binds this object as the selection handler
 * together with the current order, and keeps the popup so onSortSelected can close it. Picking a
 * different order saves it and calls onReload, while picking the current one just closes the
 * popup.
 */
class AlbumSortPopup(private val sharedPrefsHelper: PreferenceStore) : SortOrderListener {

    private var listener: RetryListener? = null
    private var popup: PopupWindow? = null

    override fun onSortSelected(sortType: SortOrder) {
        // The enum name is compared with the stored string, so the reload happens only on a real
        // change.
        if (sortType.name != sharedPrefsHelper.albumsSortType) {
            sharedPrefsHelper.setAlbumsSortType(sortType)
            listener?.onReload()
        }
        popup?.dismiss()
        popup = null
    }

    fun showPopup(anchor: View, listener: RetryListener?) {
        this.listener = listener
        val ctx = anchor.context
        val margin = ctx.resources.getDimensionPixelSize(R.dimen.content_sorting_popup_top_margin)
        val binding = DataBindingUtil.inflate<TwoPaneBinding>(LayoutInflater.from(ctx), R.layout.popup_sorting_albums, null, false)
        binding.setFirstPane(this)
        // valueOf throws if the stored string is not a SortOrder name.
        binding.setSecondPane(SortOrder.valueOf(sharedPrefsHelper.albumsSortType))
        popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Any dismissal clears the listener, so a selection after that triggers no reload.
        popup!!.setOnDismissListener { onPopupDismissed() }
        // The negative y offset lifts the popup by the margin, aligned to the anchor's end edge.
        popup!!.showAsDropDown(anchor, 0, -margin, Gravity.END)
    }

    private fun onPopupDismissed() {
        listener = null
    }
}
