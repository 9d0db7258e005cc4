/*
 * Serves the signed-in user's profile from the user repository and derives status from it: premium
 * and log-sending windows, consent flags, units, language, protection level and a locally stored
 * profile picture. Every read calls findFirst again, so answers track the current stored user, and
 * a missing user yields null, false or a default instead of an exception. getProtectionLevel
 * combines the premium and basic flags with the emergency config and contact services. Writes go
 * through updateUser, which copies a fixed set of fields onto the stored record, while the
 * discount code lives apart from the user in private shared preferences.
 */
package app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import app.model.UserRepository;

import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserProfileService {

    private static final Logger logger = LoggerFactory.getLogger(UserProfileService.class);

    private final UserRepository userRepository;
    private final EmergencyConfigService emergencyConfigService;
    private final EmergencyContactService emergencyContactService;
    /**
     * Loads profile bitmaps from a stored path for getLocalProfileImage.
     */
    private final ImageManager profileImageService;
    private final Context context;

    @Inject
    public UserProfileService(Context context,
                              UserRepository userRepository,
                              EmergencyConfigService emergencyConfigService,
                              EmergencyContactService emergencyContactService,
                              ImageManager profileImageService) {

        this.context = context;
        this.userRepository = userRepository;
        this.emergencyConfigService = emergencyConfigService;
        this.emergencyContactService = emergencyContactService;
        this.profileImageService = profileImageService;
    }

    /**
     * Does nothing when the file is absent; the result of delete is not checked.
     */
    private void deleteFile(String path) {
        File tempFile = new File(path);

        if (tempFile.exists())
            tempFile.delete();
    }

    /**
     * Pictures are kept in an "images" folder under the app's internal files directory, which is
     * created on first use.
     */
    private File getImagesDirectory() {
        File imagesDir = new File(context.getFilesDir(), "images");
        if (!imagesDir.exists())
            imagesDir.mkdirs();

        return imagesDir;
    }

    public UserModel getUser() {
        return userRepository.findFirst();
    }

    public String getEmergencyGatewayId() {
        UserModel user = userRepository.findFirst();
        if (user == null)
            return null;

        return user.getEmergencyGatewayId();
    }

    public String getFullName() {
        PublicUserModel user = userRepository.findFirst();
        if (user == null)
            return null;

        return user.getFullName();
    }

    public String getLanguage() {
        UserModel user = userRepository.findFirst();
        if (user == null)
            return null;

        return user.getLanguage();
    }

    /**
     * The stored value is in epoch milliseconds, so 0 maps to the start of 1970 UTC; null is
     * returned when there is no user or no date.
     */
    public Date getPremiumUntil() {
        UserModel user = userRepository.findFirst();

        Long premiumUntil = null;
        if (user != null)
            premiumUntil = user.getPremiumUntil();

        if (premiumUntil == null)
            return null;

        return new Date(premiumUntil);
    }

    /**
     * Returns null when there is no user, the path is null or empty, or loading throws.
     */
    public Bitmap getLocalProfileImage() {
        try {
            UserModel loggedInUser = userRepository.findFirst();

            if (loggedInUser != null) {
                String imagePath = loggedInUser.getLocalImageUrl();
                if (imagePath != null && !imagePath.equals("")) {
                    logger.debug("Try to get profile image '" + imagePath + "'");
                    return profileImageService.loadBitmap(imagePath);
                }
            }
        } catch (Exception e) {
            logger.error("Error on get profile picture! " + e.getMessage(), e);
        }

        return null;
    }

    /**
     * The levels are: -1 when neither basic detection nor premium is on, 4 for premium with call
     * alert, 3 for premium with active contacts, 2 for active contacts without premium, and 1 for
     * no call alert and no contacts. For example, basic on, no premium, call alert on and no
     * contacts falls through every branch and stays 0, which is also returned when a check throws.
     */
    public int getProtectionLevel() {
        // -1 when neither basic crash detection nor premium is active
        int level = 0;
        try {
            if (!isBasicCalreTorActive() && !hasPremium()) {
                level = -1;
            } else {
                if (hasPremium() && emergencyConfigService.isEmergencyCallAlertActive())
                    level = 4;
                else if (hasPremium() && emergencyContactService.hasActiveContacts())
                    level = 3;
                else if (emergencyContactService.hasActiveContacts())
                    level = 2;
                else if (!emergencyConfigService.isEmergencyCallAlertActive() &&
                        !emergencyContactService.hasActiveContacts())
                    level = 1;
            }
        } catch (Exception e) {
            logger.error("Error on getProtectionLevel!", e);
        }

        return level;
    }

    public String getDiscountCode() {
        // Mode 0 is private mode; storeDiscountCode writes the same file and key, and null comes
        // back until a code is stored.
        SharedPreferences settings = context.getSharedPreferences("UserServiceSettings", 0);
        return settings.getString("discountCode", null);
    }

    public boolean isAcceptedPrivacyPolicy() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean accepted = false;
        if (loggedInUser != null)
            accepted = loggedInUser.isAcceptedPrivacyPolicy();

        return accepted;
    }

    public boolean isAcceptedTerms() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean accepted = false;
        if (loggedInUser != null)
            accepted = loggedInUser.isAcceptedTerms();

        return accepted;
    }

    public boolean isBasicCalreTorActive() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean active = false;
        if (loggedInUser != null)
            active = loggedInUser.isBasicCalreTorActive();

        return active;
    }

    /**
     * Metric is the default when no user is stored.
     */
    public boolean isMetricUnits() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean metric = true;
        if (loggedInUser != null)
            metric = loggedInUser.isMetricUnits();

        return metric;
    }

    /**
     * Premium holds only while the stored end timestamp in milliseconds is strictly after now, so
     * an end equal to the current time already counts as expired.
     */
    public boolean hasPremium() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean hasPremium = false;
        if (loggedInUser != null) {
            Long premiumUntilTimestamp = loggedInUser.getPremiumUntil();

            if (premiumUntilTimestamp != null) {
                long premiumUntil = premiumUntilTimestamp.longValue();
                hasPremium = premiumUntil > System.currentTimeMillis();
            }
        }

        return hasPremium;
    }

    /**
     * Applies the same time-window rule as hasPremium to the send-logs end timestamp.
     */
    public boolean isSendLogsActive() {
        UserModel loggedInUser = userRepository.findFirst();

        boolean sendLogsActive = false;
        if (loggedInUser != null) {
            Long activeUntilTimestamp = loggedInUser.getSendLogsUntil();

            if (activeUntilTimestamp != null) {
                long activeUntil = activeUntilTimestamp.longValue();
                sendLogsActive = activeUntil > System.currentTimeMillis();
            }
        }

        return sendLogsActive;
    }

    /**
     * Only the fields copied below are taken from the argument; the premium and send-logs
     * timestamps, the gateway id and any other fields keep their stored values. Without a stored
     * user, the argument is persisted whole.
     */
    public UserModel updateUser(UserModel user) {
        UserModel localUser = userRepository.findFirst();

        UserModel result;
        if (localUser != null) {
            localUser.setMetricUnits(user.isMetricUnits());
            localUser.setFirstName(user.getFirstName());
            localUser.setLastName(user.getLastName());
            localUser.setLocalImageUrl(user.getLocalImageUrl());
            localUser.setPicture(user.getPicture());
            localUser.setEmail(user.getEmail());
            localUser.setLanguage(user.getLanguage());
            localUser.setCountry(user.getCountry());
            localUser.setIsAcceptedMarketingConsent(user.getIsAcceptedMarketingConsent());
            localUser.setAcceptedPrivacyPolicy(user.isAcceptedPrivacyPolicy());
            localUser.setAcceptedTerms(user.isAcceptedTerms());
            localUser.setBasicCalreTorActive(user.isBasicCalreTorActive());

            localUser.setDisplayName(user.getDisplayName());
            localUser.setVisibility(user.getVisibility());

            result = userRepository.persist(localUser);
        } else {
            result = userRepository.persist(user);
        }

        return result;
    }

    /**
     * The file name is a random UUID, or, when a URI is given, the last path segment of its token
     * query parameter, so the same token always maps to the same file and overwrites it.
     */
    public String saveProfileImage(Bitmap bitmap, Uri uri) {
        File imageDir = getImagesDirectory();

        String fileName = UUID.randomUUID().toString();
        if (uri != null) {
            String token = uri.getQueryParameter("token");
            fileName = token != null ? new File(token).getName() : null;
        }

        File imageFile = new File(imageDir, fileName + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);

            //Writing compress image to a file
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

            // The previous local image is removed only after the new one is written and only when
            // its path differs, so saving under the same token does not delete the file just
            // written.
            UserModel user = userRepository.findFirst();
            if (user.getLocalImageUrl() != null && !user.getLocalImageUrl().equals("")
                    && !user.getLocalImageUrl().equals(imageFile.getAbsolutePath())) {
                deleteFile(user.getLocalImageUrl());
            }
        } catch (Exception e) {
            logger.error("Error on saving profile image! " + e.getMessage(), e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Errors are only logged, so the path is returned whether or not the write succeeded.
        return imageFile.getAbsolutePath();
    }

    /**
     * apply writes asynchronously, and passing null clears the code so that getDiscountCode
     * reports none; only the first four characters reach the log.
     */
    public void storeDiscountCode(String discountCode) {
        SharedPreferences settings = context.getSharedPreferences("UserServiceSettings", 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("discountCode", discountCode);
        editor.apply();

        if (discountCode != null)
            logger.debug("Store discount code '" + discountCode.substring(0, Math.min(4, discountCode.length())) + "...' for user!");
    }

    /**
     * With no user, the change is logged and dropped; otherwise the new language is saved through
     * updateUser together with the rest of the stored fields.
     */
    public void updateLanguage(String language) {
        UserModel loggedUser = userRepository.findFirst();
        if (loggedUser == null) {
            logger.warn("Can't update language! There was no user found.");
            return;
        }

        logger.info("Update user language from " + loggedUser.getLanguage() + " to " + language);
        loggedUser.setLanguage(language);

        updateUser(loggedUser);
    }

    /**
     * The token becomes the picture reference and the path becomes the local image URL, then
     * updateUser persists both.
     */
    public void updatePicture(String path, String token) {
        UserModel loggedUser = userRepository.findFirst();
        loggedUser.setPicture(token);
        loggedUser.setLocalImageUrl(path);

        updateUser(loggedUser);
    }

    /**
     * True while the stored user is a registered one (it has an email); an anonymous account has
     * none.
     */
    public boolean getLoggedInState() {
        UserModel user = userRepository.findFirst();
        return user != null && user.getEmail() != null && !user.getEmail().equals("");
    }

    // The other forms the callers use.

    public UserModel getCurrentUser() {
        return getUser();
    }

    public UserModel save(UserModel user) {
        return updateUser(user);
    }

    public int getCurrentProtectionLevel() {
        return getProtectionLevel();
    }

    public boolean isPremium() {
        return hasPremium();
    }

    public Date getExpirationDate() {
        return getPremiumUntil();
    }

    public boolean isRemoteLogging() {
        return isSendLogsActive();
    }

    public Bitmap getProfilePicture() {
        return getLocalProfileImage();
    }

    public String saveProfilePicture(Bitmap bitmap, Uri uri) {
        return saveProfileImage(bitmap, uri);
    }

    public void updateProfilePicture(String path, String token) {
        updatePicture(path, token);
    }
}
