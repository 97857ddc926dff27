// Stand-in for the photo editor SDK's object pool: hands out recycled instances, or new ones from the factory.
package app.geometry;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public class ObjectPool<T extends Recyclable> {
    private final int maxSize;
    private final Supplier<T> factory;
    private final ArrayDeque<T> free = new ArrayDeque<>();

    public ObjectPool(int maxSize, Supplier<T> factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized T obtain() {
        T item = free.pollFirst();
        return item != null ? item : factory.get();
    }

    /** An instance that the owner recycles together with its other instances. */
    public T obtain(PoolOwner owner) {
        T item = obtain();
        owner.add(item);
        return item;
    }

    /** Takes the item out of the pool, e.g. before it is finalized. */
    public synchronized void remove(T item) {
        free.remove(item);
    }

    public synchronized void release(T item) {
        item.onRecycled();
        if (free.size() < maxSize) {
            free.addFirst(item);
        }
    }
}
