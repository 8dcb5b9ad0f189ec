/*
 * Turns a decoded Bitmap resource into a BitmapDrawable resource bound to the Resources given at
 * construction, which must not be null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapDrawableTranscoder implements Transcoder<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        Preconditions.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
    }

    @Override
    @Nullable
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> resource, @NonNull Options options) {
        // The options are not consulted; the result depends only on the stored Resources and the
        // incoming bitmap resource.
        return BitmapDrawableResource.obtain(resources, resource);
    }
}
