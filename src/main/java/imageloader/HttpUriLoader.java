package imageloader;

import android.net.Uri;

import load.Options;

import model.ImageUrl;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class to utilize its ModelLoader to load Android {@link Uri} to http(s) URIs.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {

    /**
     * The lookup is exact and case-sensitive, so "HTTP" is not handled, and a null scheme returns
     * false.
     */
    private static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));


    private final ModelLoader<ImageUrl, InputStream> urlLoader;

    public HttpUriLoader(ModelLoader<ImageUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // The Uri is passed on in its string form, and width, height and options go through
        // unchanged.
        return urlLoader.buildLoadData(new ImageUrl(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Delegates to whichever loader the factory provides for ImageUrl to InputStream.
            return new HttpUriLoader(multiFactory.build(ImageUrl.class, InputStream.class));
        }
    }
}
