/*
 * A text view drawn as a filled balloon with a tip at the bottom. It adds itself to the root
 * content view of an anchor view and moves by translation so that the tip lands at a given offset
 * from that anchor. createBalloon finds the content group, hangs the balloon in it and records the
 * anchor. positionAt reads the screen positions of the anchor and the balloon and clamps the
 * horizontal offset so the body stays on screen; the part that was clamped away goes to
 * offsetThumbX, whose setter rebuilds the tip path. onSizeChanged also rebuilds the path, and
 * onDraw fills it beneath the text.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import gm.ColorIds
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateHandlerOwner
import ly.img.android.pesdk.utils.ClassUtils
import ly.img.android.pesdk.utils.MathUtils
import kotlin.math.roundToInt

/**
 * A balloon shaped text view which hangs into the root content view
 * and points with its tip to a position relative to an anchor view.
 */
class BalloonTextView : AppCompatTextView, StateHandlerOwner {
    /**
     * Outside edit mode the handler is looked up from the view's context; in the layout editor a
     * new one is built from the context.
     */
    override var stateHandler: StateHandler = if (!isInEditMode) StateHandler.findInViewContext(context) else StateHandler(context)
    private val density = context.resources.displayMetrics.density
    private val path = Path()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        // The colour resource is read from the companion once, when the balloon is built, so
        // changing backgroundColorRes only affects balloons created afterwards.
        color = ClassUtils.getColor(context, backgroundColorRes, null)
    }
    /**
     * These arrays are reused by positionAt so that no array is allocated on each placement.
     */
    private val anchorLocation = intArrayOf(0, 0)
    private val windowLocation = intArrayOf(0, 0)
    private val screenMaxPos = intArrayOf(0, 0)

    private var anchorView: View? = null
    private var hangParent: ViewGroup? = null
    /**
     * The horizontal shift of the tip from the balloon's centre; the setter ignores equal values
     * and otherwise rebuilds the path.
     */
    private var offsetThumbX: Float = 0f
        set(value) {
            if (value == field)
                return
            field = value
            updatePath()
        }
    private var clampedX: Float = 0f
    private var anchorOffsetY: Float = 0f


    private fun getScreenMaxPos(): IntArray {
        screenMaxPos[0] = context.resources.displayMetrics.widthPixels
        screenMaxPos[1] = context.resources.displayMetrics.heightPixels

        return screenMaxPos
    }


    /**
     * The 15dp bottom padding leaves space for the 10dp band below the body where the tip is
     * drawn.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        setWillNotDraw(false)

        setPadding((density * 10).roundToInt(), (density * 5).roundToInt(), (density * 10).roundToInt(), (density * 15).roundToInt())

        setTextColor(ClassUtils.getColor(context, BalloonTextView.textColorRes, null))
    }

    /**
     * The view is removed from its previous parent first, so it never sits in two parents; null
     * only detaches it.
     */
    private fun setHangIn(parent: ViewGroup?) {
        hangParent?.removeView(this)
        hangParent = parent
        parent?.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Example: with width 100, density 2 and offsetThumbX 0, the body ends at height-20, the tip
     * base runs from x 30 to 70 and the tip sits at (50, height). The base corners are clamped to
     * the width, but the tip itself is not.
     */
    @Synchronized
    private fun updatePath() {
        val maxVerticalSpace = 10f * density

        val originX = offsetThumbX + width / 2f
        val originY = 0f * density


        path.reset()

        path.moveTo(0f, originY)
        path.lineTo(width.toFloat(), originY)

        path.lineTo(width.toFloat(), height - maxVerticalSpace)
        path.lineTo(MathUtils.clamp(originX + 20f * density / 2f, 0f, width.toFloat()), height - maxVerticalSpace)
        path.lineTo(originX, height.toFloat())
        path.lineTo(MathUtils.clamp(originX - 20f * density / 2f, 0f, width.toFloat()), height - maxVerticalSpace)
        path.lineTo(0f, height - maxVerticalSpace)
        path.lineTo(0f, originY)

        path.close()
    }

    /**
     * The path is filled before super draws, so the text is painted on top of the balloon.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    /**
     * The path depends on width and height, so it has to be rebuilt whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    fun detach() {
        setHangIn(null)
        anchorView = null
    }

    fun showText(text: String, offsetThumbX: Float, offsetAnchorY: Float) {
        setText(text)
        positionAt(offsetThumbX, offsetAnchorY)
    }

    /**
     * Example: screen width 1080, balloon width 200, anchor at screen x 0, offset 1050. The offset
     * clamps to 980, so the right edge stays at 1080, and the tip shifts 70 px right of centre.
     * Width and height are 0 before the first layout, so the placement differs until then.
     */
    fun positionAt(offsetThumbX: Float, offsetAnchorY: Float) {

        anchorView?.getLocationOnScreen(anchorLocation)
        getLocationOnScreen(windowLocation)

        clampedX = MathUtils.clamp(
                offsetThumbX,
                0f - anchorLocation[0] + width / 2f,
                getScreenMaxPos()[0] - width / 2f - anchorLocation[0]
        )

        anchorOffsetY = offsetAnchorY
        this.offsetThumbX = offsetThumbX - clampedX

        // The balloon's x minus its screen x gives the parent's screen offset; adding the anchor's
        // screen x turns the anchor position into parent coordinates.
        val centeredX = x - windowLocation[0] + anchorLocation[0]
        val centeredY = y - windowLocation[1] + anchorLocation[1]

        translationX = centeredX + clampedX - width / 2f
        // Subtracting the height puts the balloon's bottom edge, where the tip is, at
        // offsetAnchorY below the anchor's top.
        translationY = centeredY + offsetAnchorY - height
    }

    companion object {
        @JvmField
        var textColorRes: Int = ColorIds.balloonText
        @JvmField
        var backgroundColorRes: Int = ColorIds.balloonBackground

        @JvmStatic
        fun createBalloonFor(view: View): BalloonTextView {
            return createBalloon(view)
        }

        /**
         * The balloon hangs in the android.R.id.content group of the anchor's root view; null text
         * becomes an empty string.
         */
        fun createBalloon(view: View, text: String? = null): BalloonTextView {
            val rootGroup = view
                .rootView
                .findViewById<ViewGroup>(android.R.id.content)

            val balloon = BalloonTextView(view.context)
            balloon.setText(text ?: "")
            balloon.setHangIn(rootGroup)
            balloon.anchorView = view
            return balloon
        }
    }
}
