/*
 * Backs a profile screen by loading the current user, the profile picture, tour totals, public
 * users and the friend request count into LiveData and observable fields. It also turns clicks
 * into navigation, register or sign-in, and permission events. refresh is the entry point that
 * loads everything. uploadProfilePicture saves a picture locally, uploads it through
 * StorageService and stores the remote URL once the upload succeeds. The constructor registers the
 * object as an observer of FriendRequestSyncService, whose onRefreshFinished callback recounts
 * friend requests, and onCleared removes it again. Permissions for the premium flow sit in a map
 * under request code 2112, which checkPremiumPermission consults.
 */
package app.viewmodel;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.UserModel;

import analytics.AnalyticsEvents;

import app.navigation.ProfileNavDirections;
import app.network.ValueHolder;
import app.service.FriendRequestManager;
import app.service.FriendsRepository;
import app.service.TourService;
import app.service.UserProfileService;

import permission.PermissionState;

import auth.AuthenticationService;
import app.core.LoginService;
import app.account.StorageService;

import kotlin.sequences.SequencesKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.livedata.SingleLiveEvent;

public final class ProfileViewModel extends BaseViewModel  implements FriendRequestSyncService.RefreshServiceObserver {
  @NotNull
  private final AuthenticationService authenticationService;
  @NotNull
  private final UserProfileService userService;
  @NotNull
  private final TourService tourService;
  @NotNull
  private final FriendsRepository userFriendService;
  @NotNull
  private final FriendRequestManager friendRequestService;
  @NotNull
  private final Synchronizer syncService;
  @NotNull
  private final FriendRequestSyncService friendRequestSyncService;
  @NotNull
  private final StorageService storageService;
  @NotNull
  private final LoginService loginService;
  private final Logger logger = LoggerFactory.getLogger(ProfileViewModel.class);

  @NotNull
  private final MutableLiveData<UserModel> user;
  @NotNull
  private final MutableLiveData<Integer> friendRequestCount;
  /**
   * Sum of all tour durations, set by loadTours.
   */
  @NotNull
  private final MutableLiveData<Long> tourDurations;
  /**
   * Sum of all tour distances, set by loadTours.
   */
  @NotNull
  private final MutableLiveData<Float> tourDistances;
  /**
   * Filled by loadUserFriends with the result of fetchPublicUsers.
   */
  @NotNull
  private final MutableLiveData<List<PublicUserModel>> publicUsers;
  @NotNull
  private final MutableLiveData<Bitmap> profilePicture;
  /**
   * True whenever the last loadProfilePicture found a bitmap, so the view can hide the picture
   * slot when there is none.
   */
  @NotNull
  private final MutableLiveData<Boolean> hasProfilePicture;
  @NotNull
  private final MutableLiveData<ValueHolder<Unit>> premiumEvent;
  /**
   * Updated by loadFriendRequests and onRefreshFinished with the number of friend request users.
   */
  @NotNull
  private ObservableField<Integer> friendRequestCountValue;

  @NotNull
  private final MutableLiveData<Boolean> premiumActive = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<Boolean> anonymous = new MutableLiveData<>();
  @NotNull
  private final MutableLiveData<Boolean> isLoggedIn;
  @NotNull
  private final MutableLiveData<Boolean> isLoading;

  /**
   * Maps a request code to permission names and their states. getPermissionStatuses hands out this
   * map itself, not a copy.
   */
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> permissionStates;

  @NotNull
  public final SingleLiveEvent<Unit> getRegisterEvent() {
    return this.registerEvent;
  }

  @NotNull
  public final SingleLiveEvent<Boolean> getRegisterMode() {
    return this.registerMode;
  }

  @NotNull
  public final SingleLiveEvent<Unit> getNavigateEvent() {
    return this.navigateEvent;
  }

