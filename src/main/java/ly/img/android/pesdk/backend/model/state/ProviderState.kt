package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState
import ly.img.android.pesdk.utils.WeakCallSet

/**
 * State that keeps a weak set of listeners.
 */
open class ProviderState : ImglyState() {
  /**
   * Listeners are held weakly and may vanish once nothing else references them, so callers must
   * keep their own reference.
   */
  private val listeners = ListenerSet()

  /**
   * Listener of this state.
   */
  interface Listener

  /**
   * Unsubscribe a listener.
   */
  fun removeListener(listener: Listener) {
    listeners.remove(listener)
  }

  /**
   * Subscribe to a listener.
   */
  fun addListener(listener: Listener) {
    listeners.addCallback(listener)
  }

  protected class ListenerSet : WeakCallSet<Listener>()

  companion object
}
