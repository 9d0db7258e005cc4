package imageloader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A {@link ModelLoader} that produces {@link InputStream InputStreams} for content {@link Uri Uris}
 * when the requested size is supported.
 */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {

    private final Context context;

    public ContentUriLoader(Context context) {
        // Holds the application context so the loader does not keep a shorter-lived context alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Builds load data only for supported sizes, keyed by the uri; for any other size it
        // returns null and no fetcher is created.
        return MediaStoreUtil.isThumbnailSize(width, height)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri))
                : null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    /**
     * Factory for making {@link ContentUriLoader}s that produce {@link InputStream InputStreams}
     * from {@link Uri Uris}.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        private final Context context;

        public Factory(Context context) {
            // The context is stored as given, and ContentUriLoader converts it to the application
            // context.
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }
}
