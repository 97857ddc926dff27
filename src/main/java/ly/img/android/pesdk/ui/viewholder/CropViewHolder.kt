/*
 * Holds one crop option entry, showing a title plus either an image-source icon or a
 * CropAspectView drawn with the resolved aspect ratio. For pair options, everything is bound from
 * the pair's current option. When an already selected pair is clicked, onClick first calls flip
 * and requests invalidation, then dispatches selection and the item click. A bitmap is built
 * asynchronously only for items without an image source, and it is put into the icon view.
 */
package ly.img.android.pesdk.ui.viewholder

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import accessors.Accessor
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter
import ly.img.android.pesdk.ui.view.CropAspectView
import ly.img.android.pesdk.ui.widgets.ImageSourceView

import app.options.AspectPairOption
import app.options.FreeCropOption
import transform.ViewIds

import crop.CropAspectConfig

import kotlin.math.roundToInt

@Keep
open class CropViewHolder @Keep constructor(v: View) :
    ViewHolderAdapter.BaseViewHolder<FreeCropOption, Bitmap>(v),
    View.OnClickListener {

    override fun setSelectedState(isSelected: Boolean) {
        contentHolder.isSelected = isSelected
    }

    override fun onClick(v: View) {
        // Only a tap on the entry that is already selected flips a pair; a first tap just selects
        // it.
        if (contentHolder.isSelected && currentItemData is AspectPairOption) {
            (currentItemData as AspectPairOption).flip()
            dispatchInvalidate()
        }
        dispatchSelection()
        dispatchOnItemClick()
    }

    private var currentItemData: FreeCropOption? = null

    val contentHolder: View = v.requireViewById<View>(ViewIds.contentHolder).apply { setOnClickListener(this@CropViewHolder) }

    private val textView: TextView? = v.findViewById(ViewIds.textView)
    private val iconView: ImageSourceView? = v.findViewById(ViewIds.iconView)
    private val aspectImage: CropAspectView? = v.findViewById(ViewIds.cropImage)

    private val assetConfig: AssetConfig = stateHandler.getSettings(AssetConfig::class.java)
    private val cropAspectAssets: Accessor<CropAspectConfig> =
        assetConfig.getOrCreateConfigList(CropAspectConfig::class.java)

    override fun createAsyncData(item: FreeCropOption): Bitmap? =
        if (!item.hasImageSource()) item.getBitmap(
            (64 * uiDensity).roundToInt()
        ) else null

    override fun bindData(rawItem: FreeCropOption) {
        currentItemData = rawItem
        val cropItem: FreeCropOption =
            if (rawItem is AspectPairOption) rawItem.getCurrentOption() else rawItem

        textView?.text = cropItem.resolveTitle(cropAspectAssets)
        if (cropItem.hasImageSource()) {
            iconView?.visibility = View.VISIBLE
            iconView?.setImageSource(cropItem.getImageSource())
            aspectImage?.visibility = View.INVISIBLE

        } else {
            iconView?.visibility = View.INVISIBLE
            aspectImage?.let { aspectView ->
                val aspectItem: CropAspectConfig =
                    cropItem.resolveById(cropAspectAssets) ?: CropAspectConfig.DEFAULT

                // INVISIBLE rather than GONE keeps the view's layout space when no ratio preview
                // is drawn.
                if (aspectItem.isFree) {
                    aspectView.visibility = View.INVISIBLE
                } else {
                    aspectView.aspect = aspectItem.aspectRatio.toFloat()
                    aspectView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun bindData(item: FreeCropOption, bitmap: Bitmap) {
        iconView?.setImageBitmap(bitmap)
    }
}
