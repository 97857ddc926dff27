/*
 * Shows a TabContentHolder's page titles as selectable items in an inflated HorizontalListView.
 * Assigning a holder rebuilds the list with the first title selected, and a click writes that
 * title's index back to the holder's page.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import gm.LayoutIds
import gm.WidgetIds
import hm.themedLayoutInflater
import ly.img.android.pesdk.backend.views.abstracts.StateRelativeLayout
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter
import ly.img.android.pesdk.utils.ParcelableObjectList

open class ImgLyTabBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : StateRelativeLayout(context, attrs, defStyle) {

    /**
     * Get Inflater for this Layout
     *
     * @return LayoutInflater for this Layout
     */
    private val inflater = context.themedLayoutInflater(defStyle)

    private val tabList: HorizontalListView

    /**
     * Every assignment rebuilds the adapter; assigning null leaves the existing tabs in place.
     */
    var tabContentHolder: TabContentHolder? = null
        set(value) {
            field = value
            populateTabs()
        }

    init {
        inflater.inflate(LayoutIds.tab_bar, this)
        tabList = requireViewById(WidgetIds.tabList)


    }

    /**
     * A new adapter is built on each call, so selection resets to the first title. getOrNull gives
     * a null selection when there are no titles.
     */
    private fun populateTabs() {
        val tch = tabContentHolder ?: return
        val adapter = ViewHolderAdapter()
        adapter.setData(ParcelableObjectList(tch.pageTitles))
        adapter.setOnItemClickListener<AdapterItem> { selectTabPage(tch, adapter, it) }

        adapter.setSelection(tch.pageTitles.getOrNull(0))
        tabList.setAdapter(adapter)
    }

    private fun selectTabPage(tch: TabContentHolder, adapter: ViewHolderAdapter, item: AdapterItem) {
        // The page is the clicked item's position in the adapter, which matches its index in
        // pageTitles.
        tch.page = adapter.indexOf(item)
    }


}
