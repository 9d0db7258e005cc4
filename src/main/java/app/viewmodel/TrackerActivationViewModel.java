/*
 * Drives the pairing of a tracker: an IMEI typed or scanned into imei is first checked locally
 * against a 15-digit pattern, then checked by the backend, whose next step decides between
 * activating the device and showing one of three snackbars. A successful activation is stored
 * through TrackerDeviceService and leads to the tracker detail screen, or to the tracker overview
 * if no id comes back. Separately, refreshSubscription fetches the user's subscription and sends
 * the user to one of three screens depending on whether it is active and which store sold it,
 * while storeIcon follows subscriptionInfo. The view gets its results through LiveData and
 * one-shot SingleLiveEvents, and setLoading is switched on before each backend call and off when
 * it ends.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import analytics.AnalyticsEvents;

import app.model3.StoreProvider;

import app.navargs.ArrayNavArgs;
import app.navargs.BaseNavArgs;

import app.navigation.OpenNavDirections;
import app.navigation.TrackerNavDirections;

import app.network.ResourceText;

import permission.PermissionState;

import app.remote.UserRemoteRepository;

import app.service.AppSettingsManager;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import app.livedata.SingleLiveEvent;

import at.dalvinix.R;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.exceptions.SyncException;
import at.dalvinix.model.SubscriptionInfoModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.UserModel;

import com.android.volley.NoConnectionError;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ViewModel for the pairing of a tracker device
 */
