package app.location2

/**
 * Plain value holder; equality and hashing use both code and name.
 */
data class Country(
  val code: String,
  val name: String
) {
  companion object
}
