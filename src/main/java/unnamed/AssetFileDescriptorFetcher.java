/*
 * Supplies local content as an AssetFileDescriptor: loadResource opens the Uri read-only through
 * the ContentResolver, close releases that descriptor, and getDataClass reports the type so
 * callers can match it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Fetches an {@link AssetFileDescriptor} for a local file {@link Uri}.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher {
  public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public Object loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor fd = contentResolver.openAssetFileDescriptor(uri, "r");
    // The resolver can return null instead of throwing, so a missing descriptor is turned into the
    // same FileNotFoundException.
    if (fd == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return fd;
  }

  /**
   * The unchecked cast means data must be the descriptor produced by loadResource.
   */
  @Override
  public void close(Object data) throws IOException {
    ((AssetFileDescriptor) data).close();
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
