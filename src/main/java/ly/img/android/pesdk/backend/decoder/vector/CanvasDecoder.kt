/*
 * Renders a CanvasDecoderDrawable, created by reflection from the given class, into ARGB_8888
 * bitmaps. The drawable is built lazily and is rebuilt after invalidate; if construction fails, a
 * placeholder that draws an error message is used instead. Every getBitmap overload reduces its
 * request to a sample divisor and an optional slice, and drawAsBitmap draws with the canvas scaled
 * by 1 over sample.
 */
package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.Log

import androidx.annotation.Keep

import app.geometry.MultiRect

import ly.img.android.AppContext
import ly.img.android.pesdk.backend.decoder.Decoder
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.constant.ViewState
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.Logger
import ly.img.android.pesdk.utils.ResettableLazy
import ly.img.android.pesdk.utils.ThreadUtils

import java.lang.ref.WeakReference

import kotlin.concurrent.thread
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The CanvasDecoder is the implementation for a [CanvasDecoderDrawable]
 *
 * @see CanvasDecoderDrawable
 */
@Keep
open class CanvasDecoder(
    context: Context,
    private var drawClass: Class<out CanvasDecoderDrawable>
) : Decoder() {

    companion object {
        private val density = AppContext.getAppResources().displayMetrics.density
        /**
         * Scales 16384 by the density twice and rounds up, so a density of 2 gives 65536.
         */
        private val MAX_CACHE_SIZE = ceil((16384 * density).toDouble() * density).toInt()
    }

    /**
     * Held weakly so the decoder does not keep the context alive; once it is collected, the
     * constructor receives null.
     */
    private val contextValue = WeakReference(context)
    /**
     * Prefers a constructor taking Context and falls back to the no-argument one only when that
     * constructor is missing. Any failure returns brokenDrawable rather than null. The lambda runs
     * on first access, after brokenDrawable below has been initialised.
     */
    internal val drawInstance = ResettableLazy<CanvasDecoderDrawable?> {
        try {
            drawClass.getConstructor(Context::class.java).newInstance(contextValue.get())
        } catch (e: NoSuchMethodException) {
            try {
                drawClass.newInstance()
            } catch (e: Exception) {
                Log.e(
                    "FATAL EXCEPTION",
                    "\n" + """
                    Can't create new ${drawClass.name}(context),
                    because you need a constructor with the context parameter only OR without any parameter.
                    If you have this constructor this could be a proguard issue.
                 """.trimIndent(),
                    e
                )
                brokenDrawable
            }
        } catch (e: Exception) {
            Log.e("FATAL EXCEPTION", "Can't create CanvasDecoder.Drawable instance, because", e)
            brokenDrawable
        }
    }

    /**
     * Reports a size of 1024 by 1024, fills that square black and writes three white lines at x
     * 512. The first baseline sits 1.5 line heights above the middle, and each later line is one
     * line height lower.
     */
    private val brokenDrawable = object : CanvasDecoderDrawable() {
        override fun draw(canvas: Canvas) {
            val paint = TextPaint()
            paint.color = Color.BLACK
            paint.textSize = 100f
            paint.textAlign = Paint.Align.CENTER
            canvas.drawRect(0f, 0f, 1024f, 1024f, paint)
            paint.color = Color.WHITE
            val fm = paint.fontMetrics
            val fontSize = (fm.bottom - fm.top)
            var y = 512f - fontSize * 1.5f
            canvas.drawText("Can't create Class", 512f, y, paint)
            y += fontSize
            canvas.drawText("this could be a", 512f, y, paint)
            y += fontSize
            canvas.drawText("Proguard/R8 Issue", 512f, y, paint)
        }

        override fun calculateSize(): ImageSize {
            return ImageSize(1024, 1024)
        }
    }

    private fun drawAsBitmap(slice: MultiRect?, sample: Float): Bitmap {
        val canvas: Canvas
        val bitmap: Bitmap
        if (slice != null) {
            // The output covers only the slice: its size is divided by sample, rounded and kept at
            // least 1 pixel, so a 300 by 200 slice at sample 2 gives 150 by 100.
            bitmap = Bitmap.createBitmap(
                (slice.width() / sample).roundToInt().coerceAtLeast(1),
                (slice.height() / sample).roundToInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(bitmap)
            // Translating before scaling applies the slice offset in bitmap pixels, which moves
            // the slice origin to the bitmap's top-left corner.
            canvas.translate(-slice.left, -slice.top)

        } else {
            // Without a slice the whole size is drawn, so 2000 by 1000 at sample 4 gives a 500 by
            // 250 bitmap.
            bitmap = Bitmap.createBitmap(
                (size.width.toFloat() / sample).roundToInt().coerceAtLeast(1),
                (size.height.toFloat() / sample).roundToInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            canvas = Canvas(bitmap)

        }
        canvas.save()
        val scale = 1f / sample
        try {
            canvas.scale(scale, scale)
            drawInstance.value?.draw(canvas)
        } finally {
            canvas.restore()
        }
        canvas.setBitmap(null)

        return bitmap
    }

    protected fun calculateImageSlice(bounds: RectF, region: RectF): MultiRect {
        // The region is shifted relative to the top-left of bounds and then multiplied by the
        // sample for bounds; bounds left 100, region left 150 and sample 2 give a slice left of
        // 100.
        val sample = calculateExactSample(bounds.width(), bounds.height(), true)
        val slice = MultiRect.obtainFromRect(region)
        slice.offset(-bounds.left, -bounds.top)
        slice.scale(sample)
        return slice
    }

    override fun isVector(): Boolean = true

    protected override fun decodeSize(): ImageSize {
        // Off the main thread the size is read directly. On the main thread the call logs, starts
        // a worker thread and blocks until that thread delivers the size, returning ImageSize.ZERO
        // if the wait throws.
        if (ThreadUtils.isMainThread()) {
            Log.e("CanvasDrawable", "DecodeSize in mainThread not allowed\n" + Logger.getStackInfo())
            try {
                val resultHolder = ThreadUtils.ResultHolder()
                resultHolder.prepare()
                thread {
                    resultHolder.setResult(drawInstance.value?.size ?: ImageSize.ZERO)
                }
                return resultHolder.awaitResult() as ImageSize
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ImageSize.ZERO
        }
        return drawInstance.value?.size ?: ImageSize.ZERO
    }

    override fun getDrawable(): Drawable {
        Log.w("IMGLY", "getDrawable is not implemented for CanvasDecoder.")
        return BitmapDrawable(AppContext.getAppResources(), BitmapUtils.getPlaceholderBitmap())
    }

    open fun invalidate() {
        // The next access then builds a new drawable, whose lazily cached size is computed again.
        drawInstance.reset()
        invalidateSize()
    }

    override fun getBitmap(width: Int, height: Int, inSampleSize: Boolean, state: ViewState?): Bitmap {
        // inSampleSize and state are not used; the whole image is drawn at the sample derived from
        // width and height.
        val sample = this.calculateExactSample(width.toFloat(), height.toFloat(), true)
        return this.drawAsBitmap(null, sample)
    }

    override fun getBitmap(bounds: RectF, slice: RectF): Bitmap {
        val imageSlice = calculateImageSlice(bounds, slice)
        // first calculate sample based on bounds
        val sample: Float = this.calculateExactSample(bounds.width(), bounds.height(), true)
        val bitmap = drawAsBitmap(imageSlice, sample)
        // imageSlice came from MultiRect.obtainFromRect and is passed to recycle2 only after
        // drawAsBitmap has finished with it.
        imageSlice.recycle2()
        return bitmap
    }

    override fun getBitmap(slice: MultiRect, idealSampleSize: Int): Bitmap {
        return this.drawAsBitmap(slice, idealSampleSize.toFloat())
    }
}
