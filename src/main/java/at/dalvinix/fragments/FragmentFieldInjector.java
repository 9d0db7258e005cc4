package at.dalvinix.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.service.UserProfileService;

/**
 * Sets the injected fields of the older fragments that are not public (the application graph calls
 * these, as it calls the injectors of the other packages).
 */
public final class FragmentFieldInjector {

    private FragmentFieldInjector() {
    }

    public static void injectPremiumService(PremiumFeatureFirstFragment instance, UserProfileService premiumService) {
        instance.premiumService = premiumService;
    }

    public static void injectViewModelFactory(RankingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
