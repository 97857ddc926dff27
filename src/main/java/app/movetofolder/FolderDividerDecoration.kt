/*
 * Draws a horizontal divider under every visible row of the move-to-folder list, reaching the
 * right padding edge. Folder rows get a divider that starts past their thumbnail block, and other
 * rows get only a small left inset.
 */
package app.movetofolder

import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmera.android.R

class FolderDividerDecoration : RecyclerView.ItemDecoration() {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val res = parent.context.resources
        val divider = ContextCompat.getDrawable(parent.context, R.drawable.divider_move_to_folder)
        val thumbnailBlockWidth = res.getDimensionPixelSize(R.dimen.move_to_folder_thumbnails_block_size)
        val dividerRightMargin = res.getDimensionPixelSize(R.dimen.space_default)
        val right: Int = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val itemPos: Int = parent.getChildAdapterPosition(child)

            // View type 0 marks folder rows, and adapter positions are looked up per child. With
            // paddingLeft 0, a 100px thumbnail block and a 16px margin, a folder row's divider
            // starts at 132 and any other row's at 16.
            val left: Int = when(parent.adapter!!.getItemViewType(itemPos)) {
                0 -> parent.paddingLeft + thumbnailBlockWidth + dividerRightMargin * 2
                else -> parent.paddingLeft + dividerRightMargin
            }

            // The divider sits just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin

            divider!!.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
