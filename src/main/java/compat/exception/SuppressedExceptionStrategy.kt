package compat.exception

import app.exceptions.ThrowableSuppressor

/**
 * Strategy which adds suppressed exceptions to `Throwable` if the API level is at least 19
 * or unknown, otherwise delegates to the base implementation.
 */
open class SuppressedExceptionStrategy : ThrowableSuppressor() {
  public override fun addSuppressed(cause: Throwable, exception: Throwable) {
    if (isApiLevelAtLeast(19)) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  private fun isApiLevelAtLeast(apiLevel: Int): Boolean {
    val buildVersion = SdkVersionHolder.sdkInt
    // An unknown SDK level counts as new enough, so the platform addSuppressed is used.
    return buildVersion == null || buildVersion >= apiLevel
  }

  private object SdkVersionHolder {
    @JvmField
    val sdkInt: Int?

    init {
      var result: Int?
      try {
        // Looked up by reflection so this class also loads where android.os.Build is absent; any
        // failure yields null.
        val clazz = Class.forName("android.os.Build\$VERSION")
        val field = clazz.getField("SDK_INT")
        result = field.get(null) as? Int
      } catch (e: Throwable) {
        result = null
      }
      // Zero or negative values are treated as unknown.
      if (result != null && result > 0) {
        sdkInt = result
      } else {
        sdkInt = null
      }
    }
  }
}
