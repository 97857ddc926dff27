/*
 * Shows an image from a bitmap, drawable, resource id or ImageSource, and decodes sources that
 * need it on a background worker. Each setter wraps its input in an ImageContent and passes it to
 * setContent. Content that needs decoding is parked in lazyContent, and the SourceLoader is
 * invalidated. The loader decodes that content at the size from getTargetSize and hands the result
 * back through setContentFromWorker. A result is applied only if its id still matches the pending
 * content.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import ly.img.android.AppContext
import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.ProviderState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * A ImageSourceView is an repleaze for an normal ImageView.
 * Some features:
 *
 *      * Prevent unnecessary renderings of the image
 */
open class ImageSourceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ProviderState.Listener {

    /**
     * Source of ImageContent ids; each new ImageContent without an explicit id takes the next
     * value, while decoded copies reuse the id of the content they came from.
     */
    private var contentCounter = 0
    /**
     * Compared in SourceLoader.run, where a PESDK product turns GIF animation off.
     */
    private var product = EditSaveCallback.getProductOfContext(context)
    /**
     * Worker that decodes lazyContent; it is invalidated each time pending content appears, the
     * view first gets a size, or a stale result comes back.
     */
    private val loader = SourceLoader("ImageSourceView-SourceLoader" + System.identityHashCode(this) + System.identityHashCode(null), this)

    /**
     * Content still waiting for the worker, or null; it is read through the main thread inside
     * SourceLoader.run.
     */
    @Volatile
    private var lazyContent: ImageContent? = null
    /**
     * The last content passed to setContent; it lets a repeated identical source skip reloading.
     */
    @Volatile
    private var content: ImageContent? = null

    /**
     * Null when the context has no StateHandler, in which case no ProviderState listener is
     * registered.
     */
    val stateHandler: StateHandler? = try {
        StateHandler.findInViewContext(context)
    } catch (e: StateHandler.StateHandlerNotFoundException) {
        null
    }


    /**
     * When true, the previous image stays visible while a new source decodes instead of being
     * cleared to a blank placeholder.
     */
    var lazyUpdate = false