  @Inject
  public ProfileViewModel(
    @NotNull() AuthenticationService authenticationService,
    @NotNull() UserProfileService userService,
    @NotNull() TourService tourService,
    @NotNull() FriendsRepository userFriendService,
    @NotNull() FriendRequestManager friendRequestService,
    @NotNull() Synchronizer syncService,
    @NotNull() UserSyncService userSyncService,
    @NotNull() FriendRequestSyncService friendRequestSyncService,
    @NotNull() StorageService storageService,
    @NotNull() LoginService loginService
  ) {
    super();
    this.user = new MutableLiveData();
    this.friendRequestCount = new MutableLiveData();
    this.tourDurations = new MutableLiveData();
    this.tourDistances = new MutableLiveData();
    this.publicUsers = new MutableLiveData();
    this.profilePicture = new MutableLiveData();
    this.hasProfilePicture = new MutableLiveData();
    // created but never kept
    new MutableLiveData();
    new MutableLiveData();
    new MutableLiveData();
    new MutableLiveData();
    new MutableLiveData();
    this.premiumEvent = new MutableLiveData();
    // Starts at zero so bindings have a value before the first friend request fetch completes.
    this.friendRequestCountValue = new ObservableField<>(Integer.valueOf(0));
    this.isLoggedIn = new MutableLiveData();
    this.isLoading = new MutableLiveData();
    // permissions checked under request code 2112
    this.permissionStates = MapsKt.hashMapOf(TuplesKt.to(2112, MapsKt.hashMapOf(TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", PermissionState.PERMISSION_DENIED), TuplesKt.to("android.permission.CAMERA", PermissionState.PERMISSION_DENIED))));
    this.authenticationService = authenticationService;
    this.userService = userService;
    this.tourService = tourService;
    this.userFriendService = userFriendService;
    this.friendRequestService = friendRequestService;
    this.syncService = syncService;
    this.friendRequestSyncService = friendRequestSyncService;
    this.storageService = storageService;
    this.loginService = loginService;
    // Registering here means the sync service holds a reference to this object until onCleared
    // takes it off the observer list.
    this.friendRequestSyncService.registerObserver(this);
    // The logged-in state is captured once here from the authentication service. Nothing in this
    // class sets it again.
    this.isLoggedIn.setValue(this.authenticationService.isLoggedIn());
    this.registerEvent = new SingleLiveEvent();
    this.loginEvent = new SingleLiveEvent();
    this.navigateEvent = new SingleLiveEvent();
    this.registerMode = new SingleLiveEvent();
  }

  public final void openPictureChooser() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openEmergencyContact());
  }

  private final SingleLiveEvent<Unit> registerEvent;

  public final void onRegisterClicked() {
    this.logger.info("User wants to register a new account.");
    // True selects the register form. onSignInClicked sends false, so one event carries both
    // choices.
    this.registerMode.setValue(Boolean.TRUE);
  }

  private final SingleLiveEvent<Unit> loginEvent;

  private final SingleLiveEvent<Unit> navigateEvent;

  private final SingleLiveEvent<Boolean> registerMode;

  public final void onSignInClicked() {
    this.logger.info("User wants to sign in with an existing account.");
    this.registerMode.setValue(Boolean.FALSE);
  }

  public final void uploadProfilePicture(@NotNull() final Bitmap bitmap) {
    // The picture is saved first with no remote URL, so the local copy can show before the upload
    // finishes.
    String fileName = userService.saveProfilePicture(bitmap, null);
    userService.updatePicture(fileName, null);
    storageService.uploadProfilePicture(bitmap)
      .addOnProgressListener(pSnapshot -> {
        // Reports progress as a percentage of bytes sent. For example, 512 of 2048 bytes gives
        // 25.0. With a total of 0, the double division yields NaN instead of throwing.
        double progress = pSnapshot.getBytesTransferred();
        double totalUploadSize = pSnapshot.getTotalByteCount();
        logger.debug("Upload is " + progress * 100.0 / totalUploadSize + "% done");
      }
      ).addOnPausedListener(pSnapshot -> logger.debug("Upload is paused")
      ).addOnFailureListener(pException -> logger.error("Error on upload profilepicture: " + pException.getMessage(), pException)
      ).addOnSuccessListener(pTaskSnapshot -> {
          try {
            // The download URL exists only after the upload succeeds. At that point the picture is
            // saved again with the URL, and the profile gets both the local content URI and the
            // remote URL.
            storageService.getProfilePictureUrl().addOnSuccessListener(downloadUri -> {
              String localContentUri = userService.saveProfilePicture(bitmap, downloadUri);
              userService.updatePicture(localContentUri, downloadUri.toString());
            });
          }
          catch (Exception ex) {
            logger.error("Error after upload profile picture! " + ex.getMessage(), ex);
          }
      });
    // These run right after the upload starts, not after it ends, so the user data and picture
    // reflect the locally saved copy.
    loadUserData();
    loadProfilePicture();
  }

  public final void login() {
    // The complete listener clears loading on success and on failure alike, so the loading state
    // cannot stay on after a failed call.
    setLoading(true);
    loginService.logout()
      .addOnSuccessListener(oo -> {
          // Runs only on success: it records the analytics event and fires navigateEvent once.
          getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.logout);
          getNavigateEvent().setValue(Unit.INSTANCE);
      })
      .addOnCompleteListener(task -> setLoading(false));
  }

  /**
   * If every permission under request code 2112 is granted, fires loginEvent. Otherwise it posts
   * 2112 on the int events so the view can ask for the permissions under that code.
   */
  public final void checkPremiumPermission() {
    if (hasPermission()) {
      loginEvent.setValue(Unit.INSTANCE);
    } else {
      getIntEvents().setValue(2112);
    }
  }

  public final boolean hasPermission() {
    return areAllPermissionsGranted(2112);
  }

  @NotNull
  public final LiveData<Float> getDistance() {
    return tourDistances;
  }

  @NotNull
  public final LiveData<Boolean> getProfilePictureVisible() {
    return hasProfilePicture;
  }

  @NotNull
  public final SingleLiveEvent<Unit> getLoginEvent() {
    return loginEvent;
  }

