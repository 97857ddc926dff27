package ly.img.android.pesdk.utils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Clock built on [System.nanoTime] whose state is guarded by a fair
 * [ReentrantReadWriteLock].
 */
public final class PausableClock {

  private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(true);

  private long startNanos;
  private long baseOffset;
  private long position;
  private long rangeStart;
  private long rangeLength;
  private boolean paused;

  /**
   * @return the current clock position.
   *   When [paused] is set: `((System.nanoTime() - startNanos + baseOffset) % rangeLength) + rangeStart`,
   *   without the modulo if no range length is set.
   *   Otherwise: the stored [position], kept within the range.
   */
  public final long getPosition() {
    rwLock.readLock().lock();
    try {
      // While paused the position advances with the system clock from the snapshot, wrapping
      // within the range when a length is set.
      if (paused) {
        if (rangeLength > 0L) {
          return ((System.nanoTime() - startNanos + baseOffset) % rangeLength) + rangeStart;
        }
        return (System.nanoTime() - startNanos + baseOffset) + rangeStart;
      }
      if (rangeLength > 0L) {
        // Wrap [position] within [rangeStart, rangeStart + rangeLength].
        long start = rangeStart;
        long end = rangeStart + rangeLength;
        return MathUtils.wrap(position, start, end);
      }
      // Without a range length, limit [position] by [rangeStart].
      return MathUtils.limit(position, rangeStart);
    } finally {
      rwLock.readLock().unlock();
    }
  }

  /**
   * Stores [position] and clears [paused], so [getPosition] returns the stored position.
   */
  public final void setPosition(long position) {
    write(() -> {
      this.position = position;
      paused = false;
    });
  }

  /**
   * Sets the range start to [start] and the range length to `end - start`.
   */
  public final void setRange(long start, long end) {
    write(() -> {
      rangeStart = start;
      // An end at or before start gives a length of 0 or less, which turns off wrapping.
      rangeLength = end - start;
    });
  }

  /**
   * If [paused] is not set, sets it using the stored position relative to [rangeStart].
   */
  public final void pause() {
    // paused is read outside the lock, so concurrent calls may both snapshot.
    if (!paused) {
      long offset;
      rwLock.readLock().lock();
      try {
        offset = position - rangeStart;
      } finally {
        rwLock.readLock().unlock();
      }
      pauseAt(offset);
    }
  }

  /**
   * Records [positionRelative] as base offset and sets [paused].
   */
  public final void pauseAt(long positionRelative) {
    snapshot(positionRelative);
    paused = true;
  }

  /**
   * Stores [positionAbsolute] as position and, relative to [rangeStart], as base offset.
   */
  public final void reset(long positionAbsolute) {
    write(() -> {
      position = positionAbsolute;
      snapshot(positionAbsolute - rangeStart);
    });
  }

  /**
   * Records the current system clock time together with [positionInRange] as the base that
   * [getPosition] uses while [paused] is set.
   */
  private void snapshot(long positionInRange) {
    long now = System.nanoTime();
    write(() -> {
      this.startNanos = now;
      this.baseOffset = positionInRange;
    });
  }

  /**
   * Runs [action] under the write lock. Read locks held by the current thread are released
   * first and taken again afterwards.
   */
  private void write(Runnable action) {
    ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
    // A read lock cannot be upgraded to a write lock, so read holds of this thread are dropped
    // first; otherwise locking here would deadlock.
    int readCount = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;
    for (int i = 0; i < readCount; i++) {
      readLock.unlock();
    }
    ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
    writeLock.lock();
    try {
      action.run();
    } finally {
      // Read locks are taken again before the write lock is released, which downgrading allows.
      for (int i = 0; i < readCount; i++) {
        readLock.lock();
      }
      writeLock.unlock();
    }
  }
}
