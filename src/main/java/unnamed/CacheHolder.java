package unnamed;

public class CacheHolder {
    public DataStore store;

    public CacheHolder() {
        DataStore dataStore = new DataStore();
        store = dataStore;
        // prepare runs once per holder, during construction.
        dataStore.prepare();
    }
}
