/*
 * Eight static setters, each storing one dependency in a field of a FragmentTarget instance and
 * replacing any earlier value. Most method and parameter names differ from the fields they fill:
 * setLoader stores the AuthenticationService and setNetworkState the FriendsRepository. Only
 * setViewModelFactory and setUserProfileService match their fields, so wire the rest by parameter
 * type.
 */
package app.alert;

import app.service.UserProfileService;

import at.dalvinix.dal.sync.FriendRequestSyncService;

import auth.AuthenticationService;

import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.UserSearchService;

import at.dalvinix.dal.sync.Synchronizer;

import androidx.lifecycle.ViewModelProvider;

public final class SyncFragmentInjector {
   public static void setLoader(FragmentTarget instance,
       AuthenticationService loader) {
      instance.authenticationService = loader;
   }

   public static void setPreferences(FragmentTarget instance,
       FriendRequestManager preferences) {
      instance.friendRequestManager = preferences;
   }

   public static void setSyncManager(FragmentTarget instance,
       FriendRequestSyncService syncManager) {
      instance.friendRequestSyncService = syncManager;
   }

   public static void setSyncState(FragmentTarget instance,
       UserSearchService syncState) {
      instance.userSearchService = syncState;
   }

   public static void setSyncRepository(FragmentTarget instance,
       Synchronizer syncRepository) {
      instance.synchronizer = syncRepository;
   }

   public static void setNetworkState(FragmentTarget instance,
       FriendsRepository networkState) {
      instance.friendsRepository = networkState;
   }

   public static void setViewModelFactory(FragmentTarget instance,
       ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   public static void setUserProfileService(FragmentTarget instance,
       UserProfileService userProfileService) {
      instance.userProfileService = userProfileService;
   }
}
