package ly.img.android.pesdk.backend.operator.rox.saver

import android.os.SystemClock
import request.TileRequest
import kotlin.reflect.KProperty
import ly.img.android.opengl.egl.RenderThread
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerOwner
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import textures.TextureUtils
import app.geometry.MultiRect
import app.geometry.PoolOwner

/**
 * This is the base class for saving the [RoxSaveOperation].
 *
 * The saving is split into multiple steps that get processed until the deadline of the current call is reached.
 *
 */
abstract class AbstractRoxSaver(private val saveOperation: RoxSaveOperation) : StateHandlerOwner {

    /**
     * Flags that the setup init task was done
     */
    internal var setupPending = false
    private val setupInits = mutableListOf<SetupInit<*>>()

    /**
     * The current step in the processing task
     */
    private var processingStep: Int = 0

    /**
     * Is set false to stop the processing
     */
    private var running: Boolean = false
    private var started: Boolean = false

    /**
     * Is set true when the ending condition is true
     */
    @Volatile
    private var done = false
    private var resultTexture: TextureUtils? = null

    override var stateHandler = saveOperation.stateHandler


    protected enum class Phase {
        INIT_PHASE,
        PROCESSING,
        DONE,
    }


    /**
     * Runs the save steps until the job is done or the deadline is reached and returns the result texture.
     */
    fun renderTexture(): TextureUtils? {
        // The first call initializes every SetupInit and prepares the output once. Later calls
        // only rerun the initializers that were marked resetOnRestart.
        if (!started) {
            // Processing only runs on an active RenderThread. On any other thread running is
            // false, so the loop below runs exactly one step.
            running = (Thread.currentThread() as? RenderThread)?.isActive ?: false
            processingStep = 0
            started = true
            setupPending = true
            setupInits.forEach {
                it.initialize()
            }
            afterSetup()
            prepareOutput()
        } else if (!setupPending) {
            setupPending = true
            setupInits.forEach {
                if (it.isResetOnRestart) {
                    it.initialize()
                }
            }
            afterSetup()
        }

        prepare()

        // Each call works for at most 100 ms, then returns so the render thread is not blocked;
        // the caller keeps calling until isDone() is true.
        val deadline = SystemClock.uptimeMillis() + 100
        do {
            val stepStart = processStep(processingStep)
            when (stepStart) {
                // INIT_PHASE keeps the step index unchanged, so the same step is retried until its
                // input is ready. The deadline still ends the loop.
                Phase.INIT_PHASE -> done = false
                Phase.DONE -> done = true
                // The step index only advances after a step reports PROCESSING.
                Phase.PROCESSING -> processingStep++
            }
        } while (!done && running && deadline >= SystemClock.uptimeMillis())

        finish()

        // Resources are released only after the job finishes. An interrupted call keeps its state
        // for the next call.
        if (done) {
            release()
        }

        // The texture is handed out at most once per call. The field is cleared so a later call
        // returns null unless a step sets a new one.
        return resultTexture.also { resultTexture = null }
    }

    /**
     * Checks if the save job is done
     */
    fun isDone() = done

    /**
     * A setup function that get called after every setup cycle.
     * After [setupInits] chain is processed.
     */
    open fun afterSetup() {
    }

    /**
     * The cycle processor
     */
    protected abstract fun processStep(step: Int): Phase

    /**
     * Set this value to quit the current cycle during [processStep]
     */
    fun setRunning(running: Boolean) {
        this.running = running
    }

    /**
     * This method allows init depend to the current save situation.
     * Gets called on every [renderTexture] call before the [processStep] cycle.
     */
    abstract fun prepare()

    /**
     * Prepares the output, gets called once when the saving starts.
     */
    abstract fun prepareOutput()

    /**
     * Sets the texture that gets returned by [renderTexture].
     */
    fun setResultTexture(glTexture: TextureUtils) {
        resultTexture = glTexture
    }


    /**
     * Marks a [SetupInit] value that is not initialized yet
     */
    object NotSet

    /**
     * It executes the given [initializer] if [initialize] is called.
     */
    protected inner class SetupInit<T : Any>(private val resetOnRestart: Boolean, private val initializer: () -> T) {
        /**
         * Every SetupInit created as a member registers itself here during construction. That is
         * why renderTexture can initialize all of them without naming them.
         */
        init {
            setupInits.add(this)
        }

        /**
         * Tells if [initialize] has to get called again when the setup is done once more
         */
        val isResetOnRestart: Boolean
            get() = resetOnRestart


        /**
         * The Value of the [SetupInit]
         */
        private var value: Any? = NotSet

        /**
         * Returns the value of the [SetupInit]
         */
        @Suppress("UNCHECKED_CAST")
        fun getValue() = value as T

        /**
         * Makes the class compatible with the Kotlin Delegation
         */
        @Suppress("UNUSED_PARAMETER")
        operator fun getValue(thisRef: Any?, property: KProperty<*>) = getValue()

        fun initialize() {
            value = initializer()
        }


        /**
         * Before initialize() has run, this prints the NotSet marker, not a value of type T.
         */
        override fun toString(): String {
            return getValue().toString()
        }
    }

    /**
     * Requests the source texture of the given area.
     * Returns null as long as the texture is not done.
     *
     * @param area The requested area.
     * @param scale The scale of the requested texture.
     */
    fun requestTile(area: MultiRect, scale: Float = 1f): TextureUtils? {
        return PoolOwner.get {
            saveOperation.requestSourceAsTextureIfDone(TileRequest.obtain(it).apply {
                setArea(area)
                // Caching is turned off for this request. Each call asks the save operation for a
                // fresh tile.
                setCacheAllowed(false)
                setScale(scale)
            })
        }
    }

    /**
     * Cleanup the class after a save job was successfully done.
     */
    abstract fun release()

    /**
     * Gets called after every [processStep] cycle
     */
    abstract fun finish()


}
