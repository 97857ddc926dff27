// Stand-in for the photo editor SDK's render configuration: the operations of the preview and of the export, in
// order (loaded by class name; the ones not in this build are skipped).
package ly.img.android

object OperationStacks {
    private const val ROX = "ly.img.android.pesdk.backend.operator.rox."

    @JvmField
    val roxOperations = arrayOf(
        ROX + "RoxLoadOperation", ROX + "RoxAdjustOperation", ROX + "RoxClarityOperation", ROX + "RoxSharpnessOperation",
        ROX + "RoxFilterOperation", ROX + "RoxLayerCombineOperation",
    )

    @JvmField
    val exportOperations = arrayOf(
        ROX + "RoxLoadOperation", ROX + "RoxAdjustOperation", ROX + "RoxClarityOperation", ROX + "RoxSharpnessOperation",
        ROX + "RoxFilterOperation", ROX + "RoxCropMaskOperation", ROX + "RoxSaveOperation",
    )
}
