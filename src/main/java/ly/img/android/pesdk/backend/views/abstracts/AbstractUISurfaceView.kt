/*
 * Reports this view's surface lifecycle to the base class by registering itself as its holder's
 * callback. Creation clears the destroyed flag and marks the surface ready. Destruction sets the
 * flag and marks it not ready. Size changes are ignored.
 */
package ly.img.android.pesdk.backend.views.abstracts

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import java.util.concurrent.atomic.AtomicBoolean
import ly.img.android.opengl.egl.GLSurfaceBase

abstract class AbstractUISurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GLSurfaceBase(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    protected var willDrawUi: Boolean = true

    init {
        setUiDensity(resources.displayMetrics.density)
        // Clears the will-not-draw flag so the view's own draw pass runs.
        setWillNotDraw(false)
        holder.addCallback(this)
    }

    /**
     * Atomic, so a value written by a holder callback can be read from another thread.
     */
    private val destroyed = AtomicBoolean(false)

    override fun surfaceCreated(holder: SurfaceHolder) {
        destroyed.set(false)

        setSurfaceReady(true)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    /**
     * The flag is set here and the surface is no longer reported ready.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        destroyed.set(true)
        setSurfaceReady(false)
    }


}
