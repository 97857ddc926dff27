// Stand-in for the photo editor SDK's TransformSettings: the crop and transform of the edit. The crop is kept
// relative to the source image (0..1), with the crop aspect, a fine rotation (degrees), the rotation in quarter
// turns and a horizontal flip. Its layer is the crop layer.
package ly.img.android.pesdk.backend.model.state

import android.graphics.Matrix
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import app.geometry.CanvasTransformation
import app.geometry.MultiRect
import crop.CropAspectConfig
import kotlin.math.abs
import ly.img.android.pesdk.backend.layer.CropLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class TransformSettings : AbsLayerSettings {
    constructor() : super()

    protected constructor(parcel: Parcel) : super(parcel)

    private var aspectValue by ImglySettings.ValueImp<CropAspectConfig>(CropAspectConfig.FREE_CROP, CropAspectConfig::class.java, RevertStrategy.PRIMITIVE, false, arrayOf("TransformSettings.ASPECT", "TransformSettings.TRANSFORMATION"), null, null, null, null, null)
    private var relativeCropValue by ImglySettings.ValueImp(RectF(0f, 0f, 1f, 1f), RectF::class.java, RevertStrategy.PRIMITIVE, false, arrayOf("TransformSettings.CROP_RECT", "TransformSettings.CROP_RECT_TRANSLATE", "TransformSettings.TRANSFORMATION"), null, null, null, null, null)
    private var rotationValue by ImglySettings.ValueImp(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf("TransformSettings.ROTATION", "TransformSettings.TRANSFORMATION"), null, null, null, null, null)
    private var orientationValue by ImglySettings.ValueImp(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf("TransformSettings.ORIENTATION", "TransformSettings.TRANSFORMATION"), null, null, null, null, null)
    private var flipValue by ImglySettings.ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf("TransformSettings.HORIZONTAL_FLIP", "TransformSettings.TRANSFORMATION"), null, null, null, null, null)

    /** Whether the transform tool is open (the crop layer shows then). */
    var isInTransformMode = false
        private set

    val isAnimating: Boolean get() = false

    /** No fixed output size: the export has the size of the crop. */
    val outputSize: ImageSize get() = ImageSize.ZERO

    private val sourceSize: ImageSize
        get() = if (hasStateHandler()) getStateModel(LoadState::class.java).sourceSize else ImageSize.ZERO

    fun setTransformMode(enabled: Boolean) {
        if (isInTransformMode != enabled) {
            isInTransformMode = enabled
            onKeyChanged("TransformSettings.STATE_TRANSFORM")
        }
    }

    fun getAspect(): CropAspectConfig = aspectValue

    val cropAspectConfig: CropAspectConfig get() = aspectValue

    fun hasFixedAspect(): Boolean = aspectValue.isFixed

    /** Sets the aspect and, for a fixed one, the largest centred crop of that aspect in the image. */
    fun setAspect(aspect: CropAspectConfig) {
        aspectValue = aspect
        if (aspect.isFixed) {
            val size = sourceSize
            val imageWidth = if (size.isEmpty) 1.0 else size.width.toDouble()
            val imageHeight = if (size.isEmpty) 1.0 else size.height.toDouble()
            val fitted = MultiRect.obtainFitted(aspect.aspectRatio, 1.0, imageWidth, imageHeight)
            relativeCropValue = RectF(
                (fitted.left / imageWidth).toFloat(), (fitted.top / imageHeight).toFloat(),
                (fitted.right / imageWidth).toFloat(), (fitted.bottom / imageHeight).toFloat())
            fitted.recycle2()
        }
    }

    /** The crop relative to the image: left, top, right, bottom in 0..1. */
    fun getRelativeCrop(): RectF = RectF(relativeCropValue)

    fun setRelativeCrop(crop: RectF) {
        relativeCropValue = RectF(crop.left.coerceIn(0f, 1f), crop.top.coerceIn(0f, 1f), crop.right.coerceIn(0f, 1f), crop.bottom.coerceIn(0f, 1f))
    }

    fun resetCrop() {
        aspectValue = CropAspectConfig.FREE_CROP
        relativeCropValue = RectF(0f, 0f, 1f, 1f)
        rotationValue = 0f
        orientationValue = 0
        flipValue = false
    }

    fun getRotation(): Float = rotationValue

    fun setRotation(angle: Float) {
        rotationValue = angle
    }

    /** The rotation in quarter turns, as degrees (0, 90, 180, 270). */
    fun getOrientation(): Int = orientationValue

    fun setOrientation(degrees: Int) {
        orientationValue = Math.floorMod(degrees, 360) / 90 * 90
    }

    fun rotateClockwise() = setOrientation(orientationValue + 90)

    fun isHorizontalFlipped(): Boolean = flipValue

    fun setHorizontalFlipped(flipped: Boolean) {
        flipValue = flipped
    }

    fun flipHorizontal() {
        flipValue = !flipValue
    }

    /** The crop in image pixels. */
    fun getCropRect(out: MultiRect): MultiRect {
        val size = sourceSize
        val w = if (size.isEmpty) 1f else size.width.toFloat()
        val h = if (size.isEmpty) 1f else size.height.toFloat()
        val c = relativeCropValue
        out.set(c.left * w, c.top * h, c.right * w, c.bottom * h)
        return out
    }

    fun getCropRect(): MultiRect = getCropRect(MultiRect.obtain())

    fun obtainCropRect(): MultiRect = getCropRect(MultiRect.obtain())

    /** The crop in image pixels, mapped by the transformation. */
    fun getCropRect(out: MultiRect, transformation: Matrix?): MultiRect = getTransformedCropRect(out, transformation)

    fun getCropRectF(transformation: Matrix?): MultiRect = getTransformedCropRect(MultiRect.obtain(), transformation)

    fun getTransformedCropRect(out: MultiRect, transformation: Matrix?): MultiRect {
        getCropRect(out)
        transformation?.mapRect(out)
        return out
    }

    fun getTransformedCropRect(out: MultiRect): MultiRect = getTransformedCropRect(out, obtainTransformation())

    /** Sets the crop from a rect in image pixels. */
    fun setCropRect(rect: RectF) {
        val size = sourceSize
        if (size.isEmpty) return
        setRelativeCrop(RectF(rect.left / size.width, rect.top / size.height, rect.right / size.width, rect.bottom / size.height))
    }

    /** Sets the crop from a rect that the transformation maps it to. */
    fun setTransformedCropRect(transformation: Matrix, bounds: RectF) {
        val inverse = Matrix()
        if (!transformation.invert(inverse)) return
        val rect = RectF(bounds)
        inverse.mapRect(rect)
        setCropRect(rect)
    }

    /** The part of the requested area that lies in the crop. */
    fun applyConstraints(rect: RectF): MultiRect {
        val crop = obtainCropRect()
        if (!crop.intersect(rect)) crop.set(rect)
        return crop
    }

    /** The image's quarter turn and flip, around the image centre. */
    fun obtainTransformation(): CanvasTransformation {
        val size = sourceSize
        val matrix = CanvasTransformation.obtain()
        val cx = size.width / 2f
        val cy = size.height / 2f
        if (flipValue) matrix.postScale(-1f, 1f, cx, cy)
        matrix.postRotate(orientationValue.toFloat(), cx, cy)
        return matrix
    }

    val transformation: CanvasTransformation get() = obtainTransformation()

    val canvasTransformation: CanvasTransformation get() = obtainTransformation()

    fun obtainImageTransformation(): CanvasTransformation = obtainTransformation()

    fun notifyCropChanged() = onKeyChanged("TransformSettings.CROP_RECT")

    /** A fixed aspect that the crop does not have (e.g. after the image changed). */
    fun isCropUnmatched(): Boolean {
        if (!aspectValue.isFixed) return false
        val crop = obtainCropRect()
        val ratio = if (crop.height() > 0) crop.width() / crop.height().toDouble() else 0.0
        crop.recycle2()
        return abs(ratio - aspectValue.aspectRatio) > 0.01 * aspectValue.aspectRatio
    }

    override fun createLayer(): Layer = CropLayer(getStateHandler())

    override fun getLayerName(): String = "imgly_tool_transform"

    override fun isColorSource(): Boolean = false

    override fun isEmpty(): Boolean = false

    override fun clone(): Any = super.clone()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransformSettings> = object : Parcelable.Creator<TransformSettings> {
            override fun createFromParcel(source: Parcel) = TransformSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<TransformSettings>(size)
        }
    }
}
