package imageloader;

import fetch.HttpUrlFetcher;

import load.Option;
import load.Options;

import model.ImageUrl;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A class for loading data retrieved via http/https urls as {@link java.io.InputStream}s.
 */
public class StreamUrlLoader implements ModelLoader<ImageUrl, InputStream> {

    /**
     * An integer option with the timeout handed to the {@link HttpUrlFetcher}. Defaults to 2500.
     */
    public static final Option<Integer> TIMEOUT = Option.create(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    private final ModelCache<ImageUrl, ImageUrl> modelCache;

    /**
     * @param modelCache A {@link ModelCache} that reuses equal {@link ImageUrl}s.
     */
    public StreamUrlLoader(ModelCache<ImageUrl, ImageUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(ImageUrl model, int width, int height, Options options) {
        // Use the cached url equal to the model, or cache the model itself.
        ImageUrl url = model;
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
    public boolean handles(ImageUrl model) {
        // Every ImageUrl is accepted here; HttpUriLoader does its own scheme check before
        // delegating.
        return true;
    }

    /**
     * The default factory for {@link StreamUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<ImageUrl, InputStream> {
        /**
         * One cache, created with size 500, per factory, shared by every loader that factory
         * builds.
         */
        private final ModelCache<ImageUrl, ImageUrl> modelCache = new ModelCache<>(500);

        @Override
        public ModelLoader<ImageUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StreamUrlLoader(modelCache);
        }
    }
}
