/*
 * Drives the export of an edited image or video. It picks the output format and target Uri,
 * decides whether a render is needed, and runs the render either through an attached preview view
 * or on the GL thread without one. The render loop and finishExport share the isRendering flag:
 * finishExport clears it to stop rendering, reports the result to the stored callback on the main
 * thread, and adds gallery output to the gallery. save sets outputUri, which both reporting paths
 * read, so it runs before startExport for a non-null result Uri.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException
import ly.img.android.OperationStacks
import ly.img.android.EditSaveCallback
import ly.img.android.opengl.canvas.GlRunner
import ly.img.android.pesdk.backend.decoder.ImageFileFormat
import ly.img.android.pesdk.backend.model.constant.ExportFileType
import ly.img.android.pesdk.backend.model.constant.OutputTarget
import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator
import ly.img.android.pesdk.backend.operator.rox.saver.AbstractRoxSaver
import ly.img.android.pesdk.utils.ClassUtils
import ly.img.android.pesdk.utils.GalleryExporter
import ly.img.android.pesdk.utils.Logger
import ly.img.android.pesdk.utils.ThreadUtils

class EditorSaveState : ImglyState() {

    /**
     * Volatile because the headless render loop on the GL thread polls it while other threads
     * write it. Inside this class only startExport (true) and finishExport (false) change it.
     */
    @Volatile
    var isRendering: Boolean = false
        private set

    var saver: AbstractRoxSaver? = null
    var outputUri: Uri? = null

    /**
     * Cached result of resolveOutputFormat. AUTO on a new instance makes the first resolve
     * auto-detect, while null after resetOutput makes it fall back to the SaveSettings export
     * format.
     */
    private var outputFormat: ExportFileType? = ExportFileType.AUTO

    /**
     * Rebuilt on every read by recursively loading the classes listed in
     * OperationStacks.exportOperations, and cast unchecked to RoxOperation subclasses.
     */
    val operationClasses: Array<Class<out RoxOperation>>
        get() {
            @Suppress("UNCHECKED_CAST")
            return ClassUtils.recursiveClassArrayLoad(
                OperationStacks.exportOperations,
                RoxOperation::class.java
            ) as Array<Class<out RoxOperation>>
        }

    /**
     * AUTO is resolved from the loaded source. Any non-image source gives MP4, a PNG or GIF image
     * gives PNG, and JPEG or any other or missing format gives JPEG. For example, AUTO with a GIF
     * source yields IMAGE_PNG.
     */
    fun resolveOutputFormat(): ExportFileType {
        var format = outputFormat ?: (getStateOf(SaveSettings::class) as SaveSettings).exportFormat.exportFormat
        if (format == ExportFileType.AUTO) {
            val loadState = getStateModel(LoadState::class.java) as LoadState
            format = if (loadState.sourceType != LoadState.SourceType.IMAGE) {
                ExportFileType.VIDEO_MP4
            } else {
                when (loadState.imageSource?.imageFormat ?: ImageFileFormat.UNSUPPORTED) {
                    ImageFileFormat.PNG -> ExportFileType.IMAGE_PNG
                    ImageFileFormat.JPEG -> ExportFileType.IMAGE_JPEG
                    ImageFileFormat.GIF -> ExportFileType.IMAGE_PNG
                    else -> ExportFileType.IMAGE_JPEG
                }
            }
            // A non-plain source in the show state replaces the auto-detected format with PNG.
            if ((getStateOf(EditorShowState::class) as EditorShowState).hasNonPlainSource()) {
                format = ExportFileType.IMAGE_PNG
            }
        }
        // Storing the result makes later calls return this format without reading settings again,
        // until resetOutput clears it.
        outputFormat = format
        return format
    }

    /**
     * @return true, if one of the checked settings is present (render required)
     */
    fun requiresRender(skipTrim: Boolean): Boolean {
        // The non-short-circuit or runs every key check, and any one present key makes a render
        // required.
        var renderRequired = hasSettingKey("ly.img.android.pesdk.backend.model.state.TransformSettings") or
                hasSettingKey("ly.img.android.pesdk.backend.model.state.FilterSettings") or
                hasSettingKey("ly.img.android.pesdk.backend.model.state.FocusSettings") or
                hasSettingKey("ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings") or
                hasSettingKey("ly.img.android.pesdk.backend.model.state.AudioOverlaySettings") or
                hasSettingKey("ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings")
        // Video composition only counts for the VESDK configuration.
        if (config == EditSaveCallback.VESDK) {
            renderRequired = renderRequired or hasSettingKey("ly.img.android.pesdk.backend.model.state.VideoCompositionSettings")
        }
        // With skipTrim set, trimming is ignored: if only TrimSettings is present,
        // requiresRender(true) returns false.
        if (!skipTrim) {
            renderRequired = renderRequired or hasSettingKey("ly.img.android.pesdk.backend.model.state.TrimSettings")
        }
        // Layers are detected by settings class rather than by key string.
        renderRequired = renderRequired or hasSettingsClass(LayerListSettings::class.java)
        return renderRequired
    }

    interface ExportCallback {
        fun onExported(stateHandler: StateHandler, sourceUri: Uri?, resultUri: Uri?)
    }

    /**
     * Set only by the preview-view path of startExport, then used once by finishExport and
     * cleared.
     */
    private var callback: ExportCallback? = null

    /**
     * The source Uri, output Uri and handler are captured now, so the main-thread callback sees
     * their values at this moment.
     */
    fun finishExport() {
        if (callback != null) {
            val sourceUri = (getStateModel(LoadSettings::class.java) as LoadSettings).getSourceUri()
            val outputUri = outputUri
            val finalStateHandler = handler
            ThreadUtils.postToMainThread(
                object : ThreadUtils.MainThreadTask() {
                    override fun run() {
                        callback?.onExported(finalStateHandler!!, sourceUri, outputUri)
                        // Clearing after the call means a second finishExport before a new
                        // startExport reports nothing.
                        callback = null
                    }
                }
            )
        }
        // Ends the do-while render loop of the headless path in startExport.
        isRendering = false

        val outputUri = outputUri
        val shouldCopyToGallery = (getStateOf(SaveSettings::class) as SaveSettings)
            .outputType == OutputTarget.GALLERY_URI
        // Only gallery targets with a resolved Uri are registered with the gallery.
        if (shouldCopyToGallery && outputUri != null) {
            GalleryExporter.addToGallery(outputUri)
        }

        onKeyChanged("EditorSaveState.EXPORT_DONE")
    }

    /**
     * Sets outputUri for the configured target and reports through onSuccess or onError. In the
     * gallery case it reports asynchronously from the exporter's callback.
     */
    fun save(
        activity: Activity,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Clearing outputFormat here makes resolveOutputFormat read the SaveSettings export format
        // instead of a cached one.
        resetOutput()
        val saveState = getStateOf(SaveSettings::class) as SaveSettings
        when (saveState.outputType) {
            OutputTarget.TEMP -> {
                val fileExtension = resolveOutputFormat().fileExtension
                try {
                    // Uses the resolved format's extension, so the temp file name matches the
                    // export type.
                    outputUri = Uri.fromFile(File.createTempFile("imgly_", fileExtension))
                    onSuccess()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            OutputTarget.USER_URI -> {
                outputUri = saveState.outputUri
                onSuccess()
            }
            OutputTarget.GALLERY_URI -> {
                // A missing folder becomes an empty string. A missing name falls back to the
                // current time in milliseconds and is passed through SaveSettings.replacer.
                GalleryExporter.exportToGallery(
                    activity, resolveOutputFormat(),
                    (saveState.outputFolder ?: ""),
                    SaveSettings.replacer(
                        saveState.outputName ?: System.currentTimeMillis().toString()
                    )
                ) {
                    outputUri = it
                    // A null Uri from the gallery exporter is treated as failure.
                    if (outputUri == null) {
                        onError()
                    } else {
                        onSuccess()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Clears both values, so the next save starts without a previous Uri or format.
     */
    fun resetOutput() {
        this.outputUri = null
        this.outputFormat = null
    }

    /**
     * Marks rendering as started and broadcasts EXPORT_START. It then hands rendering to an
     * attached preview view, or renders on the GL thread if there is none.
     */
    fun startExport(
        context: Context?,
        callback: ExportCallback,
        progressListener: ProgressState.ProgressListener?
    ) {
        isRendering = true
        onKeyChanged("EditorSaveState.EXPORT_START")

        val showState = getStateModel(EditorShowState::class.java) as EditorShowState
        val previewView = showState.previewView
        // With a preview view, its background render does the work, and the result arrives later
        // through finishExport using the stored callback.
        if (previewView != null) {
            this.callback = callback
            if (progressListener != null) {
                (getStateModel(ProgressState::class.java) as ProgressState).setProgressListener(progressListener)
            }
            previewView.enableBackgroundRender()
        } else {
            // The headless path calls the callback directly after its loop, so the field is
            // cleared to keep finishExport from reporting a second time.
            this.callback = null
            ThreadUtils.prepareMainThread()
            GlRunner.runOnGlThread(Runnable {
                // Uses the bound state handler if there is one, and otherwise builds a new one
                // from the bound SettingsList.
                val stateHandler = this.handler ?: StateHandler(
                    context,
                    boundHandler as SettingsList
                )

                (stateHandler[LoadState::class] as LoadState).loadSource()

                val showState = stateHandler[EditorShowState::class] as EditorShowState
                showState.setCanvasBounds(0, 0, 1000, 1000)

                val roxOperator = RoxOperator(stateHandler, true)
                roxOperator.setExportOperations(*this.operationClasses)

                if (progressListener != null) {
                    (stateHandler[ProgressState::class] as ProgressState).setProgressListener(progressListener)
                }
                (stateHandler[ProgressState::class] as ProgressState).startExport()

                Logger.log("Renderer", "start rendering")
                // The do-while renders at least one frame and continues until finishExport sets
                // isRendering to false.
                do {
                    Logger.log("Renderer", "render frame")
                    roxOperator.render(false)
                    Logger.log("Renderer", "after render frame")
                } while (this.isRendering)
                Logger.log("Renderer", "render done")

                val sourceUri = (stateHandler[LoadSettings::class] as LoadSettings).getSourceUri()
                val outputUri = this.outputUri

                ThreadUtils.postToMainThread(object : ThreadUtils.MainThreadTask() {
                    override fun run() {
                        callback.onExported(stateHandler, sourceUri, outputUri)
                        // Pairs with the prepareMainThread call made before the GL task was
                        // queued.
                        ThreadUtils.finishMainThreadTask()
                    }
                })
            })
        }
    }

    /**
     * Adapts a lambda to ExportCallback and starts an export without a progress listener.
     */
    fun startExportWithCallback(
        context: Context?,
        callback: (
            stateHandler: StateHandler,
            sourceUri: Uri?,
            resultUri: Uri?
        ) -> Unit
    ) {
        startExport(
            context,
            object : ExportCallback {
                override fun onExported(
                    stateHandler: StateHandler,
                    sourceUri: Uri?,
                    resultUri: Uri?
                ) {
                    callback(stateHandler, sourceUri, resultUri)
                }
            },
            null
        )
    }
}
