// Stand-in for the photo editor SDK's revert strategies of a settings value.
package ly.img.android.pesdk.backend.model.constant

enum class RevertStrategy {
    NONE,
    PRIMITIVE,
    CLONE_REVERT,
    REVERTIBLE_INTERFACE,
    SETTINGS_LIST_REVERT,
}
