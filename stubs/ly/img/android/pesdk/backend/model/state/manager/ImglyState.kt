// Stand-in for the photo editor SDK's ImglyState: a runtime state model (not a setting) of one editor session,
// created on demand by the StateHandler, with access to the other models and to the event dispatch.
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.operator.rox.RoxOperation

abstract class ImglyState : StateObservable<ImglyState.Event>() {

    enum class Event { NONE }

    val product: EditSaveCallback get() = config

    fun getStateHandler(): StateHandler? = handler

    fun <T : StateObservable<*>> getStateModel(stateClass: Class<T>): T = getState(stateClass)

    fun <T : StateObservable<*>> getStateObservable(stateClass: Class<T>): T = getState(stateClass)

    fun dispatchEvent(event: String) = onKeyChanged(event)

    override fun onBound() {
        super.onBound()
        handler?.let { onAttached(it) }
    }

    protected open fun onAttached(stateHandler: StateHandler) {}

    open fun getRoxOperationClasses(): Array<Class<out RoxOperation>>? = null
}
