// Stand-in for the photo editor SDK's ObservableStateHolder: one object registered at the event dispatcher,
// with the handlers its class declares. On registration its default handler replays the events seen so far.
package ly.img.android.pesdk.backend.model.state.manager

import java.lang.ref.WeakReference
import ly.img.android.pesdk.backend.model.StateActionProvider
import ly.img.android.pesdk.utils.ThreadUtils

class ObservableStateHolder(
    instance: Any,
    private val accessor: StateActionProvider,
    private val events: MutableSet<String>,
    private val stateHandler: StateHandler,
) {
    private val ref = WeakReference(instance)

    val isCleared: Boolean get() = ref.get() == null

    init {
        accessor.defaultHandler.invoke(stateHandler, instance, true)
    }

    fun clearInstance() = ref.clear()

    /** Runs the handler for the event before the event is dispatched further, on the calling thread. */
    fun dispatch(event: String) {
        val target = ref.get() ?: return
        accessor.preHandlers[event]?.invoke(stateHandler, target, false)
    }

    /** Runs the handler for the event on the main thread. */
    fun change(event: String) = onMain(accessor.postHandlers[event])

    fun load(event: String) = onMain(accessor.updateHandlers[event])

    private fun onMain(handler: StateActionProvider.ActionHandler?) {
        handler ?: return
        ThreadUtils.runOnMainThread(object : ThreadUtils.MainThreadTask() {
            override fun run() {
                val target = ref.get() ?: return
                handler.invoke(stateHandler, target, false)
            }
        })
    }
}
