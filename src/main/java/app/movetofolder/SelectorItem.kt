/*
 * A mutable on/off flag behind a selector row.
 */
package app.movetofolder

class SelectorItem(var selected: Boolean = false) {
    fun toggle() {
        selected = !selected
    }
}
