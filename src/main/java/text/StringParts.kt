/*
 * Exposes appendPart to Java as a static method of StringParts. For example, "Paris", null and
 * "France" build "Paris, France".
 */
@file:JvmName("StringParts")

package text

/**
 * Appends a part of a place title: nothing for a missing or empty part, else the part after a
 * comma when something came before it.
 */
fun StringBuilder.appendPart(part: String?): StringBuilder {
    if (part.isNullOrEmpty()) return this
    if (isNotEmpty()) append(", ")
    return append(part)
}
