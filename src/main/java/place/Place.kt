/*
 * Immutable place record with optional city and ASCII names and a parent id.
 */
package place

data class Place(
  val id: Int,
  val name: String,
  val cityName: String?,
  val parent: Int,
  val countryCode: String,
  val population: Int,
  val asciiName: String?,
  val asciiCityName: String?
)
