/*
 * Reads a whole file as text in the given charset, UTF-8 by default, closing the reader by use.
 */
package app.io

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

fun File.readText(charset: Charset = Charsets.UTF_8): String {
    return InputStreamReader(FileInputStream(this), charset).use { it.readText() }
}
