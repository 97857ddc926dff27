/*
 * Wraps an Intent as a typed editor result. The constructor rejects any intent whose
 * IS_IMGLY_RESULT boolean extra is not true. Accessors read and write extras through IntentExtras
 * under each ResultKey's id. Builder marks a fresh intent and fills it. The SettingsList is read
 * lazily and released on finalize unless takeSettingsList or Builder turned that off.
 */
package ly.img.android.pesdk.backend.model

import android.content.Intent
import android.net.Uri
import extras.IntentExtras
import kotlin.reflect.KProperty
import ly.img.android.EditSaveCallback
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

class EditorSDKResult(val intent: Intent) {
  private val productKey = ResultKey.PRODUCT

  private val sourceUriKey = ResultKey.SOURCE_URI

  private val resultUriKey = ResultKey.RESULT_URI

  private val resultStatusKey = ResultKey.RESULT_STATUS

  /**
   * Decides who owns the settings list. While true, finalize releases it, and takeSettingsList
   * hands it to the caller instead.
   */
  private var releaseOnFinalize = true

  private val settingsListKey = ResultKey.SETTINGS_LIST

  /**
   * Read from the intent on first access and then cached.
   */
  private val settingsList by lazy { readSettingsList() }

  enum class Status {
    CANCELED,
    CANCELED_BY_SYSTEM,
    DONE_WITHOUT_EXPORT,
    EXPORT_STARTED,
    EXPORT_DONE,
  }

  /**
   * No entry passes an id, so every id equals the entry's name. getValue and setValue let an entry
   * act as a property delegate over the intent's extras.
   */
  private enum class ResultKey private constructor(id: String? = null) {
    RESULT_STATUS,
    SETTINGS_LIST,
    SOURCE_URI,
    RESULT_URI,
    PRODUCT,
    ;

    /**
     * For example, RESULT_URI gets the id "RESULT_URI".
     */
    var id: String = if (id != null) id else name

    @Suppress("UNCHECKED_CAST")
    inline operator fun <reified T> getValue(thisRef: EditorSDKResult, property: KProperty<*>): T =
      IntentExtras.get(thisRef.intent, id, T::class) as T

    inline operator fun <reified T> setValue(thisRef: EditorSDKResult, property: KProperty<*>, value: T) {
      IntentExtras.put(thisRef.intent, id, T::class, value)
    }
  }

  init {
    // A missing extra reads as false, so any intent without the marker throws.
    if (!intent.getBooleanExtra("IS_IMGLY_RESULT", false)) {
      throw NotAnImglyResultException()
    }
  }

  protected fun finalize() {
    // If the list was never read, this access performs the lazy read from the intent first.
    if (releaseOnFinalize) settingsList.release()
  }

  /**
   * Sets the save callback of the product.
   *
   * @see EditSaveCallback
   */
  fun setProduct(value: EditSaveCallback) {
    IntentExtras.put(intent, productKey.id, EditSaveCallback::class, value)
  }

  fun setResultStatus(value: Status) {
    IntentExtras.put(intent, resultStatusKey.id, Status::class, value)
  }

  val resultUri: Uri? get() = IntentExtras.get(intent, resultUriKey.id, Uri::class) as Uri?

  fun setResultUri(uri: Uri?) {
    IntentExtras.put(intent, resultUriKey.id, Uri::class, uri)
  }

  val sourceUri: Uri? get() = IntentExtras.get(intent, sourceUriKey.id, Uri::class) as Uri?

  fun setSourceUri(uri: Uri?) {
    IntentExtras.put(intent, sourceUriKey.id, Uri::class, uri)
  }

  private fun readSettingsList(): SettingsList =
    IntentExtras.get(intent, settingsListKey.id, SettingsList::class) as SettingsList

  private fun putSettingsList(value: SettingsList) {
    IntentExtras.put(intent, settingsListKey.id, SettingsList::class, value)
  }

  /**
   * After this call finalize no longer releases the list, so the caller becomes responsible for
   * it.
   */
  fun takeSettingsList(): SettingsList {
    releaseOnFinalize = false
    return settingsList
  }

  /**
   * Computed once on first access. It is true when the URIs differ, including when only one of
   * them is null, and false when both are null.
   */
  val hasChanged by lazy { resultUri != sourceUri }

  /**
   * Exposes the key names for Java callers; they match the ids used in the intent.
   */
  object ResultKeys {
    @JvmField
    val SETTINGS_LIST_KEY = ResultKey.SETTINGS_LIST.name
    @JvmField
    val SOURCE_URI_KEY = ResultKey.SOURCE_URI.name
    @JvmField
    val RESULT_URI_KEY = ResultKey.RESULT_URI.name
  }

  /**
   * The marker is put before constructing the result so the constructor's check passes. Release on
   * finalize is turned off so finalizing the built result leaves the settings list put into it
   * untouched.
   */
  class Builder(val status: Status, val intent: Intent = Intent()) {
    val result: EditorSDKResult

    init {
      intent.putExtra("IS_IMGLY_RESULT", true)
      result = EditorSDKResult(intent)
      result.releaseOnFinalize = false
      result.setResultStatus(status)
    }

    fun setProduct(value: EditSaveCallback) = result.setProduct(value)

    /**
     * A null uri is ignored, leaving any value already in the intent.
     */
    fun setResultUri(uri: Uri?) {
      if (uri != null) {
        result.setResultUri(uri)
      }
    }

    fun setSettingsList(value: SettingsList) {
      result.putSettingsList(value)
    }

    fun setSourceUri(uri: Uri?) {
      if (uri != null) {
        result.setSourceUri(uri)
      }
    }
  }

  class NotAnImglyResultException : RuntimeException("This intent is not an EditorSDKResult.")

  companion object
}
