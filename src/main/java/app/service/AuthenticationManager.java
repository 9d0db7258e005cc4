/*
 * Drives sign-in, account linking, logout and password reset against Firebase authentication and
 * the backend user API, and returns Google Play services Tasks. A login runs the provider sign-in,
 * then detectUserChange to wipe or carry over local data when another account appears, then
 * signInContinuation to map Firebase errors and authorize with the backend, then continueLogin to
 * run the sync chain. Linking skips both the user-change check and the sync. Install attribution
 * (utm campaign, medium, source, content) comes from a local broadcast or a referring Uri, is sent
 * with the authorize call and is cleared once that call succeeds. signOut notifies the backend
 * before signing out locally and optionally wiping stored data.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import at.dalvinix.api.client.UserControllerApi;
import at.dalvinix.api.dto.AuthorizeFirebaseUserDTO;
import at.dalvinix.api.dto.LogoutRequestDTO;
import at.dalvinix.api.dto.UserDTO;
import at.dalvinix.dal.sync.ApiController;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.dal.sync.Synchronizer;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.exceptions.ConflictException;
import at.dalvinix.exceptions.InvalidEmailException;
import at.dalvinix.exceptions.InvalidUserException;
import at.dalvinix.exceptions.UserCollisionException;
import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;
import at.dalvinix.login.SocialMediaAccountBase;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.UserModel;

import auth.AuthenticationService;
import app.core.DeviceService;
import app.core.LoginService;
import app.mapper2.UserMapper;
import app.model.BikeRepository;
import app.model.EmergencyConfigRepository;
import app.model.ImageRepository;
import app.model.MedicalDataRepository;
import app.model.NotificationSettingsRepository;
import app.model.ObjectReferenceRepository;
import app.model.ReferralRepository;
import app.model.TourRepository;
import app.model.TrackerDeviceRepository;
import app.model.UserRepository;
import app.remote.AbstractRemoteRepository;
import app.remote.UserRemoteRepository;
import app.net.AsyncTaskExecutor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationManager implements LoginService {
    /**
     * Used to register the attribution receiver and to locate the app files directory whose images
     * folder is deleted on a data wipe.
     */
    private final Context context;

    private final ApiController dataSyncer;
    private final AuthenticationService authClient;
    private final Synchronizer remoteSyncer;
    private final DeviceService socialAccountProvider;
    private final UserProfileService userStore;
    private final UserSyncService userSyncRepository;

    private final MedicalDataSyncService localSettings;
    private final EmergencyConfigSyncService appDataSyncer;

    private final UserRepository userRepository;
    private final TourRepository tourRepository;
    private final EmergencyConfigRepository bikeRepository;
    private final MedicalDataRepository medicalDataRepository;
    private final UserMapper dataStore;
    private final ImageRepository imageRepository;
    private final ObjectReferenceRepository sessionCache;
    private final ReferralService settingsStore;
    private final ReferralRepository cacheStore;
    private final UserControllerApi userApi;
    private final AppSettingsManager sessionManager;
    private final BikeRepository tourCache;
    private final TrackerDeviceRepository bikeCache;
    private final NotificationSettingsRepository cacheFlusher;

    /**
     * Tail of the login chain built by runLoginTask; a new login is queued behind it while it is
     * still pending. Only loginAnonymously goes through runLoginTask.
     */
    private Task<Void> loginTask;

    /**
     * Attribution values sent with the next authorize call; null means not known. The setters keep
     * a value unless it is null, empty or "organic", while storeUtmParameters overwrites directly.
     */
    private String source;
    private String medium;
    private String campaign;
    private String content;

    private final static Logger logger = LoggerFactory.getLogger(AuthenticationManager.class);


    /**
     * Stores the collaborators and registers a local broadcast receiver for the
     * attribution-changed action. serviceObserver is accepted but not kept.
     */
    public AuthenticationManager(Context context, ApiController dataSyncer, AuthenticationService authClient, Synchronizer remoteSyncer,
                                 DeviceService deviceProvider, UserProfileService userStore, UserSyncService userSyncRepository
            , MedicalDataSyncService localSettings, EmergencyConfigSyncService appDataSyncer, UserRepository userRepository
            , TourRepository tourRepository, EmergencyConfigRepository bikeRepository, MedicalDataRepository medicalDataRepository
            , UserMapper dataStore, ServiceObserver serviceObserver, ImageRepository imageRepository
            , ObjectReferenceRepository sessionCache, ReferralService settingsStore, ReferralRepository cacheStore
            , UserControllerApi userApi, AppSettingsManager sessionManager, BikeRepository tourCache
            , TrackerDeviceRepository bikeCache, NotificationSettingsRepository cacheFlusher) {
        this.context = context;
        this.dataSyncer = dataSyncer;
        this.authClient = authClient;
        this.remoteSyncer = remoteSyncer;
        this.socialAccountProvider = deviceProvider;
        this.userStore = userStore;
        this.userSyncRepository = userSyncRepository;

        this.localSettings = localSettings;
        this.appDataSyncer = appDataSyncer;

        this.userRepository = userRepository;
        this.tourRepository = tourRepository;
        this.bikeRepository = bikeRepository;
        this.medicalDataRepository = medicalDataRepository;
        this.dataStore = dataStore;
        this.imageRepository = imageRepository;
        this.sessionCache = sessionCache;
        this.settingsStore = settingsStore;
        this.cacheStore = cacheStore;
        this.userApi = userApi;
        this.sessionManager = sessionManager;
        this.tourCache = tourCache;
        this.bikeCache = bikeCache;
        this.cacheFlusher = cacheFlusher;

        // Each broadcast routes its four extras through the guarded setters, so a missing extra
        // passes null and an existing non-organic value survives.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        logger.debug("Attribution changed. Update utm parameter for install tracking");
                        setCampaign(intent.getStringExtra("campaign"));
                        setMedium(intent.getStringExtra("medium"));
                        setSource(intent.getStringExtra("source"));
                        setContent(intent.getStringExtra("content"));
                    }

                }, new IntentFilter("at.dalvinix.attributionChanged"));
    }

    /**
     * Blocking: awaits a forced API token refresh and then the Firebase ID token, so it must run
     * off the main thread, where Tasks.await throws. Every caller runs it through an
     * AsyncTaskExecutor. It sends the device and attribution DTO to the backend and maps the
     * returned UserDTO to a UserModel. Any failure propagates before clearUtmParams, so the utm
     * values remain for the next attempt.
     */
    private UserModel authorizeUser() throws Exception {
        Tasks.await(dataSyncer.refreshApiToken(true));
        String authToken = Tasks.await(authClient.fetchIdToken());
        AuthorizeFirebaseUserDTO authorizeUserDto = buildAuthorizeDto();
        String etag = null;
        // The Firebase uid is passed as a separate argument and also inside the DTO.
        UserDTO authorize = userApi.authorizeUser(String.valueOf(AbstractRemoteRepository.apiVersion)
                , authorizeUserDto.getUserId(), authToken, authorizeUserDto, etag);

        // clear utm parameters after successful api call
        clearUtmParams();
        logger.info("Authorize successfully with userID: " + authorize.toString());
        return dataStore.toEntity(authorize);
    }

    /**
     * Keeps logins in sequence. If the previous loginTask is still pending, the new continuation
     * is chained after it and a non-fatal report is recorded; otherwise it starts at once. The
     * returned task is the new tail. If starting immediately throws, the error is only logged and
     * the previous task (already complete, or null) is returned.
     */
    private Task<Void> runLoginTask(Continuation<Void, Task<Void>> login) {

        logger.debug("runningLoginTask: " + loginTask + " isComplete: " + (loginTask == null ? false : loginTask.isComplete()));

        if (loginTask != null && !loginTask.isComplete()) {
            logger.warn("Another login Task " + loginTask + " is running! Chain this task " + login + " to continue with it after runningLoginTask is completed.");
            // Records a non-fatal report with Crashlytics; the new login still proceeds after the
            // running one.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Another login task is already running while user try to login!"));
            // continueWithTask runs the new login whatever the earlier task's outcome, so a failed
            // earlier login does not block this one.
            loginTask = loginTask.continueWithTask(login);
        } else {
            logger.debug("There is no running login task! Execute login task immediately.");

            try {
                // A null input task works only because the continuation passed in by
                // loginAnonymously ignores its argument.
                loginTask = login.then(null);
                logger.debug("new running login task: " + loginTask);
            } catch (Exception e) {
                logger.error("Error on checkForRunningLoginTask!", e);
            }
        }

        return loginTask;
    }

    private Continuation<AuthResult, AuthResult> detectUserChange() {
        return new Continuation<AuthResult, AuthResult>() {
            @Override
            public AuthResult then(Task<AuthResult> authTask) {
                UserModel oldUser = userRepository.findFirst();
                if (oldUser != null) {

                    if (oldUser.getEmail() != null && !oldUser.getEmail().equals("")
                            && !oldUser.getRemoteId().equals(authTask.getResult().getUser().getUid())) {

                        logger.info("Another user than the one who has logged off logs in! Delete the kept data");
                        clearUserData();
                    } else if ((oldUser.getEmail() == null || oldUser.getEmail().equals(""))
                            && !oldUser.getRemoteId().equals(authTask.getResult().getUser().getUid())) {
                        logger.info("Old local user was anonymous." + " Try to keep his data and move it to new account.");
                        keepAnonymousData();
                    }
                }
                return authTask.getResult();
            }
        };
    }

    /**
     * Ends a linking chain. It rethrows a failed authorize, refreshes the log appender and
     * finishes with an empty Task; no sync runs and the account argument is not read. Tasks.call
     * without an executor runs the empty callable on the main thread.
     */
    private Continuation<UserModel, Task<Void>> continueLinking(SocialMediaAccountBase socialMediaAccount) {
        return new Continuation<UserModel, Task<Void>>() {
            @Override
            public Task<Void> then(Task<UserModel> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                sessionManager.updateLogAppender();
                logger.debug("continue login...");
                return Tasks.call(new Callable<Void>() {
                    @Override
                    public Void call() {
                        return null;
                    }
                });
            }
        };
    }

    /**
     * After a successful authorize, starts the full remote sync and then runs these steps in
     * order: profile fill-in from the social account, user upload, medical data update, settings
     * sync and app data sync. These continuations have no executor, so they run on the main
     * thread.
     */
    private Continuation<UserModel, Task<Void>> continueLogin(SocialMediaAccountBase socialMediaAccount) {
        return new Continuation<UserModel, Task<Void>>() {
            @Override
            public Task<Void> then(Task<UserModel> task) throws Exception {
                if (!task.isSuccessful()) {
                    throw task.getException();
                }
                sessionManager.updateLogAppender();

                logger.debug("continue login...");

                // continueWith runs each step even when the previous one failed; a failure
                // resurfaces only where a step calls getResult. The last step ignores its input,
                // so the returned task fails only if the app data sync itself throws. The upload
                // Task is passed along as a value and not awaited, so later steps can start before
                // it finishes.
                return remoteSyncer.startFullSync()
                        .continueWith(initUserFromSocialAccount(socialMediaAccount))
                        .continueWith(syncUserRemote())
                        .continueWith(updateMedicalData(socialMediaAccount))
                        .continueWith(syncSettings())
                        .continueWith(syncAppData());
            }
        };
    }

    /**
     * Gathers the device id, OS, language, messaging token, current Firebase uid and the current
     * utm fields into the authorize DTO. The utm values are read here and cleared only after the
     * backend accepts the call.
     */
    private AuthorizeFirebaseUserDTO buildAuthorizeDto() {
        String deviceId = socialAccountProvider.getDeviceId();
        String operatingSystem = socialAccountProvider.getOperatingSystem();
        String language = socialAccountProvider.getLanguage();
        String messagingToken = authClient.getMessagingToken();
        String firebaseUid = authClient.getCurrentUid();
        String utmCampaign = getCampaign();
        String utmMedium = getMedium();
        String utmSource = getSource();
        String utmContent = getContent();

        AuthorizeFirebaseUserDTO authorizeDto = new AuthorizeFirebaseUserDTO();
        authorizeDto.setDeviceId(deviceId);
        authorizeDto.setDeviceOS(operatingSystem);
        authorizeDto.setMessagingRegistrationToken(messagingToken);
        authorizeDto.setUserId(firebaseUid);
        authorizeDto.setLanguage(language);
        authorizeDto.setUtmCampaign(utmCampaign);
        authorizeDto.setUtmMedium(utmMedium);
        authorizeDto.setUtmSource(utmSource);
        authorizeDto.setUtmContent(utmContent);
        return authorizeDto;
    }

    private LogoutRequestDTO buildLogoutRequest() {
        LogoutRequestDTO logoutRequestDTO = new LogoutRequestDTO();
        logoutRequestDTO.setMessagingRegistrationToken(authClient.getMessagingToken());
        return logoutRequestDTO;
    }

    /**
     * Wipes the local data of the account: every repository held here, the anonymous start count
     * (reset to 0), the discount info flag (set to true), the referral code and link, the stored
     * discount code, and the images directory. Runs on logout without keepData and when a
     * different registered account signs in.
     */
    private void clearUserData() {
        tourRepository.deleteAll();
        bikeRepository.deleteAll();
        medicalDataRepository.deleteAll();

        userRepository.deleteAll();

        tourCache.deleteAll();
        imageRepository.deleteAll();
        sessionCache.deleteAll();
        cacheStore.deleteAll();
        bikeCache.deleteAll();
        cacheFlusher.deleteAll();

        // set login count and data discount info after logout
        sessionManager.setAnonymousAppStartCount(0);
        // info about discount data share
        sessionManager.setShowDiscountInfo(true);

        settingsStore.setReferralCode(null);
        settingsStore.setCurrentReferralLink(null);
        userStore.storeDiscountCode(null);

        deleteImagesDir();
    }

    /**
     * Removes the images folder under the app files directory together with its contents; nothing
     * happens if it is absent.
     */
    private void deleteImagesDir() {
        File afImagesDir = new File(context.getFilesDir(), "images");
        if (afImagesDir.exists()) {
            deleteRecursively(afImagesDir);
        }
    }

    /**
     * Depth-first, so children go before their parent, because File.delete removes only empty
     * directories.
     */
    private void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Maps a failed reset-password task to app exceptions. An invalid user becomes
     * InvalidUserException. A FirebaseException whose message contains INVALID_EMAIL becomes
     * InvalidEmailException. Anything else is rethrown as it is. On success the result passes
     * through.
     */
    private Continuation<kotlin.Unit, kotlin.Unit> wrapAuthErrors() {
        return new Continuation<kotlin.Unit, kotlin.Unit>() {
            @Override
            public kotlin.Unit then(Task<kotlin.Unit> task) throws Exception {
                // check if the exceptions in firebase call exist and is not null
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof FirebaseAuthInvalidUserException) {
                            throw new InvalidUserException(exception.getMessage(), exception);
                        } else if (exception instanceof FirebaseException
                                && exception.getMessage().contains("INVALID_EMAIL")) {
                            throw new InvalidEmailException(exception.getMessage(), exception);
                        }
                        // otherwise rethrow the original exception
                        throw exception;
                    }
                }
                return task.getResult();
            }
        };
    }

    /**
     * Fills only blank first name, last name and email of the stored user from the social account
     * and never overwrites a set value. It then re-reads the user, and only if the edited copy
     * differs does it mark the user dirty, save it through userStore and return it. For example, a
     * stored first name "" and an account first name "Ana" set the name and return the user. With
     * no account, no user or no change it returns null, which syncUserRemote passes straight to
     * saveToServer.
     */
    private Continuation<Void, UserModel> initUserFromSocialAccount(final SocialMediaAccountBase socialMediaAccount) {
        return new Continuation<Void, UserModel>() {
            @Override
            public UserModel then(Task<Void> task) {

                logger.debug("Init user with socialmedia account " + socialMediaAccount);

                if (socialMediaAccount != null) {
                    UserModel user = userRepository.findFirst();
                    if (user == null) {
                        logger.debug("No user found! Can't setup user with values from social media account.");
                        return null;
                    }

                    // only set name if it is not already set in local db
                    if ((user.getFirstName() == null || user.getFirstName().equals("")) && socialMediaAccount.getFirstName() != null && !socialMediaAccount.getFirstName().equals("")) {
                        user.setFirstName(socialMediaAccount.getFirstName());
                    }
                    // only set lastname if it is not already set in local db
                    if ((user.getLastName() == null || user.getLastName().equals("")) && socialMediaAccount.getLastName() != null && !socialMediaAccount.getLastName().equals("")) {
                        user.setLastName(socialMediaAccount.getLastName());
                    }
                    // only set email if it is not already set in local db
                    if ((user.getEmail() == null || user.getEmail().equals("")) && socialMediaAccount.getEmailAddress() != null && !socialMediaAccount.getEmailAddress().equals("")) {
                        user.setEmail(socialMediaAccount.getEmailAddress());
                    }

                    UserModel freshUser = userRepository.findFirst();

                    if (!user.equals(freshUser)) {
                        user.setSyncState(RecordSyncState.isDirty);
                        userStore.updateUser(user);
                        return user;
                    }
                }
                return null;
            }
        };
    }

    /**
     * On a background executor, refreshes the API token and posts the logout with the current uid
     * (passed twice) and the messaging token. The uid is read here, before signOut's listener
     * signs the Firebase user out.
     */
    private Task<Void> sendLogoutRequest() {
        return Tasks.call(new AsyncTaskExecutor(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                logger.debug("Send logout request ...");
                String uid = authClient.getCurrentUid();

                Tasks.await(dataSyncer.refreshApiToken(true));
                LogoutRequestDTO logoutRequest = buildLogoutRequest();
                userApi.logout(String.valueOf(AbstractRemoteRepository.apiVersion), uid, uid, logoutRequest);
                return null;
            }
        });
    }

    /**
     * Replaces an anonymous stored user with a signed-in one. It deletes the stored user, the
     * EmergencyConfig, MedicalData, Bike and Referral records, and resets the counters, referral
     * and discount data. Finished tours and local images are kept, with their remote ids cleared
     * and marked isNew, so they count as unsynced records.
     */
    private void keepAnonymousData() {

        // delete already stored data
        bikeRepository.deleteAll();
        medicalDataRepository.deleteAll();

        userRepository.deleteAll();
        tourCache.deleteAll();

        cacheStore.deleteAll();

        // set login count and data discount info after logout
        sessionManager.setAnonymousAppStartCount(0);
        // info about discount data share
        sessionManager.setShowDiscountInfo(true);

        settingsStore.setReferralCode(null);
        settingsStore.setCurrentReferralLink(null);
        userStore.storeDiscountCode(null);
        
        // Tours are read after the deletions. Their bike link is cleared because the
        // BikeRepository rows were just removed.
        List<TourModel> finishedTours = tourRepository.findFinishedTours();

        // detach kept tours from their bike and mark them as new for the new account
        for (TourModel tour : finishedTours) {
            tour.setBike(null);
            tour.setRemoteId(null);
            tour.setSyncState(RecordSyncState.isNew);
            tourRepository.saveMarkingDirty(tour);
        }

        List<ImageModel> localImages = imageRepository.findLocal();
        for (ImageModel image : localImages) {
            image.setRemoteId(null);
            image.setSyncState(RecordSyncState.isNew);
            imageRepository.saveWithReference(image);
        }
    }

    /**
     * Last step of continueLogin. It ignores the incoming result, so earlier failures do not fail
     * the chain, and starts the EmergencyConfigSyncService sync.
     */
    private Continuation<Boolean, Void> syncAppData() {
        return new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) {
                appDataSyncer.startFullSync();
                return null;
            }
        };
    }

    /**
     * Starts the MedicalDataSyncService sync, then passes on the previous Boolean. getResult
     * rethrows an earlier failure, which fails this step.
     */
    private Continuation<Boolean, Boolean> syncSettings() {
        return new Continuation<Boolean, Boolean>() {
            @Override
            public Boolean then(Task<Boolean> task) {
                localSettings.startFullSync();
                return task.getResult();
            }
        };
    }

    /**
     * Returns the upload Task itself as this step's result instead of waiting for it. getResult
     * throws if the profile step failed.
     */
    private Continuation<UserModel, Task<kotlin.Unit>> syncUserRemote() {
        return new Continuation<UserModel, Task<kotlin.Unit>>() {
            @Override
            public Task<kotlin.Unit> then(Task<UserModel> task) {
                return userSyncRepository.saveToServer(task.getResult());
            }
        };
    }

    /**
     * Copies a non-null birthday and gender from the social account into the first medical data
     * record. The record is saved as dirty only if it differs from a fresh read. The incoming
     * upload task is ignored and the result is always true, so the settings step sees success.
     */
    private Continuation<Task<kotlin.Unit>, Boolean> updateMedicalData(final SocialMediaAccountBase socialMediaAccount) {
        return new Continuation<Task<kotlin.Unit>, Boolean>() {
            @Override
            public Boolean then(Task<Task<kotlin.Unit>> userTask) {

                if (socialMediaAccount != null) {
                    logger.debug("update medicalData...");

                    MedicalDataModel medicalData = medicalDataRepository.findFirst();

                    if (medicalData != null) {

                        if (socialMediaAccount.getBirthday() != null) {
                            medicalData.setBirthday(socialMediaAccount.getBirthday());
                        }
                        if (socialMediaAccount.getGender() != null) {
                            medicalData.setGender(socialMediaAccount.getGender());
                        }

                        MedicalDataModel freshMedicalData = medicalDataRepository.findFirst();

                        // check if something changed
                        if (freshMedicalData != null && !medicalData.equals(freshMedicalData)) {
                            medicalData.setSyncState(RecordSyncState.isDirty);
                            medicalDataRepository.saveMedicalData(medicalData);
                        }
                    }
                }
                return true;
            }
        };
    }

    /**
     * Maps a failed Firebase sign-in to app exceptions: invalid credentials become
     * ConflictException, an invalid user becomes InvalidUserException, a collision becomes
     * UserCollisionException, and anything else is rethrown. On success it runs the blocking
     * backend authorize, so callers attach it with a background executor.
     */
    public Continuation<AuthResult, UserModel> signInContinuation() {
        return new Continuation<AuthResult, UserModel>() {
            @Override
            public UserModel then(Task<AuthResult> task) throws Exception {
                logger.debug("signInAtFireBase:onComplete:" + task.isSuccessful());
                if (!task.isSuccessful()) {
                    logger.warn("authorizeOnBackend:", task.getException());
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        throw new ConflictException(task.getException().getMessage(), task.getException());
                    } else if (task.getException() instanceof FirebaseAuthInvalidUserException) {
                        throw new InvalidUserException(task.getException().getMessage(), task.getException());
                    } else if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                        throw new UserCollisionException(task.getException().getMessage(), task.getException());
                    }

                    throw task.getException();
                }

                return authorizeUser();
            }
        };
    }

    /**
     * Called after a successful authorize, so later authorize calls send null attribution until
     * new values arrive.
     */
    public void clearUtmParams() {
        source = null;
        medium = null;
        campaign = null;
        content = null;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getContent() {
        return content;
    }

    public String getMedium() {
        return medium;
    }

    /**
     * Runs the backend authorize on a background executor without a new sign-in, using whichever
     * Firebase user is currently signed in.
     */
    @Override
    public Task<UserModel> reauthorize() {
        logger.debug("Authorize again on the backend...");
        return Tasks.call(new AsyncTaskExecutor(), new Callable<UserModel>() {
            @Override
            public UserModel call() throws Exception {
                return authorizeUser();
            }
        });
    }

    @Override
    public Task<Void> linkWithGoogle(GoogleAccount account) {
        logger.debug("Link with google...");

        return authClient.linkGoogleAccount(account)
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(new AsyncTaskExecutor(), continueLinking(account));
    }

    public String getSource() {
        return source;
    }

    @Override
    public Task<Void> linkWithFacebook(FacebookAccount account) {
        logger.debug("Link with facebook...");

        return authClient.linkFacebookAccount(account)
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(new AsyncTaskExecutor(), continueLinking(account));
    }

    /**
     * Full login chain. continueLogin is attached without an executor, and the chain does not go
     * through runLoginTask, so it can overlap another login.
     */
    @Override
    public Task<Void> loginWithGoogle(GoogleAccount account) {
        logger.debug("Login with google...");

        return authClient.signInWithGoogleAccount(account)
                .continueWith(new AsyncTaskExecutor(), detectUserChange())
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(continueLogin(account));
    }

    @Override
    public Task<Void> linkWithEmail(EmailAccount account) {
        logger.debug("Link with email and password...");

        // Same linking chain as the social providers, with email credentials.
        return authClient.linkEmailAccount(account)
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(new AsyncTaskExecutor(), continueLinking(account));
    }

    @Override
    public Task<Void> logout() {
        // The default logout always wipes local data.
        return signOut(false);
    }

    /**
     * Keeps the first real attribution: the value is replaced only while the current one is null,
     * empty or "organic" in any letter case. For example, current "organic" and new "spring" gives
     * "spring"; current "spring" and new "organic" keeps "spring". Null can replace a blank value.
     */
    public void setCampaign(String campaign) {

        // store utm parameters only if they are not set
        // because they should reference the original install
        if (this.campaign == null
                || this.campaign.equals("")
                || this.campaign.toLowerCase().equals("organic")
        ) {
            this.campaign = campaign;
        } else {
            logger.info("Don't set campaign for install! Because it is already set.");
        }
    }

    /**
     * Passes null to continueLogin, so nothing is filled from a social account, but the sync steps
     * still run.
     */
    @Override
    public Task<Void> loginWithCustomToken(String customToken) {
        logger.debug("Login with custom token...");

        return authClient.signInWithCustomToken(customToken)
                .continueWith(new AsyncTaskExecutor(), detectUserChange())
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(continueLogin(null));
    }

    /**
     * The only login routed through runLoginTask, so a second anonymous login while one is pending
     * is chained after it.
     */
    @Override
    public Task<Void> loginAnonymously() {
        logger.debug("Login anonymously...");
        return runLoginTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) {
                return authClient.authenticateAnonymously()
                        .continueWith(new AsyncTaskExecutor(), detectUserChange())
                        .continueWith(new AsyncTaskExecutor(), signInContinuation())
                        .continueWithTask(continueLogin(null));
            }
        });

    }

    /**
     * Same first-real-value rule as setCampaign, applied to content.
     */
    public void setContent(String content) {
        // store utm parameters only if they are not set
        // because they should reference the original install
        if (this.content == null
                || this.content.equals("")
                || this.content.toLowerCase().equals("organic")
        ) {
            this.content = content;
        } else {
            logger.info("Don't set content for install! Because it is already set.");
        }
    }

    @Override
    public Task<Void> loginWithEmail(EmailAccount account) {
        logger.debug("Login with email and password...");

        // The account is passed to continueLogin so its name, email, birthday and gender can fill
        // blank local data.
        return authClient.signInWithEmailAccount(account)
                // check if old user exists and use old data if there was an anonymous authentication
                .continueWith(new AsyncTaskExecutor(), detectUserChange())
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(continueLogin(account));
    }

    /**
     * Same first-real-value rule as setCampaign, applied to medium.
     */
    public void setMedium(String medium) {
        // store utm parameters only if they are not set
        // because they should reference the original install
        if (this.medium == null
                || this.medium.equals("")
                || this.medium.toLowerCase().equals("organic")
        ) {
            this.medium = medium;
        } else {
            logger.info("Don't set medium for install! Because it is already set.");
        }
    }

    @Override
    public Task<UserModel> loadUser() {
        // Same background backend authorize as reauthorize.
        return Tasks.call(new AsyncTaskExecutor(), () -> authorizeUser());
    }

    /**
     * Same first-real-value rule as setCampaign, applied to source.
     */
    public void setSource(String source) {
        // store utm parameters only if they are not set
        // because they should reference the original install
        if (this.source == null
                || this.source.equals("")
                || this.source.toLowerCase().equals("organic")
        ) {
            this.source = source;
        } else {
            logger.info("Don't set source for install! Because it is already set.");
        }
    }

    @Override
    public Task<kotlin.Unit> resetPassword(String email) {
        logger.debug("Reset password for email: " + email);

        // The request carries the email and the app language from DeviceService. wrapAuthErrors is
        // attached without an executor, so it runs on the main thread.
        UserRemoteRepository.ResetPasswordData resetPasswordBody =
                new UserRemoteRepository.ResetPasswordData(email, socialAccountProvider.getAppLanguage());

        return userSyncRepository
                .resetPassword(resetPasswordBody)
                .continueWith(wrapAuthErrors());
    }

    /**
     * The listener runs whether or not the server call succeeded, so Firebase sign-out and any
     * wipe always follow. The returned Task is the request task itself and reports the server
     * call's outcome, not the local sign-out. With keepData, the data stays for detectUserChange
     * to wipe or keep at the next login.
     */
    public Task<Void> signOut(boolean keepData) {
        return sendLogoutRequest().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                logger.debug("Logout sent to server! Continue with signing out.");

                authClient.signOutCurrentUser();
                if (keepData) {
                    logger.info("User logout without deleting the data from the phone!" +
                            " Data will be deleted after login with another account.");
                } else {
                    clearUserData();
                }
            }
        });
    }


    @Override
    public Task<Void> loginWithFacebook(FacebookAccount account) {
        logger.debug("Login with facebook...");

        return authClient.signInWithFacebookAccount(account)
                // check if old user exists and use old data if there was an anonymous authentication
                .continueWith(new AsyncTaskExecutor(), detectUserChange())
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                .continueWithTask(continueLogin(account));
    }

    @Override
    public Task<Void> signInWithEmail(EmailAccount account) {
        logger.debug("Login with email and password...");

        // Unlike loginWithEmail, it uses authenticateEmailAccount and passes null to
        // continueLogin, so the local profile is not filled from the account.
        return authClient.authenticateEmailAccount(account)
                // check if old user exists and use old data if there was an anonymous authentication
                .continueWith(new AsyncTaskExecutor(), detectUserChange())
                .continueWith(new AsyncTaskExecutor(), signInContinuation())
                // continue without updating db
                .continueWithTask(continueLogin(null));
    }

    /**
     * Unlike the setters, this overwrites each utm field whenever the Uri carries that parameter.
     * A null Uri does nothing, and parse errors are only logged.
     */
    @Override
    public void storeUtmParameters(Uri referringUri) {

        if (referringUri == null) {
            return;
        }

        try {
            // Removing "/#" and "#/" turns a hash route into a real path, so the query becomes
            // visible. For example, "app/#/page?utm_source=mail" becomes
            // "app/page?utm_source=mail", whose source is "mail"; before the change the query sat
            // inside the fragment.
            Uri uri = Uri.parse(referringUri.toString()
                    .replace("/#", "")
                    .replace("#/", "")
            );

            // getBooleanQueryParameter serves as a presence test; a value of "false" or "0" counts
            // as absent.
            if (uri.getBooleanQueryParameter("utm_campaign", false)) {
                campaign = uri.getQueryParameter("utm_campaign");
            }
            if (uri.getBooleanQueryParameter("utm_medium", false)) {
                medium = uri.getQueryParameter("utm_medium");
            }
            if (uri.getBooleanQueryParameter("utm_source", false)) {
                source = uri.getQueryParameter("utm_source");
            }
            if (uri.getBooleanQueryParameter("utm_content", false)) {
                content = uri.getQueryParameter("utm_content");
            }
        } catch (Exception e) {
            logger.error("Error on store utm parameter!", e);
        }
    }
}
