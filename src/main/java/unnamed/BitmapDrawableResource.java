package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Shows a bitmap resource as a drawable; size and recycling stay with the bitmap resource.
 */
public class BitmapDrawableResource implements Resource<BitmapDrawable> {
    public final Resources resources;
    public final Resource<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    /**
     * Null when there is no bitmap resource to wrap.
     */
    public static Resource<BitmapDrawable> obtain(Resources resources, Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
