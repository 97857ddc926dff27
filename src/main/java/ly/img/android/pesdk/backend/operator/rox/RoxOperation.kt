/*
 * Base node of a render pipeline in which each operation gets its input by rendering the operation
 * before it. Setting nextOperation or nextExportOperation also sets the back link on the target,
 * so the same instances can form separate main and export chains. Rendering starts at the tail:
 * render(Boolean) walks to the last operation. Its render(RenderRequest) runs lazy setup, then
 * either reuses its cached result or calls doOperation, which uses the requestSource methods to
 * render the predecessor. flagAsDirty and onRelease force recomputation, and a registered callback
 * is told whenever an operation turns dirty.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.util.Log
import textures.TextureUtils
import request.Cache
import request.RenderRequest
import request.RenderResult
import request.Request
import request.RequestInfo
import request.SourceAnswer
import kotlin.reflect.KProperty
import ly.img.android.AppContext as AppContext2
import ly.img.android.opengl.canvas.GlRunner
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerOwner
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

abstract class RoxOperation protected constructor() : GlRunner(), StateHandlerOwner {

    override lateinit var stateHandler: StateHandler

    /**
     * Display density, read once from the app resources when the operation is constructed.
     */
    protected val uiDensity = AppContext2.getResources().displayMetrics.density

    /**
     * Assigning a non-null value also sets the target's prevOperation to this, which is the link
     * that rendering pulls through.
     */
    var nextOperation: RoxOperation? = null
        set(value) {
            field = value
            value?.prevOperation = this
        }
    /**
     * Same as nextOperation, but for the export chain and its prevExportOperation.
     */
    var nextExportOperation: RoxOperation? = null
        set(value) {
            field = value
            value?.prevExportOperation = this
        }

    private var prevOperation: RoxOperation? = null
    private var prevExportOperation: RoxOperation? = null

    private var callback: OperationCallback? = null

    /**
     * Relative memory need of this step; necessaryMemory takes the largest value along the chain.
     */
    protected abstract val estimatedMemoryConsumptionFactor: Float

    /**
     * The own cache flag, only true if a previous operation exists and can cache too.
     */
    protected var canCache = true
        get() = field && prevOperation?.canCache == true

    /**
     * Set by flagAsDirty and onRelease, and cleared by render just before doOperation.
     */
    protected var isDirty = true
        get() = field
        set(value) {
            field = value
        }

    /**
     * Set again by onRelease, so the next render re-runs the setup blocks and setup(); only this
     * class can change it.
     */
    protected var needSetup = true
        get() = field
        private set(value) {
            field = value
        }

    /**
     * Result of the last cached render and the request that produced it; render reuses them while
     * isDirtyFor returns false.
     */
    protected var cache = Cache.empty()
    protected var cachedRequest = Request.empty()


    /**
     * Largest estimatedMemoryConsumptionFactor of this operation and all its main-chain
     * predecessors; for factors 1, 3 and 2 along the chain the result is 3, not 6.
     */
    protected val necessaryMemory: Float
        get() {
            var size = 0f
            var operation: RoxOperation? = this
            do {
                size = Math.max(size, operation?.estimatedMemoryConsumptionFactor ?: 0f)
                operation = operation?.prevOperation
            } while (operation != null)
            return size
        }

    /**
     * Any one of these conditions forces a fresh doOperation: caching is off, the own flag is set,
     * the request is an export, the cache is empty, the request differs from the cached one, or a
     * main predecessor is dirty, which makes the check recurse back to the head.
     */
    protected open fun isDirtyFor(requested: RenderRequest): Boolean {
        return !canCache || isDirty || !requested.isMain || cache.isEmpty || cachedRequest != requested || prevOperation?.isDirtyFor(requested) ?: false
    }

    open fun flagAsDirty() {
        isDirty = true
        callback?.onOperationDirty(this)
    }

    override fun onRelease() {
        needSetup = true
        isDirty = true
    }

    open fun onOperatorReleased() {}

    protected open fun render(requested: RenderRequest): RenderResult {
        // The SetupInit values are initialized before setup(), so setup() can already read them.
        if (needSetup) {
            needSetup = false
            setupBlocks.forEach { it.initialize() }
            setup()
        }

        // A new answer object is returned on every call; on a cache hit it is filled from the
        // cache through copyFrom.
        val answer = Cache.empty()
        if (isDirtyFor(requested)) {
            // The flag is cleared before doOperation, so a flagAsDirty call made during
            // doOperation leaves the operation dirty for the next render.
            isDirty = false
            doOperation(requested, answer)
            // Only main requests are stored, which matches isDirtyFor treating every export
            // request as dirty.
            if (canCache && requested.isMain) {
                cache.copyFrom(answer)
                cachedRequest.set(requested)
            }
        } else
            answer.copyFrom(cache)


        return answer
    }

    private val sourceTextureId = -1

    private val setupBlocks = ArrayList<SetupInit<*>>()

    protected abstract fun setup()

    protected abstract fun doOperation(requested: RenderRequest, result: RenderResult)

    /**
     * True when the chain selected by the export flag has a predecessor.
     */
    protected fun hasPrevOperation(export: Boolean): Boolean {
        return !export && prevOperation != null || export && prevExportOperation != null
    }

    /**
     * Renders the predecessor from the chain that matches the request and returns its answer. An
     * export request without an export predecessor logs an error and falls back to the main
     * predecessor, and the !! throws if that one is missing too.
     */
    protected open fun requestSourceAnswer(requestI: RequestInfo): SourceAnswer {


        val requested = requestI.requested()

        // check if prev exfists
        val prev = if (requested.isMain) prevOperation else prevExportOperation

        // we has prev
        var prevResult = prev?.render(requested)?.answer()

        // no prev defined
        if (prevResult == null) {
            Log.e("Error", "Missing previous operation for \"" + this::class.java.simpleName + "\", please specify a start operation e.g. a loader or a content generator")
            // fall back to the main previous operation
            prevResult = prevOperation!!.render(requested).answer()
        }

        return prevResult
    }

    /**
     * The bitmap is taken from the answer before the answer is recycled.
     */
    open fun requestSourceAsBitmap(requestI: RequestInfo): Bitmap {
        val sourceAnswer = requestSourceAnswer(requestI)
        val bitmap = sourceAnswer.bitmap()
        sourceAnswer.recycle()
        return bitmap
    }

    open fun requestSourceAsTexture(requestI: RequestInfo): TextureUtils {
        val sourceAnswer = requestSourceAnswer(requestI)
        val sourceTexture = sourceAnswer.texture()
        sourceAnswer.recycle()
        return sourceTexture
    }

    /**
     * Returns a texture only when the answer reports isDone; otherwise it returns null.
     */
    open fun requestSourceAsTextureIfDone(requestI: RequestInfo): TextureUtils? {
        val sourceAnswer = requestSourceAnswer(requestI)
        val sourceTexture = if (sourceAnswer.isDone) {
            sourceAnswer.texture()
        } else {
            null
        }
        sourceAnswer.recycle()
        return sourceTexture
    }

    /**
     * Looser than the IfDone variant: any state other than None yields the texture.
     */
    open fun requestSourceAsTextureOrNull(requestI: RequestInfo): TextureUtils? {
        val sourceAnswer = requestSourceAnswer(requestI)
        val sourceTexture = if (sourceAnswer.state() != SourceAnswer.Status.None) {
            sourceAnswer.texture()
        } else {
            null
        }
        sourceAnswer.recycle()
        return sourceTexture
    }

    /**
     * Builds a request derived from dependOn, lets block adjust it, renders the source with it,
     * then recycles the request before returning the texture.
     */
    fun requestSourceAsTexture(dependOn: RenderRequest, block: RequestInfo.() -> Unit): TextureUtils {
        val request = Request.of(dependOn)
        block.invoke(request)
        val texture = requestSourceAsTexture(request)
        request.recycle()
        return texture
    }

    /**
     * Same as above, but the request is left as derived from dependOn.
     */
    fun sourceTextureAsRequested(dependOn: RenderRequest): TextureUtils {
        val request = Request.of(dependOn)
        val texture = requestSourceAsTexture(request)
        request.recycle()
        return texture
    }

    /**
     * Checks for a predecessor first, so an operation without one gets null instead of the logging
     * fallback in requestSourceAnswer; !dependOn.isMain selects the export chain.
     */
    protected fun sourceTextureAsRequestedOrNull(dependOn: RenderRequest): TextureUtils? {
        return if (hasPrevOperation(!dependOn.isMain)) {
            val request = Request.of(dependOn)
            val texture = requestSourceAsTextureOrNull(request)
            request.recycle()
            texture
        } else {
            null
        }
    }

    override fun toString(): String {
        return "RoxOperation{" +
                "id=" + javaClass.name +
                '}'
    }

    /**
     * Property delegate whose initializer runs on the first render after construction or release,
     * before setup(), in registration order. Constructing one registers it with the owning
     * operation.
     */
    protected inner class SetupInit<T : Any>(private var initializer: () -> T) {

        val currentValue: T
            get() = value as T

        private var value: Any? = UnsetMarker

        init {
            setupBlocks.add(this)
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return currentValue
        }

        fun initialize() {
            value = initializer.invoke()
        }

        override fun toString(): String {
            return currentValue.toString()
        }
    }

    /**
     * Marks a setup value that has not been initialized yet.
     */
    object UnsetMarker

    interface OperationCallback {
        fun onOperationDirty(operation: RoxOperation)
    }

    /**
     * Set by RoxOperator only when it creates the operation.
     */
    var isHeadlessRendered: Boolean = false

    /**
     * Starts rendering.
     *
     * @param main If this is `true` we will use the main operation otherwise we use the export operation
     */
    fun render(main: Boolean) {
        // When the operation has successors, rendering is handed to the tail of the chosen chain,
        // and that tail then reaches the else branch itself.
        val firstOperation = if (main) nextOperation else nextExportOperation
        if (firstOperation != null) {
            (if (main) last() else lastAtExport()).render(main)
        }
        else {
            // The tail renders against an empty request marked as main or export; the result is
            // not returned but recycled at once, together with the request.
            val request = Request.empty()
            request.setMain(main)
            render(request).recycle()
            request.recycle()
        }
    }

    /**
     * Follows nextOperation until it is null and returns the last operation, which is this one if
     * it has no successor.
     */
    fun last(): RoxOperation {
        var op = this
        while (true) {
            op = op.nextOperation ?: break
        }
        return op
    }

    fun lastAtExport(): RoxOperation {
        var op = this
        while (true) {
            op = op.nextExportOperation ?: break
        }
        return op;
    }

    /** The state model of the given class, looked up on first use. */
    protected inline fun <reified T : StateObservable<*>> lazyStateValue(): Lazy<T> = lazy { stateHandler.getStateModel(T::class.java) }

    override fun bindStateHandler(handler: StateHandler) {
        super.bindStateHandler(handler)
    }

    /**
     * Receives flagAsDirty notifications; RoxOperator registers itself here when it creates an
     * operation.
     */
    fun setCallback(callback: OperationCallback) {
        this.callback = callback
    }
}
