/*
 * Builds a GPU clarity adjustment. The fragment shader compares each pixel with the mean of its
 * 3x3 neighbourhood and boosts mid tones by that difference and by an exposure factor. It then
 * applies a colour matrix and offset before premultiplying alpha again. The constructor passes
 * fixed shader sources to the superclass. Each setter caches what n returns for its uniform name
 * on first use and writes the value through GLES20, and the q override empties those caches so
 * they are fetched afresh.
 */
package effects;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.d_2;
import ly.img.android.opengl.canvas.h_2;
import ly.img.android.opengl.canvas.k_2;
import textures.TextureUtils;

public abstract class ClarityFilter extends h_2 {
    /**
     * The vertex stage copies a_position to gl_Position untransformed, so vertices must already be
     * in clip space. After the high pass, colour is scaled by pow(2, u_clarity * 0.27 *
     * frequenceFactor), which is about 1.206 at clarity 1 with factor 1 and about 0.829 at clarity
     * -1.
     */
    public ClarityFilter(){
        // The nine samples are summed while still premultiplied and only then divided by the
        // averaged alpha, so transparent neighbours weigh less. The inner clamp to 0..10 lets the
        // high pass only lift a pixel: at clarity 1 and factor 1, a pixel 0.05 above its mean
        // gains 0.185 and one 0.05 below gains nothing. Negative clarity lifts the darker side
        // instead.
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
                                "// Input Image with config WRAP_S and WRAP_T: CLAMP_TO_EDGE\n" +
                                "uniform #INPUT_TYPE u_image;\n" +
                                "\n" +
                                "// Size of one pixel == vec2(1.0 / u_image.width, 1.0 / u_image.height)\n" +
                                "uniform vec2 u_pixelDimension;\n" +
                                "\n" +
                                "// Range (-1.0 - 1.0)\n" +
                                "uniform float u_clarity;\n" +
                                "\n" +
                                "varying vec2 v_texCoord;\n" +
                                "\n" +
                                "uniform mat4 u_colorMatrix;\n" +
                                "uniform vec4 u_colorOffset;\n" +
                                "\n" +
                                "const float EPSILON = 0.000001;\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec4 color = texture2D(u_image, v_texCoord);\n" +
                                "\n" +
                                "    vec4 mergedColor = color;\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x, -u_pixelDimension.y));\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,                 0.0));\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2(-u_pixelDimension.x,  u_pixelDimension.y));\n" +
                                "\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0, -u_pixelDimension.y));\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2(                0.0,  u_pixelDimension.y));\n" +
                                "\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x, -u_pixelDimension.y));\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,                 0.0));\n" +
                                "    mergedColor += texture2D(u_image, v_texCoord + vec2( u_pixelDimension.x,  u_pixelDimension.y));\n" +
                                "\n" +
                                "    mergedColor /= 9.0;\n" +
                                "\n" +
                                "    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n" +
                                "    mergedColor.rgb /= max(mergedColor.a, EPSILON); // Revert premultiplied alpha\n" +
                                "\n" +
                                "    float grayValue = clamp(color.r * 0.3 + color.g * 0.59 + color.b * 0.1, 0.111111, 0.999999);\n" +
                                "    // 1.0 and 0.0 result in white not black, therefore we clamp\n" +
                                "\n" +
                                "    // Here we create a function that will map values below 0.1 to 0. Values above 0.2 will be mapped to 1,\n" +
                                "    // and for values between 0.1 and 0.2 it will produce a gradient.\n" +
                                "    // The funtion is mirror at 0.5, meaning values between 0.8 and 0.9 will result in a decending gradient.\n" +
                                "    // And values above 0.9 will be mapped to 0.\n" +
                                "    float frequenceFactor = min(smoothstep(1.0 - grayValue, 0.0, 0.11), smoothstep(grayValue, 0.0, 0.11));\n" +
                                "\n" +
                                "    // here we apply the high pass filter. Its strength is determined by the uniform ,\n" +
                                "    // and the frequence factor. That means the only the mid tones are affected by this filter.\n" +
                                "    // Clarity input is ranging from -1 to 1. But we want to strengthen the effect.\n" +
                                "    // Therefore we see this little magic number '3.7'.\n" +
                                "    color = clamp(color + clamp((color - mergedColor) * u_clarity * 3.7 * frequenceFactor, 0.0, 10.0), 0.0, 1.0);\n" +
                                "\n" +
                                "    // apply exposure but only to the mid tones.\n" +
                                "    color.rgb = color.rgb * pow(2.0, u_clarity * 0.27 * frequenceFactor);\n" +
                                "\n" +
                                "    // apply contrast and desaturation matrix\n" +
                                "\n" +
                                "\n" +
                                "    color = clamp(color * u_colorMatrix + u_colorOffset, 0.0, 1.0);\n" +
                                "\n" +
                                "    color.rgb *= color.a; // Do premultiplie alpha\n" +
                                "\n" +
                                "    gl_FragColor = clamp(color, 0.0, 1.0);\n" +
                                "}"
                )
        );
    }

    /**
     * Fetches u_image once, then binds the texture to unit 0 (GL_TEXTURE0 + 0), the only unit this
     * shader samples.
     */
    public void bindImage(TextureUtils lastUsedTexture) {
        if (imageLocation == -1)
            imageLocation = n("u_image");
        lastUsedTexture.bindTexture(imageLocation, GLES20.GL_TEXTURE0 + 0);
    }

    /**
     * -1 means not fetched yet. If the fetch itself yields -1, the cache stays empty and n runs
     * again on every call. The other location fields follow the same rule.
     */
    private int imageLocation = -1;

    /**
     * Offsets are in texture coordinates, so for a 1920 by 1080 image pass 1/1920 and 1/1080 to
     * sample direct neighbours. Larger steps widen the average.
     */
    public void setPixelDimension(float texelWidth, float texelHeight) {
        if (pixelDimensionLocation == -1)
            pixelDimensionLocation = n("u_pixelDimension");
        GLES20.glUniform2f(pixelDimensionLocation, texelWidth, texelHeight);
    }

    private int pixelDimensionLocation = -1;

    /**
     * Clears all five caches. A uniform added later needs its field reset here as well, or it
     * keeps its old value.
     */
    @Override
    public void q() {
        colorMatrixLocation = -1;
        clarityLocation = -1;
        pixelDimensionLocation = -1;
        imageLocation = -1;
        colorOffsetLocation = -1;
    }

    /**
     * At 0, both the high pass and the exposure step do nothing (pow(2, 0) = 1), leaving only the
     * colour matrix and offset.
     */
    public void setClarity(float clarity) {
        if (clarityLocation == -1)
            clarityLocation = n("u_clarity");
        GLES20.glUniform1f(clarityLocation, clarity);
    }

    private int clarityLocation = -1;

    /**
     * Reads 16 floats from index 0 without transposing, so GL takes them column by column. The
     * shader multiplies the colour on the left, as color * u_colorMatrix.
     */
    public void setColorMatrix(float[] matrix) {
        if (colorMatrixLocation == -1)
            colorMatrixLocation = n("u_colorMatrix");
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, matrix, 0);
    }


    private int colorMatrixLocation = -1;

    /**
     * Added after the matrix, in unpremultiplied RGBA before clamping, so its alpha part also
     * shifts the alpha later used for premultiplying.
     */
    public void setColorOffset(float red, float green, float blue, float alpha) {
        if (colorOffsetLocation == -1)
            colorOffsetLocation = n("u_colorOffset");
        GLES20.glUniform4f(colorOffsetLocation, red, green, blue, alpha);
    }


    private int colorOffsetLocation = -1;
}
