/*
 * VideoSource describes where a video comes from (a raw resource, an asset or other URI, a
 * synthetic composition format, or nothing) and only opens the platform MediaExtractor or
 * MediaMetadataRetriever when it needs data from it. The companion factories pick the source type.
 * createMediaExtractor opens the source, selects its first video track and stores the parsed
 * FormatInfo, and it records the validContainer and hasVideoTrack flags that hasVideo and
 * isValidMediaFile later return. FormatInfo and Metadata are parcelable snapshots held in lazy
 * values. The outer parcel format writes the type, resource id, URI, headers and then both lazy
 * values, and the parcel constructor must read them back in exactly that order.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.utils.MathUtils
import extensions.MediaFormatValues
import extensions.ParcelValues
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ly.img.android.AppContext
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.utils.BitmapUtils
import ly.img.android.pesdk.utils.LazyValue
import ly.img.android.pesdk.utils.LazyValues
import ly.img.android.pesdk.utils.TimeUtils
import ly.img.android.pesdk.utils.UriUtils

/**
 * Defines the source for a decoder.
 */
open class VideoSource : Parcelable {
  /**
   * EMPTY is set only by the MediaFormat constructor used for compositions, and NONE only when the
   * resource constructor receives id 0; the parcel form stores the ordinal, so reordering these
   * entries changes how parcels are decoded.
   */
  enum class SOURCE_TYPE { RESOURCE, EMPTY, ASSET, URI, NONE }
  /**
   * Immutable description of one video track; the size, aspect and duration fields are derived
   * once at construction.
   */
  class FormatInfo constructor(
      val rotation: Int,
      val width: Int,
      val height: Int,
      val mimeType: String,
      val bufferSize: Int,
      val trackIndex: Int,
      val frameRate: Double,
      val keyFrameIntervalInUs: Long,
      val durationInUs: Long,
      native: MediaFormat?
  ) : Parcelable {

    val size = ImageSize(width, height)
    /**
     * A quarter turn swaps the dimensions, so a 1920x1080 track with rotation 90 gives a rotated
     * size of 1080x1920; rotations of 0 and 180 keep the order.
     */
    val rotatedSize = if (rotation % 180 == 0) ImageSize(width, height) else ImageSize(height, width)
    val aspect = size.aspectRatio
    val durationInSec = TimeUtils.convert(durationInUs, TimeUnit.MICROSECONDS, TimeUnit.SECONDS)
    val durationInNano = TimeUtils.convert(durationInUs, TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS)

    /**
     * A format rebuilt from a parcel has no native MediaFormat, so one is recreated; the max input
     * size is halved because parseFormatInfo stored twice the reported value (32768 reported,
     * 65536 stored, 32768 restored). Frame rate and key-frame interval are not put back into it.
     */
    val native = native ?: MediaFormat.createVideoFormat(mimeType, width, height).apply {
      MediaFormatValues.setLong(this, MediaFormat.KEY_DURATION, durationInUs)
      MediaFormatValues.setInt(this, MediaFormat.KEY_ROTATION, rotation)
      MediaFormatValues.setInt(this, MediaFormat.KEY_MAX_INPUT_SIZE, bufferSize / 2)
    }

    /**
     * Named arguments are needed because the parcel order (duration before key-frame interval)
     * differs from the constructor order; the reads must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        rotation = parcel.readInt(),
        width = parcel.readInt(),
        height = parcel.readInt(),
        mimeType = parcel.readString()!!,
        bufferSize = parcel.readInt(),
        trackIndex = parcel.readInt(),
        frameRate = parcel.readDouble(),
        durationInUs = parcel.readLong(),
        keyFrameIntervalInUs = parcel.readLong(),
        native = null
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(rotation)
      parcel.writeInt(width)
      parcel.writeInt(height)
      parcel.writeString(mimeType)
      parcel.writeInt(bufferSize)
      parcel.writeInt(trackIndex)
      parcel.writeDouble(frameRate)
      parcel.writeLong(durationInUs)
      parcel.writeLong(keyFrameIntervalInUs)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<FormatInfo> = object : Parcelable.Creator<FormatInfo> {
        override fun createFromParcel(source: Parcel) = FormatInfo(source)
        override fun newArray(size: Int) = arrayOfNulls<FormatInfo>(size)
      }
    }
  }

  /**
   * Bitrate is -1 when it is unknown, and the title is never null because callers fall back to a
   * path or a resource name.
   */
  class Metadata internal constructor(
      val artist: String?,
      val bitrate: Int,
      val title: String
  ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(artist)
      parcel.writeInt(bitrate)
      parcel.writeString(title)
    }

    /**
     * The title is read with a non-null assertion, which matches the non-null title that
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents() = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Metadata> = object : Parcelable.Creator<Metadata> {
        override fun createFromParcel(source: Parcel) = Metadata(source)
        override fun newArray(size: Int) = arrayOfNulls<Metadata>(size)
      }
    }

  }

  /**
   * Probe results of three states: null means the source has not been opened yet, and true or
   * false is the cached answer.
   */
  private var validContainer: Boolean? = null
  private var hasVideoTrack: Boolean? = null
  /**
   * Request headers for URI sources; the insertion-ordered map keeps the parcel write order
   * stable.
   */
  private val headers: MutableMap<String, String> = LinkedHashMap()

  lateinit var sourceType: SOURCE_TYPE
  internal var resourceId: Int = 0
  internal var uri: Uri? = null

  /**
   * Computed on first access; the title comes from the retriever, then the URI path, then the
   * resource name.
   */
  private val metadata: LazyValue<Metadata> = LazyValues.create {
    if (sourceType == SOURCE_TYPE.NONE) {
      Metadata(null, -1, "[NO-SOURCE]")
    } else {
      // MediaMetadataRetriever can only be closed with use() from API 29 on
      if (Build.VERSION.SDK_INT < 29)
        // Below API 29 the retriever cannot be closed with use(), so this branch leaves it
        // unclosed.
        createMetadataRetriever().let {
          Metadata(
              it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
              try {
                // A bitrate that cannot be parsed as an integer throws, and that is mapped to -1
                // below.
                it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()
              } catch (e: Exception) {
                null
              } ?: -1,
              it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                  ?: uri?.path
                  ?: BitmapUtils.getResourceName(resourceId)
          )
        }
      else createMetadataRetriever().use {
        Metadata(
            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
            try {
              it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()
            } catch (e: Exception) {
              null
            } ?: -1,
            it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                ?: uri?.path
                ?: BitmapUtils.getResourceName(resourceId)
        )
      }
    }
  }

  /**
   * Computing this opens an extractor, reads the first video track's format and always releases
   * the extractor; the result is null when no extractor is returned. The composition constructor
   * assigns the value directly instead.
   */
  private val videoFormatInfo = LazyValues.create {
    createMediaExtractor()?.let {
      try {
        VideoSource.readFormatInfoFromHeader(it)
      } finally {
        it.release()
      }
    }
  }

  companion object {
    const val DEFAULT_FPS: Double = 60.0
    private const val KEY_ROTATION = "rotation-degrees"

    @JvmStatic
    fun create(resourceId: Int) = VideoSource(resourceId)

    @JvmStatic
    @JvmOverloads
    fun create(uri: Uri, headers: Map<String, String>? = null) =
        if (uri.scheme?.uppercase(Locale.ROOT) == "VESDK") {
          createComposition(
              UriUtils.getIntParam(uri, "width") ?: throw RuntimeException("Empty Source URI has not width parameter"),
              UriUtils.getIntParam(uri, "height") ?: throw RuntimeException("Empty Source URI has not height parameter"),
              UriUtils.getIntParam(uri, "fps") ?: throw RuntimeException("Empty Source URI has not fps parameter")
          )
        } else VideoSource(uri, headers)

    @JvmStatic
    fun create(file: File) = VideoSource(Uri.fromFile(file))

    /**
     * Builds a source with no media data, only a synthetic "video/composition" format with
     * rotation 0 and the given frame rate.
     */
    @JvmStatic
    fun createComposition(
        width: Int,
        height: Int,
        fps: Int = DEFAULT_FPS.roundToInt()
    ) = MediaFormat.createVideoFormat("video/composition", width, height).apply {
      setInteger(MediaFormat.KEY_FRAME_RATE, fps)
      setInteger(KEY_ROTATION, 0)
    }.let { VideoSource(it) }

    /**
     * Missing keys fall back to rotation 0, size 0x0, mime "UNKNOWN", 30 fps, duration 0 and a
     * one-second key-frame interval.
     */
    fun parseFormatInfo(videoFormat: MediaFormat, trackIndex: Int): FormatInfo {
      val rotation = MediaFormatValues.getInt(videoFormat, KEY_ROTATION, 0)
      val width = MediaFormatValues.getInt(videoFormat, MediaFormat.KEY_WIDTH, 0)
      val height = MediaFormatValues.getInt(videoFormat, MediaFormat.KEY_HEIGHT, 0)
      val mimeType = MediaFormatValues.getString(videoFormat, MediaFormat.KEY_MIME, "UNKNOWN")
      val frameRate = MediaFormatValues.getInt(videoFormat, MediaFormat.KEY_FRAME_RATE, 30).toDouble()
      val durationUs = MediaFormatValues.getLong(videoFormat, MediaFormat.KEY_DURATION, 0L)
      val keyFrameIntervalSeconds = MediaFormatValues.getLong(videoFormat, MediaFormat.KEY_I_FRAME_INTERVAL, 1L)
      // The interval is clamped to at least one second and then converted to microseconds, so 0
      // becomes 1_000_000 and 2 becomes 2_000_000.
      val keyFrameInterval = TimeUtils.convert(MathUtils.max(keyFrameIntervalSeconds, 1L), TimeUnit.SECONDS, TimeUnit.MICROSECONDS)
      // Twice the maximum input size reported by the format
      val bufferSize = MediaFormatValues.getInt(videoFormat, MediaFormat.KEY_MAX_INPUT_SIZE, 32 * 1024) * 2

      return FormatInfo(
          rotation,
          width,
          height,
          mimeType,
          bufferSize,
          trackIndex,
          frameRate,
          keyFrameInterval,
          durationUs,
          videoFormat
      )
    }

    /**
     * Returns the format of the first track whose mime starts with "video/", or null when there
     * are no tracks or none is video.
     */
    fun readFormatInfoFromHeader(extractor: MediaExtractor): FormatInfo? {
      val trackCount = extractor.trackCount

      if (trackCount > 0) {
        var trackIndex = -1

        do {
          trackIndex++

          val format = extractor.getTrackFormat(trackIndex)
          // In a do-while loop, continue jumps to the condition, so with tracks [audio, video]
          // index 0 is skipped and index 1 is parsed.
          if (format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") != true) continue
          return parseFormatInfo(format, trackIndex)

        } while (trackIndex + 1 < trackCount)
      }

      return null
    }

    private val resources: Resources get() = AppContext.getAppResource()

    /**
     * Multiplies by fps in double precision before converting to seconds, so 1_500_000_000 ns at
     * 30 fps gives 45_000_000_000, which is 45 frames.
     */
    fun durationInNanoToFrame(frameDurationInNano: Long, fps: Double): Int =
        TimeUtils.convert(
            (frameDurationInNano * fps).roundToLong(),
            TimeUnit.NANOSECONDS,
            TimeUnit.SECONDS
        ).toInt()

    /**
     * 45 frames at 30 fps gives 1_500_000_000 ns, and a single frame at 30 fps rounds 33_333_333.3
     * to 33_333_333 ns.
     */
    fun framesDurationInNano(frames: Int, fps: Double): Long =
        (TimeUtils.convert(frames, TimeUnit.SECONDS, TimeUnit.NANOSECONDS) / fps).roundToLong()

    /**
     * Converts a duration to a whole frame count and back, so the result lies on a frame boundary
     * for the given fps.
     */
    fun durationSnapToFrame(durationInNano: Long, fps: Double): Long =
        framesDurationInNano(durationInNanoToFrame(durationInNano, fps), fps)

    @JvmField
    val CREATOR = object : Parcelable.Creator<VideoSource> {
      override fun createFromParcel(source: Parcel) = VideoSource(source)
      override fun newArray(size: Int) = arrayOfNulls<VideoSource>(size)
    }
  }


  private constructor(resourceId: Int) {
    // A resource id of 0 means that there is no source at all.
    sourceType = if (resourceId != 0) SOURCE_TYPE.RESOURCE else SOURCE_TYPE.NONE
    this.resourceId = resourceId
  }

  private constructor(uri: Uri, headers: Map<String, String>? = null) {
    sourceType = if (UriUtils.isAsset(uri)) SOURCE_TYPE.ASSET else SOURCE_TYPE.URI
    this.uri = uri
    headers?.let { this.headers.putAll(it) }
  }


  /**
   * hasVideoTrack is set to false so that createMediaExtractor never tries to open this source;
   * the track index -1 marks that no real track exists.
   */
  private constructor(format: MediaFormat) {
    sourceType = SOURCE_TYPE.EMPTY
    hasVideoTrack = false
    videoFormatInfo.value = parseFormatInfo(format, -1)
  }

  protected constructor(parcel: Parcel) {
    sourceType = SOURCE_TYPE.values()[parcel.readInt()]
    resourceId = parcel.readInt()
    uri = UriUtils.fromParcelable(
        parcel.readParcelable(Uri::class.java.classLoader!!))
    // The do-while loop runs only when the count is positive, and each entry is read as a key
    // followed by its value.
    val headersSize = parcel.readInt()
    if (headersSize > 0) {
      var i = 0
      do {
        headers[parcel.readString()!!] = parcel.readString()!!
        i++
      } while (i < headersSize)
    }

    // The lazy values come after the headers, which mirrors the order in writeToParcel.
    ParcelValues.read(parcel, videoFormatInfo, FormatInfo::class.java.classLoader!!)
    ParcelValues.read(parcel, metadata, Metadata::class.java.classLoader!!)
  }

  /**
   * Uses only resourceId and uri, the same fields as equals, so sources that differ only in type
   * or headers hash alike.
   */
  override fun hashCode(): Int {
    var result = resourceId
    result = 31 * result + (uri?.hashCode() ?: 0)
    return result
  }

  fun hasVideo(): Boolean {
    // On a cache miss, opening an extractor sets hasVideoTrack as a side effect, and the extractor
    // is then released.
    hasVideoTrack?.let { return it }

    return createMediaExtractor()?.let {
      try {
        hasVideoTrack ?: false
      } finally {
        it.release()
      }
    } ?: false
  }


  fun isValidMediaFile(): Boolean {
    // When no extractor is returned, the flag that the attempt recorded is used, so a readable
    // file without a video track still counts as valid; NONE and EMPTY sources are never opened
    // and give false.
    validContainer?.let { return it }

    return createMediaExtractor()?.let {
      try {
        validContainer ?: false
      } finally {
        it.release()
      }
    } ?: (validContainer ?: false)
  }


  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(sourceType.ordinal)
    parcel.writeInt(resourceId)
    parcel.writeParcelable(UriUtils.toParcelable(uri), flags)
    parcel.writeInt(headers.size)

    for ((key, value) in headers) {
      parcel.writeString(key)
      parcel.writeString(value)
    }
    
    ParcelValues.write(parcel, videoFormatInfo, flags)
    ParcelValues.write(parcel, metadata, flags)
  }

  /**
   * Normalizes and stores the URI first. EMPTY and NONE sources get a retriever with no data
   * source. Any failure marks the container invalid and is rethrown, and the caller must release
   * the returned retriever.
   */
  fun createMetadataRetriever(): MediaMetadataRetriever {
    val retriever = MediaMetadataRetriever()
    uri = uri?.let { UriUtils.normalize(it) }
    try {
      when (sourceType) {
        SOURCE_TYPE.EMPTY -> {
        }
        SOURCE_TYPE.NONE -> {
        }
        SOURCE_TYPE.RESOURCE -> {
          resources.openRawResourceFd(resourceId).run {
            retriever.setDataSource(
                fileDescriptor, startOffset,
                length)
          }
        }
        SOURCE_TYPE.ASSET -> {
          uri?.let { UriUtils.openAssetFileDescriptor(it) }?.run {
            retriever.setDataSource(
                fileDescriptor, startOffset,
                length
            )
          }
        }
        SOURCE_TYPE.URI -> {
          if (uri?.let { UriUtils.isEmpty(it) } != false) {
            retriever.setDataSource(uri?.toString(), headers)
          } else {
            retriever.setDataSource(AppContext.getAppContext(), uri!!)
          }
        }
      }
      return retriever.also { validContainer = true }
    } catch (e: Exception) {
      validContainer = false
      throw e
    }

  }

  /**
   * Returns an extractor with its first video track selected, which the caller must release, or
   * null. It skips sources already known to lack video, as well as NONE and EMPTY sources.
   * Failures while opening are caught and mark the container invalid.
   */
  fun createMediaExtractor(): MediaExtractor? {
    uri = uri?.let { UriUtils.normalize(it) }
    var hasVideo = false

    if (hasVideoTrack != false && sourceType != SOURCE_TYPE.NONE && sourceType != SOURCE_TYPE.EMPTY) {
      val extractor = MediaExtractor()
      try {
        when (sourceType) {
          SOURCE_TYPE.EMPTY -> {
          }
          SOURCE_TYPE.NONE -> throw RuntimeException("Should not happen")
          SOURCE_TYPE.RESOURCE -> {
            resources.openRawResourceFd(resourceId)
                .run { extractor.setDataSource(fileDescriptor, startOffset, length) }
          }
          SOURCE_TYPE.ASSET -> {
            uri?.let { UriUtils.openAssetFileDescriptor(it) }
                ?.run { extractor.setDataSource(fileDescriptor, startOffset, length) }
          }
          SOURCE_TYPE.URI -> {
            // Uri.EMPTY is not opened, and the track scan below skips it as well.
            if (uri != Uri.EMPTY) {
              extractor.setDataSource(AppContext.getAppContext(), uri!!, headers)
            }
          }
        }

        if (uri != Uri.EMPTY) {
          val trackCount = extractor.trackCount
          if (trackCount > 0) {
            var trackIndex = -1

            do {
              trackIndex++

              val format = extractor.getTrackFormat(trackIndex)
              if (format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") != true) continue
              extractor.selectTrack(trackIndex)
              // Opening the extractor also refreshes the cached format info for the selected
              // track.
              this.videoFormatInfo.value = parseFormatInfo(format, trackIndex)
              hasVideo = true
              break
            } while (trackIndex + 1 < trackCount)
          }
        }

        validContainer = true
      } catch (e: Exception) {
        validContainer = false
        e.printStackTrace()
      }

      // Only an extractor that has a video track is handed out; otherwise it is released, and
      // hasVideoTrack=false stops later calls from reopening the source.
      if (hasVideo) {
        hasVideoTrack = true
        return extractor
      }

      hasVideoTrack = false
      extractor.release()
    }
    return null
  }

  /** Gets a frame as image thumbnail at the time defined [atTimeInUs]. */
  fun getThumbnailImageSource(atTimeInUs: Long = videoFormatInfo.value?.durationInUs?.div(2) ?: 0) =
      ImageSource.create(this, TimeUtils.convert(atTimeInUs, TimeUnit.MICROSECONDS, TimeUnit.MILLISECONDS).toInt())


  fun hasResourceId(): Boolean {
    return sourceType == SOURCE_TYPE.RESOURCE
  }

  /**
   * Compares only resourceId and uri, so sources with different headers or source types can be
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    val source = other as? VideoSource ?: return false

    if (resourceId != source.resourceId) return false
    if (uri != source.uri) return false

    return true
  }
  

  /**
   * Resources are turned into a resource URI, and compositions are rebuilt as composition URIs
   * from their stored size and rounded frame rate.
   */
  fun getSourceAsUri(): Uri = when (sourceType) {
    SOURCE_TYPE.RESOURCE -> Decoder.resourceToUri(AppContext.getAppResource(), resourceId)
    SOURCE_TYPE.ASSET -> uri!!
    SOURCE_TYPE.URI -> uri!!
    SOURCE_TYPE.EMPTY -> videoFormatInfo.value?.run {
      LoadSettings.buildCompositionVideoUri(width, height, frameRate.roundToInt())
    } ?: Uri.EMPTY
    SOURCE_TYPE.NONE -> Uri.EMPTY
  }

  /**
   * The first call may open a MediaMetadataRetriever on the source.
   */
  fun fetchMetadata() = metadata.value


  /**
   * May open an extractor on first use, and returns null when the source has no video track.
   */
  fun fetchFormatInfo() = videoFormatInfo.value

  /**
   * -1 when the retriever reports no bitrate or one that is not an integer.
   */
  fun fetchBitrate() = metadata.value.bitrate
}
