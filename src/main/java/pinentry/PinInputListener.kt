/*
 * A single callback that carries the whole typed PIN as a string.
 */
package pinentry

/**
 * Told when the fourth digit of a PIN is typed.
 */
interface PinInputListener {
    fun onPinEntered(pin: String)
}
