/*
 * Holds one crop-mask list entry, showing its title next to a CropMaskView and forwarding clicks
 * on the content holder as selection and item-click events. The title is resolved against the crop
 * aspect assets list, which is fetched from the asset config once, at construction.
 */
package ly.img.android.pesdk.ui.viewholder

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import accessors.Accessor
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter
import ly.img.android.pesdk.ui.view.CropMaskView

import app.options.CropMaskOption
import app.options.FreeCropOption
import transform.ViewIds

import crop.CropAspectConfig

import kotlin.math.roundToInt

@Keep
open class CropMaskViewHolder @Keep constructor(v: View) :
    ViewHolderAdapter.BaseViewHolder<FreeCropOption, Bitmap>(v),
    View.OnClickListener {

    override fun setSelectedState(isSelected: Boolean) {
        contentHolder.isSelected = isSelected
    }

    override fun onClick(v: View) {
        // Selection is dispatched before the item click.
        dispatchSelection()
        dispatchOnItemClick()
    }

    private var currentItemData: FreeCropOption? = null

    val contentHolder: View = v.requireViewById<View>(ViewIds.contentHolder).apply { setOnClickListener(this@CropMaskViewHolder) }

    private val textView: TextView? = v.findViewById(ViewIds.textView)
    private val maskImage: CropMaskView? = v.findViewById(ViewIds.cropImage)

    private val assetConfig: AssetConfig = stateHandler.getSettings(AssetConfig::class.java)
    private val cropAspectAssets: Accessor<CropAspectConfig> =
        assetConfig.getOrCreateConfigList(CropAspectConfig::class.java)

    override fun bindData(rawItem: FreeCropOption) {
        currentItemData = rawItem
        // Only CropMaskOption entries get a title; any other option sets the text to null, which
        // clears the label.
        val cropMaskItem: CropMaskOption? = if (rawItem is CropMaskOption)
            rawItem
        else
            null

        textView?.text = cropMaskItem?.resolveTitle(cropAspectAssets)
        maskImage?.visibility = View.VISIBLE
    }

    override fun createAsyncData(cropItem: FreeCropOption?): Bitmap? =
        cropItem?.getBitmap((64 * uiDensity).roundToInt())

}
