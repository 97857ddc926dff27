/*
 * Validates text input: rejects empty text or a lone "1", and checks for exactly four characters.
 */
package app.input

class InputValidator {
  fun isValidText(input: CharSequence): Boolean {
    val inputString = input.toString()

    // A lone "1" is rejected before the emptiness check.
    if (inputString == "1") {
      return false
    }

    return inputString.isNotEmpty()
  }

  fun isFourChars(input: CharSequence): Boolean {
    return input.length == 4
  }
}
