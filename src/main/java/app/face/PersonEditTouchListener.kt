/*
 * Forwards every touch event, together with the gesture state captured in its constructor, to
 * EditPersonActivity.onResizeTouchStatic. It returns that call's result as whether the event was
 * consumed.
 */
package app.face

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmera.app.ui.contents.edit.person.EditPersonActivity
import kotlin.jvm.internal.Ref

/**
 * Holds both resize handles with their starting layout params, the starting length and distance,
 * and the pointer id for the gesture.
 */
class PersonEditTouchListener(val moveX: Ref.ObjectRef<View>,
                              val moveY: Ref.ObjectRef<View>,
                              val point1original: ConstraintLayout.LayoutParams,
                              val contentExternal_id: Int,
                              val activity: EditPersonActivity,
                              val point1: View,
                              val point2original: ConstraintLayout.LayoutParams,
                              val point2: View,
                              val startVectorLenght: Double,
                              val pointerId: Int,
                              val startDistance: Double,
                              val faceView: View) : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    return EditPersonActivity.onResizeTouchStatic(moveX, moveY, point1original, contentExternal_id, activity, point1, point2original, point2, startVectorLenght, pointerId, startDistance, faceView, v, event)
  }
}
