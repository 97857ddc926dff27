/*
 * Lets callers of RandomProvider get a per-thread generator without shared contention.
 */
package app.random

import rng.RandomProvider
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Provides the current thread's ThreadLocalRandom.
 */

class ThreadLocalRandomProvider : RandomProvider() {
  override fun getRandom(): Random = ThreadLocalRandom.current()
}
