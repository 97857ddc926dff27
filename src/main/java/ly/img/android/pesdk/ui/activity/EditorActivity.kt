/*
 * Runs the photo and video editor screen: it builds the state handler and view, applies the screen
 * orientation, and routes back presses, exit confirmations and alerts through overlays on a shared
 * root view. Export begins when startInitialisation queues a worker task that calls prepareExport.
 * That method picks between saving and returning the settings list alone, may ask for permissions,
 * and then starts the save. Every outcome ends in a result builder that SaveResultTask fills on a
 * worker thread. FinishResultCallback then sets or broadcasts that result on the main thread.
 * Tools that must be shown first are opened one by one from a list built lazily from the state
 * handler's features and settings.
 */
package ly.img.android.pesdk.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import base.PermissionRequester
import base.StateHandlerActivity
import export.ExportHelper
import helpers.PermissionHelper
import java.util.concurrent.TimeUnit
import ly.img.android.Category
import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.FeatureFlags
import ly.img.android.pesdk.backend.model.constant.ExportMode
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.SmartStickerConfig
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.panels.MenuToolPanel
import ly.img.android.pesdk.ui.widgets.ConfirmationOverlay
import ly.img.android.pesdk.ui.widgets.InfoOverlay
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.ThreadsHolder
import ly.img.android.pesdk.utils.TimeFormat
import resources.LayoutIds
import resources.Strings
import resources.WidgetIds

/**
 * Subclasses can hook into the flow through the open methods, mainly allowResult,
 * onPrepareSaveState and deliverResult, without rewriting the export sequence.
 */
open class EditorActivity : StateHandlerActivity() {

  /**
   * The menu state manager. It will be initialized in [setupEditorView]
   */
  private lateinit var menuState: UiStateMenu

  /**
   * Host view for every confirmation and info overlay, and the view checked on back press; it is
   * assigned in setupEditorView, so overlays must not be shown before that runs.
   */
  private lateinit var rootView: View

  /**
   * Layout id of the editor content view.
   */
  protected var contentLayoutId = LayoutIds.editor_activity
    private set

  /**
   * Index of the next tool to open from [toolList].
   */
  private var nextToolIndex = 0

  /**
   * Tools that are opened one after another by [openNextTool].
   */
  private val toolList: List<String> by lazy(ToolNameProvider())

  /**
   * One task instance is kept, so each startInitialisation call queues the same export check
   * object on the worker thread.
   */
  private var exportCheckTask: ThreadUtils.Task =
    ExportCheckTask("startExport${System.identityHashCode(null)}", this)

  /**
   * Builds a CANCELED result from the source URI and a dump of the current settings, then releases
   * the state handler. The dump must be taken before release. setResultAndFinish does not close
   * the activity itself, so finish is called after it.
   */
  private fun cancelEditor() {
    val stateHandler = stateHandler
    val editorLoadSettings = stateHandler[LoadSettings::class]

    val resultUri = editorLoadSettings.getSourceUri()
    val builder = EditorSDKResult.Builder(EditorSDKResult.Status.CANCELED)
    builder.setProduct(stateHandler.product)
    builder.setSourceUri(resultUri)
    builder.setSettingsList(stateHandler.createSettingsListDump())
    stateHandler.release()
    setResultAndFinish(builder)
    finish()
  }

  /**
   * Starts the processor with the current export state
   *
   * @param saveState of the current editor state with the export that should be performed.
   */
  private fun startExportSave(saveState: EditorSaveState, isVESDKExport: Boolean) {
    val stateHandler = stateHandler
    // The helper is set up on every call, but rendering and progress tracking start only for a
    // real export; with isVESDKExport false nothing further happens here.
    ExportHelper.setup(this, stateHandler, broadcastAction, broadcastPermission)

    if (isVESDKExport) {
      stateHandler[ProgressState::class].startExport()
      // The render callback passes its source and destination URIs to deliverResult, so a finished
      // export goes through the same result path as a settings-only result.
      saveState.startExportWithCallback(this) { _, src, dst ->
        deliverResult(src, dst, true)
      }
    }
  }

