// Stand-in for the photo editor SDK's geometry value, compared by its own rule in history snapshots.
package geometry

interface GeometryValue {
    fun isEqualTo(other: Any?): Boolean
}
