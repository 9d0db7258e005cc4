package imageloader;

import load.Options;

import model.ImageUrl;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * A class for loading data obtained from {@link URL URLs} using the given {@link ModelLoader}
 * for {@link ImageUrl}s.
 */
public class LegacyUrlLoader implements ModelLoader<URL, InputStream> {

    private final ModelLoader<ImageUrl, InputStream> urlLoader;

    public LegacyUrlLoader(ModelLoader<ImageUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
        // Wraps the URL in an ImageUrl and passes size and options through unchanged.
        return urlLoader.buildLoadData(new ImageUrl(url), width, height, options);
    }

    @Override
    public boolean handles(URL url) {
        // Every URL is accepted here, whatever its protocol.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Delegates to whichever loader the factory provides for ImageUrl to InputStream.
            return new LegacyUrlLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }
    }
}
