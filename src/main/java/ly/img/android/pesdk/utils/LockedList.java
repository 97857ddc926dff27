/*
 * List guarded by a fair reentrant lock. moveToEnd and removeItem hold the lock for one call.
 * Iteration takes the lock in iterator() and releases it only when hasNext returns false, so a
 * loop that stops early keeps the lock held.
 */
package ly.img.android.pesdk.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockedList<E> implements Iterable<E> {
  private final Lock lock;
  private final LockedListIterator lockedIterator;
  public final ArrayList<E> items;

  public LockedList() {
    lock = new ReentrantLock(true);
    lockedIterator = new LockedListIterator();
    items = new ArrayList<>();
  }

  /**
   * Removing first keeps the item from appearing twice.
   */
  public void moveToEnd(final E item) {
    lock.lock();
    items.remove(item);
    items.add(item);
    lock.unlock();
  }

  public void removeItem(final E item) {
    lock.lock();
    items.remove(item);
    lock.unlock();
  }

  /**
   * @return An internal object of the LockedList, only valid for the time the lock is held!
   */
  @Override
  public Iterator<E> iterator() {
    lock.lock();
    // A single iterator object is shared and reset for each iteration.
    lockedIterator.index = 0;
    return lockedIterator;
  }

  private final class LockedListIterator implements Iterator<E> {

    protected int index = 0;

    @Override
    public boolean hasNext() {
      if (items.size() > index) {
        return true;
      }
      lock.unlock();
      return false;
    }

    @Override
    public E next() {
      return items.get(index++);
    }
  }
}
