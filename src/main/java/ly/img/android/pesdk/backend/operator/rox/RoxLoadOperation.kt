/*
 * Loads the editor's source into a tiled source texture and answers render requests from it, as
 * either the full main render or a region. doOperation first uses any texture that
 * sourceTextureAsRequestedOrNull returns. Otherwise it renders the requested region into a reused
 * render target and flags results that are incomplete or uncacheable. For region requests it also
 * draws a square preview into a texture shared through the companion. glSetup must run first,
 * since it creates the source texture and preview target; reloadSource swaps the source only when
 * the URI in LoadSettings has changed.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.net.Uri
import android.opengl.GLES20
import app.geometry.MultiRect
import kotlin.math.min
import kotlin.math.roundToInt
import com.elmera.android.R
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.canvas.GlRunner
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import request.RenderRequest
import textures.TextureUtils
import textures.RenderTarget
import textures.SourceTexture

open class RoxLoadOperation : RoxGlOperation() {

    private val loadSettings: LoadSettings by lazy { stateHandler.getStateModel(LoadSettings::class.java) }
    private val loadState: LoadState by lazy { stateHandler.getStateModel(LoadState::class.java) }
    private val saveState: EditorSaveState by lazy { stateHandler.getStateModel(EditorSaveState::class.java) }

    /**
     * The original source texture without any transormation.
     */
    private lateinit var sourceTileTexture: SourceTexture

    private var sourceUri: Uri? = null

    /**
     * Single target reused by every rendered request; it is resized per request by
     * wrapAndSetUpTexSize.
     */
    private val requestedTexture: RenderTarget by OperationValues.UncacheableValue(creator = {
        RenderTarget().also {
            it.setFilter(GLES20.GL_LINEAR)
        }
    })

    override val estimatedMemoryConsumptionFactor: Float = 1f

    private val previewShape: GlRect by OperationValues.UncacheableValue(creator = {
        GlRect()
    })

    private var released = false
    private var sourceLoaded = false
    /**
     * Set when the shortcut texture is returned, so the next rendered pass re-evaluates
     * sourceLoaded.
     */
    private var needsLoadStateCheck = false

    override fun doOperation(requested: RenderRequest): TextureUtils {

        val returnTexture = sourceTextureAsRequestedOrNull(requested)
        if (returnTexture != null) {
            needsLoadStateCheck = true
            if (requested.isRegion) {
                val previewTexture = Companion.previewTexture
                if (previewTexture != null) {
                    // For a 300x200 request, size is 200, so a 200x200 square is placed with
                    // placeAtEdge before drawing the preview.
                    val previewShape = MultiRect.obtainFromInts(0, 0, requested.width, requested.height)
                    val size = min(previewShape.width, previewShape.height)
                    previewShape.placeAtEdge(size, size, null)
                    previewTexture.draw(returnTexture, previewShape, requested.width, requested.height)
                }
            }
            return returnTexture
        }
        if (!requested.isRegion) {
            if (!sourceLoaded) {
                // If it is the main-rendering we do not want to cache an empty texture
                flagAsIncomplete()
            }
        }

        if (needsLoadStateCheck) {
            needsLoadStateCheck = false

            // True only when the tiles are ready and LoadState reports an image source; video or
            // broken sources leave it false.
            sourceLoaded = sourceTileTexture.isReady && loadState.sourceType == LoadState.SourceType.IMAGE
        }

        if (!requested.isRegion) {
            if (!sourceTileTexture.isReady) {
                // If it is the main-rendering we want to ensure the texture is ready
                reloadSource()
            }
        } else if (released) {
            released = false
        }
        requestedTexture.wrapAndSetUpTexSize(requested.width, requested.height)
        // The last argument is true only for the main render, never for region requests.
        val renderResult = sourceTileTexture.render(requested.region, requestedTexture, !requested.isRegion)
        if (!renderResult) {
            // If it is the main-rendering we do not want to cache an empty texture
            flagAsIncomplete()
        } else if (pendingLoadStart) {
            // Only the first successful render after a reload reports the preload to LoadState.
            pendingLoadStart = false
            loadState.onSourcePreloaded()
        }
        if (requested.isRegion) {
            // Create preview texture
            val previewTexture = Companion.previewTexture
            if (previewTexture != null) {
                val previewShape = MultiRect.obtainCopy(requested.region)
                val size = min(previewShape.width, previewShape.height)
                previewShape.placeAtEdge(size, size, null)
                sourceTileTexture.render(previewShape, previewTexture, false)
                previewShape.recycle2()
            }
        }

        // canCache is set to true only in the image branch of reloadSource.
        if (!canCache) {
            // If we are dirty we do not want to cache the requested textures
            flagAsDirty()
        }
        return requestedTexture
    }

    open fun reloadSource() {
        // Before glSetup creates the texture there is nothing to load into, so the call is
        // ignored.
        if (!::sourceTileTexture.isInitialized) {
            return
        }
        val sourceUri = loadSettings.getSourceUri()
        // Only a changed source URI reloads; the stored sourceUri is updated after each reload,
        // so later calls with the same source do nothing.
        if (this.sourceUri != sourceUri) {
            when (loadState.sourceType) {
                LoadState.SourceType.BROKEN -> {
                    // A broken source shows the bundled placeholder drawable instead of the URI.
                    sourceTileTexture.setSource(ImageSource.create(R.drawable.imgly_broken_or_missing_file), false)
                }
                LoadState.SourceType.VIDEO -> {
                    sourceLoaded = false
                }
                else -> {
                    sourceLoaded = true
                    // Passes whether the editor is currently rendering for a save.
                    sourceTileTexture.setSource(ImageSource.create(loadSettings.getSourceUri()), saveState.isRendering)
                    canCache = true
                }
            }
            this.sourceUri = sourceUri
            pendingLoadStart = true
        }
    }

    private var pendingLoadStart = true

    override fun glSetup(): Boolean {
        var redrawNeeded = false
        if (!::sourceTileTexture.isInitialized) {
            sourceTileTexture = SourceTexture().also {
                // Source changes trigger a redraw through flagAsDirty, except while a save render
                // is running.
                it.setOnChanged {
                    if (!saveState.isRendering) {
                        flagAsDirty()
                    }
                }
            }
            // Square preview of 72 density-scaled pixels per side; a uiDensity of 2.0 gives
            // 144x144.
            previewTexture = RenderTarget((uiDensity * 72).roundToInt(), (72 * uiDensity).roundToInt()).also {
                it.setFilter(GLES20.GL_LINEAR)
            }
        }

        // Loading waits until LoadState reports the source as resolved; a reload also requests a
        // redraw.
        if (loadState.isSourceResolved) {
            reloadSource()
            redrawNeeded = true
        }
        return redrawNeeded
    }

    override fun onRelease() {
        super.onRelease()
        // Cleared again by the next region request in doOperation.
        released = true
    }


    companion object {
        /**
         * Shared through GlRunner.SharedValue and null until glSetup creates it; every use checks
         * for null first.
         */
        var previewTexture: RenderTarget? by
            GlRunner.SharedValue({ null })
    }


}
