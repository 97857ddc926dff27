package app.movetofolder

/**
 * Starts unselected unless told otherwise; toggle flips it.
 */
internal class SelectorItem(var selected: Boolean = false) {
    fun toggle() {
        selected = !selected
    }
}
