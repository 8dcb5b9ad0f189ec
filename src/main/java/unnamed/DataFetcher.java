package unnamed;

import java.io.IOException;

/**
 * Opens the data of one load (a stream, a descriptor) and closes it through cleanup.
 */
public interface DataFetcher<T> {
    T loadData() throws IOException;

    void cleanup();
}
