package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.ui.PremiumFragment;

import auth.AuthenticationService;

import app.remote.UserRemoteRepository;

public final class PremiumFragmentInjector {
  public static void setPremiumState(PremiumFragment instance,
      AuthenticationService premiumState) {
    instance.authenticationService = premiumState;
  }

  /**
   * The repository is stored in the fragment's field named userSyncAdapter.
   */
  public static void setPremiumBilling(PremiumFragment instance,
      UserRemoteRepository premiumBilling) {
    instance.userSyncAdapter = premiumBilling;
  }

  public static void setPremiumSync(PremiumFragment instance, UserSyncService premiumSync) {
    instance.userSyncService = premiumSync;
  }

  public static void setPremiumObserver(PremiumFragment instance, ViewModelProvider.Factory premiumObserver) {
    instance.viewModelFactory = premiumObserver;
  }
}
