// Stand-in for the photo editor SDK's StateEventQueue: the holders that listen to one event name.
package ly.img.android.pesdk.backend.model.state.manager

import java.util.concurrent.CopyOnWriteArrayList

class StateEventQueue(private val eventName: String) {
    private val dispatchCallbacks = CopyOnWriteArrayList<ObservableStateHolder>()
    private val changeCallbacks = CopyOnWriteArrayList<ObservableStateHolder>()
    private val loadCallbacks = CopyOnWriteArrayList<ObservableStateHolder>()

    fun addDispatchCallback(holder: ObservableStateHolder) = dispatchCallbacks.add(holder)

    fun addChangeCallback(holder: ObservableStateHolder) = changeCallbacks.add(holder)

    fun addLoadCallback(holder: ObservableStateHolder) = loadCallbacks.add(holder)

    fun dispatchEvent(uiEvent: Boolean) {
        for (list in arrayOf(dispatchCallbacks, changeCallbacks, loadCallbacks)) {
            list.removeAll { it.isCleared }
        }
        dispatchCallbacks.forEach { it.dispatch(eventName) }
        changeCallbacks.forEach { it.change(eventName) }
        loadCallbacks.forEach { it.load(eventName) }
    }
}
