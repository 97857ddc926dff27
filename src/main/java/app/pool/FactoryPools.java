/*
 * Helpers for building androidx object pools that create objects on demand and clean them on
 * release. Each pool is a ResetPool wrapping a SynchronizedPool, together with a Factory that
 * supplies instances when the pool is empty and a Resetter run before an instance goes back. For
 * Poolable objects, the wrapper also flips the StateVerifier's recycled flag on acquire and
 * release. List pools clear each list on release, and simplePool uses a resetter that does
 * nothing.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;
import androidx.core.util.Pools.SynchronizedPool;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
  /**
   * One shared resetter for every pooled type. It ignores its argument, so it can stand in for any
   * T.
   */
  private static final Resetter<Object> noOpResetter =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  private static <T extends Poolable> Pools.Pool<T> wrapPool(Pools.Pool<T> pool, Factory<T> factory) {
    return createPool(pool, factory, getNoOpResetter());
  }

  /**
   * All pools built here go through this wrapper, so the factory, reset and verifier handling
   * lives only in ResetPool.
   */
  private static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new ResetPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> getNoOpResetter() {
    // The unchecked cast holds up because reset never reads or casts its argument.
    return (Resetter<T>) noOpResetter;
  }



  /**
   * The capacity limits how many idle objects are kept, not how many can exist. When all are
   * handed out, acquire builds more through the factory.
   */
  public static <T extends Poolable> Pools.Pool<T> simplePool(int size, Factory<T> factory) {
    return wrapPool(new SynchronizedPool<T>(size), factory);
  }



  /**
   * List pool that keeps up to 20 idle lists.
   */
  public static <T> Pools.Pool<List<T>> defaultListPool() { return FactoryPools.<T>listPool(20); }

  /**
   * Released lists are cleared before reuse, so an acquired list is always empty. A list pool of
   * size 5 holds at most five idle lists.
   */
  public static <T> Pools.Pool<List<T>> listPool(int size) {

    return createPool(
        new SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
            @Override
          public void reset(List<T> object) {
              object.clear();
          }
        });
  }

  /** Implemented by objects that can be pooled and expose a {@link StateVerifier}. */
  public interface Poolable {
    StateVerifier getStateVerifier();
  }

  /** Creates new instances of particular objects. */
  public interface Factory<T> {
    T create();
  }

  /** Defines the resetter for a given type. */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Decorator over a Pools.Pool that adds on-demand creation, reset on release and recycled-flag
   * tracking for Poolable objects.
   */
  private static final class ResetPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    ResetPool(Pools.Pool<T> pool,
        Factory<T> factory,
        Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty SynchronizedPool returns null here, which is the signal to build a new instance
      // instead.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Clearing the recycled flag lets the object's StateVerifier accept use again after it was
      // marked recycled on release.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The object is marked recycled and reset before it is offered to the pool. If the
      // underlying pool rejects it, the instance is still left in that reset, recycled state.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true);
      }
      resetter.reset(instance);
      // Returns the underlying pool's answer. For androidx SimplePool, this is false when the pool
      // is already full.
      return pool.release(instance);
    }
  }
}
