package ly.img.android.pesdk.backend.model.state

import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.ImageSize
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * This class holds information about the loading state
 */
open class LoadState : ImglyState() {
  private var loadRequested = false

  /**
   * Returns the current [ImageSource] or null if photo editor is not in use.
   */
  var imageSource: ImageSource? = null
    get() {
      // The stored image is returned only while the product is PESDK; for any other product this
      // reads null even after a successful load.
      return when (product) {
        EditSaveCallback.PESDK -> field
        else -> null
      }
    }
    protected set

  /**
   * Returns the current [VideoSource] or null if video editor is not in use.
   */
  val videoSource: VideoSource?
    get() = when (product) {
      EditSaveCallback.VESDK -> videoSourceField
      else -> null
    }

  /**
   * Returns the assumed source size.
   */
  val sourceSize: ImageSize
    get() = imageSource?.size ?: videoSource?.fetchFormatInfo()?.rotatedSize
    ?: ImageSize.ZERO

  /**
   * Return true if the given source is broken
   */
  open val isBroken: Boolean
    get() = sourceType == SourceType.BROKEN

  /**
   * Returns the current source type
   */
  var sourceType: SourceType = SourceType.UNKNOWN

  /**
   * Returns `true` if the source type does not fit the current product.
   */
  val isSourceUnsupported: Boolean
    get() {
      // A product other than PESDK or VESDK never counts as unsupported, whatever the source type.
      return product == EditSaveCallback.PESDK && sourceType != SourceType.IMAGE
          || product == EditSaveCallback.VESDK && sourceType != SourceType.VIDEO
    }

  private val settings: LoadSettings by lazy { getStateModel(LoadSettings::class.java) }

  /**
   * Loads the source given in the [LoadSettings] and determines its [SourceType].
   */
  open fun loadSource() {
    val sourceUri = settings.getSourceUri()
    // Check for sourceUri that can never be loaded
    if (sourceUri == null) {
      sourceType = SourceType.BROKEN
      return
    }

    // The image decoder is tried first, so a source readable as both image and video always ends
    // up as IMAGE.
    val imageSource = ImageSource.create(sourceUri)
    if (imageSource.isSupportedImage()) {
      this.imageSource = imageSource
      sourceType = SourceType.IMAGE
    }

    // Only try the video source if there is no image to work on
    if (this.imageSource == null) {
      // Reached only when no image was found; a format info of null means the source is not a
      // readable video.
      val videoSource = VideoSource.create(sourceUri)
      if (videoSource.fetchFormatInfo() != null) {
        setVideoSource(videoSource)
        sourceType = SourceType.VIDEO
      }
      // The video source is kept even when its format info was null, so a failed probe still
      // replaces any earlier video source.
      videoSourceField = videoSource
    }
    // Clearing the flag lets a later loadIfNeeded call start a new load.
    loadRequested = false
    // If nothing could be loaded the source is broken
    if (sourceType == SourceType.UNKNOWN) {
      // A source neither decoder accepted becomes BROKEN, so isSourceResolved is true after every
      // load.
      sourceType = SourceType.BROKEN
    }
    // Send callback if editor is ready
    dispatchEvent("LoadState.IS_READY")

    // Error events are sent after IS_READY, so listeners see the ready event first even for a
    // broken source.
    checkSourceErrors()
  }

  protected open fun loadIfNeeded(editorShowState: EditorShowState) {
    when {
      // Nothing is loaded until the editor is ready, and calls made while a load is pending start
      // no second one.
      !editorShowState.isReady() -> {
      }
      !loadRequested -> {
        loadRequested = true
        // The load runs on a worker thread; SOURCE_INFO follows IS_READY and any error events from
        // loadSource.
        object : ThreadUtils.WorkerThreadRunnable("ImageSourcePathLoad" + System.identityHashCode(null)) {
          override fun run() {
            loadSource()
            this@LoadState.dispatchEvent("LoadState.SOURCE_INFO")
          }
        }.start()
      }
    }
  }

  private fun checkSourceErrors() {
    if (sourceType == SourceType.BROKEN) {
      dispatchEvent("LoadState.SOURCE_IS_BROKEN")
    }
    // Not exclusive with the broken check: a BROKEN source under PESDK or VESDK sends both events.
    if (isSourceUnsupported) {
      dispatchEvent("LoadState.SOURCE_IS_UNSUPPORTED")
    }
  }

  /**
   * Returns `true` if the source type was determined.
   */
  open val isSourceResolved: Boolean
    get() = sourceType != SourceType.UNKNOWN

  /**
   * Notify that the source is loaded and ready for rendering.
   */
  fun onSourcePreloaded() {
    dispatchEvent("LoadState.SOURCE_PRELOADED")
  }

  private var videoSourceField: VideoSource? = null

  fun setVideoSource(videoSource: VideoSource?) {
    this.videoSourceField = videoSource
  }

  enum class SourceType {
    /**
     * The source was not checked yet.
     */
    UNKNOWN,

    /**
     * The source can not be loaded.
     */
    BROKEN,

    /**
     * It's an image.
     */
    IMAGE,

    /**
     * It's a video
     */
    VIDEO,

    /**
     * This Source has video and image data.
     */
    MOTION_PHOTO
  }
}
