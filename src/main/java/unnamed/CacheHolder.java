/*
 * Builds a DataStore and calls prepare on it once, when the holder is constructed.
 */
package unnamed;

public class CacheHolder {
    public DataStore store;

    public CacheHolder() {
        store = new DataStore();
        store.prepare();
    }
}
