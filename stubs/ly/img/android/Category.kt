// Stand-in for the photo editor SDK's feature categories.
package ly.img.android

enum class Category {
    TRANSFORM,
    FILTER,
    ADJUSTMENTS,
    TRIM,
    COMPOSITION,
}
