/*
 * Uploads one ContentUpload synchronously on the thread that calls run, with up to three attempts.
 * run checks the file; then uploadLoop builds a fresh ChunkUploadRequest on each pass. A large
 * upload first asks the server how much of the file it holds and sends the rest in CHUNK_SIZE
 * slices; any other upload posts the file as one multipart request. Every terminal path sets
 * finished, which both loops check. Status and progress are written to the ContentUpload record
 * through updateStatus, with status 3 meaning in progress and 4 meaning failed.
 */
package app.upload

import android.content.Context
import android.util.Base64
import logging.Logger
import media.ContentUriUtils
import app.util2.FileNameUtils
import app.request.ChunkUploadRequest
import app.upload.data.ContentUpload
import app.upload.data.ContentUploadRepository
import app.util.MonumentApiClient
import com.elmera.commons.model.content.UploadContentResponse
import com.google.gson.JsonObject
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import photo.content.addTakenFields
import retrofit2.HttpException
import retrofit2.Response
import java.io.FileNotFoundException
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * A worker that uploads the media file as chunks or as a whole depending on whether it is a large upload
 */
class ContentUploadTask(
    private val context: Context,
    private val networkHelper: MonumentApiClient,
    private val contentUpload: ContentUpload,
    private val contentUploadRepository: ContentUploadRepository,
    private val contentUploadListener: UploadListener
) : Runnable {

    /**
     * Counts caught failures; once two have been retried, the next one ends the upload, so each
     * file gets three attempts in all.
     */
    private var failureCount = 0
    /**
     * Only ever raised by onProgress, so a late or stale progress event cannot move the bar
     * backwards; reset to 0 after a retried failure.
     */
    private var progressPercent = 0
    /**
     * Set by every terminal path (success, conflict, file error, final failure); both upload loops
     * check it and stop.
     */
    private var finished = false

    /**
     * Missing files, unsupported types and entries with no name or zero size are reported as
     * failed without any network call.
     */
    override fun run() {
        val mediaUri = ContentUriUtils.buildUri(contentUpload.id, contentUpload.type)
        if (!ContentUriUtils.exists(mediaUri, context)) {
            handleFileError(FileNotFoundException("Cannot find the file: $contentUpload"))
        } else if (!contentUpload.isSupportedType()) {
            handleFileError(Exception("Unsupported mime type: $contentUpload"))
        } else {
            // The zero-size check also protects queryUploadStatus, which divides by size when it
            // computes progressPercent.
            if (contentUpload.name != null && contentUpload.size != 0L) {
                try {
                    // Exceptions thrown outside the handlers' own try blocks, such as from the
                    // updateStatus call before a status query, reach this catch.
                    uploadLoop()
                } catch (exception: Exception) {
                    // An interrupt counts as a cancel and ends quietly; any other exception is
                    // logged and rethrown to the caller of run.
                    if (exception !is InterruptedException) {
                        Logger.warn("Failed to upload file: $contentUpload")
                        throw exception
                    }
                }
            } else
                handleFileError(Exception("Corrupted media file: $contentUpload"))
        }
    }

    private fun uploadLoop() {
        // The listener learns of the item before any status or progress is written.
        contentUploadListener.onItemUriAvailable(contentUpload)

        // Each pass builds a fresh request and retries until a handler sets finished or the thread
        // is interrupted.
        while (true) {
            if (finished || Thread.currentThread().isInterrupted) return

            // Each pass gets a new request, which resets the offset and chunked flag and brings a
            // fresh progress subject, so nothing from a failed attempt carries over.
            val request = ChunkUploadRequest(context, contentUpload.id, contentUpload.mimeType, contentUpload.size)

            // The path is chosen again on every pass, so each retry of a large upload first asks
            // the server for its offset instead of resending from zero.
            if (contentUpload.isLargeUpload()) queryUploadStatus(request)
            else uploadWhole(request)
        }
    }

    /**
     * Uses the raw offset only, so daylight saving is not included; UTC+5:30 gives 19800000 ms,
     * sent as "330".
     */
    private fun timezoneOffsetMinutes(): String {
        val offset = TimeZone.getDefault().rawOffset.toLong()
        // convert truncates toward zero, so UTC-3:30, which is -12600000 ms, is sent as "-210".
        val rawOffsetMinutes = TimeUnit.MINUTES.convert(offset, TimeUnit.MILLISECONDS)
        return rawOffsetMinutes.toString()
    }

    /**
     * Name and size identify the file across attempts so the server can resume it; "a.jpg" of 1024
     * bytes encodes "a.jpg.1024".
     */
    private fun fingerprint(media: ContentUpload): String {
        val key = "${media.name}.${media.size}"
        // NO_WRAP keeps the encoding on one line, as it travels in a header value; the default
        // flags would insert line breaks in long values.
        return Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)
    }

    private fun queryUploadStatus(request: ChunkUploadRequest) {
        // Status 3 is the same value onProgress writes while bytes are moving; 4 is written only
        // after the final failure.
        updateStatus(3, 0F)

        val fingerprint = fingerprint(contentUpload)
        Logger.debug("Get upload status: name=${contentUpload.name}, fingerprint=${fingerprint}")

        // dateTaken is in milliseconds and the server takes whole seconds as an Int.
        val takenAt = TimeUnit.MILLISECONDS.toSeconds(contentUpload.dateTaken).toInt()
        try {
            // execute() blocks this thread until the server replies; timeouts and I/O errors land
            // in the catch below.
            val response = networkHelper.addressStore.get().getUploadStatus(fingerprint, takenAt).execute()
            when (response.code()) {
                200 -> {
                    val offset = readOffset(response)
                    // Multiplies before dividing so integer division keeps precision: offset 250
                    // of 1000 bytes gives 25.
                    progressPercent = (100.toLong() * offset / contentUpload.size).toInt()
                    // The same request object carries on into the chunk loop, which sets its
                    // offset for each slice.
                    uploadChunks(request, offset)
                }
                409 -> {
                    // If fromJson yields null, the when below matches nothing.
                    val data = UploadContentResponse.fromJson(response.errorBody()?.string())
                    // Status 3 in a conflict is treated as already uploaded and finishes as
                    // success; 2 resumes from the server's next offset; any other value does
                    // nothing, so uploadLoop asks again.
                    when (data?.statusCompat) {
                        3 -> finishUpload(contentUpload, null, data.contentIdCompat)
                        2 -> uploadChunks(request, data.nextOffsetCompat)
                    }
                }
                else -> throw HttpException(response)
            }
        } catch (e: Exception) {
            // Any other status code arrives here as an HttpException and draws on the same retry
            // budget.
            handleFailure(e)
        }
    }

    @Throws(JSONException::class)
    private fun readOffset(response: Response<ResponseBody>): Long {
        // The header is checked first; the JSON body is read only when the header is missing or
        // empty, and 0 means start from the beginning.
        val offsetHeader: String? = response.headers()["Content-Offset"]
        return if (!offsetHeader.isNullOrEmpty()) {
            // toLong throws NumberFormatException for a header that is not a number, and
            // queryUploadStatus's catch counts that as a failure.
            offsetHeader.toLong()
        } else {
            response.body()?.string()?.let {
                // With no header and a body of {"contentOffset": 500}, the result is 500; a body
                // without that key, or no body at all, gives 0.
                JSONObject(it)
                    .takeIf { it.has("contentOffset") }
                    ?.getLong("contentOffset")
            } ?: 0L
        }
    }

    private fun uploadWhole(request: ChunkUploadRequest) {
        updateStatus(3, 0F)
        val fingerprint = fingerprint(contentUpload)
        Logger.debug("Upload content: name=${contentUpload.name}, fingerprint=${fingerprint}")

        // Progress events are subscribed before the call and disposed in finally so a failed call
        // leaves no live subscription.
        val progressListener: (Float) -> Unit = ::onProgress
        // Subscribing before execute writes the body is what lets onProgress see every write.
        val progressSubscription = request.progressUpdates().subscribe(progressListener)
        // The part wraps the request as it is; offset is never set, so the part's length is the
        // whole file size.
        val body = buildDisposition(contentUpload.name, request)

        // Here taken_at is sent as a decimal string of seconds, while the status query passes it
        // as an Int.
        val takenAt = TimeUnit.MILLISECONDS.toSeconds(contentUpload.dateTaken).toString()
        val takenAtPart = MultipartBody.Part.createFormData("taken_at", takenAt)
        val filesizePart = MultipartBody.Part.createFormData("filesize", contentUpload.size.toString())
        val tzoPart = MultipartBody.Part.createFormData("tzo", timezoneOffsetMinutes())

        try {
            val response: Response<UploadContentResponse> =
                networkHelper.addressStore.get().uploadContent(fingerprint, body, takenAtPart, filesizePart, tzoPart).execute()
            when (response.code()) {
                200 -> {
                    // A 200 is assumed to carry a body; a null body throws here and counts as a
                    // failure through handleFailure.
                    val result = response.body()!!
                    // result.content is the server's content object; the listener receives it
                    // after finishUpload has added the local fields.
                    finishUpload(contentUpload, result.content, result.contentIdCompat)
                }
                // A 400 ends the upload only when the body marks an unsupported type; otherwise it
                // is rethrown and counted as a failure.
                400 -> handleErrorResponse(response)
                409 -> handleConflict(response.errorBody(), contentUpload)
                else -> throw HttpException(response)
            }
        } catch (e: Exception) {
            handleFailure(e)
        } finally {
            progressSubscription.dispose()
        }
    }

    private fun handleFailure(e: Throwable) {
        Logger.error(e, "Failed to upload content: $contentUpload")

        // An interrupt ends the upload as failed at once, without spending the retry budget.
        if (Thread.currentThread().isInterrupted) {
            // This path writes no status and does not touch the repository, unlike the
            // final-failure path below.
            contentUploadListener.onUploadFinished(ContentUploadResult(contentUpload, false))
            finished = true
        } else {
            // failureCount counts earlier retried failures: at 0 and 1 it is raised, at 2 the
            // upload ends, so retryCount is stored as 2.
            if (failureCount >= 2) {
                contentUpload.retryCount = failureCount
                contentUpload.error = e.message
                updateStatus(4, 100F)
                contentUploadListener.onUploadFinished(ContentUploadResult(contentUpload, false))
                finished = true
            } else {
                // Without this reset, the maximum kept in onProgress would hold the previous
                // attempt's percent, and a restart from zero would show no movement.
                progressPercent = 0
                failureCount++
            }
        }
    }

    private fun finishUpload(upload: ContentUpload, content: JsonObject?, contentId: Int?) {
        Logger.debug("Content uploaded: $upload")
        // The upload record is stored before the listener hears of success.
        contentUploadRepository.insertUpload(upload)

        // A conflict passes null content, so the listener then gets no content object, only the
        // id.
        val finalContent = content?.let(::addTakenFields)
        finalContent?.addProperty("localMediaId", upload.id)
        finalContent?.addProperty("visible", true)
        contentUploadListener.onUploadFinished(ContentUploadResult(upload, true, finalContent, contentId))
        finished = true
    }

    private fun uploadChunks(request: ChunkUploadRequest, offset: Long) {
        val fingerprint = fingerprint(contentUpload)
        // One mutable map serves every slice; only Content-Offset changes between passes.
        val headers = mutableMapOf(
            "Content-Fingerprint-Encoded" to fingerprint,
            "Transfer-Encoding" to "chunked"
        )

        var chunkOffset = offset
        while (true) {
            // Each pass sends the chunk that starts at chunkOffset; the server's next offset moves the
            // loop forward.
            if (finished || Thread.currentThread().isInterrupted) return

            Logger.debug("Upload file as a chunk: name=${contentUpload.name}, fingerprint=$fingerprint, offset=$chunkOffset")

            // Setting offset makes the request chunked, so at most CHUNK_SIZE bytes go out: a 10
            // MiB file sent from offset 0 goes as 4, 4 and 2 MiB, provided the server's next
            // offset advances by each slice.
            request.offset = chunkOffset
            val progressListener: (Float) -> Unit = ::onProgress
            // A subscription is made and disposed for each slice; subscriptions left in place
            // would pile up on the same subject and call onProgress several times for each write.
            val progressSubscription = request.progressUpdates().subscribe(progressListener)
            headers["Content-Offset"] = chunkOffset.toString()
            val body = buildDisposition(contentUpload.name, request)

            try {
                val response: Response<UploadContentResponse> = networkHelper.addressStore.get().uploadChunk(headers, body).execute()
                when (response.code()) {
                    200 -> {
                        val data = response.body()
                        when (data?.statusCompat) {
                            1 -> {
                                finishUpload(contentUpload, data.content, data.contentIdCompat)
                                // return still runs the finally block, so this slice's
                                // subscription is disposed.
                                return
                            }
                            // A 200 with status 2 moves to the server's next offset; any other
                            // status, or no body, counts as a failure.
                            2 -> chunkOffset = data.nextOffsetCompat
                            else -> throw HttpException(response)
                        }
                    }
                    // A status 6 body ends the upload through handleFileError; any other 400 is
                    // rethrown inside this try and caught below.
                    400 -> handleErrorResponse(response)
                    // handleConflict sets finished, so the next pass returns at the top check.
                    409 -> handleConflict(response.errorBody(), contentUpload)
                    else -> throw HttpException(response)
                }
            } catch (e: Exception) {
                // After a retried failure the server's offset may differ from chunkOffset, so the
                // status is fetched again and this loop is left; that query may nest another chunk
                // loop.
                handleFailure(e)
                // When finished was set by the final failure or an interrupt, control goes through
                // finally and the check at the top of the loop returns.
                if (!finished) {
                    Logger.debug("Interrupt the current chunked uploading and get the offset")
                    queryUploadStatus(request)
                    return
                }
            } finally {
                progressSubscription.dispose()
            }
        }
    }

    private fun onProgress(progress: Float) {
        // toInt truncates, so 49.9 is shown as 49.
        progressPercent = progressPercent.coerceAtLeast(progress.toInt())
        updateStatus(3, progressPercent.toFloat())
        // One repository write and one listener call happen per progress event, and an event comes
        // with each buffer of up to 8192 bytes written.
        contentUploadListener.onItemProgress(contentUpload)
    }

    private fun updateStatus(status: Int, progress: Float) {
        contentUpload.status = status
        contentUpload.progress = progress.toInt()
        // Every status change is saved at once through updateUpload, while handleFileError and
        // finishUpload call insertUpload.
        contentUploadRepository.updateUpload(contentUpload)
    }

    private fun handleFileError(e: Exception) {
        Logger.error(e, "File error")

        // Only the status changes here; progress keeps whatever value was last stored.
        contentUpload.status = 4
        contentUploadRepository.insertUpload(contentUpload)
        contentUploadListener.onUploadFinished(ContentUploadResult(contentUpload, false))
        finished = true
    }

    private fun handleErrorResponse(response: Response<UploadContentResponse>) {
        val errorBody = response.errorBody()
        // The error body can be read only once, so the same string is logged and parsed.
        val errorMessage = errorBody?.string()
        Logger.debug("Error: $errorMessage")
        val data = UploadContentResponse.fromJson(errorMessage)
        // Status 6 marks a file type the server does not accept
        if (data?.statusCompat == 6) {
            handleFileError(Exception("Unsupported file type: $contentUpload"))
        } else {
            throw HttpException(response)
        }
    }

    private fun handleConflict(errorBody: ResponseBody?, media: ContentUpload) {
        val errorMessage = errorBody?.string()
        // If fromJson yields null, contentId is null and the upload still finishes as a success.
        val data = UploadContentResponse.fromJson(errorMessage)
        // A conflict means the server already has the file, so it finishes as a success with the
        // server's content id.
        finishUpload(media, null, data?.contentIdCompat)
    }

    companion object {
        /**
         * Builds the part with a hand-written Content-Disposition so the file name goes through
         * FileNameUtils; a null name leaves filename empty.
         */
        private fun buildDisposition(filename: String?, body: RequestBody): MultipartBody.Part {
            val disposition = StringBuilder()
                .append("form-data; name=")
                .also { builder -> FileNameUtils.appendEscaped(builder, "file") }
                .append("; filename=")
                .also { builder -> if (filename != null) FileNameUtils.appendEscaped(builder, filename) }

            // addUnsafeNonAscii lets non-ASCII characters in file names through OkHttp's header
            // check, which would otherwise reject them.
            val headers = Headers.Builder()
                .addUnsafeNonAscii("Content-Disposition", disposition.toString())
                .build()

            // Part.create rejects headers that carry Content-Type or Content-Length, so only
            // Content-Disposition is set here and the body supplies the type.
            return MultipartBody.Part.create(headers, body)
        }
    }
}
