/*
 * Creates MedicalProfileViewModel instances for dependency injection from seven stored providers.
 * get() resolves six services for the constructor and then attaches the FirebaseHelper through
 * ViewModelBaseInjector, so the helper becomes available only after construction. create and the
 * constructor store the providers without invoking them, so resolution waits until get() or
 * newInstance runs.
 */
package app.viewmodel;

import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.UserSyncService;

import app.account.StorageService;
import dagger.internal.Factory;
import app.service.ImageService;
import app.service.MedicalDataService;
import app.service.UserProfileService;

import analytics.FirebaseHelper;

import javax.inject.Provider;

/**
 * Holds only providers, so one factory can produce any number of independent view models.
 */
public final class MedicalProfileViewModelFactory implements Factory<MedicalProfileViewModel> {
    private final Provider<MedicalDataService> medicalDataServiceProvider;
    private final Provider<UserProfileService> userServiceProvider;
    private final Provider<UserSyncService> userSyncServiceProvider;
    private final Provider<MedicalDataSyncService> medicalDataSyncServiceProvider;
    private final Provider<StorageService> storageServiceProvider;
    private final Provider<ImageService> imageServiceProvider;
    private final Provider<FirebaseHelper> firebaseHelperProvider;

    /**
     * Keeps the providers as given, without null checks or calls.
     */
    public MedicalProfileViewModelFactory(Provider<MedicalDataService> medicalDataServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<MedicalDataSyncService> medicalDataSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<ImageService> imageServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        this.medicalDataServiceProvider = medicalDataServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.userSyncServiceProvider = userSyncServiceProvider;
        this.medicalDataSyncServiceProvider = medicalDataSyncServiceProvider;
        this.storageServiceProvider = storageServiceProvider;
        this.imageServiceProvider = imageServiceProvider;
        this.firebaseHelperProvider = firebaseHelperProvider;
    }

    public static MedicalProfileViewModelFactory create(Provider<MedicalDataService> medicalDataServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<MedicalDataSyncService> medicalDataSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<ImageService> imageServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        return new MedicalProfileViewModelFactory(medicalDataServiceProvider, userServiceProvider, userSyncServiceProvider, medicalDataSyncServiceProvider, storageServiceProvider, imageServiceProvider, firebaseHelperProvider);
    }

    /**
     * Calls get() on each provider once, in argument order, to build this single instance. The
     * FirebaseHelper is fetched after the constructor returns and injected into the finished view
     * model, so the MedicalProfileViewModel constructor cannot use it.
     */
    public static MedicalProfileViewModel newInstance(Provider<MedicalDataService> medicalDataServiceProvider, Provider<UserProfileService> userServiceProvider, Provider<UserSyncService> userSyncServiceProvider, Provider<MedicalDataSyncService> medicalDataSyncServiceProvider, Provider<StorageService> storageServiceProvider, Provider<ImageService> imageServiceProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        MedicalProfileViewModel viewModel = new MedicalProfileViewModel(medicalDataServiceProvider.get(), userServiceProvider.get(), userSyncServiceProvider.get(), medicalDataSyncServiceProvider.get(), storageServiceProvider.get(), imageServiceProvider.get());
        ViewModelBaseInjector.injectFirebaseAnalyticsTracker(viewModel, firebaseHelperProvider.get());
        return viewModel;
    }

    @Override
    public MedicalProfileViewModel get() {
        // Builds a new MedicalProfileViewModel through newInstance on every call; nothing is
        // cached between calls.
        return newInstance(this.medicalDataServiceProvider, this.userServiceProvider, this.userSyncServiceProvider, this.medicalDataSyncServiceProvider, this.storageServiceProvider, this.imageServiceProvider, this.firebaseHelperProvider);
    }
}
