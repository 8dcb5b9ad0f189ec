package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches the data of a local uri through the content resolver; subclasses say how to open it
 * (loadResource) and how to close it (close).
 */
public abstract class LocalUriFetcher implements DataFetcher<Object> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public Object data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public Object loadData() throws IOException {
        data = loadResource(uri, contentResolver);
        return data;
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                // Nothing was written, so a failed close loses nothing.
            }
        }
    }

    public abstract Object loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    public abstract void close(Object data) throws IOException;

    public abstract Class<?> getDataClass();
}
