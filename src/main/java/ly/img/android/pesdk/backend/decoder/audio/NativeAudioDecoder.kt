/*
 * Decodes one audio track of an AudioSource into raw PCM, either as byte arrays or as 16-bit short
 * arrays. A MediaExtractor reads compressed samples, and a MediaCodec held in a ResettableLazy is
 * created and started on the first pull. Each pull queues at most one input sample and drains at
 * most one output buffer, which is passed to a callback. Every pull that delivers a buffer updates
 * the timing fields behind playbackPositionInNano, and supportStatus is updated at each stage.
 * seekTo moves the extractor, flushes any existing codec and re-enables input, and release must be
 * called to free the codec and the extractor.
 */
package ly.img.android.pesdk.backend.decoder.audio

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.DecoderSupportStatus
import ly.img.android.pesdk.backend.decoder.MediaDecoder
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.utils.AudioUtils
import ly.img.android.pesdk.utils.ResettableLazy
import ly.img.android.pesdk.utils.convert
import ly.img.android.pesdk.utils.scale
import release.Releasable

/**
 * Decodes the audio of an [AudioSource] with a [MediaCodec].
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class NativeAudioDecoder @Throws(NativeAudioDecoder.InvalidAudioSource::class) constructor(source: AudioSource) : MediaDecoder, Releasable {

  /**
   * Keeps release from running twice and lets finalize detect a missing release.
   */
  private var isReleased: Boolean = false
  private var extractor: MediaExtractor
  /**
   * One BufferInfo is reused by every dequeueOutputBuffer call, so the info passed to a callback
   * is overwritten by the next drain.
   */
  private var bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
  /**
   * Replaced with the codec's output format on INFO_OUTPUT_FORMAT_CHANGED, so later sample rate
   * and channel count come from the decoded stream.
   */
  private var currentFormat: AudioSource.FormatInfo
  private var source: AudioSource = source
  /**
   * Created by initDecoder on first access; its destroy step stops and releases the codec and
   * ignores errors from either call.
   */
  private val decoderReference: ResettableLazy<MediaCodec>
  private var decoderInputBuffers: InputBufferCompat? = null
  private var decoderOutputBuffers: OutputBufferCompat? = null
  /**
   * Cleared once queueInput reports INPUT_END, after which pullNextRawData returns false without
   * touching the codec, until seekTo or initDecoder sets it again.
   */
  private var inputAvailable: Boolean = true
  /**
   * Starts as the source format's buffer size, and each byte-output drain overwrites it with the
   * size of the buffer just decoded.
   */
  var bufferSize: Int = 0

  /**
   * Set to true once the decoder reported its output format
   */
  @Volatile
  var streamFormatAvailable: Boolean = false

  /**
   * Starts as UNKNOWN or CONTAINER_UNSUPPORTED, changes to CODEC_SUPPORTED or CODEC_UNSUPPORTED
   * when the codec is configured, and changes to a DECODING_ state when a pull throws.
   */
  var supportStatus: DecoderSupportStatus

  /**
   * This object map a original presentation time to its real value
   */
  private val actuallySampleTimes: TreeMap<Long, Long> = TreeMap<Long, Long>().apply { put(0L, 0L) }

  /**
   * Number of 16-bit values in the last short-output buffer. While it is -1, sampleTime returns
   * extractor times without correcting them.
   */
  private var bufferSampleCount: Int

  /**
   * Thrown when the source provides no extractor or no format info
   */
  class InvalidAudioSource : IllegalAccessException("Not a valid audio source")

  /**
   * Both the extractor and the format must be present, so construction fails with
   * InvalidAudioSource before any codec exists.
   */
  init {
    inputAvailable = true
    extractor = this.source.createMediaExtractor() ?: throw InvalidAudioSource()
    currentFormat = this.source.fetchFormatInfo() ?: throw InvalidAudioSource()
    decoderReference = ResettableLazy(destroy = { codec ->
      try {
        codec.stop()
      } catch (ignore: Exception) {
      }

      try {
        codec.release()
      } catch (ignore: Exception) {
      }
    }, initializer = ::initDecoder)

    supportStatus = if (this.source.isValidMediaFile())
      DecoderSupportStatus.UNKNOWN else
      DecoderSupportStatus.CONTAINER_UNSUPPORTED


    bufferSampleCount = -1
    bufferSize = currentFormat.bufferSize
  }

  /**
   * A failure in createDecoderByType or configure is recorded as CODEC_UNSUPPORTED and then
   * rethrown, so the exception reaches whoever first reads the decoder.
   */
  private fun getDecoder(): MediaCodec {
    try {
      val decoder = MediaCodec.createDecoderByType(currentFormat.mimeType)
      decoder.configure(currentFormat.native, null, null, 0)
      supportStatus = DecoderSupportStatus.CODEC_SUPPORTED
      return decoder
    } catch (e: Exception) {
      supportStatus = DecoderSupportStatus.CODEC_UNSUPPORTED
      throw e
    }
  }

  /**
   * The codec must be started before the buffer wrappers are made. inputAvailable is reset so that
   * a fresh codec accepts input again.
   */
  fun initDecoder(): MediaCodec {
    val decoder = getDecoder()
    decoder.start()
    decoderInputBuffers = InputBufferCompat(decoder)
    decoderOutputBuffers = OutputBufferCompat(decoder)
    inputAvailable = true
    return decoder
  }

  /**
   * Returns one of the INPUT_ codes. For example, a dequeue result of INFO_TRY_AGAIN_LATER gives
   * INPUT_EVENT, and any other negative index gives INPUT_TIMEOUT.
   */
  private fun queueInput(codec: MediaCodec): Int {
    val inputBufferIndex = codec.dequeueInputBuffer(DECODER_TIMEOUT)
    return if (inputBufferIndex >= 0) {
      val buffer = decoderInputBuffers?.get(inputBufferIndex) ?: return INPUT_TIMEOUT

      // A negative size means the extractor has no more samples, so an empty buffer flagged
      // END_OF_STREAM is queued in its place.
      val sampleSize = extractor.readSampleData(buffer, 0)
      return if (sampleSize >= 0) {
        // The timestamp is the corrected sampleTime, read before advance() moves the extractor on.
        codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, sampleTime, 0)
        extractor.advance()
        INPUT_TAKEN
      } else {
        codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        INPUT_END
      }
    } else {
      if (inputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) INPUT_EVENT else INPUT_TIMEOUT
    }
  }

  /**
   * Takes one decoded buffer from [codec] and hands it to [onFrameReached].
   * Returns false when no further frames follow.
   */
  private fun drainOutput(
    minTime: Long = -1,
    maxTime: Long = -1,
    codec: MediaCodec,
    rawData: Any?,
    byteOutput: Boolean = false,
    onFrameReached: (MediaCodec.BufferInfo, Any) -> Unit
  ): Boolean {
    var hasFrames = true
    // Only one dequeue is made per call. Format or buffer events and timeouts leave hasFrames
    // true, so the caller simply pulls again.
    when (val decoderResult = codec.dequeueOutputBuffer(bufferInfo, DECODER_TIMEOUT)) {
      MediaCodec.INFO_TRY_AGAIN_LATER -> {
        Log.d(javaClass.simpleName, "dequeueOutputBuffer timed out!")
      }
      MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
        streamFormatAvailable = true
        streamingFormatReceived = true
        currentFormat = AudioSource.parseFormatInfo(codec.outputFormat, currentFormat.trackIndex)
      }
      MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
        Log.d(javaClass.simpleName, "INFO_OUTPUT_BUFFERS_CHANGED")
      }
      else -> if (decoderResult >= 0) {

        // Example: with minTime 1000000 and a buffer at 900000 µs, the buffer is released unread,
        // the callback is not called, and only the end-of-stream flag decides hasFrames.
        if (bufferInfo.size == 0 ||
          minTime >= 0 && bufferInfo.presentationTimeUs < minTime ||
          maxTime > 0 && bufferInfo.presentationTimeUs > maxTime
        ) {// the buffer as no data inside or is outside of the given sage range
          codec.releaseOutputBuffer(decoderResult, false)
          hasFrames = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0
        } else {
          val buffer = decoderOutputBuffers?.get(decoderResult) ?: return false
          buffer.position(bufferInfo.offset)

          // The caller's array is reused only when its length matches the buffer exactly.
          // Otherwise a new array is allocated, so callbacks must use the array they receive.
          val outData = if (byteOutput) {
            bufferSize = bufferInfo.size
            val targetBuffer = (rawData as? ByteArray)?.takeIf {
              it.size == bufferInfo.size
            } ?: ByteArray(bufferInfo.size)
            buffer[targetBuffer]
            targetBuffer
          } else {
            // Each 16-bit sample takes two bytes.
            bufferSampleCount = bufferInfo.size / 2
            val targetBuffer = (rawData as? ShortArray)?.takeIf {
              it.size == bufferInfo.size / 2
            } ?: ShortArray(bufferInfo.size / 2)
            // The byte order is set before the short view is taken, because the view inherits the
            // order.
            buffer.order(AudioSource.PCM_BYTE_ORDER).asShortBuffer().get(targetBuffer)
            targetBuffer
          }

          // clear() resets the position before the buffer goes back to the codec.
          buffer.clear()
          codec.releaseOutputBuffer(decoderResult, false)

          // End time is the buffer's start time plus the duration of offset+size bytes counted as
          // 16-bit samples at the current rate and channel count.
          nextPullTimeInNano = convert(
            bufferInfo.presentationTimeUs,
            TimeUnit.MICROSECONDS,
            TimeUnit.NANOSECONDS
          ) + AudioUtils.samplesToNanos(
            (bufferInfo.offset + bufferInfo.size) / 2,
            currentFormat.sampleRate,
            currentFormat.channelCount
          )

          lastTakenPresentationTimeInNano = convert(
            bufferInfo.presentationTimeUs,
            TimeUnit.MICROSECONDS,
            TimeUnit.NANOSECONDS
          )
          // Wall-clock time of this take, which playbackPositionInNano adds its elapsed time to.
          lastTakenTakeTime = System.nanoTime()

          onFrameReached(bufferInfo, outData)
          // Pulling stops at end of stream, or once a buffer lies beyond a positive maxTime.
          hasFrames = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0 &&
            !(maxTime > 0 && bufferInfo.presentationTimeUs > maxTime)
          // when an timeMax is set look for it
        }
      }
    }
    return hasFrames
  }

  private var streamingFormatReceived = false

  /**
   * This returns the audio format of this clip
   */
  override fun streamingFormat(): MediaFormat {
    // Pulls at most 30 times while waiting for a format change. It then seeks to 0 so that these
    // pulls do not move the playback position.
    if (!streamingFormatReceived) {
      var failSafe = 30
      while (!streamingFormatReceived && failSafe-- > 0) pullNextRawData {_, _->
      }
      seekTo(0, 0)
    }
    return currentFormat.native
  }

  /**
   * Byte output with no time window.
   */
  override fun pullNextRawData(onFrameReached: (MediaCodec.BufferInfo, ByteArray) -> Unit): Boolean {
    return pullNextRawData(byteOutput = true, onFrameReached = { info, rawData ->
      onFrameReached(info, rawData as ByteArray)
    })
  }

  /**
   * Bypasses the codec and copies the next compressed sample directly. At the end of input, size
   * is clamped to 0 and END_OF_STREAM is added to the flags.
   */
  override fun pullNextSampleData(buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
    val sampleSize = extractor.readSampleData(buffer, 0)
    info.size = sampleSize.coerceAtLeast(0)
    info.flags = extractor.sampleFlags
    if (sampleSize < 0) {
      info.flags = info.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
    }
    info.presentationTimeUs = extractor.sampleTime
    info.offset = 0
    extractor.advance()
  }

  fun pullNextShortData(
    minTime: Long = -1,
    maxTime: Long = -1,
    shorts: ShortArray? = null,
    onFrameReached: (MediaCodec.BufferInfo, ShortArray) -> Unit
  ): Boolean {
    return pullNextRawData(minTime, maxTime, shorts, byteOutput = false, onFrameReached = { info, rawData ->
      onFrameReached(info, rawData as ShortArray)
    })
  }

  /**
   * Presentation time of the end of the last pulled buffer.
   */
  var nextPullTimeInNano: Long = -1
    private set
  /**
   * Start time of the last delivered buffer. seekTo sets it to the sample time found after the
   * seek.
   */
  var lastTakenPresentationTimeInNano: Long = -1
    private set
  /**
   * Holds -1 after a seek, which keeps playbackPositionInNano at the seek position until a buffer
   * is taken.
   */
  private var lastTakenTakeTime: Long = -1

  /**
   * Queues one input sample and drains one output buffer.
   * Returns false once the input has ended.
   */
  fun pullNextRawData(
    minTime: Long = -1,
    maxTime: Long = -1,
    rawData: Any? = null,
    byteOutput: Boolean,
    onFrameReached: (MediaCodec.BufferInfo, Any) -> Unit
  ): Boolean {
    val decoder = decoderReference.value
    // Short-circuits: once input has ended, the call returns false without queueing anything.
    return inputAvailable && try {
      val inputQueueResult = queueInput(decoder)
      inputAvailable = inputQueueResult != INPUT_END

      // Output is drained only after a sample was queued. Other queue results return true, and the
      // caller pulls again.
      when (inputQueueResult) {
        INPUT_TAKEN -> {
          drainOutput(minTime, maxTime, decoder, rawData, byteOutput, onFrameReached)
        }
        else -> {
          true
        }
      }
    } catch (e: Exception) {
      // A crash after decoding had been marked as working is reported as DECODING_CRASHED; any
      // other state becomes DECODING_UNSUPPORTED.
      supportStatus = when (supportStatus) {
        DecoderSupportStatus.DECODING_SUPPORTED,
        DecoderSupportStatus.DECODING_CRASHED -> DecoderSupportStatus.DECODING_CRASHED
        else -> DecoderSupportStatus.DECODING_UNSUPPORTED
      }
      throw e
    }
  }

  /**
   * The codec is reset before the extractor is released.
   */
  override fun release() {
    if (!isReleased) {
      isReleased = true
      decoderReference.reset()
      extractor.release()
    }
  }

  @SuppressLint("Finalize")
  protected fun finalize() {
    // Only logs; no resources are freed here.
    if (!isReleased) {
      Log.e(javaClass.simpleName, "Leak of resource. You need to call release()")
    }
  }

  /**
   * How it is in [MediaExtractor.seekTo]
   */
  fun seekTo(presentationTimeUs: Long, mode: Int = 0) {
    // The mode is passed straight to MediaExtractor.seekTo, and the times below are taken from the
    // corrected sample time at the new extractor position.
    extractor.seekTo(presentationTimeUs, mode)
    val sampleTime = sampleTime
    nextPullTimeInNano = convert(
      sampleTime,
      TimeUnit.MICROSECONDS,
      TimeUnit.NANOSECONDS
    )
    lastTakenPresentationTimeInNano = convert(
      this.sampleTime,
      TimeUnit.MICROSECONDS,
      TimeUnit.NANOSECONDS
    )
    lastTakenTakeTime = -1

    try {
      // Flushes only a codec that already exists, so a seek never creates one, and discards
      // buffers queued before the seek.
      decoderReference.valueIfInitialized?.flush()
    } catch (ignore: Exception) {}

    inputAvailable = true
  }

  /**
   * With this getter you can get the current [Source] object
   */
  fun getSource(): AudioSource {
    return source
  }

  /**
   * With this setter you can replace the current [Source] object
   */
  fun setSource(value: AudioSource) {
    source = value
  }

  /**
   * Get the current time in nanoseconds.
   * This is the last taken presentation time + the time elapsed since it was taken.
   */
  val playbackPositionInNano: Long
    get() = if (lastTakenTakeTime >= 0)
      /**
       * Example: a presentation time of 2000000000 ns taken 50 ms ago gives 2050000000 ns.
       */
      System.nanoTime() - lastTakenTakeTime + lastTakenPresentationTimeInNano
    else
      lastTakenPresentationTimeInNano

  override fun createSampleBuffer(): ByteBuffer = ByteBuffer.allocate(currentFormat.bufferSize)
  val format: AudioSource.FormatInfo
    get() = currentFormat

  val sampleTime: Long
    get() {
      // A value of -1 from the extractor means there is no current sample and is returned
      // unchanged.
      val rawSampleTime = extractor.sampleTime
      var sampleTime = rawSampleTime
      if (sampleTime >= 0) {
        // The map caches raw-to-corrected times and starts with 0 mapped to 0.
        val fixedSampleTime = actuallySampleTimes[sampleTime]
        if (fixedSampleTime != null) {
          sampleTime = fixedSampleTime
        } else if (bufferSampleCount > 0) {
          val sampleBuffer = convert(
            bufferSampleCount,
            TimeUnit.SECONDS,
            TimeUnit.MICROSECONDS
          )
          val singleSampleDuration: Long = sampleBuffer / (currentFormat.sampleRate * currentFormat.channelCount)

          // The previous raw time is used only if it lies within one buffer duration of where this
          // sample is expected. Otherwise the raw time is used as the base.
          var oldSampleDurationEntry = actuallySampleTimes.lowerEntry(rawSampleTime)
          if (oldSampleDurationEntry != null) {
            if (abs(oldSampleDurationEntry.key + singleSampleDuration - rawSampleTime) > singleSampleDuration) {
              oldSampleDurationEntry = null
            }
          }

          val oldSampleDuration = oldSampleDurationEntry?.value
          sampleTime = if (oldSampleDurationEntry == null || oldSampleDuration == null) {
            rawSampleTime
          } else {
            // Chains from the previous corrected time so that consecutive buffers line up end to
            // start.
            oldSampleDuration + singleSampleDuration
          }
          sampleTime = scale(
            sampleTime, sampleBuffer,
            currentFormat.sampleRate * currentFormat.channelCount
          )
          // Caching means later reads of the same raw time, for example after a seek, return the
          // same value.
          actuallySampleTimes[rawSampleTime] = sampleTime
        }
      }
      return sampleTime
    }

  /**
   * Integer division, so a buffer shorter than one rate-times-channels unit yields 0.
   */
  val sampleDuration: Int
    get() = bufferSampleCount / (currentFormat.sampleRate * currentFormat.channelCount)

  /**
   * Returns the corrected sample time for a position,
   * or the position one sample duration earlier if it is not known.
   */
  fun remapSeekTime(positionInUs: Long): Long {
    // Example: a position present in the map returns its corrected time. An unknown position of
    // 500000 returns 500000 minus sampleDuration.
    var sTime = actuallySampleTimes[positionInUs]
    if (sTime == null) {
      sTime = positionInUs - sampleDuration
    }
    return sTime
  }

  companion object {
    /**
     * Mutable shared timeout for both input and output dequeues; MediaCodec reads these timeouts
     * in microseconds.
     */
    var DECODER_TIMEOUT = 10000L
    /**
     * Result codes of queueInput. Only INPUT_TAKEN leads to a drain, and only INPUT_END ends
     * input.
     */
    const val INPUT_EVENT = 2
    const val INPUT_TIMEOUT = 3
    const val INPUT_TAKEN = 1
    const val INPUT_END = 0
  }

  private enum class SOURCE_TYPE {
    RESOURCE, ASSET, URI, NONE
  }
}
