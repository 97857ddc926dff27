package ly.img.android.pesdk.backend.decoder.vector

import android.content.Context
import android.graphics.Canvas

import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerOwner

/**
 * The implementation of how a the vector part of an asset should be drawn to Canvas within the CanvasDecoder implementation.
 *
 * @see CanvasDecoder
 */
abstract class CanvasDecoderDrawable
/**
 * Standard Constructor. You have to use this or an constructor with no parameters.
 */ constructor(
    /**
     * This is the main context you can use to access your resources or more.
     */
    val context: Context? = null

) : StateHandlerOwner {

    // Only set if the context lookup in init succeeds or bindStateHandler is called; otherwise
    // reading it throws.
    final override lateinit var stateHandler: StateHandler

    /**
     * the main method to api your drawing. Please do not access any state or other data directly, because
     * it could be called on a different thread.
     *
     * @param canvas the canvas
     */
    abstract fun draw(canvas: Canvas)

    init {
        if (context != null) {
            try {
                // A failed lookup is ignored, so a drawable still works when it is created outside
                // a view context.
                stateHandler = StateHandler.findInViewContext(context)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * provide access to reconfigure data within the config object
     *
     * @param configStateHandler that handler
     */
    override fun bindStateHandler(configStateHandler: StateHandler) {
        super.injectStateHandler(configStateHandler)
    }

    /**
     * This method is only called once
     *
     * @return the size of your vector how it should be used if you don't scale it at any point
     */
    abstract fun calculateSize(): ImageSize

    // Resolved on first access, so stateHandler must be set by then.
    protected val assets: AssetConfig by lazy { stateHandler.getState(AssetConfig::class.java) }
    // Cached after the first read, so calculateSize runs at most once per instance; a new size
    // needs a new instance, as CanvasDecoder.invalidate does.
    val size: ImageSize by lazy { calculateSize() }
}
