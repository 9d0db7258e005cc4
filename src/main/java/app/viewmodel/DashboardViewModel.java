/*
 * Backs the dashboard screen. It fetches up to four tours and maps them into preview rows, and it
 * keeps the unit setting, last known location and safety profile in LiveData. User actions become
 * navigation, analytics, int events or unit events for the view. Starting a tour runs ordered
 * permission and location checks before it logs and navigates. syncTrackerDevices uses the newest
 * tracker sync timestamp to choose between a full sync and a plain reload, and every sync path
 * ends in loadTrackerDevices, which clears the selection and publishes the tracker list.
 */
package app.viewmodel;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import analytics.AnalyticsEvents;
import analytics.AnalyticsParams;

import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.TrackerDeviceModel;

import com.google.android.gms.tasks.Task;

import config.ViewTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.navigation.TourFragmentDirections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import permission.PermissionState;

import app.core.DeviceService;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.ReferralService;
import app.service.SafetyProfileViewModel;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import app.livedata.SingleLiveEvent;

public final class DashboardViewModel extends MapViewModel {

    private final DeviceService deviceService;
    private final TourService tourService;
    private final EmergencyConfigService emergencyConfigService;
    private final EmergencyContactService emergencyContactService;
    private final UserProfileService userService;
    private final SafetyProfileViewModel safetyProfileService;
    private final TrackerDeviceSyncService trackerDeviceSyncService;
    private final TrackerDeviceService trackerDeviceService;
    private final Logger logger = LoggerFactory.getLogger(DashboardViewModel.class);
    /**
     * Source list for tourPreviews; only onToursFetched writes it.
     */
    private final MutableLiveData<List<TourModel>> observableTours = new MutableLiveData<>();
    /**
     * Read while previews are mapped; a null value is treated as metric.
     */
    private final MutableLiveData<Boolean> observableIsMetric = new MutableLiveData<>();
    private final MutableLiveData<Location> observableLastKnownLocation = new MutableLiveData<>();
    private final MutableLiveData<SafetyProfileViewModel.SafetyProfileModel> observableSafetyProfile = new MutableLiveData<>();
    /**
     * Single-shot flag that onToursFetched raises with true when the discount conditions hold.
     */
    private final SingleLiveEvent<Boolean> pendingPermissionEvent = new SingleLiveEvent<>();
    /**
     * Permission statuses returned by getPermissionStatuses, built once from the ViewTypes
     * entries.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> serviceMap = MapsKt.hashMapOf(ViewTypes.Companion.locationPermissions(), ViewTypes.Companion.backgroundLocationPermissions(), ViewTypes.Companion.smsPermissions(), ViewTypes.Companion.emergencyCenterPermissions());
    private final LiveData<List<TourPreviewItem>> tourPreviews;
    private final MutableLiveData<List<TrackerDeviceModel>> observableTrackerDevices;
    /**
     * Selected trackers; add, remove and tracker loading change this list in place instead of
     * replacing it.
     */
    private final MutableLiveData<List<TrackerDeviceModel>> selectedTrackerDevices;

