/*
 * Gives java.io.File.createTempFile Kotlin default arguments: prefix tmp, no suffix, default temp
 * directory.
 */
package app.io

import java.io.File

fun createTempFile(prefix: String = "tmp", suffix: String? = null, directory: File? = null): File =
    java.io.File.createTempFile(prefix, suffix, directory)
