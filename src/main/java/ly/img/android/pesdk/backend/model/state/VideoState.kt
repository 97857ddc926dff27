/*
 * Tracks the selected video's time range, a playing flag and the current frame time, and keeps a
 * PausableClock timeline in step with them. setVideo registers this object as a listener on the
 * chosen range, so later changes to that range come back through updateRangeFromPart, which copies
 * start and end into the fields and the timeline. With no video, the timeline falls back to the
 * trim offset and trim duration from TrimSettings. Presentation time is stored relative to the
 * trim start, and each change is announced through dispatchEvent under a VideoState event name.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.TimeRange
import ly.img.android.pesdk.backend.model.TimeRangeListener
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.PausableClock

/**
 * State of the selected video, its playback range and its presentation time.
 */
open class VideoState : ImglyState(), TimeRangeListener {
    private var video: TimeRange? = null

    /**
     * Both observables are looked up through getStateObservable on first access, not when the
     * state is constructed.
     */
    private val loadState by lazy { getStateObservable(LoadState::class.java) }
    private val trimSettings by lazy { getStateObservable(TrimSettings::class.java) }

    // Internal presentation time. Must be added to the trim start as offset.
    private var presentationTime: Long = 0L

    // Time started from trim offset
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    private val timeline = PausableClock()


    //region timeline properties

    private var seekEnabled = true

    private val timeProperty = timeline::getPosition

    /**
     * The video duration in nano-seconds.
     */
    var durationInNano: Long = -1
        get() {
            // -1 means unknown, so the getter asks the load state's video source for its format
            // info and caches the answer; with no source or no info the field stays -1, and the
            // next read asks again.
            if (field == -1L) {
                field = loadState.videoSource?.fetchFormatInfo()?.durationInNano ?: field
            }
            return field
        }
        private set

    private var playing = true

    @Volatile
    private var previewUpdated = true

    private val durationProperty = this::durationInNano

    /**
     * The nanoseconds timestamp of the current frame.
     */
    val framePresentationTimeInNano: Long
        get() = presentationTime + trimSettings.trimStartOffset

    private val framePresentationTimeProperty = this::framePresentationTimeInNano

    var seekTimeInNano = -1L
        private set

    private val seekTimeProperty = this::seekTimeInNano

    //endregion

    override fun updateRangeFromPart(part: TimeRange) {
        // The part argument is not used; the stored video range is reapplied whole, and nothing
        // changes while no video is set.
        val range = video ?: return
        setRange(range.start, range.end)
    }

    protected fun clearVideo() {
        // Resetting to -1 makes the durationInNano getter fetch the duration again from the load
        // state on its next read.
        durationInNano = -1L
        setVideo(null)
    }

    protected fun resetPreview() {
        updatePreviewTime(0L)
        previewUpdated = true
        setPresentationTime(0L)
    }

    protected fun ensureRange() {
        // endTime is 0 before any range is set and -1 after resetRange, so this applies the trim
        // range only when no video range is in place.
        if (endTime <= 0) {
            timeline.setRange(trimSettings.trimStartOffset, trimSettings.trimDuration)
        }
    }

    /**
     * Progress the current frame timestamp.
     */
    fun setPresentationTime(presentationTimeInNanoseconds: Long) {
        // The event fires only on a real change, so setting the same time twice dispatches once.
        if (presentationTime != presentationTimeInNanoseconds) {
            presentationTime = presentationTimeInNanoseconds
            dispatchEvent("VideoState.PRESENTATION_TIME")
        }
    }

    fun setVideo(videoTimeRange: TimeRange?) {
        // Only a new range moves the listener, so passing the same range again keeps it registered.
        if (video != videoTimeRange) {
            video?.removeListener(this)
            video = videoTimeRange
            if (videoTimeRange != null) {
                videoTimeRange.addListener(this)
                updateRangeFromPart(videoTimeRange)
            } else {
                resetRange()
            }
            // Any change of video, including clearing it, moves the timeline back to 0.
            timeline.reset(0)
            dispatchEvent("VideoState.VIDEO_SELECTED")
        }
    }

    open fun startVideo() {
        playing = true
        timeline.pause()
        dispatchEvent("VideoState.VIDEO_START")
    }

    open fun stopVideo() {
        playing = false
        timeline.setPosition(timeline.position)
        dispatchEvent("VideoState.VIDEO_STOP")
    }

    /**
     * The default follows the playing flag: while playing the clock is paused at the time,
     * otherwise its position is set directly.
     */
    fun updatePreviewTime(timeInNanoseconds: Long, infiniteTimescale: Boolean = playing) {
        if (infiniteTimescale) {
            timeline.pauseAt(timeInNanoseconds)
        } else {
            timeline.setPosition(timeInNanoseconds)
        }
    }

    /**
     * Indicates if the video is playing.
     */
    val isPlaying get() = playing

    private fun setRange(startTimeInNanoseconds: Long, endTimeInNanoseconds: Long) {
        startTime = startTimeInNanoseconds
        endTime = endTimeInNanoseconds
        timeline.setRange(startTimeInNanoseconds, endTimeInNanoseconds)
    }

    private fun resetRange() {
        startTime = 0L
        // -1 marks "no video range", which ensureRange checks before applying the trim range
        // again.
        endTime = -1L
        timeline.setRange(trimSettings.trimStartOffset, trimSettings.trimDuration)
    }
}
