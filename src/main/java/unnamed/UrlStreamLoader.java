/*
 * Glide model loader that accepts any GlideUrl and answers it with load data backed by an
 * HttpUrlFetcher. The nested factory builds a new loader on each call and ignores the multi-model
 * factory.
 */
package unnamed;

import java.io.InputStream;

/**
 * The loader registered for GlideUrl to InputStream: every url is fetched over http(s).
 */
public class UrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlStreamLoader();
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        return new LoadData<>(model, new HttpUrlFetcher(model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // No url is refused, so none falls through to another loader.
        return true;
    }
}