    @Inject
    public DashboardViewModel(@NotNull AppSettingsManager applicationService, @NotNull DeviceService deviceService, @NotNull TourService tourService, @NotNull EmergencyConfigService emergencyConfigService, @NotNull EmergencyContactService emergencyContactService, @NotNull UserProfileService userService, @NotNull SafetyProfileViewModel safetyProfileService, @NotNull TrackerDeviceSyncService trackerDeviceSyncService, @NotNull TrackerDeviceService trackerDeviceService, @NotNull ReferralService referralService) {
        super(applicationService);
        this.deviceService = deviceService;
        this.tourService = tourService;
        this.emergencyConfigService = emergencyConfigService;
        this.emergencyContactService = emergencyContactService;
        this.userService = userService;
        this.safetyProfileService = safetyProfileService;
        this.trackerDeviceSyncService = trackerDeviceSyncService;
        this.trackerDeviceService = trackerDeviceService;
        // The mapping runs each time observableTours gets a value while tourPreviews is observed.
        // The unit flag is read at that moment, so a changed unit setting shows only after the
        // next tour fetch.
        LiveData<List<TourPreviewItem>> previews = Transformations.map(this.observableTours, tours -> mapTourPreviews(this, tours));
        this.tourPreviews = previews;
        this.observableTrackerDevices = new MutableLiveData<>();
        this.selectedTrackerDevices = new MutableLiveData<>();
        // Set before any fetch so the first preview mapping sees a real unit value instead of the
        // null fallback.
        this.refreshMetricSetting();
        this.observableLastKnownLocation.setValue(deviceService.getLastKnownLocation());
        // Gives addTrackerDevice and removeTrackerDevice a mutable list to work on; without it
        // their null checks would skip every change.
        this.selectedTrackerDevices.setValue(new ArrayList<>());
    }

    private final void fetchTours() {
        // Only success is handled; a failed fetch leaves the previous tours and previews as they
        // were.
        this.tourService.listAsyncWithLimit(4).addOnSuccessListener(tours -> onToursFetched(this, tours));
    }

