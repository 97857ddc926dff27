// Stand-in for the photo editor SDK's file signatures: the image format read from the first bytes of a file.
package ly.img.android.pesdk.backend.model.constant

enum class FormatSignature {
    PNG,
    JPEG_RAW,
    JPEG_JFIF,
    JPEG_EXIF,
    JPEG_UNKNOWN,
    GIF87a,
    GIF89a,
    WEBP,
    HEIC,
    BMP,
    XML;

    companion object {
        private fun ByteArray.startsWith(vararg bytes: Int) = size >= bytes.size && bytes.indices.all { this[it] == bytes[it].toByte() }

        private fun ByteArray.text(from: Int, length: Int) = if (size >= from + length) String(this, from, length, Charsets.ISO_8859_1) else ""

        /** The signature of the header bytes (at least 12), or null when none matches. */
        @JvmStatic
        fun readSignature(header: ByteArray): FormatSignature? = when {
            header.startsWith(0x89, 0x50, 0x4E, 0x47) -> PNG
            header.startsWith(0xFF, 0xD8, 0xFF, 0xDB) -> JPEG_RAW
            header.startsWith(0xFF, 0xD8, 0xFF, 0xE0) -> JPEG_JFIF
            header.startsWith(0xFF, 0xD8, 0xFF, 0xE1) -> JPEG_EXIF
            header.startsWith(0xFF, 0xD8, 0xFF) -> JPEG_UNKNOWN
            header.text(0, 6) == "GIF87a" -> GIF87a
            header.text(0, 6) == "GIF89a" -> GIF89a
            header.text(0, 4) == "RIFF" && header.text(8, 4) == "WEBP" -> WEBP
            header.text(4, 4) == "ftyp" && header.text(8, 4).startsWith("hei") -> HEIC
            header.text(0, 2) == "BM" -> BMP
            header.text(0, 5) == "<?xml" -> XML
            else -> null
        }
    }
}
