// Stand-in for the photo editor SDK's view lookup: a view with the id anywhere in the window of the given view.
package qm

import android.view.View

object ViewFinder {
    @JvmStatic
    fun findView(view: View, id: Int): View? = view.findViewById(id) ?: view.rootView.findViewById(id)
}
