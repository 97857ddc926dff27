/*
 * Recolours an image between two tones on the GPU. The fragment shader unpremultiplies each pixel,
 * bends its RGB with a power curve set by the intensity, takes its luminance and mixes the dark
 * colour towards the light one by that amount. Setters cache what n returns for each uniform name
 * on first use and write values through GLES20, and the q override clears those caches.
 */
package effects;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.d_2;
import ly.img.android.opengl.canvas.h_2;
import ly.img.android.opengl.canvas.k_2;
import textures.TextureUtils;

public abstract class DuotoneFilter extends h_2 {
    public DuotoneFilter() {
        // mapColor applies 1 - (1 - c)^(i + 1) for positive intensity and c^(1 - i) otherwise.
        // With c = 0.5, intensity 1 gives 0.75, intensity -1 gives 0.25, and intensity 0 leaves c
        // unchanged. A luminance of 0.25 yields 75% u_dark plus 25% u_light. That colour's alpha
        // is then scaled by the source alpha before RGB is premultiplied again.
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
                        "precision mediump float; // highp recommended because otherwise the values can beyond the range.\n" +
                                "\n" +
                                "// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\n" +
                                "uniform #INPUT_TYPE u_image;\n" +
                                "\n" +
                                "uniform float u_intensity;\n" +
                                "\n" +
                                "uniform vec4 u_light;\n" +
                                "uniform vec4 u_dark;\n" +
                                "\n" +
                                "varying vec2 v_texCoord;\n" +
                                "\n" +
                                "const float EPSILON = 0.000001;\n" +
                                "const vec3 GRAYSCALE_WEIGHTS = vec3(0.2126, 0.7152, 0.0722);\n" +
                                "\n" +
                                "vec4 mapColor(vec4 color) {\n" +
                                "    if (u_intensity > 0.0) {\n" +
                                "        color.rgb = 1.0 - pow(1.0 - color.rgb, vec3(max(u_intensity + 1.0, EPSILON)));\n" +
                                "    } else {\n" +
                                "        color.rgb = pow(color.rgb, vec3(max(-u_intensity + 1.0, EPSILON)));\n" +
                                "    }\n" +
                                "\n" +
                                "    // Colorimetric (perceptual luminance-preserving) RGB to grayscale conversion\n" +
                                "    // https://en.wikipedia.org/wiki/Grayscale#Colorimetric_(perceptual_luminance-preserving)_conversion_to_grayscale\n" +
                                "    float luminance = dot(GRAYSCALE_WEIGHTS, color.rgb);\n" +
                                "\n" +
                                "    // Apply DuoTone\n" +
                                "    vec4 duotone = mix(u_dark, u_light, clamp(luminance, 0.0, 1.0));\n" +
                                "    duotone.a *= color.a;\n" +
                                "\n" +
                                "    return duotone;\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "    vec4 color = texture2D(u_image, v_texCoord);\n" +
                                "    color.rgb /= max(color.a, EPSILON);       // Revert premultiplied alpha\n" +
                                "    color = mapColor(color);\n" +
                                "    color.rgb *= color.a;\n" +
                                "    gl_FragColor = color;\n" +
                                "}"
                )
        );
    }

    /**
     * Colour for luminance 1, in unpremultiplied RGBA. Its alpha is multiplied by the pixel's own
     * alpha in the shader.
     */
    public void setLight(float red, float green, float blue, float alpha) {
        if (lightLocation == -1)
            lightLocation = n("u_light");
        GLES20.glUniform4f(lightLocation, red, green, blue, alpha);
    }

    private int lightLocation = -1;

    /**
     * Forgets all four cached values so each setter and bindImage fetches again on next use. Any
     * new location field must be cleared here too.
     */
    @Override
    public void q() {
        imageLocation = -1;
        lightLocation = -1;
        intensityLocation = -1;
        darkLocation = -1;
    }

    /**
     * Colour for luminance 0, handled like the light colour.
     */
    public void setDark(float red, float green, float blue, float alpha) {
        if (darkLocation == -1)
            darkLocation = n("u_dark");
        GLES20.glUniform4f(darkLocation, red, green, blue, alpha);
    }


    private int darkLocation = -1;

    /**
     * Binds the input on texture unit 0, the single unit u_image reads.
     */
    public void bindImage(TextureUtils lastUsedTexture) {
        if (imageLocation == -1)
            imageLocation = n("u_image");
        lastUsedTexture.bindTexture(imageLocation, GLES20.GL_TEXTURE0 + 0);
    }


    private int imageLocation = -1;

    /**
     * Positive values lighten before the luminance step and negative ones darken. In either branch
     * the exponent is at least 1, so larger magnitudes push tones further towards the light or
     * dark colour.
     */
    public void setIntensity(float intensity) {
        if (intensityLocation == -1)
            intensityLocation = n("u_intensity");
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    private int intensityLocation = -1;
}
