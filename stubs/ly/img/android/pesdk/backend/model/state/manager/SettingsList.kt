// Stand-in for the photo editor SDK's SettingsList: the settings models of one edit, created on first request,
// handed to the editor as an intent extra and returned in its result.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass
import ly.img.android.Category
import ly.img.android.EditSaveCallback

open class SettingsList(private val product: EditSaveCallback) : StateContext {

    private val settings = LinkedHashMap<Class<*>, Settings<*>>()

    /** The state models the settings asked for while no StateHandler holds the list; not part of the edit. */
    private val states = HashMap<Class<*>, StateObservable<*>>()

    fun allSettings(): List<Settings<*>> = synchronized(settings) { settings.values.toList() }

    internal fun put(model: Settings<*>) {
        synchronized(settings) { settings[model.javaClass] = model }
    }

    /** The settings model of the given class (or of a subclass already in the list), or null. */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : StateObservable<*>> findSettingsModel(stateClass: Class<T>): T? = synchronized(settings) {
        (settings[stateClass] ?: settings.values.firstOrNull { stateClass.isInstance(it) }) as T?
    }

    /** The settings (or state) model of the given class, created and bound to this list on first request. */
    @Suppress("UNCHECKED_CAST")
    fun <T : StateObservable<*>> getSettingsModel(stateClass: Class<T>): T {
        synchronized(settings) {
            findSettingsModel(stateClass)?.let { return it }
            states[stateClass]?.let { return it as T }
            val model = newModel(stateClass)
            if (model is Settings<*>) settings[stateClass] = model else states[stateClass] = model
            model.bindToHandler(this)
            return model
        }
    }

    operator fun <T : Settings<*>> get(stateClass: KClass<T>): T = getSettingsModel(stateClass.java)

    override fun <T : Settings<*>> getSettings(stateClass: Class<T>): T = getSettingsModel(stateClass)

    override fun <T : StateObservable<*>> getState(type: KClass<T>): T = getSettingsModel(type.java)

    override fun getConfig(): EditSaveCallback = product

    override fun hasFeature2(watermark: Category): Boolean = product.hasFeature(watermark)

    fun release() {
        synchronized(settings) { settings.clear() }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(product)
        val list = allSettings()
        dest.writeInt(list.size)
        list.forEach { dest.writeParcelable(it, flags) }
    }

    protected constructor(parcel: Parcel) : this(parcel.readSerializable() as EditSaveCallback) {
        repeat(parcel.readInt()) {
            val model = parcel.readParcelable<Settings<*>>(javaClass.classLoader)
            if (model != null) {
                put(model)
                model.bindToHandler(this)
            }
        }
    }

    companion object {
        internal fun <T> newModel(stateClass: Class<T>): T = try {
            stateClass.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() }
        } catch (e: ReflectiveOperationException) {
            throw RuntimeException("Can't create state model $stateClass", e)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SettingsList> = object : Parcelable.Creator<SettingsList> {
            override fun createFromParcel(source: Parcel) = SettingsList(source)
            override fun newArray(size: Int) = arrayOfNulls<SettingsList>(size)
        }
    }
}
