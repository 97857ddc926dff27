/*
 * Immutable record holding a place's id and name, with optional short and ASCII names.
 */
package place

data class PlaceDetails(
  val id: Int,
  val name: String,
  val shortName: String?,
  val asciiName: String?
)
