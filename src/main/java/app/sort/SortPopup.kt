package app.sort

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.databinding.PopupSortingBinding
import app.preferences.PreferenceStore
import com.elmera.android.R
import com.elmera.app.ui.main.browse.cameras.CameraListActivity
import com.elmera.app.ui.main.browse.map.MapActivity
import com.elmera.app.ui.main.browse.persons.PersonsActivity

/**
 * Shows the sort-order dropdown for one of three screens and saves the choice under that screen's
 * own preference. The screen is chosen by the simple name of the parent class given at
 * construction: camera list, persons, or map. sortTypeFor reads the current order for the screen
 * so the popup can show it. onSortSelected writes the new order and calls onReload only when it
 * differs from the stored one. For any other parent, showPopup throws before any popup is created,
 * and onSortSelected only dismisses.
 */
class SortPopup(private val sharedPrefsHelper: PreferenceStore, parent: Class<*>) : SortOrderListener {
    /**
     * Only the simple name is kept, so the screen checks below are plain string comparisons.
     */
    private val parentName = parent.simpleName
    private var listener: RetryListener? = null
    private var popup: PopupWindow? = null

    private fun sortTypeFor(screen: String): SortOrder {
        when (screen) {
            CameraListActivity::class.java.simpleName -> return SortOrder.valueOf(sharedPrefsHelper.cameraListSortType)
            PersonsActivity::class.java.simpleName -> return SortOrder.valueOf(sharedPrefsHelper.facesListSortType)
            MapActivity::class.java.simpleName -> return SortOrder.valueOf(sharedPrefsHelper.countriesSortType)
        }
        // error throws IllegalStateException, so callers get no default order.
        error("Unknown screen type " + screen)
    }

    /**
     * Each branch compares the enum name with that screen's stored string, so reselecting the
     * current order neither writes nor reloads.
     */
    override fun onSortSelected(sortType: SortOrder) {
        val parent = parentName
        if (parent == CameraListActivity::class.java.simpleName) {
            if (sortType.name != sharedPrefsHelper.cameraListSortType) {
                sharedPrefsHelper.setCameraListSortType(sortType)
                listener?.onReload()
            }
        } else if (parent == PersonsActivity::class.java.simpleName) {
            if (sortType.name != sharedPrefsHelper.facesListSortType) {
                sharedPrefsHelper.setFacesListSortType(sortType)
                listener?.onReload()
            }
        } else if (parent == MapActivity::class.java.simpleName) {
            if (sortType.name != sharedPrefsHelper.countriesSortType) {
                sharedPrefsHelper.setCountriesSortType(sortType)
                listener?.onReload()
            }
        }
        // The popup is dismissed whether or not the order changed.
        popup?.dismiss()
        popup = null
    }

    fun showPopup(anchor: View, listener: RetryListener?) {
        this.listener = listener
        val ctx = anchor.context
        val margin = ctx.resources.getDimensionPixelSize(R.dimen.content_sorting_popup_top_margin)
        val binding = DataBindingUtil.inflate<PopupSortingBinding>(LayoutInflater.from(ctx), R.layout.popup_sorting, null, false)
        binding.setFilter(this)
        // This throws for an unknown parent or a stored string that is not a SortOrder name.
        binding.setSortOrder(sortTypeFor(parentName))
        popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup!!.setOnDismissListener { onPopupDismissed() }
        // The negative y offset lifts the popup by the margin, aligned to the anchor's end edge.
        popup!!.showAsDropDown(anchor, 0, -margin, Gravity.END)
    }

    private fun onPopupDismissed() {
        // Dropping the listener on dismissal means a later selection reloads nothing until
        // showPopup runs again.
        listener = null
    }
}
