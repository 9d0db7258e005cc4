package app.navigation;

import androidx.lifecycle.ViewModelProvider;

import at.dalvinix.ui.InviteFragment;

/**
 * Sets the ViewModel factory field on an InviteFragment.
 */
public final class InviteFragmentInjector {
  public static void setInviteObserver(InviteFragment instance, ViewModelProvider.Factory inviteObserver) {
    instance.viewModelFactory = inviteObserver;
  }
}
