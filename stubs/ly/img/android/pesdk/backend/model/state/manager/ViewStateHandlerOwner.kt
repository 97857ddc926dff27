// Stand-in for the photo editor SDK's view-side StateHandlerOwner: a view that reads the StateHandler of its editor.
package ly.img.android.pesdk.backend.model.state.manager

interface ViewStateHandlerOwner {
    val stateHandler: StateHandler
}
