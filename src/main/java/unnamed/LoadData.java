package unnamed;

/**
 * What a model loader built: the key of the source and the fetcher that gets its data.
 */
public class LoadData<Data> {
    public final Object sourceKey;
    public final DataFetcher<Data> fetcher;

    public LoadData(Object sourceKey, DataFetcher<Data> fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
