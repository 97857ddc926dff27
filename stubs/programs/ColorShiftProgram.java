// Stand-in for the photo editor SDK's program that reorders the colour channels for the JPEG encoder (part of the
// GL stand-in).
package programs;

import ly.img.android.opengl.canvas.h_2;

public class ColorShiftProgram extends h_2 {
}
