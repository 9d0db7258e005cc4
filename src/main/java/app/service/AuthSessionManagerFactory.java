/*
 * Dagger factory that builds an ImageService from a Context and an ImageRepository, each taken
 * from its provider at the moment of creation. get() and the static newInstance share one path, so
 * every get() call builds a fresh ImageService and caches nothing. create() only wraps the two
 * providers in a new factory.
 */
package app.service;

import android.content.Context;

import app.model.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSessionManagerFactory implements Factory<ImageService> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ImageRepository> configProvider;

    public AuthSessionManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ImageRepository> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ImageService get() {
        return newInstance(contextProvider, configProvider);
    }

    public static AuthSessionManagerFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ImageRepository> configProvider) {
        return new AuthSessionManagerFactory(contextProvider, configProvider);
    }

    public static ImageService newInstance(Provider<Context> contextProvider, Provider<ImageRepository> configProvider) {
        return new ImageService(contextProvider.get(), configProvider.get());
    }
}
