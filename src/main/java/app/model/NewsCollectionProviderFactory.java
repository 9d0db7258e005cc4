/*
 * Dagger factory for NewsCollectionProvider: one shared factory instance is exposed, and each get
 * call builds a fresh provider with no caching.
 */
package app.model;

import dagger.internal.Factory;

public final class NewsCollectionProviderFactory implements Factory<NewsCollectionProvider> {
    private static final NewsCollectionProviderFactory instance = new NewsCollectionProviderFactory();

    public static NewsCollectionProviderFactory getInstance() {
        return instance;
    }

    @Override
    public NewsCollectionProvider get() {
        return newInstance();
    }

    public static NewsCollectionProvider newInstance() {
        return new NewsCollectionProvider();
    }
}
