package app.location2

/**
 * Only shortName and asciiName may be null; id and name are required.
 */
data class Zone(
  val id: Int,
  val name: String,
  val shortName: String?,
  val asciiName: String?
)
