/*
 * Pairs a serial number with an IP address as a value.
 */
package app.util

data class LocalMonument(
    val serialNumber: String,
    val ip: String
)
