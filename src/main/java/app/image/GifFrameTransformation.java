/*
 * Lets a bitmap transformation run on animated GIF resources. The first frame is wrapped as a
 * bitmap resource and transformed, and the drawable is then given both the transformation and the
 * transformed frame. The same GIF resource object is returned. Equality, hash code and disk cache
 * key all delegate to the wrapped transformation, so two wrappers of equal transformations are
 * treated as the same for caching.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

/**
 * Applies a bitmap transformation to the first frame of a GIF.
 */
public class GifFrameTransformation implements Transformation<GifDrawable> {
    private final Transformation<Bitmap> transformation;

    public GifFrameTransformation(final Transformation<Bitmap> transformation) {
        // A null transformation fails here, at construction, rather than later inside transform.
        this.transformation = Preconditions.checkNotNull(transformation);
    }

    @Override
    public Resource<GifDrawable> transform(final Context context, final Resource<GifDrawable> resource, final int width, final int height) {
        final GifDrawable drawable = resource.get();
        final BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        final Bitmap firstFrame = drawable.getFirstFrame();
        // The wrapper lets the frame pass through the generic Transformation API, and it names the
        // pool the frame returns to if this wrapper is recycled.
        final Resource<Bitmap> transformedResource = new BitmapResource(firstFrame, bitmapPool);
        final Resource<Bitmap> transformed = this.transformation.transform(context, transformedResource, width, height);
        // If the transformation produced a new resource, the original first frame is no longer
        // needed and goes back to the pool. If it returned the same resource, that frame is the
        // result and must not be recycled.
        if (!transformedResource.equals(transformed)) {
            transformedResource.recycle();
        }
        final Bitmap bitmap = transformed.get();
        // The drawable keeps the transformation together with its transformed first frame, and the
        // caller's resource is returned unchanged.
        drawable.setFrameTransformation(this.transformation, bitmap);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof GifFrameTransformation) {
            final GifFrameTransformation other = (GifFrameTransformation) obj;
            return this.transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transformation.hashCode();
    }
}
