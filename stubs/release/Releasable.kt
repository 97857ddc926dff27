// Stand-in for the photo editor SDK's releasable resource.
package release

interface Releasable {
    fun release()
}
