// Stand-in for the photo editor SDK's GL texture class (part of the GL stand-in, see GlState).
package textures

open class GlTexture : TextureUtils()
