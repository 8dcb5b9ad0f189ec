/*
 * Groups a data loader, the data it is given and the callback into one object; each field is final
 * and set by the constructor.
 */
package unnamed;

public class LoadRequest<DataType> implements Callbacks.LoadCallback {

    public final DataCallback callback;
    public final DataLoader<DataType> loader;
    public final DataType data;

    public LoadRequest(DataLoader<DataType> loader, DataType data, DataCallback callback) {
        this.loader = loader;
        this.data = data;
        this.callback = callback;
    }
}
