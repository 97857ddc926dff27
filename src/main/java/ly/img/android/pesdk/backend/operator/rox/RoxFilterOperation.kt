/*
 * Applies the filter currently chosen in FilterSettings to the source image on the GL side.
 * doOperation fetches the source as a texture and reloads the LUT bitmap only when the chosen
 * asset changes. It then draws through the matching program (LUT, duo-tone or hatch) into one
 * reusable render target. Any other asset, or none, passes the source through untouched. glSetup
 * clears the cached asset so the next render uploads the LUT again.
 */
package ly.img.android.pesdk.backend.operator.rox

import effects.GlProgramDuoTone as DuoToneEffect
import effects.GlProgram3DLut as LutEffect
import effects.SketchFilterImpl
import filter.model.DuoToneFilter
import filter.model.FilterAsset
import filters.HatchFilter
import filter.model.LutFilter
import ly.img.android.pesdk.backend.model.state.FilterSettings
import requests.MutableRequest
import request.RenderRequest as Request
import textures.LutTexture
import textures.RenderTarget
import textures.TextureUtils
import kotlin.math.min

class RoxFilterOperation : RoxGlOperation() {
    private val memoryFactor: Float = 1.0F
    private val lutProgram by SetupInit { LutEffect() }
    private val hatchProgram by SetupInit { SketchFilterImpl() }

    private val duoToneProgram by SetupInit { DuoToneEffect() }

    private val frameBufferTexture by SetupInit {
        // Create Render Target
        val frameBufferTexture = RenderTarget()
        frameBufferTexture.setTextureFilter(9729) // GL_LINEAR
        frameBufferTexture
    }

    private val lutTexture by SetupInit {
        val lutTexture = LutTexture()
        lutTexture.setFilterAndWrap(9728, 33071) // GL_NEAREST, GL_CLAMP_TO_EDGE
        lutTexture
    }

    /**
     * Always reports the fixed 1.0 held in memoryFactor.
     */
    override val estimatedMemoryConsumptionFactor: Float
        get() = memoryFactor

    override fun glSetup(): Boolean {
        // With lastFilter cleared, the next doOperation sees the asset as changed and sets the LUT
        // image again.
        lastFilter = null
        return true
    }

    private var lastFilter: FilterAsset? = null
    private val filterSettings by lazy { stateHandler.getState(FilterSettings::class.java) }


    override fun doOperation(requested: Request): TextureUtils? {
        val texture = run {
            // A copy of the incoming request is obtained only to fetch the source, then recycled
            // at once.
            val textureRequest = MutableRequest.obtain(requested)
            val texture = requestSourceAsTexture(textureRequest)
            textureRequest.recycle()
            texture
        }

        val filterAsset = filterSettings.getFilter()
        // Comparison uses equality, so the LUT bitmap is uploaded only when a different asset is
        // selected.
        if (lastFilter != filterAsset) {
            lastFilter = filterAsset
            // Assets of any other type reset lastFilter to null, so they are re-checked on every
            // call and rendered as a pass-through.
            when (filterAsset) {
                is LutFilter -> lutTexture.setImage(filterAsset.lutBitmap)
                is HatchFilter, is DuoToneFilter -> {}
                else -> lastFilter = null
            }
        }

        val workerTexture: TextureUtils
        // The local copy lets the when branches below smart-cast it to each filter type.
        val lastFilter = lastFilter
        if (lastFilter != null) {
            workerTexture = frameBufferTexture
            // The target follows the source size, so the filtered output keeps the input
            // dimensions.
            workerTexture.matchSizeOf(texture)
            try {
                workerTexture.beginRender(true, 0)
                when (lastFilter) {
                    is LutFilter -> {
                        lutProgram.apply {
                            setTextureType(texture.getTextureType())
                            useProgram()
                            setLutTexture(lutTexture)
                            setColumnCount(lastFilter.columns)
                            setRowCount(lastFilter.rows)
                            setIntensity(filterSettings.getFilterIntensity())
                            setTileSize(lastFilter.textureSize)
                            setInputTexture(texture)
                            draw()
                        }
                    }
                    is DuoToneFilter -> {
                        duoToneProgram.apply {
                            setTextureType(texture.getTextureType())
                            useProgram()
                            setLightColor(lastFilter.lightColor)
                            setDarkColor(lastFilter.darkColor)
                            setIntensity(filterSettings.getFilterIntensity())
                            setInputTexture(texture)
                            draw()
                        }
                    }
                    is HatchFilter -> {
                        hatchProgram.apply {
                            setTextureType(texture.getTextureType())
                            useProgram()
                            // Hatch spacing scales with the shorter side: a 1200x1800 request
                            // gives 1200 / 60f = 20.0.
                            setDelta(min(requested.width, requested.height) / 60f)
                            setWidth(requested.width.toFloat())
                            setHeight(requested.height.toFloat())
                            setInputTexture(texture)
                            draw()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // endRender runs in finally, so the target is closed even when a program call
                // throws; the exception is only printed and the target is still returned.
                workerTexture.endRender()
            }
        } else {
            // With no supported filter, the source texture is returned as the result.
            workerTexture = texture
        }

        return workerTexture
    }

    override fun flagAsDirty() {
        super.flagAsDirty()
    }
}
