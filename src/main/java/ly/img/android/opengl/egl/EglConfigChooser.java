package ly.img.android.opengl.egl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * An interface used to abstract away the details of selecting an
 * EGLConfig for an EGLSurface.
 */
public interface EglConfigChooser {
    /**
     * Called once per initialization with a display that has already been initialized.
     */
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display);
}
