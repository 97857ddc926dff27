// Stand-in for the photo editor SDK's program that draws a texture onto a shape (part of the GL stand-in).
package programs;

import ly.img.android.opengl.canvas.h_2;

public class ShapeDrawProgram extends h_2 {
}
