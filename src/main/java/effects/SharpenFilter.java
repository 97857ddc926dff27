/*
 * Sharpens or softens an image on the GPU with a five-tap kernel over the pixel and its four
 * direct neighbours. The result is blended with the original by the magnitude of the sharpness.
 * Setters cache what n returns for each uniform name on first use, and the q override clears those
 * caches.
 */
package effects;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.d_2;
import ly.img.android.opengl.canvas.h_2;
import ly.img.android.opengl.canvas.k_2;
import textures.TextureUtils;

public abstract class SharpenFilter extends h_2 {
    public SharpenFilter() {
        // For u_sharpness above 0 the weights are 5 at the centre and -1 per neighbour; otherwise
        // they are 0.2 each, a plain average. Both sets sum to 1. A centre of 0.6 with neighbours
        // at 0.5 gives 3.0 - 2.0 = 1.0 when sharpening and 0.12 + 0.4 = 0.52 when softening.
        // Sharpness 0.5 then lands halfway between the original and that result, and 0 returns the
        // original.
        super(new k_2(
                        "attribute vec4 a_position;\n" +
                                "attribute vec4 a_texCoord;\n" +
                                "\n" +
                                "varying highp vec2 v_texCoord;\n" +
                                "\n" +
                                "void main() {\n" +
                                "    gl_Position = a_position;\n" +
                                "    v_texCoord = a_texCoord.xy;\n" +
                                "}"
                ),
                new d_2(
                        "precision mediump float;\n" +
                                "\n" +
                                "varying vec2 v_texCoord;\n" +
                                "uniform #INPUT_TYPE u_image;\n" +
                                "\n" +
                                "uniform vec2 u_pixelDimension;\n" +
                                "uniform float u_sharpness;\n" +
                                "\n" +
                                "const float EPSILON = 0.000001;\n" +
                                "\n" +
                                "\n" +
                                "void main() {\n" +
                                "\n" +
                                "    vec4 color = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);\n" +
                                "\n" +
                                "    float factor        = mix(0.2, -1.0, float(u_sharpness > 0.0));\n" +
                                "    vec4 sharpenedColor = mix(0.2,  5.0, float(u_sharpness > 0.0)) * color;\n" +
                                "\n" +
                                "    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2(-1.0,  0.0)), 0.0, 1.0);\n" +
                                "    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0, -1.0)), 0.0, 1.0);\n" +
                                "    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 0.0,  1.0)), 0.0, 1.0);\n" +
                                "    sharpenedColor += factor * clamp(texture2D(u_image, v_texCoord + u_pixelDimension * vec2( 1.0,  0.0)), 0.0, 1.0);\n" +
                                "\n" +
                                "    color.rgb /= max(color.a, EPSILON); // unpremultiply\n" +
                                "    sharpenedColor.rgb /= max(sharpenedColor.a, EPSILON); // unpremultiply\n" +
                                "\n" +
                                "    sharpenedColor = clamp(sharpenedColor, 0.0, 1.0);\n" +
                                "\n" +
                                "    color = clamp(mix(color, sharpenedColor, abs(u_sharpness)), 0.0, 1.0);\n" +
                                "\n" +
                                "    color.rgb *= color.a; // Do premultiplie alpha\n" +
                                "\n" +
                                "    gl_FragColor = color;\n" +
                                "\n" +
                                "}"
                )
        );
    }

    /**
     * Clears all three caches so the next setter or bindImage call fetches again. A new location
     * field belongs here too.
     */
    @Override
    public void q() {
        pixelDimensionLocation = -1;
        sharpnessLocation = -1;
        imageLocation = -1;
    }

    /**
     * Binds the input on texture unit 0, the only unit the shader samples.
     */
    public void bindImage(TextureUtils lastUsedTexture) {
        if (imageLocation == -1)
            imageLocation = n("u_image");
        lastUsedTexture.bindTexture(imageLocation, GLES20.GL_TEXTURE0 + 0);
    }

    private int imageLocation = -1;

    /**
     * Step to each neighbour in texture coordinates. Passing 1/width and 1/height reaches adjacent
     * pixels, e.g. 1/1920 across a 1920-pixel-wide image.
     */
    public void setPixelDimension(float texelWidth, float texelHeight) {
        if (pixelDimensionLocation == -1)
            pixelDimensionLocation = n("u_pixelDimension");
        GLES20.glUniform2f(pixelDimensionLocation, texelWidth, texelHeight);
    }

    private int pixelDimensionLocation = -1;

    /**
     * The sign picks sharpen (positive) or soften (zero or negative), and the magnitude is the
     * blend weight. Magnitudes beyond 1 extrapolate past the filtered colour before the final
     * clamp.
     */
    public void setSharpness(float sharpness) {
        if (sharpnessLocation == -1)
            sharpnessLocation = n("u_sharpness");
        GLES20.glUniform1f(sharpnessLocation, sharpness);
    }


    private int sharpnessLocation = -1;
}
