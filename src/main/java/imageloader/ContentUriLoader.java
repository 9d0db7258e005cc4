package imageloader;

import android.content.Context;
import android.net.Uri;

import key.ObjectKey;

import load.Options;

import mediastore.MediaStoreFetchers;
import mediastore.MediaStoreUris;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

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
        return MediaStoreUris.isSupportedSize(width, height)
                ? new ModelLoader.LoadData<>(new ObjectKey(uri), MediaStoreFetchers.buildContentFetcher(context, uri))
                : null;
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUris.isContentUri(uri);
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
    }
}
