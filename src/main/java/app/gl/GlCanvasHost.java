/*
 * Declares what a host offers: its EGL context, a callback receiving an EGLContext, two methods
 * taking a g_2, a readiness flag and a g_2.c_2 config.
 */
package app.gl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import javax.microedition.khronos.egl.EGLContext;

import ly.img.android.opengl.canvas.g_2;

public interface GlCanvasHost {
    EGLContext getEglContext();

    void setContextCallback(Function1<? super EGLContext, Unit> callback);

    void setCanvas(g_2 canvas);

    void updateCanvas(g_2 canvas, boolean blockUI);

    boolean isReady();

    g_2.c_2 getCanvasConfig();
}