public final class TrackerActivationViewModel
    extends PermissionViewModel {
    private final Logger logger
        = LoggerFactory.getLogger(TrackerActivationViewModel.class);

    /**
     * Filled by refreshSubscription just before the subscription fetch; null until that runs.
     */
    private UserModel user;

    @NotNull
    private final TrackerDeviceService trackerDeviceService;
    @NotNull
    private final TrackerDeviceSyncService trackerDeviceSyncService;
    @NotNull
    private final UserProfileService userService;
    @NotNull
    private final UserSyncService userSyncService;
    @NotNull
    private final UserRemoteRepository userSyncAdapter;

    @NotNull
    private final MutableLiveData<String> price = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<String> imei = new MutableLiveData<>();
    /**
     * null means the current IMEI passed the format check; otherwise it carries the invalid-IMEI
     * message for the view to show.
     */
    @NotNull
    private final MutableLiveData<BaseNavArgs> imeiError = new MutableLiveData<>();
    /**
     * Filled only by loadTrackerDevices when the load succeeds.
     */
    @NotNull
    private final MutableLiveData<List<TrackerDeviceModel>> trackerDevices = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<SubscriptionInfoModel> subscriptionInfo = new MutableLiveData<>();

    /**
     * The three listeners are built once in the constructor, so every snackbar shown by this
     * instance reuses the same objects.
     */
    @NotNull
    private final View.OnClickListener retryClickListener;
    @NotNull
    private final View.OnClickListener contactSupportClickListener;
    @NotNull
    private final View.OnClickListener premiumClickListener;

    @NotNull
    private final SingleLiveEvent<Unit> contactSupportEvent = new SingleLiveEvent<>();
    /**
     * Emits the token returned by requestCustomToken; the premium snackbar action,
     * requestPremiumTransfer and openWebCheckout all end up here.
     */
    @NotNull
    private final SingleLiveEvent<String> customToken = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<Unit> showPremiumEvent = new SingleLiveEvent<>();
    @NotNull
    private final SingleLiveEvent<Unit> cancelEvent = new SingleLiveEvent<>();

    /**
     * Derived from subscriptionInfo, so it changes whenever a new subscription model is set there.
     */
    @NotNull
    private final LiveData<Integer> storeIcon;

    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<>();

    /**
     * Constructor for DI
     */
    @Inject
    public TrackerActivationViewModel(@NotNull AppSettingsManager applicationService,
                                      @NotNull UserProfileService userService,
                                      @NotNull UserSyncService userSyncService,
                                      @NotNull UserRemoteRepository userSyncAdapter,
                                      @NotNull TrackerDeviceService trackerDeviceService,
                                      @NotNull TrackerDeviceSyncService trackerDeviceSyncService) {
        super();

        this.userService = userService;
        this.userSyncService = userSyncService;
        this.userSyncAdapter = userSyncAdapter;
        this.trackerDeviceService = trackerDeviceService;
        this.trackerDeviceSyncService = trackerDeviceSyncService;

        // mapStoreToIcon reads getStore without a null check, so a null put into subscriptionInfo
        // maps to a null icon here instead of reaching it.
        this.storeIcon = Transformations.map(subscriptionInfo,
            model -> model == null ? null : mapStoreToIcon(model));

        // Retrying the no-connection snackbar runs the whole subscription refresh again, loading
        // flag included.
        this.retryClickListener = v -> onRetrySaveClicked();
        this.contactSupportClickListener = v -> {
            logger.debug("Contact support!");
            contactSupportEvent.setValue(Unit.INSTANCE);
        };
        this.premiumClickListener = v -> {
            logger.debug("Show premium!");
            // The premium action asks for a custom token instead of navigating, so what happens
            // next depends on the view that observes customToken.
            this.requestCustomToken();
        };
    }

    /**
     * Show the screen for premium activation.
     */
    private void navigateToPremiumScreen() {
        getThrottledNavigationEvents().setValue(OpenNavDirections.factory.openNoPremium());
    }

    /**
     * Subscription comes from the web checkout.
     */
    private void navigateToWebCheckout() {
        // For an active subscription from the CHARGEBEE store this destination is chosen by
        // refreshSubscription.
        getThrottledNavigationEvents().setValue(OpenNavDirections.factory.openScan());
    }

    /**
     * Subscription comes from an app store.
     */
    private void navigateToAppStoreSubscription() {
        // Chosen by refreshSubscription for an active subscription from any store other than
        // CHARGEBEE.
        getThrottledNavigationEvents().setValue(OpenNavDirections.factory.openWrongSubscriptionProvider());
    }

    /**
     * Retry action for error snack bar.
     */
    private void onRetrySaveClicked() {
        logger.debug("User want to retry save user and medical data!");

        refreshSubscription();
    }

    /**
     * Show no connection alert
     */
    private void showNoConnectionAlert() {
        // Third argument is left at its default (mask 4)
        showSnackbar(new SnackBarMessage(
            new ResourceText(R.string.alert_checkpremiumfailed_noconnectionmessage),
            new SnackBarAction(
                new ResourceText(R.string.general_retry),
                retryClickListener
            ), Snackbar.LENGTH_INDEFINITE));
    }

    /**
     * Map store to a drawable id.
     */
    private static Integer mapStoreToIcon(SubscriptionInfoModel it) {
        // Switching on a null store throws a NullPointerException; for example APPSTORE gives
        // ic_apple, PLAYSTORE gives ic_google, and CHARGEBEE or any other value falls through to
        // the default logo.
        switch(it.getStore()) {
            case APPSTORE:
                return R.drawable.ic_apple;
            case PLAYSTORE:
                return R.drawable.ic_google;
            case CHARGEBEE:
            default:
                return R.drawable.ic_logo_rgb_negativ_minified;
        }
    }

    /**
     * Request custom token for anonymous users.
     */
    private void requestCustomToken() {
        // Only success emits a token; a failure is logged and nothing else happens, so the view
        // gets no signal and the loading flag is not touched.
        userSyncAdapter.getCustomTokenAsync()
            .addOnSuccessListener(token -> getCustomToken()
                .setValue(token))
            .addOnFailureListener(ex -> logger
                .error("Error on create custom token for anonymous user!", ex));
    }

    /**
     * Try to activate the tracker with current input value.
     */
    private void activateTracker() {
        // Reads imei again at this point, so it uses the value imei holds when the backend check
        // finishes.
        this.trackerDeviceSyncService
            .activateTracker(imei.getValue())
            .addOnCompleteListener(it -> setLoading(false))
            .addOnSuccessListener(device -> {
                logger.info("Tracker successfully activated!");
                // The device is stored locally first; the id of the model returned by that update
                // decides where the user goes next.
                Number id = trackerDeviceService
                    .updateTracker(device)
                    .getId();
                if(id != null) {
                    logger.info("Navigate to tracker detail ...");
                    // The id is passed to the detail screen as a long.
                    getThrottledNavigationEvents().setValue(
                        TrackerNavDirections.TrackerNavActions.openTrackerDetail$default(
                            TrackerNavDirections.factory, id.longValue(), null, 2, null));
                }
                else {
                    logger.warn("Can't navigate to tracker detail because there is no tracker "
                        .concat("id after activation! Navigate back to tracker overview."));
                    getThrottledNavigationEvents().setValue(
                        TrackerNavDirections.factory.openTrackerFragment());
                }
            })
            .addOnFailureListener(ex -> {
                logger.error("Error on activate tracker!", ex);
                // The failure itself is only logged; the user sees a general error toast.
                getToastMessages().setValue(new ResourceText(R.string.error_general_default));
            });
    }

    /**
     * Validate the tracker imei on the backend and if all is ok activate it.
     */
    private void validateAndActivate() {
        // Logged on every attempt, including attempts that then fail the local format check.
        getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.TRACKER_ACTIVATE_NEW);

        // A bad format stops here before any backend call; checkImeiFormat has already put the
        // error into imeiError, and the loading flag is never set.
        if(checkImeiFormat()) {
            // Set on here; each outcome below must clear it, either directly or through
            // activateTracker's complete listener.
            setLoading(true);

            trackerDeviceSyncService
                .validateForActivation(imei.getValue())
                .addOnSuccessListener(validationResult -> {
                    logger.info("Validate for activation succeeded. Continue with "
                        .concat(String.valueOf(validationResult.getNextStep())));

                    switch(validationResult.getNextStep()) {
                        case ACTIVATE_DEVICE:
                            // Loading stays on, because activateTracker clears it when its own
                            // call completes.
                            activateTracker();
                            break;
                        case CONTACT_SUPPORT:
                            setLoading(false);
                            logger.error(validationResult.getErrorCode());

                            // The snackbar's action runs contactSupportClickListener, which fires
                            // contactSupportEvent for the view.
                            BaseViewModel.Companion.getSnackbarMessages().setValue(new SnackBarMessage(
                                new ResourceText(R.string.alert_tracker_contactsupport_message),
                                new SnackBarAction(
                                    new ResourceText(
                                        R.string.alert_tracker_contactsupport_contactnow
                                    ),
                                    contactSupportClickListener
                                ), Snackbar.LENGTH_INDEFINITE));
                            break;
                        // The backend can reject an IMEI that passed the local 15-digit check; the
                        // same contact-support action is offered.
                        case NONE_DUE_TO_INVALID_IMEI:
                            setLoading(false);
                            logger.error(validationResult.getErrorCode());

                            BaseViewModel.Companion.getSnackbarMessages().setValue(new SnackBarMessage(
                                new ResourceText(R.string.alert_tracker_imeiinvalid_message),
                                new SnackBarAction(
                                    new ResourceText(
                                        R.string.alert_tracker_contactsupport_contactnow
                                    ),
                                    contactSupportClickListener
                                ), Snackbar.LENGTH_INDEFINITE));
                            break;
                        case SHOW_PREMIUM_SCREEN:
                            setLoading(false);
                            logger.error(validationResult.getErrorCode());

                            // The action button uses premiumClickListener, which requests a custom
                            // token.
                            BaseViewModel.Companion.getSnackbarMessages().setValue(new SnackBarMessage(
                                new ResourceText(R.string.alert_tracker_premiumrequired_message),
                                new SnackBarAction(
                                    new ResourceText(
                                        R.string.alert_tracker_premiumrequired_activatenow
                                    ),
                                    premiumClickListener
                                ), Snackbar.LENGTH_INDEFINITE));
                            break;
                        default:
                            break;
                    }
                })
                .addOnFailureListener(ex -> {
                    // A failure of the validation call itself, not a negative result, which
                    // arrives through the success listener above.
                    setLoading(false);
                    logger.error("Validate for activation failed!", ex);
                    getToastMessages().setValue(
                        new ResourceText(R.string.error_general_default));
                });
        }
    }

    /**
     * User wants to scan the QR-Code to activate a tracker.
     */
    public final void openQrScanner() {
        logger.info("User wants to scan the QR-Code to activate a tracker.");
        getFirebaseAnalyticsTracker().logEvent(
            AnalyticsEvents.TRACKER_ACTIVATE_SCAN_QR);

        // Scanning starts by firing showPremiumEvent; the view that observes it decides what to
        // open.
        showPremiumEvent.setValue(Unit.INSTANCE);
    }

    /**
     * User requested to transfer premium subscription because of wrong provider!
     */
    public final void requestPremiumTransfer() {
        logger.info("User wants to transfer premium due to wrong subscription provider!");
        getFirebaseAnalyticsTracker().logEvent(
            AnalyticsEvents.TRACKER_WRONG_PROVIDER_TRANSFER);

        // Same token request as the premium snackbar action, but with its own analytics event.
        this.requestCustomToken();
    }

    public final void setPrice(@NotNull String price) {
        this.price.setValue(price);
    }

    /**
     * On text input pairing code has changed.
     */
    public final void setImei(@NotNull String value) {
        // Called with a scanned code (typed input is written to imei by the binding), so the
        // scanned code is validated and activated straight away.
        imei.setValue(value);

        // setValue is synchronous, so the check below already sees the new value.
        validateAndActivate();
    }

    public final void refreshSubscription() {
        // The complete listener below turns loading off again whatever the result.
        setLoading(true);

        user = userService.getUser();

        // Fetches for the user just read; the result is handled in the listeners below, off this
        // call's path.
        userSyncService.fetchSubscriptionInfo(user)
            .addOnCompleteListener(it -> {
                logger.debug("getSubscriptionInfo onComplete");
                setLoading(false);
            })
            .addOnSuccessListener(subInfo -> {
                logger.info("getSubscriptionInfo onSuccess ".concat(String.valueOf(subInfo)));

                // Stored before the routing below, including a null result, so storeIcon and any
                // observers update in every case.
                subscriptionInfo.setValue(subInfo);

                // Active means premiumUntil is at or after now in epoch milliseconds: premiumUntil
                // 1000 against now 999 is active, 999 against 1000 is not, and a null result
                // counts as not active.
                if(subInfo != null && subInfo.getPremiumUntil() >= System.currentTimeMillis()) {
                    // Every store other than CHARGEBEE, for example APPSTORE or PLAYSTORE, goes to
                    // the app-store screen.
                    if(subInfo.getStore() != StoreProvider.CHARGEBEE) {
                        navigateToAppStoreSubscription();
                    }
                    else {
                        navigateToWebCheckout();
                    }
                }
                else {
                    // Show premium screen to activate the subscription!
                    navigateToPremiumScreen();
                }
            })
            .addOnFailureListener(ex -> {
                logger.error("getSubscriptionInfo onError ", ex);
                // The cause is checked, not the exception itself, because the no-connection error
                // arrives wrapped inside another exception.
                if(ex.getCause() instanceof NoConnectionError) {
                    showNoConnectionAlert();
                }
                else if(ex instanceof SyncException
                    && ((SyncException)ex).getResponseCode() == 404) {
                    navigateToPremiumScreen();
                }
                else {
                    getToastMessages().setValue(
                        new ResourceText(R.string.error_general_default));
                }
            });
    }

    public final void cancelActivation() {
        logger.debug("User want to cancel tracker activation!");
        // Only emits an event; any closing or going back is done by the view that observes it.
        cancelEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Check form for correct imeiInput
     */
    private boolean checkImeiFormat() {
        boolean isValid;

        // A valid value clears any earlier error so the view stops showing it.
        if(isValidImei(imei.getValue())) {
            this.imeiError.setValue(null);
            isValid = true;
        }
        else {
            this.imeiError.setValue(new ArrayNavArgs(R.string.alert_tracker_imeiinvalid_message));
            isValid = false;
        }

        return isValid;
    }

    /**
     * Check if imei conforms with the pattern.
     */
    private boolean isValidImei(String imeiValue) {
        // null and empty are rejected before matching, so Pattern.matches is never given null; for
        // example 15 digits such as 123456789012345 pass, while 14 digits or any space or letter
        // fail.
        return !(imeiValue == null || imeiValue.length() == 0)
            && Pattern.matches(IMEI_PATTERN, imeiValue);
    }

    @NotNull
    public final MutableLiveData<String> getPrice() {
        return price;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getCancelEvent() {
        return cancelEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getContactSupportEvent() {
        return contactSupportEvent;
    }

    @NotNull
    public final MutableLiveData<String> getImei() {
        return imei;
    }

    @NotNull
    public final MutableLiveData<BaseNavArgs> getImeiError() {
        return imeiError;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getShowPremiumEvent() {
        return showPremiumEvent;
    }

    @NotNull
    public final SingleLiveEvent<String> getCustomToken() {
        return customToken;
    }

    @NotNull
    public final LiveData<Integer> getStoreIcon() {
        return storeIcon;
    }

    @NotNull
    public final MutableLiveData<SubscriptionInfoModel> getSubscriptionInfo() {
        return subscriptionInfo;
    }

    @NotNull
    public final TrackerDeviceService getTrackerDeviceService() {
        return trackerDeviceService;
    }

    @NotNull
    public final MutableLiveData<List<TrackerDeviceModel>> getTrackerDevices() {
        return trackerDevices;
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return cache;
    }

    /**
     * Load all trackers.
     */
    public final void loadTrackerDevices() {
        // Only success is handled; if loading fails, trackerDevices keeps its previous value.
        this.trackerDeviceService
            .loadTrackers()
            .addOnSuccessListener(it -> trackerDevices.setValue(it));
    }

    /**
     * User wants to activate a new tracker based on current imei value.
     */
    public final void onActivateTrackerClicked() {
        logger.debug("User wants to activate a new tracker device with imei "
            + imei.getValue() + "!");

        validateAndActivate();
    }

    /**
     * When user want to buy a new subscription.
     */
    public final void openWebCheckout() {
        logger.info("User wants to open web checkout.");
        getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.TRACKER_NO_PREMIUM_CHECKOUT);

        requestCustomToken();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new TrackerActivationViewModel.Companion(null);
        // Exactly 15 ASCII digits with nothing before or after; this block is the only place the
        // final field below is assigned.
        IMEI_PATTERN = "^[0-9]{15}$";
    }

    @NotNull
    private static final String IMEI_PATTERN;
}
