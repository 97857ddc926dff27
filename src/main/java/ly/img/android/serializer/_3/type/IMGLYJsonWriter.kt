package ly.img.android.serializer._3.type

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.Writer
import org.json.JSONArray
import org.json.JSONObject

/**
 * The [IMGLYJsonWriter] converts maps, lists and arrays into json
 * and writes the result.
 */
object IMGLYJsonWriter {
    /**
     * All output paths encode with UTF-8, so byte output and string output always hold the same
     * text.
     */
    private val byteCharset = Charsets.UTF_8
    private val String.charsetBytes: ByteArray get() = this.toByteArray(byteCharset)

    /**
     * Writes [data] json structure to the [output] stream.
     */
    fun writerJson(data: Map<String, Any>, output: OutputStream) {
        output.write(writerJsonAsString(data).charsetBytes)
    }

    /**
     * Writes [data] json structure to the [output] writer.
     */
    fun writerJson(data: Map<String, Any>, output: Writer) {
        output.write(writerJsonAsString(data))
    }

    /**
     * Writes [data] json structure to the file [output].
     */
    fun writerJson(data: Map<String, Any>, output: File) {
        // The stream is closed by use even when writing throws; an existing file is overwritten,
        // not appended to.
        FileOutputStream(output).use { writerJson(data, it) }
    }

    /**
     * Writes [data] json structure to a [ByteArray]
     */
    fun writerJsonAsByteArray(data: Map<String, Any>): ByteArray {
        return writerJsonAsString(data).charsetBytes
    }

    /**
     * Writes [data] json structure to a [String]
     */
    fun writerJsonAsString(data: Map<String, Any>): String {
        return dataToJson(data).toString()
    }

    /**
     * Recurses through nested maps, lists and arrays; any other value, including null, is passed
     * to JSONObject or JSONArray unchanged.
     */
    fun dataToJson(pluginList: Any?): Any? {
        return when (pluginList) {
            is Map<*, *> -> JSONObject().apply {
                // Keys are turned into strings through templates, so a null key becomes the text
                // "null" and later duplicate keys overwrite earlier ones.
                pluginList.entries.forEach { (key, value) ->
                    put("$key", dataToJson(value))
                }
            }

            is List<*> -> JSONArray().apply {
                pluginList.forEach {
                    put(dataToJson(it))
                }
            }

            is Array<*> -> JSONArray().apply {
                pluginList.forEach {
                    put(dataToJson(it))
                }
            }

            else -> pluginList
        }
    }
}
