/*
 * Coordinates a full sync of the user's data with the backend. startFullSync forces a token
 * refresh and then runs a fixed chain of steps on a ten-thread pool. The chain covers each
 * per-entity sync service in turn, plus local fix-ups for the profile picture, free-user emergency
 * limits and the friend list. Steps built in this class ignore the previous task's outcome, so one
 * failing step does not stop those after it. runSequentially keeps a single runningTask, so a sync
 * requested while another is pending is queued behind it. isSyncing reports on that same field.
 */
package at.dalvinix.dal.sync;

import android.graphics.Bitmap;
import android.net.Uri;

import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.UserModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.UploadTask;

import app.account.StorageService;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncManager implements SyncService {

    private static final Logger logger = LoggerFactory.getLogger(SyncManager.class);

    private final EmergencyConfigService emergencyConfigService;
    private final UserProfileService userService;
    private final StorageService storageService;
    private final ApiController apiController;

    /**
     * Per-entity sync services, each run once per full sync in the order chained in startFullSync.
     * When tracing which service a step runs, go by each field's declared type.
     */
    private final ImageSyncService settingsService;
    private final UserSyncService medicalService;
    private final MedicalDataSyncService wearableService;
    private final EmergencyConfigSyncService trackingService;
    private final BikeSyncService contactService;
    private final TourSyncService tourService;
    private final ReferralSyncService referralSyncService;
    private final BikeManufacturerSyncService syncService;
    private final NotificationSettingsSyncService statisticService;
    private final UserFriendSyncService cacheService;
    private final FriendRequestSyncService pictureService;

    /**
     * Tail of the most recently started or queued sync chain. Each runSequentially call replaces
     * it, and isSyncing reads it.
     */
    private Task<Void> runningTask;
    /**
     * Every step of startFullSync runs on this pool. The steps still execute one after another,
     * because each continueWith waits for the task before it.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(10);

    @Inject
    public SyncManager(ApiController apiController, AppSettingsManager localAppSettingsRepository,
                       UserProfileService userService, EmergencyConfigService emergencyConfigService,
                       StorageService storageService,
                       UserSyncService medicalService, BikeSyncService contactService,
                       BikeManufacturerSyncService syncService,
                       ImageSyncService settingsService,
                       MedicalDataSyncService wearableService,
                       TourSyncService tourService,
                       TrackerDeviceSyncService trackerDeviceRepository,
                       EmergencyConfigSyncService trackingService,
                       ReferralSyncService referralSyncService,
                       UserFriendSyncService cacheService,
                       FriendRequestSyncService pictureService,
                       NotificationSettingsSyncService statisticService) {
        this.apiController = apiController;
        this.userService  = userService;
        this.emergencyConfigService = emergencyConfigService;
        this.storageService = storageService;

        this.syncService = syncService;

        this.cacheService = cacheService;
        this.pictureService = pictureService;

        this.trackingService = trackingService;
        this.medicalService = medicalService;
        this.contactService = contactService;
        this.settingsService = settingsService;
        this.wearableService = wearableService;
        this.tourService = tourService;
        this.referralSyncService = referralSyncService;

        this.statisticService = statisticService;
        new ArrayList<>();
    }

    private Continuation<Void, Void> createCacheClearContinuation() {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                // Tasks.await blocks this pool thread until the friend refresh finishes. It
                // rethrows the refresh's failure, which fails this step's task but not the steps
                // chained after it.
                Tasks.await(cacheService.refreshFriends());

                return null;
            }
        };
    }

    /**
     * Reconciles the profile picture between the local file and the remote URL by comparing the
     * URL's token query parameter with the local file's base name. A local-only picture is
     * uploaded. A remote token that differs from the local name triggers a download.
     */
    private Continuation<Void, Void> createProfilePictureContinuation() {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {
                UserModel user = userService.getUser();
                if (user == null)
                    return null;

                String remotePictureUri = user.getPicture();
                String localPictureUri = user.getLocalImageUrl();

                String pictureTokenStr = null;
                // A non-empty remote URL with no token parameter gets a placeholder token. That
                // placeholder differs from the local base name unless the file has exactly that
                // name, so such a picture is downloaded again.
                if (remotePictureUri != null && !remotePictureUri.equals("")) {
                    Uri pictureUri = Uri.parse(remotePictureUri);
                    pictureTokenStr = pictureUri.getQueryParameter("token");
                    if (pictureTokenStr == null)
                        pictureTokenStr = "not_in_firebase_storage";
                }

                File localPictureFile = (user.getLocalImageUrl() != null && !user.getLocalImageUrl().equals("")) ? new File(user.getLocalImageUrl()) : null;
                // The local token is the file's base name without extension, and only if the file
                // exists. Example: /files/abc123.jpg yields abc123, which matches a remote URL
                // ending in ?alt=media&token=abc123, so nothing is downloaded. A missing file
                // yields null, which forces a download whenever the remote URL is non-empty.
                String localPictureTokenStr = (localPictureFile != null) ? localPictureFile.exists() ? FilenameUtils.getBaseName(localPictureFile.getName()) : null : null;

                if ((remotePictureUri == null || remotePictureUri.equals("")) && localPictureUri != null && !localPictureUri.equals("")) {
                    // If remote pictureUrl is null but local not, try uploading it to backend!
                    logger.debug("Profilepicture has changed locally. Try to upload new profile image!");
                    // If the stored local image cannot be loaded, nothing is uploaded and the step
                    // ends without an error.
                    Bitmap image = userService.getLocalProfileImage();
                    if (image != null) {
                        // The upload proceeds through listeners and this step does not wait for
                        // it. Later sync steps may therefore start before the new picture URL is
                        // saved.
                        uploadProfilePicture(image);
                    }
                } else if (remotePictureUri != null && !remotePictureUri.equals("")) {
                    // If remote pictureUrl is not empty compare it with local one and download remote profilepicture in case it has changed.
                    if (pictureTokenStr != null && !pictureTokenStr.equals(localPictureTokenStr)) {
                        // Only if the tokens differ download the new profile picture!
                        logger.debug("Profilepicture has changed at server. Try to download new profile image!");
                        // The download runs synchronously on the pool thread. A null bitmap leaves
                        // the stored picture and URL unchanged.
                        Bitmap bitmap = storageService.downloadImage(remotePictureUri);
                        if (bitmap != null) {
                            // The new local path and the remote URL are stored together, so the
                            // next sync compares against the freshly saved file.
                            String localPicturePathStr = userService.saveProfileImage(bitmap, Uri.parse(remotePictureUri));
                            userService.updatePicture(localPicturePathStr, remotePictureUri);
                        }
                    }
                }
                return null;
            }
        };
    }

    private Continuation<Void, Void> createEmergencyConfigContinuation() {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) {

                logger.debug("Check if emergencyConfig need to be updated because user has no premium service anymore!");
                boolean premiumUser = userService.hasPremium();

                // Only premium users are allowed to activate emergency call alert!
                // If free user emergency call alert is active correct it by deactivating it!
                // It is the same for emergencyContacts, only the first one should be active!
                if (premiumUser) {
                    logger.debug("No need to update emergencyConfig. User is premium!");
                    return null;
                }

                EmergencyConfigModel emergencyConfig = emergencyConfigService.getEmergencyConfig();
                if (emergencyConfig == null) {
                    logger.debug("Can't update emergencyConfig. No EmergencyConfig found!");
                    return null;
                }

                // The alert flag is read from the service, while only the loaded config object is
                // modified and saved.
                boolean emergencyCallAlert = emergencyConfigService.isEmergencyCallAlertActive();

                if (emergencyCallAlert) {
                    logger.debug("EmergencyCallAlert is active! Set it to inactive because user is no premium user.");
                    emergencyConfig.setEmergencyCallAlert(false);
                }

                List<EmergencyContactModel> contactList = emergencyConfig.getContacts();
                if (contactList != null && contactList.size() > 0) {
                    // Counts active contacts in list order so that only the first active one
                    // survives. Example: with A, B and C active, A stays active and B and C are
                    // deactivated. Auto live tracking is switched off for every contact, active or
                    // not.
                    int numActiveContacts = 0;
                    for (EmergencyContactModel contact : contactList) {
                        if (contact.getAutoLiveTrackingActive()) {
                            logger.debug("Deactivate auto live tracking for contact '" + contact.getDisplayName() + "' because user is no premium user!");
                            contact.setAutoLiveTrackingActive(false);
                        }

                        if (contact.getIsActive()) {
                            numActiveContacts++;
                            if (numActiveContacts > 1) {
                                logger.debug("Deactivate contact '" + contact.getDisplayName() + "' because user is no premium user and more than one active emergencyContacts where found!");
                                contact.setIsActive(false);
                            }
                        }
                    }

                    emergencyConfig.setContacts(contactList);
                }
                else {
                    logger.debug("User has no emergencyContacts set!");
                }

                // For a free user who has a config, it is saved locally and sent to the server on
                // every sync, even when nothing was changed above.
                EmergencyConfigModel config = emergencyConfigService.saveEmergencyConfig(emergencyConfig);
                trackingService.saveToServer(config);

                return null;
            }
        };
    }

    /**
     * Uploads the bitmap, then requests its download URL and stores the local copy together with
     * that URL. A failed upload is logged by the failure listener. An exception while requesting
     * the URL is caught and logged, so this path never throws into the sync chain.
     */
    private void uploadProfilePicture(Bitmap image) {
        storageService.uploadImage(image).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                try {
                    Task<Uri> urlTask = storageService.getDownloadUrl();
                    urlTask.addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUrl) {
                            // The download URL becomes the stored remote picture URL, so the next
                            // sync compares the local file against it.
                            String localPicturePathStr = userService.saveProfileImage(image, downloadUrl);
                            userService.updatePicture(localPicturePathStr, downloadUrl.toString());
                        }
                    });
                } catch(Exception ex) {
                    logger.error("Error after upload profile picture! " + ex.getMessage(), ex);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                logger.error("Error on upload profilepicture during sync: " + e.getMessage(), e);
            }
        });
    }

    /**
     * Starts the factory's task now if nothing is pending. Otherwise it chains the factory after
     * the pending task, so the new work begins only when the previous chain completes, whether it
     * succeeded or failed. Example: if a second sync is requested while the first runs, it is
     * queued; a third request chains behind the second.
     */
    private Task<Void> runSequentially(Continuation<Void, Task<Void>> taskFactory) {
        logger.debug("runningTask: " + runningTask +  " isComplete: " + (runningTask == null ? "false" : runningTask.isComplete()));
        // Chain a task to another to force them to run sequentially.
        if (runningTask == null || runningTask.isComplete()) {
            logger.debug("There is no runningTask. Execute this task immediately.");
            try {
                // The factory used here ignores its task argument, so null is passed to run it
                // immediately.
                runningTask = taskFactory.then(null);
                logger.debug("new runningTask: " + runningTask);
            } catch(Exception ex) {
                logger.error("Error on creating Task from taskFactory! " + ex.getMessage(), ex);
            }
        } else {
            logger.debug("Another Task " + runningTask + " is running! Chain this task " + taskFactory + " to continue with it after runningTask is completed.");
            // continueWithTask runs the factory once runningTask completes, whatever its outcome.
            // The result becomes the new tail, so the next request queues behind this one.
            runningTask = runningTask.continueWithTask(taskFactory);
        }

        // addOnCompleteListener returns the same task, so callers receive the chain's tail with a
        // logging listener attached.
        return runningTask.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> completedTask) {
                logger.debug("Task " + completedTask +  " completed!");
            }
        });
    }

    /**
     * Wraps a service's full sync as one chain step. Blocking on the pool thread until the
     * service's own task completes keeps steps from overlapping. Tasks.await rethrows a failure,
     * which fails only this step, since the next step ignores the incoming task.
     */
    private Continuation<Void, Void> createSyncStepContinuation(final BaseSyncService service) {
        return new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                Tasks.await(service.startFullSync());
                return null;
            }
        };
    }

    @Override
    public Task<Void> startFullSync() {
        logger.debug("Start fullSync...");
        return runSequentially(new Continuation<Void, Task<Void>>()
        {
            @Override
            public Task<Void> then(Task<Void> task) {
                // The forced refresh gives the whole sync a fresh token. The profile-picture step
                // runs after the user sync step, and the emergency check runs directly after the
                // emergency config sync step. The bike-manufacturer and friend-request steps are
                // continuations supplied by their services, built each time this factory runs.
                return apiController.refreshApiToken(true)
                        .continueWith(executor, createSyncStepContinuation(medicalService))
                        .continueWith(executor, createProfilePictureContinuation())
                        .continueWith(executor, createSyncStepContinuation(wearableService))
                        .continueWith(executor, createSyncStepContinuation(trackingService))
                        .continueWith(executor, createEmergencyConfigContinuation())
                        .continueWith(executor, syncService.updateBikeManufacturers(false))
                        .continueWith(executor, createSyncStepContinuation(settingsService))
                        .continueWith(executor, createSyncStepContinuation(contactService))
                        .continueWith(executor, createSyncStepContinuation(tourService))
                        .continueWith(executor, createSyncStepContinuation(referralSyncService))
                        .continueWith(executor, createCacheClearContinuation())
                        .continueWith(executor, pictureService.updateFriendRequests())
                        .continueWith(executor, createSyncStepContinuation(statisticService));
            }
        });
    }

    @Override
    public boolean isSyncing() {
        // True while the chain's tail is still pending. A queued sync also counts, because
        // runningTask always points at the newest tail.
        return runningTask != null && !runningTask.isComplete();
    }
}