    private fun setContent(newContent: ImageContent) {
        when {
            newContent.getBitmap() != null -> {
                lazyContent = null
                super.setImageBitmap(newContent.getBitmap())

            }
            newContent.getResourceId() != 0 -> {
                lazyContent = null
                super.setImageResource(newContent.getResourceId())

            }
            newContent.getDrawable() != null -> {
                lazyContent = null
                super.setImageDrawable(newContent.getDrawable())
            }
            // A source is only reloaded when it differs from the current content's source. A
            // decoded result that still has only a source, because the target size was empty,
            // therefore changes nothing and leaves lazyContent pending.
            newContent.getSource() != null -> {
                if (newContent.getSource() != content?.getSource()) {
                    // Sources flagged as animated (no resource id, or not static) go through the
                    // worker; static resource-backed sources are set directly from their resource
                    // id.
                    if (newContent.isAnimated()) {
                        lazyContent = newContent
                        //draw placeholder
                        if (!lazyUpdate) super.setImageDrawable(null)

                        loader.invalidate()
                    } else {
                        lazyContent = null
                        super.setImageResource(newContent.getSource()!!.getResourceId())
                    }
                }
            }
            else -> {
                lazyContent = null
                super.setImageDrawable(null)
            }
        }

        // Runs for every branch, so a source-only result that changed nothing still becomes the
        // current content.
        content = newContent
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached and is removed again in
        // onDetachedFromWindow.
        stateHandler?.get(ProviderState::class)?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateHandler?.get(ProviderState::class)?.removeListener(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Fires only on the first transition from no size to a real size. A pending source whose
        // target size depended on the view, and was still empty, can then be decoded.
        if (oldw <= 0 && oldh <= 0 && w > 0 && h > 0 && lazyContent != null) {
            loader.invalidate()
        }
    }

    private fun setContentFromWorker(content: ImageContent) {
        // Runs on the main thread so that comparing with lazyContent and setting the image cannot
        // race with setters.
        ThreadUtils.runOnMainThreadSync {
            // A matching id means this is the decode of the still-pending content. The decoded
            // content carries a bitmap or drawable, so setContent takes that branch and clears
            // lazyContent.
            if (lazyContent?.getId() == content.getId()) {
                setContent(content)
            } else if (lazyContent != null) {
                loader.invalidate()
            }
        }
    }


    override fun setImageDrawable(drawable: Drawable?) {
        setContent(ImageContent(drawable = drawable))
    }

    override fun setImageBitmap(bm: Bitmap?) {
        setContent(ImageContent(bitmap = bm))
    }

    override fun setImageResource(resourceId: Int) {
        setContent(ImageContent(resourceId = resourceId))
    }

    fun setImageSource(source: ImageSource?) {
        // The context is attached before wrapping, so the source has it when it is later sized and
        // decoded.
        source?.setContext(context)
        setContent(ImageContent(source = source))
    }

    companion object {
        /**
         * Global switch read on every loader run; when false, GIFs are decoded like other sources.
         */
        @JvmField
        var animateGifs = true
    }

    /**
     * ImageContent class holds all data to display an image in the ImageSourceView
     */
    private inner class ImageContent(
            private val id: Int = contentCounter++,
            private val resourceId: Int = 0,
            private val bitmap: Bitmap? = null,
            private val drawable: Drawable? = null,
            private val source: ImageSource? = null) {

        /**
         * Captured once when the content is created: any scale type other than CENTER sizes
         * decoding to the view, not to the image's own size.
         */
        private val fitView = scaleType != ImageView.ScaleType.CENTER
        private var viewSize: ImageSize = ImageSize(0, 0)
        private var targetSize: ImageSize = ImageSize(0, 0)
        /**
         * Decides whether setContent routes a source through the worker.
         */
        private val animated: Boolean = source != null && (!source.hasResourceId() || !source.isStaticImage())


        fun getBitmap(): Bitmap? {
            return bitmap
        }

        fun getDrawable(): Drawable? {
            return drawable
        }

        fun getId(): Int {
            return id
        }

        fun getSource(): ImageSource? {
            return source
        }

        fun isAnimated(): Boolean {
            return animated
        }

        fun getResourceId(): Int {
            return resourceId

        }

        private fun getViewSize(): ImageSize {
            // Only an empty size is recomputed, so a view without a size yet is asked again on the
            // next call.
            if (viewSize.isEmpty) {
                val width = width
                val height = height
                if (width > 0 && height > 0) {
                    viewSize = ImageSize(width, height)
                } else {
                    // Reached when the size read directly is not positive; the dimensions are read
                    // again on the main thread.
                    ThreadUtils.runOnMainThreadSync {
                        viewSize = ImageSize(this@ImageSourceView.width, this@ImageSourceView.height)
                    }
                }
            }
            return viewSize
        }

        fun getTargetSize(): ImageSize {
            // Cached once non-empty. For a drawable with no intrinsic width, an intrinsic height
            // of 40 and a 200x100 view, the result is 200x40. Content with none of these inputs
            // falls back to 1x1.
            if (targetSize.isEmpty) {
                targetSize = when {
                    fitView -> getViewSize()
                    bitmap != null -> ImageSize(bitmap.width, bitmap.height)
                    drawable != null -> {
                        var drawableWidth = drawable.intrinsicWidth
                        drawableWidth = if (drawableWidth > 0) drawableWidth else getViewSize().width
                        val drawableHeight = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else getViewSize().height
                        ImageSize(drawableWidth, drawableHeight)
                    }
                    resourceId != 0 -> {
                        val resSize = BitmapUtils.getResourceSize(AppContext.getResources(), resourceId)
                        ImageSize(resSize[0], resSize[1])
                    }
                    source != null -> source.getSize()
                    else -> ImageSize(1, 1)
                }
            }
            return targetSize
        }
    }

    /**
     * Is used to Decode a input {@link ImageSource} as BitMap to apply to the Views
     */
    class SourceLoader(name: String, private val view: ImageSourceView) : ThreadUtils.WorkerRunnable(name) {

        override fun run() {
            // The pending content is read on the main thread, the same thread that sets it.
            var content = ThreadUtils.runOnMainThreadSync { view.lazyContent }
            if (content != null) {
                val source = content!!.getSource()
                source?.also { source ->

                    val targetSize = content!!.getTargetSize()
                    // An empty target size means the view has no size yet, so nothing is decoded;
                    // onSizeChanged retriggers the loader later.
                    if (!targetSize.isEmpty) {
                        // Animated GIFs keep the source's own drawable; stateful sources get a
                        // state list drawable; everything else is decoded to a bitmap at the
                        // target size for the view's current drawable state.
                        val animatedGif = animateGifs
                                && view.product !== EditSaveCallback.PESDK
                                && source.getImageFormat() == ImageFileFormat.GIF
                        val stateful = source.isStateful()
                        when {
                            animatedGif -> {
                                content = view.ImageContent(id = content!!.getId(), drawable = source.getDrawable(), source = source)
                            }
                            stateful -> {
                                content = view.ImageContent(
                                        id = content!!.getId(),
                                        drawable = source.createStateListDrawable(targetSize),
                                        source = source)
                            }
                            else -> content = view.ImageContent(
                                    id = content!!.getId(),
                                    bitmap = source.getBitmap(targetSize.width, targetSize.height, true, view.drawableState),
                                    source = source)
                        }
                    }
                    // Always handed back, even if undecoded, and setContentFromWorker decides
                    // whether it still applies.
                    view.setContentFromWorker(content!!)
                }
            }
        }
    }

}
