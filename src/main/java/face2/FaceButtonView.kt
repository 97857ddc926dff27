/*
 * A focusable face marker whose integer state drives its selection flag and its bound layout:
 * setting a name puts it in state 2, or 0 if the name is empty. Focus then moves it between 1 and
 * 2. Each measure centres it on its first x, keeps it inside the parent, and moves its indicator
 * to stay over that point. Click and remove requests pass faceContentId to the presenter.
 */
package face2

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.base.view.BaseFrameView
import app.databinding.LayoutFaceButtonBindingBase as VolumeItemBinding
import app.face.FacePersonPresenter
import com.elmera.android.R

class FaceButtonView(context: Context) : BaseFrameView<VolumeItemBinding>(context) {
    var personName: String = ""
        set(name) {
            field = name
            binding.setTitle(name)
            binding.executePendingBindings()
            // Setting a name always replaces any earlier 1 or 3 state.
            state = if (name.length > 0) 2 else 0
        }
    var facePosition: RectF? = null
    @get:JvmName("getFaceHandler")
    var handler: FacePersonPresenter? = null
        set(presenter) {
            field = presenter
            binding.setVolume(presenter)
            binding.executePendingBindings()
        }
    /**
     * Stays -1 and is passed to the presenter as-is if never assigned.
     */
    var faceContentId = -1
    // 1 and 3 are the selected states; 0 and 3 are not changed by focus
    var state = 0
        set(newState) {
            field = newState
            // For example, state 2 clears isSelected and state 3 sets it.
            isSelected = (newState == 1 || newState == 3)
            binding.setCount(newState)
            binding.executePendingBindings()
        }

    fun updateStateIfPending(newState: Int) {
        // Only a pending view (state 2) takes the new state; requestFocus may call onFocusChanged,
        // which then sets 1 or 2 from focus unless the new state is 0 or 3.
        if (state == 2) {
            state = newState
            requestFocus()
            bringToFront()
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (state != 3 && state != 0) {
            state = if (gainFocus) 1 else 2
        }
    }

    /**
     * The -1 sentinel is replaced on the first measure, so later measures centre on that same
     * point instead of shifting further left each time.
     */
    private var originalX = -1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (originalX == -1f) {
            originalX = x
        }
        // For example, originalX 100 and width 40 give x 80.
        x = originalX - this.measuredWidth / 2.0f

        // Parent width 300, x 280 and width 40 give overflow 20: x becomes 260 and the indicator
        // moves 20 right of centre, still over the original point.
        val overflow: Float =
            measuredWidth + x - (parent as View).width
        if (overflow > 0) {  // we are overflowing on the right
            x = x - overflow
            binding.indicator.setX(
                measuredWidth / 2 + overflow - binding.indicator.measuredWidth / 2
            )
        } else if (x < 0) {  // we are overflowing on the left
            // With x forced to 0, an indicator offset of originalX inside this view lands on the
            // original point.
            binding.indicator.setX(originalX)
            x = 0f
        } else {
            binding.indicator.setX(measuredWidth / 2.0f - binding.indicator.measuredWidth / 2)
        }
    }

    override fun getLayout(): Int {
        return R.layout.layout_face_button
    }

    override fun initViews() {
        isFocusableInTouchMode = true
        isFocusable = true
        isClickable = true

        // SRC_IN tints the progress spinner white.
        val colorFilter: ColorFilter? = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, R.color.white), BlendModeCompat.SRC_IN
            )
        binding.progressBar.indeterminateDrawable
            .setColorFilter(colorFilter)

        // Pushes the initial state, because the state setter has not yet run.
        binding.setCount(state)
        binding.setPhoto(this)
        binding.executePendingBindings()
    }

    fun notifyFaceClicked() {
        // With no handler set, the click does nothing.
        handler?.showFaceDetails(faceContentId)
    }

    fun notifyFaceRemoveRequested() {
        handler?.removeFaceFromPerson(faceContentId)
    }
}
