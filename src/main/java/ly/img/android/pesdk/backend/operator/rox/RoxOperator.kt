/*
 * Builds and drives the operation chains of one pipeline. It keeps one RoxOperation per class,
 * created by reflection on first request, and links these shared instances into a main chain and
 * an export chain from the class lists passed to setOperations and setExportOperations. render
 * delegates to the head of the chosen chain, and dirty notifications from any operation go to a
 * single listener. Release and rebinding unregister and re-register the operations as state
 * listeners, and GL resources are freed on the render thread.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.opengl.canvas.GlRunner
import ly.img.android.opengl.egl.RenderThread
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

class RoxOperator(val stateHandler: StateHandler, val isHeadlessRendered: Boolean) : GlRunner(), RoxOperation.OperationCallback {

    interface Listener {
        fun onChanged()
    }

    /**
     * Restores the state-listener registrations that onRelease removed.
     */
    override fun onRebound() {
        super.onRebound()
        operationsByClass.forEach {
            stateHandler.registerListener(it.value)
        }
    }

    override fun onRelease() {
        // GL release runs on the render thread: inline when already on it, otherwise queued, and
        // skipped when no render thread exists.
        if (Thread.currentThread() is RenderThread) {
            operationsByClass.forEach { it.value.releaseGlContext() }
        }
        else {
            val renderThread = ThreadUtils.getRenderThreadOrNull()
            renderThread?.queueEvent {
                releaseAllOperations(this@RoxOperator)
            }
        }
        // These steps run at once on the calling thread, so they can happen before the queued GL
        // release.
        operationsByClass.forEach {
            it.value.onOperatorReleased()
            stateHandler.unregisterListener(it.value)
        }
    }

    /**
     * Throws when the chosen chain has no head, for example when an export render is requested but
     * only setOperations was called.
     */
    fun render(main: Boolean) {
        (if (main) operationHead else exportOperationHead)?.render(main) ?: throw RuntimeException("Operator can't render, because it has no Operations")
    }

    /**
     * Every operation created here has this operator as its callback, so any flagAsDirty ends in
     * onChanged.
     */
    override fun onOperationDirty(operation: RoxOperation) {
        listener?.onChanged()
    }

    /**
     * One instance per class, shared by both chains; insertion order sets the order of release and
     * re-registration.
     */
    private val operationsByClass = LinkedHashMap<Class<out RoxOperation>, RoxOperation>()

    private var exportOperationHead: RoxOperation? = null
    private var operationHead: RoxOperation? = null
    private var listener: Listener? = null

    /**
     * Appends at the tail by walking from the head each time.
     */
    private fun linkOperation(operation: RoxOperation, export: Boolean) {
        if (export) {
            val head = exportOperationHead
            if (head != null) {
                head.lastAtExport().nextExportOperation = operation
            } else {
                exportOperationHead = operation
            }
        } else {
            val head = operationHead
            if (head != null) {
                head.last().nextOperation = operation
            } else {
                operationHead = operation
            }
        }
    }

    /**
     * Creates the operation with its no-argument constructor through Class.newInstance, then binds
     * it, wires it to this operator and registers it as a state listener before storing it;
     * isHeadlessRendered is copied only at this point.
     */
    private fun getOrCreateOperation(operationClass: Class<out RoxOperation>): RoxOperation {
        return operationsByClass.get(operationClass) ?: run {
            val operation = operationClass.newInstance()
            operation.bindStateHandler(stateHandler)
            operation.setCallback(this)
            operation.isHeadlessRendered = isHeadlessRendered
            stateHandler.registerListener(operation)
            operationsByClass[operationClass] = operation
            operation
        }
    }

    private fun releaseAllOperations(operator: RoxOperator) {
        operator.operationsByClass.forEach {
            it.value.releaseGlContext()
        }
    }

    private fun applyOperations(operations: Array<out Class<out RoxOperation>>, export: Boolean) {
        // Only the head is cleared here; each reused instance has its next link cleared before it
        // is appended.
        if (export) {
            exportOperationHead = null
        } else {
            operationHead = null
        }

        // Clearing the reused instance's next link first makes it the tail, so the chain ends
        // there; for example, classes A and B rebuild as A→B even if B was linked to C before.
        operations.forEach {
            val operation = getOrCreateOperation(it)
            if (export) {
                operation.nextExportOperation = null
            } else {
                operation.nextOperation = null
            }
            linkOperation(operation, export)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Replaces the main chain; instances of classes dropped from the list stay in
     * operationsByClass.
     */
    fun setOperations(vararg operations: Class<out RoxOperation>) {
        applyOperations(operations, false)
    }

    fun setExportOperations(vararg operations: Class<out RoxOperation>) {
        applyOperations(operations, true)
    }
}
