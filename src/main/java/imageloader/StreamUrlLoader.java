package imageloader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A class for loading data retrieved via http/https urls as {@link java.io.InputStream}s.
 */
public class StreamUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * An integer option with the timeout handed to the {@link HttpUrlFetcher}. Defaults to 2500.
     */
    public static final Option<Integer> TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * @param modelCache A {@link ModelCache} that reuses equal {@link GlideUrl}s.
     */
    public StreamUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // Use the cached url equal to the model, or cache the model itself.
        GlideUrl url = model;
        // Without a cache, the model is used directly as the url.
        if (modelCache != null) {
            // Width and height are always 0 in the key, so the cache is keyed by the url alone,
            // and equal urls share one instance whatever the size.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                // On a miss the model itself becomes the cached instance for later equal urls.
                modelCache.put(model, 0, 0, model);
                url = model;
            }
        }
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted here; HttpUriLoader does its own scheme check before
        // delegating.
        return true;
    }

    /**
     * The default factory for {@link StreamUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache, created with size 500, per factory, shared by every loader that factory
         * builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StreamUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }
}
