// Stand-in for the photo editor SDK's framebuffer texture (part of the GL stand-in, see GlState).
package textures

open class GlFrameBufferTexture @JvmOverloads constructor(width: Int = 0, height: Int = 0) : RenderTarget(width, height)
