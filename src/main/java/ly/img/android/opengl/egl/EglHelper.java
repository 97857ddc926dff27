/*
 * Sets up an EGL display, context and window surface for offscreen GL work, and tears them down
 * again. initialize() gets the default display, initializes it, then asks the injected chooser for
 * a config and the injected factory for a context. It then renders into a SurfaceTexture rather
 * than a view and makes the context current. destroy() releases the surface, then the context
 * through the same factory, then terminates the display, nulling each field. initialize() must run
 * before the getters return anything other than null.
 */
package ly.img.android.opengl.egl;

import android.graphics.SurfaceTexture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.gl.ErrorMessages;

import ly.img.android.opengl.canvas.GlCanvas;

/**
 * An EGL helper class.
 */
class EglHelper {
    private EglConfigChooser configChooser;
    private EglContextFactory contextFactory;

    private EGL10 egl;
    private EGLDisplay eglDisplay;
    private EGLSurface eglSurface;
    private EGLConfig eglConfig;
    private EGLContext eglContext;

    /**
     * Texture name 0; this texture only backs the window surface created in initialize().
     */
    private SurfaceTexture surfaceTexture = new SurfaceTexture(0);

    private GlCanvas canvas = new GlCanvas();

    public EglHelper(
            EglConfigChooser chooser,
            EglContextFactory contextFactory
    ) {
        this.eglSurface = EGL10.EGL_NO_SURFACE;

        this.configChooser = chooser;
        this.contextFactory = contextFactory;
    }

    /**
     * Throws an exception describing the given EGL error.
     */
    public static void throwEglError(String function, int error) {
        throw new RuntimeException(formatEglError(function, error));
    }

    public void destroy() {
        if (eglSurface != null) {
            egl.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
        }
        if (eglContext != null) {
            contextFactory.destroyContext(egl, eglDisplay, eglContext);
            eglContext = null;
        }

        if (eglDisplay != null) {
            egl.eglTerminate(eglDisplay);
            eglDisplay = null;
        }
    }

    /**
     * Initialize EGL for a given configuration spec.
     */
    public void initialize() {

        // Each step below depends on the previous one: the display needs EGL, the config needs the
        // initialized display, and the context and surface need the config.
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }

        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            throw new RuntimeException("eglInitialize failed");
        }

        eglConfig = configChooser.chooseConfig(egl, eglDisplay);
        eglContext = contextFactory.createContext(egl, eglDisplay, eglConfig);

        // Any exception from detaching is swallowed so that setup continues.
        try {
            surfaceTexture.detachFromGLContext();
        } catch (Exception e) {
            // ignored
        }
        // The texture buffer and the canvas are both set to 100x100, so the surface and the canvas
        // agree on size.
        surfaceTexture.setDefaultBufferSize(100, 100);

        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, null);

        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        // A null or EGL_NO_CONTEXT result from the factory clears the field and ends
        // initialization with an exception built from the current EGL error code.
        if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
            eglContext = null;
            checkEglError("createContext");
        }

        canvas.setSize(100, 100);
    }

    /**
     * For example, function "createContext" yields "createContext failed: " followed by the text
     * ErrorMessages gives for the code.
     */
    public static String formatEglError(String function, int error) {
        return function + " failed: " + ErrorMessages.getErrorString(error);
    }

    /**
     * Always throws; the error code is read from EGL at the moment of the call.
     */
    private void checkEglError(String prompt) {
        throwEglError(prompt, egl.eglGetError());
    }

    public EGLConfig getEglConfig() {
        return eglConfig;
    }

    public EGLContext getEglContext() {
        return eglContext;
    }
}