  @NotNull
  public final ObservableField<Integer> getFriendRequestCountValue() {
    return friendRequestCountValue;
  }

  @NotNull
  public final LiveData<Bitmap> getProfilePicture() {
    return this.profilePicture;
  }

  @NotNull
  public final StorageService getStorageService() {
    return storageService;
  }

  @NotNull
  public final LiveData<Long> getDuration() {
    return tourDurations;
  }

  @NotNull
  public final LiveData<Integer> getFriendRequestCount() {
    return friendRequestCount;
  }

  @NotNull
  public final LiveData<UserModel> getUser() {
    return user;
  }

  @NotNull
  public final UserProfileService getUserService() {
    return userService;
  }

  @Override
  public void onRefreshFinished() {
    try {
      friendRequestService.getFriendRequestUsersAsync()
        .addOnSuccessListener(pO -> {
            List<?> users = pO;
            getFriendRequestCountValue().set(users.size());
        });
    } catch (Exception ex) {
      logger.error("Error onRefreshFriendRequestsFinished!", ex);
    }
  }

  @Override
  protected void onCleared() {
    // The object removed must be the same instance passed to registerObserver. After this, no
    // refresh callback reaches the cleared object.
    this.friendRequestSyncService.getObservers().remove(this);

    super.onCleared();
  }

  @NotNull
  public final MutableLiveData<Boolean> getLoggedInState() {
    return isLoading;
  }

  /**
   * Whether the user's premium subscription is running (the header shows until when).
   */
  @NotNull
  public final LiveData<Boolean> getPremiumActive() {
    return premiumActive;
  }

  /**
   * Whether the signed-in account is an anonymous one (the header offers register and sign in).
   */
  @NotNull
  public final LiveData<Boolean> getAnonymous() {
    return anonymous;
  }

  @NotNull
  public final MutableLiveData<Boolean> getLoggedInFlag() {
    return isLoggedIn;
  }

  public final void refresh() {
    // loadUserData runs first because loadUserFriends reads the user LiveData, which setValue has
    // already set synchronously. If the order were reversed, the friend lookup would use the
    // previous user or a null one.
    loadUserData();
    loadProfilePicture();
    loadTours();
    loadUserFriends();
    loadFriendRequests();
  }

  private final void loadProfilePicture() {
    // A null bitmap means there is no picture, and hasProfilePicture then becomes false.
    Bitmap bitmap = userService.getProfilePicture();
    this.profilePicture.setValue(bitmap);
    this.hasProfilePicture.setValue(bitmap != null);
  }

  private final void loadUserData() {
    this.user.setValue(userService.getCurrentUser());
    this.isLoading.setValue(userService.getLoggedInState());
    this.premiumActive.setValue(userService.hasPremium());
    this.anonymous.setValue(authenticationService.isAnonymous());
  }

  public final void onPremiumClicked() {
    this.checkPremiumPermission();
  }

  public final void onPremiumEvent() {
    // A new ValueHolder is created on every call, so each click yields a distinct value even
    // though the payload is always Unit.
    this.premiumEvent.setValue(new ValueHolder(Unit.INSTANCE));
  }

  public final void openTerms() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openTourList());
  }

  public final void openPrivacy() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openFriends(1));
  }

  public final void openImprint() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openMedicalData());
  }

  public final void openPremiumScreen() {
    this.logger.info("User wants to open premium screen.");
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openPremium());
  }

  public final void openSupport() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openSafetyProfile());
  }

  public final void openAccount() {
    this.getThrottledNavigationEvents().setValue(ProfileNavDirections.factory.openFriends(2));
  }

  @Override
  @NotNull
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
    return permissionStates;
  }

  private final void loadUserFriends() {
    UserModel currentUser = this.getUser().getValue();
    // If no user is loaded, null is passed as the remote id.
    this.userFriendService.fetchPublicUsers(currentUser == null ? null : currentUser.getRemoteId()).addOnSuccessListener(pO -> publicUsers.setValue(pO));
  }

  private final void loadFriendRequests() {
    friendRequestService.getFriendRequestUsersAsync()
      .addOnSuccessListener(pO -> {
          // Only a successful request updates the count; on failure the field keeps its previous
          // value.
          List<?> users = pO;
          getFriendRequestCountValue().set(users.size());
      });
  }

  private final void loadTours() {
    this.tourService.getToursAsync().addOnSuccessListener(pO -> {
        List tours = (List)pO;
        friendRequestCount.setValue(tours.size());
        // Maps each tour to its duration and sums them. For example, tours of 600 and 1200 give
        // 1800, and an empty list gives 0.
        tourDurations.setValue(SequencesKt.sumOfLong(SequencesKt.map(CollectionsKt.asSequence(tours), TourDurationMapper.INSTANCE)));
        // Does the same for distances as floats. For example, 2.5 and 4.0 give 6.5.
        tourDistances.setValue(SequencesKt.sumOfFloat(SequencesKt.map(CollectionsKt.asSequence(tours), TourDistanceMapper.INSTANCE)));
    });
  }

}
