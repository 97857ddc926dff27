/*
 * Holds one filter entry in a list, showing the filter's title, a FilterPreviewView that renders
 * the resolved filter, and an intensity label. The label is shown only while the entry is selected
 * and its filter resolves to a FilterAssetVariant; bindData sets this flag and setSelectedState
 * reads it. onValueChanged fills in the label text from the filter settings. Clicks on the content
 * holder dispatch selection and then the item click.
 */
package ly.img.android.pesdk.ui.viewholder

import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import ly.img.android.AppContext as AppContext2
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter
import ly.img.android.pesdk.ui.panels.FilterPreviewView

import app.options.ImageFilterOption

import filter.StringIds
import filter.ViewIds

import filter.model.FilterAsset
@Keep
open class ImageFilterViewHolder @Keep constructor(v: View) :
    ViewHolderAdapter.BaseViewHolder<ImageFilterOption, Void?>(v),
    View.OnClickListener {

    protected val contentHolder: View = v.requireViewById(ViewIds.contentHolder)
    protected val labelTextView: TextView? = v.findViewById(ViewIds.labelTextView)
    protected val valueTextView: TextView? = v.findViewById(ViewIds.valueTextView)
    protected val filterPreviewView: FilterPreviewView? = v.findViewById(ViewIds.filterPreview)

    private var showValue: Boolean = false

    private val assetConfig: AssetConfig = stateHandler.getSettings(AssetConfig::class.java)

    init {
        contentHolder.setOnClickListener(this)
    }

    fun onValueChanged(filterSettings: FilterSettings) {
        valueTextView?.apply {
            // The intensity is turned into a whole percent, so 0.42 becomes 42.
            text = AppContext2.getAppResource().getString(
                    StringIds.filterIntensity,
                Math.round(filterSettings.getFilterIntensity() * 100)
            )
        }
    }

    override fun onClick(v: View) {
        dispatchSelection()
        dispatchOnItemClick()
    }

    override fun setSelectedState(isSelected: Boolean) {
        // Reads showValue as set by the latest bindData; INVISIBLE keeps the label's layout space.
        valueTextView?.visibility = if (isSelected && showValue) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        contentHolder.isSelected = isSelected
    }

    override fun bindData(data: ImageFilterOption) {
        labelTextView?.text = data.getTitle()
        // The preview is given the filter and redrawn only when the id resolves; otherwise it
        // keeps what it last showed.
        data.resolveById(assetConfig.getOrCreateConfigList(FilterAsset::class.java))?.let { filter ->
            filterPreviewView?.apply {
                setFilter(filter)
                requestDraw()
            }
        }

        // An unresolved id gives null, which is not a FilterAssetVariant, so the value label stays
        // hidden.
        showValue = data.resolveById(
            assetConfig.getOrCreateConfigList(FilterAsset::class.java)
        ) is FilterAsset.FilterAssetVariant
    }
}
