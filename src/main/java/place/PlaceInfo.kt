/*
 * A plain value pair; its empty companion object gives extension functions a PlaceInfo receiver.
 */
package place

/**
 * Plain value holder; equality and hashing use both code and name.
 */
data class PlaceInfo(
  val countryCode: String,
  val countryName: String
) {
  companion object
}
