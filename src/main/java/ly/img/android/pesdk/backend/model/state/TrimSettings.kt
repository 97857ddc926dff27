/*
 * Trim settings for video export: a start and end time in nanoseconds, a mute flag, a minimal and
 * an optional maximal length, and a force trim mode. Raw values live in delegated ImglySettings
 * properties. trimDuration, trimStartOffset and the two setters derive clamped values from them
 * and from the source duration, which is read from VideoState on every access. An end time of zero
 * or less means the end of the source. setStartTime clamps against the current end, so when both
 * change, set the end first.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import ly.img.android.Category
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.MathUtils

open class TrimSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
  enum class ForceTrim {
    ALWAYS,
    SILENT,
    IF_NEEDED
  }

  /**
   * Values with no category are always allowed; otherwise hasFeature decides for the category.
   */
  protected final override fun isFeatureAllowed(category: Category?): Boolean {
    return category?.let { hasFeature(it) } ?: true
  }

  val forceTrimMode: ForceTrim by ImglySettings.ValueImp(ForceTrim.SILENT, ForceTrim::class.java, RevertStrategy.NONE, true, arrayOf(), Category.TRIM, null, null, null, null)

  var isMuted: Boolean by ImglySettings.ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("TrimSettings.MUTE_STATE"), null, null, null, null, null)

  /**
   * When true, setEndTime stores the end unclamped and setStartTime skips clamping.
   */
  private val allowEndFrameShiftingValue: Boolean by ImglySettings.ValueImp(false, Boolean::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("TrimSettings.MUTE_STATE"), null, null, null, null, null)

  private var startTimeValue: Long by ImglySettings.ValueImp(0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.START_TIME"), Category.TRIM, null, null, null, null)

  /**
   * The default of -1 means no end is set, and trimDuration then falls back to the source length.
   */
  private var endTimeValue: Long by ImglySettings.ValueImp(-1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.END_TIME"), Category.TRIM, null, null, null, null)

  /**
   * Defaults to 500 ms, which is 500,000,000 ns.
   */
  private val minimalVideoLengthValue: Long by ImglySettings.ValueImp(TimeUnit.MILLISECONDS.toNanos(500L), Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.MIN_TIME"), Category.TRIM, null, null, null, null)

  /**
   * Maximum length of the result video in nanoseconds, not limited if not positive.
   */
  private val maximumVideoLengthInNanosecondsValue: Long by ImglySettings.ValueImp(-1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("TrimSettings.MAX_TIME"), Category.TRIM, null, null, null, null)

  /**
   * Minimal length of the resulting video in nanoseconds.
   */
  val minimalVideoLength: Long
    get() = minimalVideoLengthValue

  /**
   * Returns the end time clamped to the minimal and maximal video length.
   */
  val trimDuration: Long
    get() {
      // A source length of 1 or less is treated as unlimited, so it does not cap the bounds below.
      val sourceVideoLength = sourceVideoLength.takeIf { it > 1 }
              ?: Long.MAX_VALUE
      val startTime = startTimeValue
      var trimEndTime = endTimeValue
      // With no end set, the source length is used. If a maximum is configured, setEndTime stores
      // that value, so the clamped end is persisted.
      if (trimEndTime <= 0) {
        trimEndTime = this.sourceVideoLength
        if (maximumVideoLengthInNanosecondsValue != -1L) {
          setEndTime(trimEndTime)
        }
      }
      // Example with source 10 s, start 2 s, end unset, min 0.5 s and max 3 s: the end becomes 10
      // s, the bounds are min(2.5 s, 10 s) = 2.5 s and min(2 s + 3 s, 10 s) = 5 s, and the result
      // is 5 s.
      return MathUtils.clamp(
              trimEndTime,
              (startTime + minimalVideoLength).coerceAtMost(sourceVideoLength),
              (startTime + effectiveStartTime).coerceAtMost(sourceVideoLength))
    }

  /**
   * Maximum video length limited to the minimal and the source length, or the source length if no maximum is set.
   */
  val effectiveStartTime: Long
    get() {
      val maximumVideoLengthInNanoseconds = maximumVideoLengthInNanosecondsValue
      // A positive maximum is kept between the minimal length and the source length, so 3 s stays
      // 3 s for a 10 s source. Otherwise the source length is returned.
      return if (maximumVideoLengthInNanoseconds > 0) {
        MathUtils.clamp(
          maximumVideoLengthInNanoseconds,
          minimalVideoLengthValue,
          sourceVideoLength
        )
      } else {
        sourceVideoLength
      }
    }

  fun setEndTime(endTimeInNanoseconds: Long) {
    if (endTimeInNanoseconds <= 0) {
      // A value of zero or less is stored as given and marks the end as unset. It is written only
      // when it differs from the stored value.
      if (endTimeValue != endTimeInNanoseconds) endTimeValue = endTimeInNanoseconds
    } else if (allowEndFrameShiftingValue) {
      // The start is first replaced by trimStartOffset, which is computed from the old end. The
      // new end is then stored without clamping.
      startTimeValue = trimStartOffset
      endTimeValue = endTimeInNanoseconds
    } else {
      val startTime = startTimeValue
      // Here only a negative source length counts as unlimited, while trimDuration also treats 0
      // and 1 that way.
      val sourceVideoLength = sourceVideoLength
              .takeIf { it >= 0 } ?: Long.MAX_VALUE
      endTimeValue = MathUtils.clamp(
        endTimeInNanoseconds,
        (startTime + minimalVideoLength).coerceAtMost(sourceVideoLength),
        (startTime + effectiveStartTime).coerceAtMost(sourceVideoLength))
    }
  }

  fun setStartTime(startTimeInNanosecond: Long) {
    var startTime = startTimeInNanosecond
    if (!allowEndFrameShiftingValue) {
      // The start is kept between end minus the maximum and end minus the minimal length, never
      // below zero. With an end of 5 s, a maximum of 3 s and a minimum of 0.5 s, a start of 1 s
      // becomes 2 s and a start of 4.8 s becomes 4.5 s.
      val trimDuration = trimDuration
      startTime = MathUtils.clamp(startTime,
              (trimDuration - effectiveStartTime).coerceAtLeast(0L),
              (trimDuration - minimalVideoLength).coerceAtLeast(0L))
    }
    startTimeValue = startTime
  }

  /**
   * Time in nanoseconds that start of trimmed video will be.
   */
  val trimStartOffset: Long
    get() {
      val length = trimDuration
      // The same clamp is applied on read, so a stored start that no longer fits the current end
      // is corrected without being rewritten.
      return MathUtils.clamp(startTimeValue,
              (length - effectiveStartTime).coerceAtLeast(0L),
              (length - minimalVideoLength).coerceAtLeast(0L))
    }

  /**
   * Returns the trimmed end time, or the duration of the video if it is not positive.
   */
  fun getVideoLength(): Long {
    // An end of zero or less falls back to the VideoState duration.
    return trimDuration.takeIf { it > 0 }
            ?: (getStateOf(VideoState::class) as VideoState).durationInNano
  }

  /**
   * Returns the remaining time in nanoseconds to the end of the video
   *
   * @return remaining time in nanoseconds
   */
  val remainingTime: Long
    get() = getVideoLength() - trimStartOffset

  /**
   * Returns the length in nanoseconds of the loaded source.
   */
  val sourceVideoLength: Long
    get() = (getStateOf(VideoState::class) as VideoState).durationInNano

  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any {
    return super.clone()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TrimSettings> =
            object : Parcelable.Creator<TrimSettings> {
              override fun createFromParcel(source: Parcel): TrimSettings {
                return TrimSettings(source)
              }

              override fun newArray(size: Int): Array<TrimSettings?> {
                return arrayOfNulls(size)
              }
            }
  }
}
