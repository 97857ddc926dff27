/*
 * Media route button that is always visible and does nothing on performClick, returning false,
 * while active is false. It tells an optional listener each time its route dialog is asked to
 * open.
 */
package com.elmera.app.ui.gallery.video.cast

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton

class ChromeCastButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
   MediaRouteButton(context, attrs) {

   var listener: Listener? = null
   var active: Boolean = false

   init {
      setAlwaysVisible(true)
   }

   override fun showDialog(): Boolean {
      val opened = super.showDialog()

      // The listener is told even when the dialog did not open.
      listener?.onButtonPressed()

      return opened
   }

   override fun performClick(): Boolean {
      if (active) {
         return super.performClick()
      }
      return false
   }

   interface Listener {
      fun onButtonPressed()
   }
}
