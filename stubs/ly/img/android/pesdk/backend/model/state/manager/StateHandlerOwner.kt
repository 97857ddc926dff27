// Stand-in for the photo editor SDK's StateHandlerOwner: an object bound to the StateHandler of its editor.
package ly.img.android.pesdk.backend.model.state.manager

interface StateHandlerOwner {
    var stateHandler: StateHandler

    fun bindStateHandler(handler: StateHandler) = injectStateHandler(handler)

    fun injectStateHandler(handler: StateHandler) {
        stateHandler = handler
    }
}