    /**
     * Only logs the start event; the navigation itself happens in startTour.
     */
    private final void requestStartTour() {
        // On API 23 and later the event carries the battery optimization flag; older devices log
        // it without parameters.
        if (Build.VERSION.SDK_INT >= 23) {
            Bundle tourStartedParams = new Bundle();
            tourStartedParams.putBoolean(AnalyticsParams.batteryOptimizationEnabledKey, this.getApplicationService().isBatteryOptimizationActive());
            this.getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.tourStarted, tourStartedParams);
        } else {
            this.getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.tourStarted);
        }

    }

    /**
     * Checks run in a fixed order and the first failing one posts its event and returns false, so
     * the view handles one missing requirement per attempt; true comes only when every check
     * passes.
     */
    private final boolean checkTourStartPreconditions() {
        boolean preconditionsMet = false;
        if (!this.areAllPermissionsGranted(2116)) {
            this.getIntEvents().setValue(2113);
        } else if (this.userService.hasPremium() && (this.emergencyConfigService.isEmergencyCallAlertActive() || this.emergencyContactService.hasActiveContacts()) && !this.areAllPermissionsGranted(2119)) {
            this.getIntEvents().setValue(2119);
        } else if ((this.emergencyConfigService.isEmergencyCallAlertActive() || this.emergencyContactService.hasActiveContacts()) && !this.areAllPermissionsGranted(2118)) {
            this.getIntEvents().setValue(2118);
        } else if (!this.isLocationEnabled()) {
            // Location services switched off are reported as a unit event, separately from the int
            // permission events.
            this.getUnitEvents().setValue(Unit.INSTANCE);
        } else {
            preconditionsMet = true;
        }

        return preconditionsMet;
    }

    private final void loadTrackerDevices() {
        this.trackerDeviceService.loadTrackers().addOnSuccessListener(trackers -> onTrackerDevicesLoaded(this, trackers));
    }

    private final void runFullTrackerSync() {
        // The complete listener only logs; success and failure both reload trackers, so the list
        // refreshes whether or not the sync worked.
        this.trackerDeviceSyncService.startFullSync()
                .addOnCompleteListener(task -> onFullSyncComplete(this, task))
                .addOnSuccessListener(unit -> onFullSyncSucceeded(this, unit))
                .addOnFailureListener(ex -> onFullSyncFailed(this, ex));
    }

    private final void refreshMetricSetting() {
        this.observableIsMetric.setValue(this.userService.isMetricUnits());
    }

    public final void loadSafetyProfile() {
        this.observableSafetyProfile.setValue(this.safetyProfileService.getModel());
    }

    public final void openSafetyProfile() {
        this.logger.info("User wants to show safety profile.");
        this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toSafetyProfile());
    }

    public final void openTourDetail(long tourId) {
        this.logger.info("User wants to open tour detail.");
        // Passing null with mask 2 lets the second destination argument take its declared default.
        this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toTourDetail$default(TourFragmentDirections.actions, tourId, (String) null, 2, (Object) null));
    }

    public final void redeemDiscount(@NotNull String token) {
        // Any exception from reading the code or building the intent is logged and swallowed, and
        // a null intent posts nothing.
        try {
            String discountCode = this.userService.getDiscountCode();
            Intent redeemIntent = this.getApplicationService().buildCheckoutIntent(token, "", discountCode);
            if (redeemIntent != null) {
                this.getAppSettingsIntents().setValue(redeemIntent);
            }
        } catch (Exception e) {
            this.logger.error("Error on redeem discount!", e);
        }

    }

    public final void removeTrackerDevice(@NotNull TrackerDeviceModel tracker) {
        List<TrackerDeviceModel> selected = this.selectedTrackerDevices.getValue();
        if (selected != null) {
            selected.remove(tracker);
        }

        // Setting the same list again makes observers see the change made in place; without it
        // they would not be notified.
        this.selectedTrackerDevices.setValue(this.selectedTrackerDevices.getValue());
    }

    @Override
    public void centerMap() {
        // The map is centred only when 2116 is granted; otherwise 2116 is posted so the view can
        // ask for it.
        if (this.areAllPermissionsGranted(2116)) {
            super.centerMap();
        } else {
            this.getIntEvents().setValue(2116);
        }

    }

    public final void openAllTrips() {
        this.logger.info("User wants to show all trips.");
        this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toTourList());
    }

    public final void openTrackerDevice(@Nullable Long trackerId) {
        if (trackerId == null) {
            // A null id only logs, and no navigation happens.
            this.logger.debug("TrackerId is null. Can't open tracker.");
        } else {
            this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toTrackerDetail$default(TourFragmentDirections.actions, trackerId, (String) null, 2, (Object) null));
        }

    }

    public final void openTourSummary(@NotNull String tourId, long trackerId) {
        this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toTrackerTourRecord(tourId, trackerId));
    }

    public final void startTour() {
        // Logging and navigation happen only after all preconditions pass, with the analytics
        // event logged before the navigation.
        if (this.checkTourStartPreconditions()) {
            this.requestStartTour();
            this.getThrottledNavigationEvents().setValue(TourFragmentDirections.actions.toTourRecord());
        }

    }

    public final void onStartTourClicked() {
        this.logger.info("User wants to start a tour.");
        this.startTour();
    }

    public final void addTrackerDevice(@NotNull TrackerDeviceModel tracker) {
        List<TrackerDeviceModel> selected = this.selectedTrackerDevices.getValue();
        if (selected != null) {
            selected.add(tracker);
        }

        this.selectedTrackerDevices.setValue(this.selectedTrackerDevices.getValue());
    }

    public final void refreshTours() {
        this.fetchTours();
    }

    public final void syncTrackerDevices() {
        // Nothing happens when tracking is not available; otherwise onTrackerSyncCheck receives
        // the load result, whether it succeeded or failed.
        if (this.trackerDeviceService.isTrackingAvailable()) {
            this.trackerDeviceService.loadTrackers().addOnCompleteListener(task -> onTrackerSyncCheck(this, task));
        }

    }

    @NotNull
    public final Task<Location> updateLastKnownLocation() {
        // Returns the task so callers can wait on the store; the listener republishes the location
        // only when the store succeeded.
        Task<Location> task = this.deviceService.storeLastKnownLocation().addOnCompleteListener(storeTask -> onLocationStored(this, storeTask));
        return task;
    }

    @NotNull
    public final MutableLiveData<List<TrackerDeviceModel>> getSelectedTrackerDevices() {
        return this.selectedTrackerDevices;
    }

    @NotNull
    public final LiveData<Location> getLastKnownLocation() {
        return this.observableLastKnownLocation;
    }

    @NotNull
    public final MutableLiveData<SafetyProfileViewModel.SafetyProfileModel> getSafetyProfile() {
        return this.observableSafetyProfile;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getPendingPermissionEvent() {
        return this.pendingPermissionEvent;
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.serviceMap;
    }

    @NotNull
    public final LiveData<List<TourPreviewItem>> getTourPreviews() {
        return this.tourPreviews;
    }

    @NotNull
    public final MutableLiveData<List<TrackerDeviceModel>> getTrackerDevices() {
        return this.observableTrackerDevices;
    }

    public final boolean isLocationEnabled() {
        Boolean locationEnabled = this.deviceService.isLocationEnabled();
        return locationEnabled;
    }

    public final void refreshLocation() {
        // Publishes the cached location right away, then stores a fresh one, which is published
        // again if the store succeeds.
        this.observableLastKnownLocation.setValue(this.deviceService.getLastKnownLocation());
        this.updateLastKnownLocation();
    }

    private static final void onToursFetched(DashboardViewModel viewModel, List<TourModel> tours) {
        // Setting the tours triggers the preview mapping before the discount check.
        viewModel.observableTours.setValue(tours);
        // Raises the event only when a discount code exists, the discount info should be shown and
        // the user has no premium; for example, a premium user with a code gets no event.
        if (viewModel.userService.getDiscountCode() != null) {
            if (viewModel.getApplicationService().shouldShowDiscountInfo()) {
                if (!viewModel.userService.hasPremium()) {
                    viewModel.getPendingPermissionEvent().setValue(Boolean.TRUE);
                }
            }

        }
    }

    private static final List<TourPreviewItem> mapTourPreviews(DashboardViewModel viewModel, List<TourModel> tours) {
        // collectionSizeOrDefault only presizes the list to the number of tours.
        ArrayList<TourPreviewItem> previews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tours, 10));
        for (TourModel tour : tours) {
            // Example: three tours while the unit value is still null give three items with
            // isMetric true.
            Boolean isMetric = viewModel.observableIsMetric.getValue();
            previews.add(new TourPreviewItem(
                    tour.getId(),
                    tour.getName(),
                    tour.getStartedAt(),
                    tour.getDistance(),
                    tour.getDuration(),
                    isMetric == null ? Boolean.TRUE : isMetric
            ));
        }
        return previews;
    }

    private static final void onTrackerDevicesLoaded(DashboardViewModel viewModel, List<TrackerDeviceModel> trackers) {
        List<TrackerDeviceModel> selected = viewModel.getSelectedTrackerDevices().getValue();
        if (selected != null) {
            // Clears the previous selection before the new tracker list is published.
            selected.clear();
        }
        viewModel.getTrackerDevices().setValue(trackers);
    }

    private static final void onLocationStored(DashboardViewModel viewModel, Task storeTask) {
        if (storeTask.isSuccessful())
            viewModel.observableLastKnownLocation.setValue(viewModel.deviceService.getLastKnownLocation());
    }

    private static final void onTrackerSyncCheck(DashboardViewModel viewModel, Task<List<TrackerDeviceModel>> task) {
        // getResult is read only when the task succeeded; a failed load is treated as a null
        // list, which falls back to a full sync.
        List<TrackerDeviceModel> trackerDevices = task.isSuccessful() ? task.getResult() : null;
        Collection<Long> synchronisationTimes;
        if (trackerDevices == null) {
            synchronisationTimes = null;
        } else {
            synchronisationTimes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackerDevices, 10));
            for (TrackerDeviceModel device : trackerDevices) {
                Long syncTimestamp = device.getSyncTimestamp();
                // A tracker with no sync timestamp counts as 0, so it never raises the maximum.
                synchronisationTimes.add(syncTimestamp == null ? 0L : syncTimestamp);
            }
        }

        long lastSynchronisationTime = 0L;
        if (synchronisationTimes != null) {
            // maxOrNull is null for an empty list, which leaves lastSynchronisationTime at 0.
            Long latestTimestamp = (Long) CollectionsKt.maxOrNull(synchronisationTimes);
            if (latestTimestamp != null) {
                lastSynchronisationTime = latestTimestamp;
            }
        }

        // Known trackers synced within the last ten seconds only need to be reloaded.
        if (trackerDevices == null || trackerDevices.isEmpty()
                || lastSynchronisationTime < System.currentTimeMillis() - 10000L) {
            // Example: with now at 100000 ms the cutoff is 90000; a newest timestamp of 95000 only
            // reloads, while 85000, an empty list or a failed load starts a full sync.
            viewModel.runFullTrackerSync();
        } else {
            viewModel.logger.debug("Last auto tracker sync was not so long ago. Don't sync tracker devices automatically.");
            viewModel.loadTrackerDevices();
        }
    }

    private static final void onFullSyncComplete(DashboardViewModel viewModel, Task task) {
        viewModel.logger.debug("Fullsync of trackerDevices completed!");
    }

    private static final void onFullSyncSucceeded(DashboardViewModel viewModel, Unit unit) {
        viewModel.logger.debug("Fullsync of trackerDevices succeeded.");
        viewModel.loadTrackerDevices();
    }

    private static final void onFullSyncFailed(DashboardViewModel viewModel, Exception ex) {

        viewModel.logger.error("Fullsync of trackerDevices failed!", ex);
        // Reloads even after a failure so the view still gets the stored trackers.
        viewModel.loadTrackerDevices();

    }

    /**
     * Immutable preview row; no member changes its fields after construction, and equality covers
     * all six fields.
     */
    public static final class TourPreviewItem {
        @Nullable
        private Long id;
        @Nullable
        private String name;
        private long startedAt;
        private float distance;
        private long duration;
        private boolean isMetric;

        @Override
        @NotNull
        public String toString() {
            return "TourPreviewListModel(id=" + this.id + ", name=" + this.name + ", startDate=" + this.startedAt + ", distance=" + this.distance + ", duration=" + this.duration + ", isMetric=" + this.isMetric + ")";
        }

        @Override
        public int hashCode() {
            Long idValue = this.id;
            int result = (idValue != null ? idValue.hashCode() : 0) * 31;
            String nameValue = this.name;
            int nameHash = nameValue != null ? nameValue.hashCode() : 0;
            // Each field is folded in with the factor 31, with the float taken through
            // floatToIntBits; all-null, zero and false fields give 0, and only isMetric true gives
            // 1.
            result = ((((result + nameHash) * 31 + Long.hashCode(this.startedAt)) * 31 + Float.floatToIntBits(this.distance)) * 31 + Long.hashCode(this.duration)) * 31;
            return result + (this.isMetric ? 1 : 0);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof TourPreviewItem) {
                    TourPreviewItem other = (TourPreviewItem) o;
                    // Float.compare matches floatToIntBits in hashCode, so NaN distances compare
                    // equal and 0.0 differs from -0.0, which keeps equals and hashCode consistent.
                    if (Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name) && this.startedAt == other.startedAt && Float.compare(this.distance, other.distance) == 0 && this.duration == other.duration && this.isMetric == other.isMetric) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Nullable
        public final Long getId() {
            return this.id;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final long getStartedAt() {
            return this.startedAt;
        }

        public final float getDistance() {
            return this.distance;
        }

        public final long getDuration() {
            return this.duration;
        }

        public final boolean isMetric() {
            return this.isMetric;
        }

        public TourPreviewItem(@Nullable Long id, @Nullable String name, long startedAt, float distance, long duration, boolean isMetric) {
            this.id = id;
            this.name = name;
            this.startedAt = startedAt;
            this.distance = distance;
            this.duration = duration;
            this.isMetric = isMetric;
        }
    }
}
