/*
 * Streams one MediaStore item as an OkHttp request body, either from offset to the end or as a
 * slice of at most CHUNK_SIZE bytes. contentLength and writeTo use the same length, so the
 * declared size matches the bytes written.
 */
package app.request

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import media.ContentUriUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of one upload request: the phone's media file read from MediaStore, from [offset] on.
 * A whole upload sends the file; a chunked upload sets [offset] to the device's offset and sends
 * at most [CHUNK_SIZE] bytes from there. Progress of the whole file (0-100) is emitted
 * while the bytes are written.
 */
class ChunkUploadRequest(
    private val context: Context,
    private val mediaId: Long,
    private val mimeType: String?,
    private val size: Long
) : RequestBody() {

    /** Setting it makes this request one chunk of a chunked upload. */
    var offset = 0L
        set(value) {
            field = value
            // Any assignment, even of 0, switches to chunked mode, which caps contentLength at
            // CHUNK_SIZE, so a whole-file upload leaves offset untouched.
            chunked = true
        }

    private var chunked = false

    /**
     * A PublishSubject delivers only to its current subscribers, so progress emitted before anyone
     * subscribes is lost.
     */
    private val progress = PublishSubject.create<Float>()

    fun progressUpdates(): Observable<Float> = progress

    override fun contentType(): MediaType? = mimeType?.toMediaTypeOrNull()

    override fun contentLength(): Long {
        val rest = (size - offset).coerceAtLeast(0L)
        // With size 10 MiB and offset 8 MiB, rest is 2 MiB in either mode; at offset 0 in chunked
        // mode the result is 4 MiB. An offset past size gives 0.
        return if (chunked) rest.coerceAtMost(CHUNK_SIZE) else rest
    }

    override fun writeTo(sink: BufferedSink) {
        val uri = ContentUriUtils.getContentUri(mediaId, mimeType)
        val length = contentLength()
        val input = context.contentResolver.openInputStream(uri)
            ?: throw java.io.FileNotFoundException("Cannot open $uri")
        input.use { stream ->
            var skipped = 0L
            while (skipped < offset) {
                // skip can move fewer bytes than asked, so it repeats until offset is reached; a
                // return of zero or less ends the skipping.
                val n = stream.skip(offset - skipped)
                if (n <= 0L) break
                skipped += n
            }
            val buffer = ByteArray(BUFFER_SIZE)
            var written = 0L
            while (written < length) {
                val read = stream.read(buffer, 0, minOf(buffer.size.toLong(), length - written).toInt())
                if (read < 0) break
                sink.write(buffer, 0, read)
                written += read
                // Progress covers the whole file, not the slice: size 1000, offset 500 and written
                // 250 give 75. The size check avoids dividing by zero.
                if (size > 0L) progress.onNext((offset + written) * 100f / size)
            }
        }
    }

    companion object {
        /** Bytes sent in one chunk of a large upload. */
        const val CHUNK_SIZE = 4L * 1024 * 1024

        private const val BUFFER_SIZE = 8192
    }
}
