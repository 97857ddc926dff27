/*
 * Turns an image into a black-and-white hatched sketch on the GPU. The fragment shader marks a
 * pixel black when a Sobel edge is strong or when its luminance falls under thresholds that add
 * diagonal hatch strokes; every other pixel is white. Width, height and delta are in pixels, and
 * the shader converts back to texture coordinates itself. Setters cache what n returns for each
 * uniform name on first use, and the q override clears those caches.
 */
package effects;

import android.opengl.GLES20;
import ly.img.android.opengl.canvas.d_2;
import ly.img.android.opengl.canvas.h_2;
import ly.img.android.opengl.canvas.k_2;
import textures.TextureUtils;

public abstract class SketchFilter extends h_2 {
    /**
     * Thresholds scale by (2 - intensity). At intensity 1, an edge above 0.4 is black; luminance
     * under 0.38 draws strokes every delta, under 0.25 strokes every 0.3 * delta, and under 0.18
     * solid black. At intensity 0 each bound doubles. flippedX - y equals height - x - y - 1, so
     * strokes follow lines of constant x + y.
     */
    public SketchFilter() {
        // getColorAt divides pixel coordinates by width and height, so neighbours sit exactly one
        // pixel away. horizontalSobel compares the row above with the row below, and verticalSobel
        // the right column with the left, both on luminance. The output keeps alpha at 1.0
        // whatever the input alpha.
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
                                "uniform float width;\n" +
                                "uniform float height;\n" +
                                "uniform float delta;\n" +
                                "\n" +
                                "uniform float intensity;\n" +
                                "\n" +
                                "const float EPSILON = 0.0000001;\n" +
                                "const vec3 weights = vec3(0.3, 0.59, 0.1);\n" +
                                "\n" +
                                "vec4 getColorAt(float x, float y) {\n" +
                                "    return clamp(texture2D(u_image, vec2(x, y) / vec2(width, height)), 0.0, 1.0);\n" +
                                "}\n" +
                                "\n" +
                                "void main() {\n" +
                                "\n" +
                                "  float x = v_texCoord.x * float(width);\n" +
                                "  float y = v_texCoord.y * float(height);\n" +
                                "\n" +
                                "  vec4 color = getColorAt(x, y);\n" +
                                "\n" +
                                "  float lum = clamp(dot(color.rgb, weights), 0.0, 1.0);\n" +
                                "\n" +
                                "  // sample neightbors\n" +
                                "  vec3 topLeft  = getColorAt(x - 1.0, y - 1.0).rgb;\n" +
                                "  vec3 top      = getColorAt(x      , y - 1.0).rgb;\n" +
                                "  vec3 topRight = getColorAt(x + 1.0, y - 1.0).rgb;\n" +
                                "\n" +
                                "  vec3 bottomLeft  = getColorAt(x - 1.0, y + 1.0).rgb;\n" +
                                "  vec3 bottom      = getColorAt(x      , y + 1.0).rgb;\n" +
                                "  vec3 bottomRight = getColorAt(x + 1.0, y + 1.0).rgb;\n" +
                                "\n" +
                                "  vec3 left  = getColorAt(x - 1.0, y).rgb;\n" +
                                "  vec3 right = getColorAt(x + 1.0, y).rgb;\n" +
                                "\n" +
                                "  float horizontalSobel = dot( topLeft + 2.0 * top  + topRight   - bottomLeft - 2.0 * bottom - bottomRight, weights);\n" +
                                "  float verticalSobel   = dot(-topLeft - 2.0 * left - bottomLeft + topRight   + 2.0 * right  + bottomRight, weights);\n" +
                                "  float edge = sqrt(horizontalSobel * horizontalSobel + verticalSobel * verticalSobel);\n" +
                                "\n" +
                                "  float flippedX = height - x - 1.0;\n" +
                                "\n" +
                                "  bool isPixelBlack =\n" +
                                "      // filter noise\n" +
                                "      (edge > 0.4 * (2.0 - intensity))\n" +
                                "      // if dark enough use first hatch stage, that is strokes with distance of 'delta'.\n" +
                                "      || (lum < 0.38 * (2.0 - intensity) && mod(abs(flippedX - y), delta) <= 1.5)\n" +
                                "      // if even darker use second hatch stage, that is strokes with distance of a third 'delta'.\n" +
                                "      || (lum < 0.25 * (2.0 - intensity) && mod(abs(flippedX - y), delta * 0.3) <= 1.5)\n" +
                                "      // if too dark, just output black\n" +
                                "      || (lum < 0.18 * (2.0 - intensity));\n" +
                                "\n" +
                                "  vec4 outputColor = vec4(\n" +
                                "      !isPixelBlack,\n" +
                                "      !isPixelBlack,\n" +
                                "      !isPixelBlack,\n" +
                                "      1.0\n" +
                                "  );\n" +
                                "\n" +
                                "  gl_FragColor = outputColor;\n" +
                                "}"
                )
        );
    }

    /**
     * Image width in pixels; zero would make getColorAt divide by zero.
     */
    public void setWidth(float width) {
        if (widthLocation == -1)
            widthLocation = n("width");
        GLES20.glUniform1f(widthLocation, width);
    }


    private int widthLocation = -1;

    /**
     * Clears all five caches so each setter and bindImage fetches again on next use. A new
     * location field belongs here as well.
     */
    @Override
    public void q() {
        widthLocation = -1;
        deltaLocation = -1;
        imageLocation = -1;
        unusedLocation = -1;
        heightLocation = -1;
    }

    /**
     * Hatch spacing in pixels. With delta 10, the first stage inks pixels where |flippedX - y| mod
     * 10 is at most 1.5, and the second stage where it mod 3 is at most 1.5.
     */
    public void setDelta(float delta) {
        if (deltaLocation == -1)
            deltaLocation = n("delta");
        GLES20.glUniform1f(deltaLocation, delta);
    }


    private int deltaLocation = -1;

    /**
     * Image height in pixels. Besides scaling lookups, it also enters flippedX, so it shifts where
     * the hatch lines fall.
     */
    public void setHeight(float height) {
        if (heightLocation == -1)
            heightLocation = n("height");
        GLES20.glUniform1f(heightLocation, height);
    }


    private int heightLocation = -1;

    /**
     * Binds the input on texture unit 0, the only unit the shader samples.
     */
    public void bindImage(TextureUtils lastUsedTexture) {
        if (imageLocation == -1)
            imageLocation = n("u_image");
        lastUsedTexture.bindTexture(imageLocation, GLES20.GL_TEXTURE0 + 0);
    }

    private int imageLocation = -1;


    // Reset in q() but never looked up.
    private int unusedLocation = -1;
}
