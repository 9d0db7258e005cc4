/*
 * Wraps a GIF drawable as a cache resource whose size and cleanup are taken from the drawable
 * itself.
 */
package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Resource holding a GifDrawable.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable>
{
    public GifDrawableResource(final GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public void initialize() {
        // Calling prepareToDraw on the first frame lets its pixel data be made ready before the
        // first draw.
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The animation is stopped first, so it no longer draws frames whose bitmaps are about to
        // be recycled.
        this.drawable.stop();
        this.drawable.recycle();
    }

    @Override
    public int getSize() {
        return this.drawable.getSize();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
