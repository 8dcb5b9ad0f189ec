/*
 * Adapts Uri models to a loader that takes GlideUrl. Only http and https Uris are handled. Each
 * load is delegated after turning the Uri's string form into a GlideUrl, with the same size and
 * options. The Factory obtains the GlideUrl-to-InputStream loader from the multi-model factory.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader {
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }
  }

  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, Data> urlLoader;

  @Override
  public LoadData buildLoadData(@NonNull Object model, int width, int height,
                                                  @NonNull Options options) {
    // The model must be a Uri; anything else fails this cast.
    Uri uri = (Uri) model;
    return urlLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    // Scheme matching is case-sensitive, and a Uri with no scheme gives null, which the set does
    // not contain.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }
}
