/*
 * Dagger factory that builds a UserProfileService from five providers. get pulls a value from each
 * provider and calls the constructor, so every call returns a new service; whether the
 * dependencies themselves are shared depends on those providers. create only wraps the providers,
 * and createInstance does the construction for callers that hold the providers directly.
 */
package app.service;

import android.content.Context;

import app.model.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileServiceFactory implements Factory<UserProfileService> {
	private final Provider<Context> contextProvider;

	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<EmergencyConfigService> emergencyConfigServiceProvider;
	private final Provider<EmergencyContactService> emergencyContactServiceProvider;
	private final Provider<ImageManager> profileImageServiceProvider;

	public UserProfileServiceFactory(Provider<Context> contextProvider,
									 Provider<UserRepository> userRepositoryProvider,
									 Provider<EmergencyConfigService> emergencyConfigServiceProvider,
									 Provider<EmergencyContactService> emergencyContactServiceProvider,
									 Provider<ImageManager> profileImageServiceProvider) {

		this.contextProvider = contextProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.emergencyConfigServiceProvider = emergencyConfigServiceProvider;
		this.emergencyContactServiceProvider = emergencyContactServiceProvider;
		this.profileImageServiceProvider = profileImageServiceProvider;
	}

	@Override
	public UserProfileService get() {
		// Delegates to createInstance so that both paths build the service in the same way.
		return createInstance(contextProvider, userRepositoryProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, profileImageServiceProvider);
	}

	/**
	 * Only stores the providers; nothing is resolved until get is called.
	 */
	public static UserProfileServiceFactory create(
			Provider<Context> contextProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<EmergencyConfigService> emergencyConfigServiceProvider,
			Provider<EmergencyContactService> emergencyContactServiceProvider,
			Provider<ImageManager> profileImageServiceProvider) {
		return new UserProfileServiceFactory(contextProvider, userRepositoryProvider, emergencyConfigServiceProvider, emergencyContactServiceProvider, profileImageServiceProvider);
	}

	public static UserProfileService createInstance(
			Provider<Context> contextProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<EmergencyConfigService> emergencyConfigServiceProvider,
			Provider<EmergencyContactService> emergencyContactServiceProvider,
			Provider<ImageManager> profileImageServiceProvider) {
		// Providers are read in the constructor's parameter order (context, user repository,
		// emergency config, emergency contacts, image manager), and each is asked once per call.
		return new UserProfileService(contextProvider.get(), userRepositoryProvider.get(), emergencyConfigServiceProvider.get(), emergencyContactServiceProvider.get(), profileImageServiceProvider.get());
	}
}
