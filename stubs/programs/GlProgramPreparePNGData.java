// Stand-in for the photo editor SDK's program that prepares pixels for the PNG encoder (part of the GL stand-in).
package programs;

import ly.img.android.opengl.canvas.h_2;

public class GlProgramPreparePNGData extends h_2 {
}
