// Stand-in for the photo editor SDK's media types.
package ly.img.android

enum class MediaType {
    UNKNOWN,
    IMAGE,
    VIDEO,
}
