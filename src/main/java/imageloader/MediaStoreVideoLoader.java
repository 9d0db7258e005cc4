/*
 * Supplies thumbnail streams for MediaStore video Uris through the platform thumbnail fetcher
 * instead of decoding a frame. handles accepts only MediaStore video Uris. For those,
 * buildLoadData returns load data only when the request is thumbnail-sized and the TARGET_FRAME
 * option equals -1, and returns null otherwise, signalling that this loader cannot serve that
 * request.
 */
package imageloader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public MediaStoreVideoLoader(Context context) {
        // Keeps the application context rather than the caller's, so the loader does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * True only when TARGET_FRAME yields a non-null value equal to -1; the null check comes first
     * so unboxing cannot throw.
     */
    private boolean isFrameOptionUnset(Options options) {
        Long value = options.get(VideoDecoder.TARGET_FRAME);
        return value != null && value == -1L;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Both checks must pass; for example, a thumbnail-sized request whose TARGET_FRAME is
        // absent or 0 gets null.
        return MediaStoreUtil.isThumbnailSize(width, height) && isFrameOptionUnset(options)
                ? new ModelLoader.LoadData<>(
                new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri))
                : null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }
}
