// Stand-in for the photo editor SDK's cached result of a render step (part of the GL stand-in).
package request

class Cache : RenderResult() {
    val isEmpty: Boolean get() = textureValue == null

    fun copyFrom(other: RenderResult) {
        val answer = other.answer()
        textureValue = if (answer.isValid()) answer.texture() else null
        completedValue = answer.isDone
    }

    companion object {
        @JvmStatic
        fun empty(): Cache = Cache()
    }
}