  /**
   * This method starts the serialization and export according to the settings.
   */
  private fun prepareExport(stateHandler: StateHandler) {
    val editorSaveState = stateHandler[EditorSaveState::class]

    // Stays false whenever a broadcast action is set, because the mode check below runs only for
    // the plain activity-result case.
    var startVE_SDKExport = false
    // Example: with no broadcast action and outputMode EXPORT_ONLY_SETTINGS_LIST, the flag stays
    // false, the source URI is delivered as both source and result, and no save runs. With
    // EXPORT_IF_NECESSARY, rendering happens only if the save state reports that a render is
    // required.
    if (broadcastAction == null) {
      onPrepareSaveState(stateHandler)
      startVE_SDKExport = when (stateHandler[SaveSettings::class].outputMode) {
        ExportMode.EXPORT_ALWAYS -> true
        ExportMode.EXPORT_ONLY_SETTINGS_LIST -> false
        ExportMode.EXPORT_IF_NECESSARY -> editorSaveState.requiresRender(false)
      }

      if (!startVE_SDKExport) {
        val resultUri = stateHandler[LoadSettings::class].getSourceUri()
        deliverResult(resultUri, resultUri, false)
      }
    }

    // A broadcast always goes through save, even when no render is started afterwards.
    if (broadcastAction != null || startVE_SDKExport) {
      // A failed save is treated as a storage permission problem. A successful save continues to
      // startExportSave, directly or after the permission request.
      editorSaveState.save(this, onError = {
        requestStoragePermission()
      }, onSuccess = {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && FeatureFlags.INSTANCE.isEnabled()) {
            // ExportCallback continues with the export whether or not the permissions are granted,
            // so the request never blocks the result.
            PermissionHelper.requestPermissions(
              PermissionRequester.PermissionCallbackHolder(this),
              PermissionHelper.EXPORT_PERMISSIONS,
              ExportCallback(this, editorSaveState, startVE_SDKExport)
            )
          } else {
            startExportSave(editorSaveState, startVE_SDKExport)
          }
        })
    }
  }

  /**
   * Shows a alert with explanation, that the user required to grant the storage permission.
   */
  protected open fun requestStoragePermission() {
    // The orientation is applied again first, so the overlay or toast appears in the configured
    // orientation.
    applyScreenOrientation()

    // When the system says a rationale should be shown, only a toast is displayed. Otherwise an
    // overlay offers to open the app's system settings page, built from this package name.
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      Toast.makeText(
        this,
        getString(Strings.storage_permission_denied_toast),
        Toast.LENGTH_LONG
      ).show()
    } else {
      ConfirmationOverlay(this).setResultListener { ok ->
        if (ok) {
          val intent = Intent()
          intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
          val uri = Uri.fromParts("package", packageName, null)
          intent.data = uri
          startActivity(intent)
        }
      }.show(
        rootView = rootView,
        title = getString(Strings.storage_permission_title),
        content = getString(Strings.storage_permission_message),
        confirmText = getString(Strings.storage_permission_open_settings),
        cancelText = getString(Strings.storage_permission_cancel)
      )
    }
  }

  /**
   * Setup the structure for every editor. The theme, layer list and the menu state are defined.
   */
  open fun setupEditorView() {

    val uiConfigTheme = stateHandler[UiConfigTheme::class]
    // The theme is set before setContentView so the inflated layout picks it up.
    setTheme(uiConfigTheme.theme)
    stateHandler[LayerListSettings::class].prepareLayers()

    setContentView(contentLayoutId)
    // Falls back to the window's decor view when the layout has no editor root, so overlays always
    // have a host view.
    rootView = (findViewById<View>(WidgetIds.editor_root) ?: window.decorView)
    // menuState is lateinit; openNextTool, onBackPressed and the toolbar methods throw if they run
    // before this assignment.
    menuState = stateHandler[UiStateMenu::class]
    // Paired with the unregisterListener call in onDestroy.
    stateHandler.registerListener(this)
  }

  /**
   * Asks for a confirmation before leaving the editor if there are changes, otherwise cancels directly.
   */
  protected open fun confirmExit() {
    // With no changes, the editor is cancelled at once. Otherwise it is cancelled only if the user
    // confirms, using the video or photo text depending on the editor type.
    if (stateHandler.hasChanges()) {
      ConfirmationOverlay(this).setResultListener { ok ->
        if (ok) {
          cancelEditor()
        }
      }.show(
        rootView = rootView,
        content = getString(if (editorType === EditSaveCallback.VESDK) Strings.exit_confirmation_video else Strings.exit_confirmation_photo)
      )
    } else {
      cancelEditor()
    }
  }

  /**
   * Builds the editor result on a worker thread and delivers it.
   */
  open fun deliverResult(src: Uri?, dst: Uri?, isVESDKExport: Boolean) {
    // The result is built off the main thread because it includes a full settings list dump.
    SaveResultTask("OnResultSaving${System.identityHashCode(null)}",
      isVESDKExport, this, src, dst).start()
  }

  protected open fun startInitialisation() {
    try {
      // Export is queued only when the trim length is valid. isTrimValid shows its own overlay
      // when it is not, and nothing else is started.
      if (isTrimValid()) {
        // The orientation is locked so the activity is not recreated while the export runs.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        ThreadUtils.getWorkerThread().addTask(exportCheckTask)
      }
    } catch (ignore: NoClassDefFoundError) {
    }
  }

  /**
   * Open the next tool in [toolList]
   */
  protected open fun openNextTool() {
    // getOrNull makes calls after the list is used up do nothing. Example: with two tools, the
    // first call selects tool 0 and sets the index to 1, the second selects tool 1, and a third
    // does nothing.
    val nextTool = toolList.getOrNull(nextToolIndex)
    val activeModel = nextTool
    if (activeModel != null) {
      menuState.selectToolById(activeModel)
      nextToolIndex += 1
    }
  }

  /**
   * Sets intent result and broadcast it.
   */
  open fun setResultAndFinish(builder: EditorSDKResult.Builder) {
    // With a broadcast action, the result intent is sent as a broadcast, protected by the optional
    // permission, and no activity result is set. Any other status than the three listed leaves the
    // result untouched.
    if (this.broadcastAction != null) {
      val intent = builder.intent
      intent.action = broadcastAction
      this.sendBroadcast(intent, broadcastPermission)
    } else {
      when (builder.status) {
        EditorSDKResult.Status.CANCELED -> setResult(Activity.RESULT_CANCELED, builder.intent)
        EditorSDKResult.Status.DONE_WITHOUT_EXPORT -> setResult(Activity.RESULT_OK, builder.intent)
        EditorSDKResult.Status.EXPORT_DONE -> setResult(Activity.RESULT_OK, builder.intent)
        else -> {
          // Be silent
        }
      }
    }
  }

  /**
   * Sets the screen orientation from the settings.
   * In MANIFEST mode the orientation of the manifest is used. An orientation in the manifest
   * that differs from the value in the settings causes an exception.
   */
  protected open fun applyScreenOrientation() {
    val uiConfigScreenOrientation = stateHandler[UIConfigScreenOrientation::class]
    val uiScreenOrientationMode: UIConfigScreenOrientation.Mode = uiConfigScreenOrientation.mode

    // The manifest orientation is captured only once, on the first call; onCreate makes that call
    // before super.onCreate.
    if (uiConfigScreenOrientation.manifestValue == null) {
      uiConfigScreenOrientation.manifestValue = requestedOrientation
      val manifestOrientation = uiConfigScreenOrientation.manifestValue
      // Example: if the manifest locks portrait and the settings mode maps to a different
      // ActivityInfo value, the check below throws; an unspecified manifest value or MANIFEST mode
      // skips the check.
      if (manifestOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ||
        uiScreenOrientationMode == UIConfigScreenOrientation.Mode.MANIFEST
      ) {
        // Nothing to do
      } else if (uiScreenOrientationMode.activityInfoId != manifestOrientation) {
        throw RuntimeException("You have specified an orientation in the manifest, that differs the value in the settings. " +
          "Please remove the orientation from the manifest")
      }
    }

    val infoValue = when (uiScreenOrientationMode) {
      // MANIFEST mode restores the captured manifest value, falling back to the current request if
      // none was stored.
      UIConfigScreenOrientation.Mode.MANIFEST -> uiConfigScreenOrientation.manifestValue ?: this.requestedOrientation
      else -> uiScreenOrientationMode.activityInfoId
    }

    // The orientation is written only when it changes, which avoids needless orientation requests.
    if (infoValue != this.requestedOrientation) {
      this.requestedOrientation = infoValue
    }
  }

  /**
   * Shows an alert and returns true if the editor type is VESDK, the video is shorter than the
   * minimum duration and no video clips can be added in the composition tool.
   *
   * @return true if the alert about the too short video was shown
   */
  open fun checkVideoTooShort(doRequiredExport: Boolean): Boolean {
    // The check applies only to the video editor with a non-image source. It compares the full
    // video duration, not the trimmed length, with the minimal length.
    if (editorType === EditSaveCallback.VESDK) {
      val editorLoadSettings = stateHandler[LoadState::class]
      if (editorLoadSettings.sourceType != LoadState.SourceType.IMAGE) {
        val trimSettings = stateHandler[TrimSettings::class]
        val totalDuration = stateHandler[VideoState::class].durationInNano
        val minVideoDurationNS = trimSettings.minimalVideoLength
        if (totalDuration < minVideoDurationNS) {
          // Composition counts as available only if the feature is enabled and adding clips is
          // allowed; missing classes count as unavailable.
          val compositionVisible = try {
            val uiConfigComposition = stateHandler[UiConfigComposition::class]
            stateHandler.hasFeature(Category.COMPOSITION)
              && uiConfigComposition.allowAddVideoClips
          } catch (ignore: NoClassDefFoundError) {
            false
          }

          // Example: a 1 s video with a 2 s minimum and no composition tool shows the alert, and
          // confirming it cancels the editor. With composition available, the method returns false
          // so the user can add clips.
          if (!compositionVisible) {
            InfoOverlay(this).setResultListener { ok ->
              if (ok) {
                cancelEditor()
              }
            }.show(getString(Strings.title_videoTooShortAlert),
                getString(Strings.text_videoTooShortAlert, TimeFormat.formatDuration(minVideoDurationNS, TimeUnit.NANOSECONDS)),
              rootView)
            return true
          }
        }
      }
    }
    return false
  }

  /**
   * Shows an error alert; confirming it cancels the editor.
   */
  open fun showErrorAlert() {
    // The editor is cancelled only after the user confirms the alert.
    InfoOverlay(this).setResultListener { ok ->
      if (ok) {
        cancelEditor()
      }
    }.show(getString(Strings.title_somethingWentWrongAlert),
        getString(Strings.text_somethingWentWrongAlert),
      rootView)
  }

  /**
   * Closes an open overlay or forwards the back press to the menu state.
   */
  override fun onBackPressed() {
    // An open overlay takes the back press first. After that, the main tool panel handles its own
    // close, a cancelable panel is popped with true, and any other panel with false.
    if (!ConfirmationOverlay.dismissIfShown(rootView)) {
      if (menuState.topPanel is MenuToolPanel) {
        menuState.onCloseClicked()
      } else if (menuState.topPanel.isCancelable) {
        menuState.popTool(true)
      } else {
        menuState.popTool(false)
      }
    }
  }

  /* --- Editor life cycle --- */
  override fun onCreate(savedInstanceState: Bundle?) {
    // The state handler must exist before the orientation is applied and before super.onCreate,
    // because both use its settings.
    setupStateHandler(savedInstanceState)
    applyScreenOrientation()

    super.onCreate(savedInstanceState)
    setupEditorView()

    // The ready signal is sent only on a fresh start; a restored instance skips it.
    if (getSavedState() == null) {
      stateHandler[EditorShowState::class].setReady()
    }
  }

  override fun onDestroy() {
    stateHandler.unregisterListener(this)

    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()

    try {
      // Errors from the smart sticker provider, including missing classes, are swallowed so
      // pausing always goes on.
      stateHandler[SmartStickerConfig::class].stopProvider()
    } catch (ignore: NoClassDefFoundError) {
    } catch (ignore: Exception) {
    }

    // Background encoding is switched to low priority and worker threads are paused while the
    // editor is hidden; onResume undoes both in the same pairing.
    RoxSaveOperation.acquireLowPriorityBackgroundEncoding()
    ThreadsHolder.getInstance().pauseAll()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarding lets the pending PermissionHelper callback, such as ExportCallback, receive the
    // answer.
    PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()

    RoxSaveOperation.releaseLowPriorityBackgroundEncoding()
    ThreadsHolder.getInstance().resumeAll()

    try {
      stateHandler[SmartStickerConfig::class].startProvider()
    } catch (ignore: NoClassDefFoundError) {
    } catch (ignore: Exception) {
    }
  }

  /**
   * Hides the menu / toolbar / tool list
   */
  protected open fun hideToolbar() {
    menuState.setToolbarVisible(false)
  }

  /**
   * Shows the menu / toolbar / tool list
   */
  protected open fun showToolbar() {
    menuState.setToolbarVisible(true)
  }

  /**
   * Clears the selected layer
   */
  protected open fun clearSelectedLayer(layerListSettings: LayerListSettings) {
    layerListSettings.setSelectedLayer(null)
  }

  /**
   * Will be called as soon the export is finished and before a result will be delivered.
   * If true is returned the result will be delivered.
   * If false is returned the result will not be delivered and you should handle the result your own
   * and have to call [finish] after the result is delivered.
   */
  open fun allowResult(result: EditorSDKResult): Boolean = true

  /**
   * Call this to finish the editor programmatically
   */
  protected open fun finishEditor() {
    finish()
  }

  /**
   * Will be called right before starting the export.
   */
  open fun onPrepareSaveState(stateHandler: StateHandler) {}

  /**
   * Validate if trim is ok to export.
   */
  open fun validateVideoOnStart() {
    // The returned flag is ignored; only the alert it may show matters here.
    checkVideoTooShort(true)
  }

  /**
   * Returns false if the trimmed video is shorter than the minimum duration. In that case the
   * composition tool is offered, unless the alert about the too short video was shown.
   */
  private fun isTrimValid(): Boolean {
    // Only video sources are checked, and the trimmed length is compared, not the full duration.
    // Example: a 10 s video trimmed to 1 s with a 2 s minimum passes checkVideoTooShort, so an
    // overlay offers the composition tool and false is returned.
    if (stateHandler[LoadState::class].sourceType == LoadState.SourceType.VIDEO) {
      val trimSettings = stateHandler[TrimSettings::class]
      if (trimSettings.trimDuration < trimSettings.minimalVideoLength) {
        if (!checkVideoTooShort(false)) {
          ConfirmationOverlay(this).setResultListener { ok ->
            if (ok) menuState.selectToolById("imgly_tool_composition")
          }.show(
            rootView = rootView,
            title = getString(Strings.trim_too_short_title),
            content = getString(
              Strings.trim_too_short_message,
              TimeFormat.formatDuration(
                trimSettings.minimalVideoLength,
                TimeUnit.NANOSECONDS
              )
            ),
            confirmText = getString(Strings.trim_too_short_yes),
            cancelText = getString(Strings.trim_too_short_no)
          )
        }
        // Returning false stops startInitialisation from queuing the export.
        return false
      }
    }
    return true
  }

  private class ExportCallback(
    private val activity: EditorActivity,
    private val editorSaveState: EditorSaveState,
    private val export: Boolean
  ) : PermissionHelper.Callback {
    /**
     * Both outcomes start the export, so a permission refusal does not stop it.
     */
    override fun permissionGranted() {
      activity.startExportSave(editorSaveState, export)
    }

    override fun permissionDenied() {
      activity.startExportSave(editorSaveState, export)
    }
  }

  private class ExportCheckTask(
    action: String,
    private val activity: EditorActivity
  ) : ThreadUtils.Task(action) {
    override fun run() {
      val stateHandler = activity.stateHandler
      val editorSaveState = stateHandler[EditorSaveState::class]
      // A check that runs while a render is in progress only logs, so the same state is not
      // exported twice at once.
      when {
        editorSaveState.isRendering -> Log.e("IMGLY", "Still in export")
        else -> activity.prepareExport(stateHandler)
      }
    }
  }

  private class FinishResultCallback(
    private val activity: EditorActivity,
    private val allowResult: Boolean,
    private val builder: EditorSDKResult.Builder
  ) : () -> Unit {
    override fun invoke() {
      // Export progress ends even when the result is withheld. If the result is not allowed, the
      // activity stays open and the subclass must finish it.
      activity.stateHandler[ProgressState::class].finishExport()
      if (allowResult) {
        activity.setResultAndFinish(builder)
        activity.finish()
      }
    }
  }

  private class SaveResultTask(
    action: String,
    private val isVESDKExport: Boolean,
    private val activity: EditorActivity,
    private val src: Uri?,
    private val dst: Uri?
  ) : ThreadUtils.Task(action) {
    override fun run() {
      // The status reflects whether a render actually ran: EXPORT_DONE for a render,
      // DONE_WITHOUT_EXPORT for a settings-only result.
      val builder = EditorSDKResult.Builder(if (isVESDKExport) {
        EditorSDKResult.Status.EXPORT_DONE
      } else {
        EditorSDKResult.Status.DONE_WITHOUT_EXPORT
      })

      builder.setSettingsList(activity.stateHandler.createSettingsListDump())
      builder.setSourceUri(src)
      builder.setResultUri(dst)

      // allowResult is called on this worker thread, and the editor is shut down only when the
      // result will be delivered.
      val allowResult = activity.allowResult(builder.result)
      if (allowResult) {
        activity.stateHandler[EditorShowState::class].onShutdown()
      }

      // The result is set and the activity finished on the main thread.
      ThreadUtils.runOnMainThread(FinishResultCallback(activity, allowResult, builder))
    }
  }

  private inner class ToolNameProvider : () -> List<String> {
    /**
     * This runs once, on the first access to toolList. The order is trim tool, then transform
     * tool, then the configured initial tool. Each feature block ignores missing classes, so
     * absent modules are skipped.
     */
    override fun invoke(): List<String> {
      val tools = mutableListOf<String>()

      try {
        if (stateHandler.hasFeature(Category.TRIM)) {
          // The trim tool name is resolved only if a trim mode actually adds it.
          val trimName = lazy(ToolName())
          stateHandler[TrimSettings::class].also {
            when (it.forceTrimMode) {
              TrimSettings.ForceTrim.ALWAYS -> tools += trimName.value ?: return@also
              TrimSettings.ForceTrim.IF_NEEDED ->
                if (stateHandler[VideoState::class].durationInNano > it.effectiveStartTime) {
                  tools += trimName.value ?: return@also
                }
              else -> {}
            }
          }
        }
      } catch (ignore: NoClassDefFoundError) {
      }

      try {
        if (stateHandler.hasFeature(Category.TRANSFORM)) {
          stateHandler[UiConfigAspect::class].also {
            when (it.getToolVisibility()) {
              UiConfigAspect.ToolVisibility.SHOW_TOOL_ALWAYS ->
                tools += UiConfigMainMenu.ToolIds.getTransformToolId()
              // Here the transform tool is added only when the current crop does not match the
              // allowed aspects.
              UiConfigAspect.ToolVisibility.SHOW_TOOL_WHEN_CROP_UNMATCHED ->
                if (stateHandler.getStateModel(TransformSettings::class.java).isCropUnmatched()) {
                  tools += UiConfigMainMenu.ToolIds.getTransformToolId()
                }
              else -> {}
            }
          }
        }
      } catch (ignore: NoClassDefFoundError) {
      }

      // The initial tool from the main menu config is appended last, if one is set.
      stateHandler[UiConfigMainMenu::class].also { config ->
        config.getInitialTool()?.also { tools += it }
      }

      return tools
    }

    private inner class ToolName : () -> String {
      override fun invoke(): String {
        var activeModelId = "imgly_tool_composition"

        val menuSettings = stateHandler[UiConfigMainMenu::class].getToolList()

        // With composition enabled, the composition id is used if the menu list contains it, then
        // the trim id, and otherwise the composition id default. Without composition, the trim id
        // is always used.
        if (stateHandler.hasFeature(Category.COMPOSITION)) {
          activeModelId = menuSettings
            .findById("imgly_tool_composition")
            ?.getId() ?: menuSettings
            .findById("imgly_tool_trim")
            ?.getId() ?: activeModelId
        } else {
          activeModelId = "imgly_tool_trim"
        }

        return activeModelId
      }
    }
  }
}
