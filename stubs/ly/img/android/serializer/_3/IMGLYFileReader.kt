// Stand-in for the photo editor SDK's reader of a saved edit (JSON) into a settings list.
package ly.img.android.serializer._3

abstract class IMGLYFileReader {
    /** Applies the saved edit to the settings; throws when the text is not a saved edit of a supported version. */
    abstract fun readJson(json: String)
}
