// Part of the photo editor SDK's GL stand-in (Robolectric has no OpenGL): textures hold bitmaps, and a draw copies the
// texture bound as input into the render target bound on this thread, so an image passes through the render steps
// unchanged (shaders are not run).
package textures

object GlState {
    private val input = ThreadLocal<TextureUtils?>()
    private val target = ThreadLocal<RenderTarget?>()

    fun bindInput(texture: TextureUtils?) = input.set(texture)

    fun bindTarget(renderTarget: RenderTarget?) = target.set(renderTarget)

    fun currentTarget(): RenderTarget? = target.get()

    /** Draws the bound input into the bound target. */
    fun draw() {
        val source = input.get() ?: return
        target.get()?.copyFrom(source)
    }
}
