package unnamed;

/**
 * A decoded or fetched value together with what it takes to give it back when done.
 */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    /**
     * The bytes the value holds, as the pools count them.
     */
    int getSize();

    /**
     * Called once the value is no longer used: pooled values go back to their pool.
     */
    void recycle();
}
