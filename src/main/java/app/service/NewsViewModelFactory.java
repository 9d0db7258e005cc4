/*
 * Dagger factory that constructs a NewsViewModel from a context, a user profile service and a news
 * collection provider. The providers are resolved again on every get. The NewsViewModel
 * constructor registers its Firestore listener, so each get starts another listener.
 */
package app.service;

import android.content.Context;

import app.model.NewsCollectionProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModelFactory implements Factory<app.service.NewsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileService> userServiceProvider;

  private final Provider<NewsCollectionProvider> repositoryProvider;

  public NewsViewModelFactory(Provider<Context> contextProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<NewsCollectionProvider> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Each call builds a new view model rather than reusing a previous one.
    return newInstance(contextProvider, userServiceProvider, repositoryProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static NewsViewModelFactory create(Provider<Context> contextProvider,
      Provider<UserProfileService> userServiceProvider,
      Provider<NewsCollectionProvider> repositoryProvider) {
    return new NewsViewModelFactory(contextProvider, userServiceProvider, repositoryProvider);
  }

  /**
   * Resolves all three providers in constructor order before building the view model.
   */
  public static NewsViewModel newInstance(javax.inject.Provider<android.content.Context> contextProvider, javax.inject.Provider<UserProfileService> userServiceProvider, javax.inject.Provider<NewsCollectionProvider> repositoryProvider) {
		return new NewsViewModel(contextProvider.get(), userServiceProvider.get(), repositoryProvider.get());
  }
}
