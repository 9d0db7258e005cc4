/*
 * Drives a map-based tour recording screen. Location fixes move the marker and the camera
 * position, and a speed value feeds a derived map zoom. Click handlers become one-shot events or
 * navigation. A start request passes through canStartTour, which emits a reason event instead of a
 * start request when a check fails. Stopping finishes the tour on the shared TourRecordService
 * instance, logs the distance to analytics and then emits a stop event; navigateToTourSummary must
 * follow only once that tour's state is held. The user profile flags are read once, in the
 * constructor.
 */
package app.viewmodel;

import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavDirections;

import analytics.AnalyticsEvents;
import analytics.AnalyticsParams;
import app.navigation.TourRecordFragmentDirections;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.MapService;
import app.service.SafetyProfileViewModel;
import app.service.TourService;
import app.service.UserProfileService;
import at.dalvinix.services.TourRecordService;
import com.google.android.gms.maps.model.LatLng;
import app.core.DeviceService;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import livedata.NavigationLiveEvent;
import app.livedata.SingleLiveEvent;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TourRecordViewModel extends MapViewModel2 {
    private final Logger logger;

    @NotNull
    private final UserProfileService userService;

    @NotNull
    private final EmergencyContactService emergencyContactService;

    @NotNull
    private final EmergencyConfigService emergencyConfigService;

    @NotNull
    private final DeviceService deviceService;

    @NotNull
    private final MapService mapService;

    @NotNull
    private final SafetyProfileViewModel safetyProfileService;

    @NotNull
    private MutableLiveData<Float> currentSpeed;

    /**
     * Not created here: the constructor stores the very LiveData object returned by the safety
     * profile service, so that service controls its value.
     */
    @NotNull
    private final MutableLiveData<Boolean> safetyEnabled;

    @NotNull
    private final MutableLiveData<Float> bearing;

    @NotNull
    private final MutableLiveData<Boolean> userUnset;

    @NotNull
    private final MutableLiveData<Boolean> termsAccepted;

    @NotNull
    private final LiveData<Float> mapZoom;

    @NotNull
    private final SingleLiveEvent<Unit> addEvent;

    @NotNull
    private final SingleLiveEvent<Unit> resumeEvent;

    @NotNull
    private final SingleLiveEvent<Boolean> startRequest;

    @NotNull
    private final SingleLiveEvent<Unit> stopEvent;

    @NotNull
    private final SingleLiveEvent<Unit> noContactsEvent;

    @NotNull
    private final SingleLiveEvent<Unit> safetyMissingEvent;

    // set while a stop asked for by the user is under way; cleared when the summary opens
    private boolean stopRequested;

    @Inject
    public TourRecordViewModel(@NotNull AppSettingsManager applicationService, @NotNull DeviceService deviceService, @NotNull TourService tourService, @NotNull MapService mapService, @NotNull UserProfileService userService, @NotNull EmergencyContactService emergencyContactService, @NotNull EmergencyConfigService emergencyConfigService, @NotNull SafetyProfileViewModel safetyProfileService) {
        super(applicationService);

        this.deviceService = deviceService;
        this.mapService = mapService;
        this.userService = userService;
        this.emergencyContactService = emergencyContactService;
        this.emergencyConfigService = emergencyConfigService;
        this.safetyProfileService = safetyProfileService;
        this.logger = LoggerFactory.getLogger(TourRecordViewModel.class);
        new MutableLiveData<Float>();
        currentSpeed = new MutableLiveData<Float>();
        safetyEnabled = safetyProfileService.getNumberValidationLiveData();
        bearing = new MutableLiveData<Float>();
        userUnset = new MutableLiveData<Boolean>();
        termsAccepted = new MutableLiveData<Boolean>();
        final TourRecordViewModel tourRecordViewModel = this;
        // The zoom comes from mapService for currentSpeed's present value, recomputed on each
        // setCurrentSpeed while the result is observed. For example, setCurrentSpeed(12f) passes
        // 12f to getMapZoomForSpeed.
        LiveData<Float> mapZoom1 = Transformations.map(currentSpeed, speed -> tourRecordViewModel.mapService.getMapZoomForSpeed(tourRecordViewModel.currentSpeed.getValue()));
        this.mapZoom = mapZoom1;
        this.addEvent = new SingleLiveEvent();
        this.resumeEvent = new SingleLiveEvent();
        this.startRequest = new SingleLiveEvent();
        this.stopEvent = new SingleLiveEvent();
        this.noContactsEvent = new SingleLiveEvent();
        this.safetyMissingEvent = new SingleLiveEvent();
        refreshUser();
        // The tour count starts at 0, and setCurrentIndex overwrites it later.
        getTourCount().setValue(0);
        // userUnset is true only when the protection level equals -1 at construction. No code here
        // re-reads it or termsAccepted afterwards.
        this.userUnset.setValue(this.userService.getProtectionLevel() == -1);
        this.termsAccepted.setValue(this.userService.hasPremium());
    }

    private final void refreshUser() {
        getShareEnabled().setValue(this.userService.isMetricUnits());
    }

    private final boolean canStartTour() {
        // A tour needs at least one active emergency contact or an active emergency call alert.
        // With 0 contacts and the alert off, noContactsEvent fires and the method returns false.
        if (this.emergencyContactService.getActiveContacts().size() != 0 || this.emergencyConfigService.isEmergencyCallAlertActive()) {
            // areEqual treats null as unequal, so only termsAccepted TRUE together with
            // safetyEnabled FALSE blocks the start. With termsAccepted TRUE and safetyEnabled
            // still null, the method returns true.
            if (Intrinsics.areEqual(this.termsAccepted.getValue(), Boolean.TRUE) && Intrinsics.areEqual(this.safetyEnabled.getValue(), Boolean.FALSE)) {
                this.safetyMissingEvent.setValue(Unit.INSTANCE);
                return false;
            }

            return true;
        }
        this.noContactsEvent.setValue(Unit.INSTANCE);
        return false;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getNoContactsEvent() {
        return this.noContactsEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getSafetyMissingEvent() {
        return this.safetyMissingEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddEvent() {
        return this.addEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getResumeEvent() {
        return this.resumeEvent;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getStartRequest() {
        return this.startRequest;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getStopEvent() {
        return this.stopEvent;
    }

    @NotNull
    public final MutableLiveData<Boolean> getUserUnset() {
        return this.userUnset;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSafetyEnabled() {
        return this.safetyEnabled;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTermsAccepted() {
        return this.termsAccepted;
    }

    public final void navigateToTourList() {
        // Sends a direction to the emergency contact screen through the base class's throttled
        // navigation stream.
        getThrottledNavigationEvents().setValue(TourRecordFragmentDirections.actions.toEmergencyContactFragment());
    }

    public final void navigateToTourDetail() {
        // Sends a direction to the number validation screen through the same throttled stream.
        getThrottledNavigationEvents().setValue(TourRecordFragmentDirections.actions.toNumberValidationFragment());
    }

    public final void notifySafetyMissing() {
        this.safetyMissingEvent.setValue(Unit.INSTANCE);
    }

    public final void emitAddEvent() {
        this.addEvent.setValue(Unit.INSTANCE);
    }


    public final void onAddClick() {
        emitAddEvent();
    }

    public final void emitResumeEvent() {
        this.resumeEvent.setValue(Unit.INSTANCE);
    }


    public final void onResumeClick() {
        emitResumeEvent();
    }

    public final void onLocationUpdate(@NotNull Location location) {
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        // The marker jumps straight to each new fix, while the camera position below is moved
        // separately.
        getMarkerPosition().setValue(position);
        // The first fix sets currentPosition directly because there is nothing to animate from.
        // Later fixes pass the previous and new positions to animatePosition.
        if (getCurrentPosition().getValue() == null) {
            getCurrentPosition().setValue(position);
        } else {
            LatLng lastPosition = (LatLng) getCurrentPosition().getValue();
            Intrinsics.checkNotNull(lastPosition);
            animatePosition(lastPosition, position);
        }
        // Location reports 0 as the bearing when the fix carries none.
        this.bearing.setValue(Float.valueOf(location.getBearing()));
    }

    public final void setCurrentSpeed(float speed) {
        this.currentSpeed.setValue(Float.valueOf(speed));
    }

    public final void setCurrentIndex(int index) {
        getTourCount().setValue(Integer.valueOf(index));
    }

    public final void requestStart() {
        // A failed check has already emitted its own event, so the view must observe
        // noContactsEvent and safetyMissingEvent as well as startRequest.
        if (canStartTour()) {
            this.startRequest.setValue(Boolean.TRUE);
        }
    }


    public final void onStartClick() {
        requestStart();
    }

    public final void sendStopIntent() {
        setStopRequested(true);
        // finishTour runs before the state is read, so the logged distance is whatever
        // getTourStateLive holds after finishing.
        getTourRecorder().finishTour();
        Bundle bundle = new Bundle();
        String str = AnalyticsParams.distanceKey;
        TourRecordService.TourData state = (TourRecordService.TourData) getTourStateLive().getValue();
        Float distance = state == null ? null : state.getDistance();

        // The distance is cast to an int, which truncates it: 1234.9f is logged as 1234. A missing
        // state or distance logs 0.
        bundle.putInt(str, distance == null ? 0 : (int) distance.floatValue());
        getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.tourFinished, bundle);
        // Fired last, so observers react only after the analytics event is logged.
        this.stopEvent.setValue(Unit.INSTANCE);
    }


    private void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    // the recorder of the running tour
    private TourRecordService getTourRecorder() {
        // A process-wide instance from the companion rather than an injected one, so every caller
        // reaches the same recorder.
        return TourRecordService.Companion.getInstance();
    }

    public final void onStopClick() {
        this.logger.info("User wants to stop a tour.");
        sendStopIntent();
    }

    public final void navigateToTourSummary() {
        setStopRequested(false);
        NavigationLiveEvent<NavDirections> navigationEvent = getThrottledNavigationEvents();
        TourRecordFragmentDirections.Actions actions = TourRecordFragmentDirections.actions;
        TourRecordService.TourData state = (TourRecordService.TourData) getTourStateLive().getValue();
        // Throws NullPointerException when no tour state is held, so call this only after the
        // stopped tour's data is available.
        Intrinsics.checkNotNull(state);
        navigationEvent.setValue(actions.toNavigationTourFragment(state.getId()));
    }

    @NotNull
    public final MutableLiveData<Float> getBearing() {
        return this.bearing;
    }

    @NotNull
    public final LiveData<Float> getCurrentSpeed() {
        return this.currentSpeed;
    }

    @NotNull
    public final LiveData<Float> getMapZoom() {
        return this.mapZoom;
    }
}
