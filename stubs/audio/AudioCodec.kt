// Stand-in for the photo editor SDK's own audio codec type (the app decodes audio with MediaCodec only).
package audio

class AudioCodec private constructor()
