package app.geometry;

/**
 * This interface is used with the {@link ObjectPool} class.
 * <p>
 * Use {@link #recycle2()} to give this {@link Recyclable} back to its {@link ObjectPool}.
 */
public interface Recyclable {
    /**
     * Gives the object back to its ObjectPool; after this call the caller must stop using it.
     */
    void recycle2();

    /**
     * Set the parent of this {@link Recyclable}.
     *
     * @param parent the parent to set
     */
    void setParent(Recyclable parent);


    /**
     * Get the parent of this {@link Recyclable}.
     *
     * @return the parent, can be {@code null}
     */
    Recyclable getParent();

    void onRecycled();
}
