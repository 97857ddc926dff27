// Stand-in for the photo editor SDK's export operation stack of the preview view.
package ly.img.android

object OperationConfig {
    @JvmField
    val operationStack = OperationStacks.exportOperations
}
