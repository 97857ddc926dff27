// Stand-in for the photo editor SDK's StateHandler: the state of one editor session. It hands out the settings
// (from its SettingsList) and state models by class, creating them on first use, and dispatches their events to
// the registered listeners through the ImglyEventDispatcher.
package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import java.util.Collections
import kotlin.reflect.KClass
import ly.img.android.Category
import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.model.EditorContext
import ly.img.android.pesdk.utils.ThreadUtils

open class StateHandler @JvmOverloads constructor(
    context: Context?,
    val settingsList: SettingsList = SettingsList(EditSaveCallback.PESDK),
) : StateContext, EditorContext {

    /** An activity (or other context) that owns the StateHandler of its views. */
    interface Holder {
        val stateHandler: StateHandler
    }

    class StateHandlerNotFoundException : RuntimeException("No StateHandler found in this context")

    val context: Context? = context?.applicationContext ?: context

    val product: EditSaveCallback get() = settingsList.config

    private val models = Collections.synchronizedMap(LinkedHashMap<Class<*>, StateObservable<*>>())
    private val seenEvents = Collections.synchronizedSet(HashSet<String>())
    private val dispatcher = ImglyEventDispatcher(this)
    private val initialStates = HashMap<Class<*>, Settings.SaveState?>()
    private var released = false

    init {
        for (settings in settingsList.allSettings()) {
            attach(settings)
        }
    }

    private fun attach(model: StateObservable<*>) {
        models[model.javaClass] = model
        if (model is Settings<*>) {
            model.attachToHandler(this)
            initialStates[model.javaClass] = model.createSaveState()
        } else {
            model.attachToHandler(this)
        }
    }

    override fun getConfig(): EditSaveCallback = settingsList.config

    fun hasFeature(category: Category): Boolean = config.hasFeature(category)

    override fun hasFeature2(watermark: Category): Boolean = hasFeature(watermark)

    /** The model of the given class (or of a subclass already in use), created on first request. */
    @Suppress("UNCHECKED_CAST")
    fun <T : StateObservable<*>> getStateModel(stateClass: Class<T>): T {
        synchronized(models) {
            models[stateClass]?.let { return it as T }
            models.values.firstOrNull { stateClass.isInstance(it) }?.let { return it as T }
        }
        // Settings go into the list (they are the edit), states stay with this handler; both are bound here.
        val model: StateObservable<*> = settingsList.findSettingsModel(stateClass)
            ?: SettingsList.newModel(stateClass).also { if (it is Settings<*>) settingsList.put(it) }
        synchronized(models) {
            models[stateClass]?.let { return it as T }
            attach(model)
        }
        return model as T
    }

    operator fun <T : StateObservable<*>> get(stateClass: KClass<T>): T = getStateModel(stateClass.java)

    inline fun <reified T : StateObservable<*>> getState(): T = getStateModel(T::class.java)

    override fun <T : StateObservable<*>> getState(stateClass: Class<T>): T = getStateModel(stateClass)

    override fun <T : StateObservable<*>> getState(type: KClass<T>): T = getStateModel(type.java)

    override fun <T : Settings<*>> getSettings(stateClass: Class<T>): T = getStateModel(stateClass)

    fun <T : StateObservable<*>> getSettingsModel(stateClass: Class<T>): T = getStateModel(stateClass)

    /** The model of the named class, or null when no such class is in this build. */
    fun <T> getStateModelByName(className: String, type: Class<T>): T? {
        val stateClass = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return type.cast(getStateModel(stateClass as Class<StateObservable<*>>))
    }

    fun hasStateClass(stateClass: Class<*>): Boolean = synchronized(models) { models.keys.any { stateClass.isAssignableFrom(it) } }

    /** Whether the settings model of the named class is in use and differs from its state at the start. */
    fun hasStateKey(className: String): Boolean {
        val model = synchronized(models) { models.entries.firstOrNull { it.key.name == className }?.value } ?: return false
        if (model !is Settings<*>) return true
        val initial = initialStates[model.javaClass] ?: return false
        return model.createSaveState()?.hasChangesSince(initial) ?: false
    }

    /** Whether any settings model differs from its state at the start of the session. */
    fun hasChanges(): Boolean = synchronized(models) { models.values.toList() }
        .filterIsInstance<Settings<*>>()
        .any { settings -> initialStates[settings.javaClass]?.let { settings.createSaveState()?.hasChangesSince(it) } ?: false }

    override fun isStateChanged(eventKey: String): Boolean = seenEvents.contains(eventKey)

    internal fun seenEvents(): MutableSet<String> = seenEvents

    fun notifyStateChanged(keyName: String, isReverting: Boolean) {
        if (released) return
        seenEvents.add(keyName)
        dispatcher.onChanged(keyName, isReverting)
    }

    override fun postCallback(ordinal: Int, target: Any, runnable: EditorContext.EditorCallback) {
        ThreadUtils.postToMainThread(object : ThreadUtils.MainThreadTask() {
            override fun run() {
                runnable.run(this@StateHandler, target)
            }
        })
    }

    fun registerObservable(observable: StateObservable<*>) = dispatcher.onAttached(observable)

    fun unregisterObservable(observable: StateObservable<*>) = dispatcher.onDetached(observable)

    fun registerListener(listener: Any) = dispatcher.onAttached(listener)

    fun unregisterListener(listener: Any) = dispatcher.onDetached(listener)

    fun register(view: Any) = registerListener(view)

    fun unregister(view: Any) = unregisterListener(view)

    fun attachOwner(owner: Any) = registerListener(owner)

    fun detachOwner(owner: Any) = unregisterListener(owner)

    fun addLayer(layer: Any) = registerListener(layer)

    fun removeLayer(layer: Any) = unregisterListener(layer)

    /** A list of frozen copies of the current settings, e.g. for the editor's result. */
    fun createSettingsListDump(): SettingsList {
        val dump = SettingsList(config)
        for (settings in settingsList.allSettings()) {
            dump.put(settings.createFrozenCopy())
        }
        return dump
    }

    fun release() {
        released = true
        synchronized(models) { models.values.toList() }.forEach { dispatcher.onDetached(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = settingsList.writeToParcel(dest, flags)

    companion object {
        /** The StateHandler of the editor that hosts the given (view) context. */
        @JvmStatic
        fun findInViewContext(context: Context?): StateHandler {
            var ctx = context
            while (ctx != null) {
                if (ctx is Holder) return ctx.stateHandler
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            throw StateHandlerNotFoundException()
        }
    }
}
