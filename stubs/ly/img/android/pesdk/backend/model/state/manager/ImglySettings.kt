// Stand-in for the photo editor SDK's ImglySettings: a settings model whose values are declared as property
// delegates. Each value notifies its events when it changes and takes part in history snapshots and reverts.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import kotlin.reflect.KProperty
import ly.img.android.Category
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

abstract class ImglySettings @JvmOverloads constructor(parcel: Parcel? = null) : Settings<ImglySettings.Event>(parcel) {

    enum class Event { NONE }

    private var delegates: ArrayList<StateDelegate<*>>? = null
    private var values: ArrayList<Any?>? = null
    private val parcelValues: Array<Any?>? = parcel?.readArray(javaClass.classLoader)

    private fun register(delegate: StateDelegate<*>): Int {
        val list = delegates ?: ArrayList<StateDelegate<*>>().also { delegates = it }
        val store = values ?: ArrayList<Any?>().also { values = it }
        val index = list.size
        list.add(delegate)
        val restored = parcelValues
        store.add(if (restored != null && index < restored.size) restored[index] else delegate.defaultValue)
        return index
    }

    internal fun readValue(index: Int): Any? = values!![index]

    internal fun writeValue(delegate: StateDelegate<*>, index: Int, value: Any?) {
        if (!isFeatureAllowed(delegate.category)) return
        val store = values!!
        if (store[index] == value) return
        store[index] = value
        delegate.eventNames.forEach { onKeyChanged(it) }
    }

    open fun isRevertible(): Boolean = true

    open fun isFeatureEnabled(): Boolean = true

    protected open fun isFeatureAllowed(category: Category?): Boolean = category?.let { hasFeature(it) } ?: true

    fun isRevertEnabled(): Boolean {
        val list = delegates ?: return false
        return isRevertible() && list.any { it.revertStrategy != RevertStrategy.NONE }
    }

    fun dumpValues(): Array<Any?> {
        val list = delegates ?: return arrayOf()
        return Array(list.size) { copy(values!![it], list[it].revertStrategy) }
    }

    fun getLockFlags(): Array<Boolean> {
        val list = delegates ?: return arrayOf()
        return Array(list.size) { list[it].revertStrategy != RevertStrategy.NONE }
    }

    fun applyValues(snapshot: Array<Any?>?): Boolean {
        val list = delegates ?: return false
        if (snapshot == null) return false
        var changed = false
        for (i in list.indices) {
            val delegate = list[i]
            if (delegate.revertStrategy == RevertStrategy.NONE || i >= snapshot.size) continue
            val old = values!![i]
            val restored = snapshot[i]
            if (old != restored) {
                changed = true
                if (delegate.revertStrategy == RevertStrategy.REVERTIBLE_INTERFACE && old is Revertible<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (old as Revertible<Any?>).restoreFrom(restored)
                } else {
                    values!![i] = copy(restored, delegate.revertStrategy)
                }
                delegate.eventNames.forEach { onKeyChanged(it) }
            }
        }
        return changed
    }

    private fun copy(value: Any?, strategy: RevertStrategy): Any? = when (strategy) {
        RevertStrategy.CLONE_REVERT -> Settings.SaveState.deepCopy(value)
        RevertStrategy.REVERTIBLE_INTERFACE -> (value as? Revertible<*>)?.snapshot ?: value
        else -> value
    }

    override fun isEmpty(): Boolean = false

    fun hasStateHandler(): Boolean = isAttachedToHandler

    fun getStateHandler(): StateHandler? = handler

    fun <T : StateObservable<*>> getStateModel(stateClass: Class<T>): T = getState(stateClass)

    fun <T : StateObservable<*>> getSettingsModel(stateClass: Class<T>): T = getState(stateClass)

    protected fun bindToContext(context: StateContext) = bindToHandler(context)

    public override fun clone(): Any {
        val copy = super.clone() as ImglySettings
        copy.values = values?.let { ArrayList(it) }
        return copy
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeArray(values?.toTypedArray() ?: arrayOf())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != javaClass) return false
        other as ImglySettings
        val list = delegates ?: return true
        return list.indices.all { list[it].ignoredByEquals || values!![it] == other.values?.getOrNull(it) }
    }

    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * A value of a settings model: its default, its revert strategy, and the events sent when it changes.
     */
    open class StateDelegate<T>(
        val defaultValue: T,
        val valueType: Class<*>,
        val revertStrategy: RevertStrategy,
        val ignoredByEquals: Boolean,
        val eventNames: Array<String>,
        val category: Category?,
        setter: Any?,
        getter: Any?,
        initializer: Any?,
        finalizer: Any?,
    ) {
        private var index = -1

        operator fun provideDelegate(thisRef: ImglySettings, property: KProperty<*>): StateDelegate<T> {
            index = thisRef.register(this)
            return this
        }

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: ImglySettings, property: KProperty<*>): T = thisRef.readValue(index) as T

        operator fun setValue(thisRef: ImglySettings, property: KProperty<*>, value: T) {
            thisRef.writeValue(this, index, value)
        }
    }

    class ValueImp<T>(
        defaultValue: T,
        valueType: Class<*>,
        revertStrategy: RevertStrategy,
        ignoredByEquals: Boolean,
        eventNames: Array<String>,
        category: Category?,
        setter: Any?,
        getter: Any?,
        initializer: Any?,
        finalizer: Any?,
    ) : StateDelegate<T>(defaultValue, valueType, revertStrategy, ignoredByEquals, eventNames, category, setter, getter, initializer, finalizer)

    class Value<T>(
        defaultValue: T,
        valueType: Class<*>,
        revertStrategy: RevertStrategy,
        ignoredByEquals: Boolean,
        eventNames: Array<String>,
        category: Category?,
        setter: Any?,
        getter: Any?,
        initializer: Any?,
        finalizer: Any?,
    ) : StateDelegate<T>(defaultValue, valueType, revertStrategy, ignoredByEquals, eventNames, category, setter, getter, initializer, finalizer)
}
