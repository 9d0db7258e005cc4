/*
 * Supplies a GIF decoder with bitmaps and with int and byte buffers taken from shared pools, and
 * takes them back when the decoder releases them. Bitmaps always come from and return to the
 * bitmap pool. Arrays use the array pool when one was given; without one, fresh arrays are
 * allocated and released arrays are simply dropped for garbage collection.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DecodeBufferPoolAdapter implements GifDecoder.BitmapProvider {

    private final BitmapPool pool;
    private final ArrayPool arrayPool;

    public DecodeBufferPoolAdapter(final BitmapPool pool, final ArrayPool arrayPool) {
        super();
        this.pool = pool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap obtain(final int width, final int height, final Bitmap.Config config) {
        // getDirty may hand back a bitmap that still holds old pixel content, so the decoder must
        // overwrite every pixel it uses.
        return pool.getDirty(width, height, config);
    }

    @Override
    public int[] obtainIntArray(final int pixels) {
        // A null array pool is allowed; each obtain then allocates a new array of exactly the
        // requested size.
        if (arrayPool == null) {
            return new int[pixels];
        }
        return arrayPool.get(pixels, int[].class);
    }

    @Override
    public void release(final Bitmap bitmap) {
        pool.put(bitmap);
    }

    @Override
    public void release(final byte[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }

    @Override
    public byte[] obtainByteArray(final int length) {
        if (arrayPool == null) {
            return new byte[length];
        }
        return arrayPool.get(length, byte[].class);
    }

    @Override
    public void release(final int[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }

}
