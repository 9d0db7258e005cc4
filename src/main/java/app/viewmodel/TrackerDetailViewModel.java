/*
 * Backs the tracker detail screen. The tracker's database id in modelId drives the screen: each
 * emission runs the tracker mapping, and that runs loadTracker, which fills the address, selected
 * bike, geofence radius, alarm countdown, filtered alarms and battery chart. User actions change
 * the mapped tracker model in memory. pushTrackerToServer saves it locally and then uploads it,
 * and fetchTrackerFromServer runs a full download and re-emits the id so everything reloads. Sync
 * problems post snackbar messages with a retry action; retryCount counts the retry taps and
 * switches to a contact-support message on the third. Navigation and settings intents go out
 * through LiveData events inherited from PermissionViewModel.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.model.BaseModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.TrackerDeviceAlarmModel;
import at.dalvinix.model.TrackerDeviceModel;
import at.dalvinix.model.TrackerDeviceStatusModel;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.Task;

import app.service.BikeService;
import app.service.SafetyProfileViewModel;
import app.service.TrackerDeviceAlarmService;
import app.service.TrackerDeviceService;

import app.remote.UserRemoteRepository;

import app.core.DeviceService;
import app.core.RemoteConfigService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.model3.ActivationMode;
import app.model3.PowerMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.navigation.TrackerFragmentDirections;

import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.EntryXComparator;

import app.network.LiteralText;
import app.network.ResourceText;
import app.network.UiText;

import app.service.ApplicationContextHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import permission.PermissionState;

import app.livedata.SingleLiveEvent;

import kotlin.collections.CollectionsKt;

public final class TrackerDetailViewModel extends PermissionViewModel {

    /**
     * Permission states handed to the base class through getPermissionStatuses, keyed first by an
     * integer and then by a string.
     */
    @NotNull
    private final HashMap<Integer, HashMap<String, PermissionState>> permissionStates = new HashMap<>();

    /**
     * The service to manage all trackers of the user.
     */

    @NotNull
    private final TrackerDeviceService trackerService;

    /**
     * The Service to save and load tracker alarams.
     */

    @NotNull
    private final TrackerDeviceAlarmService trackerAlarmService;

    /**
     * The service to manage all bikes of the user.
     */
    @NotNull
    private final BikeService bikeService;

    /**
     * Runs the full download, uploads the shown tracker and lists its latest status reports; each
     * call returns a Task whose listeners run the static callbacks below.
     */
    @NotNull
    private final TrackerDeviceSyncService trackerSyncService;

    /**
     * The service to load remote config values.
     */
    @NotNull
    private final RemoteConfigService remoteConfigService;

    /**
     * Answers isNumberValidationRequired and getEmergencyCenters for updateValidationRequired; its
     * number-validation LiveData is also reused as profileEnabled.
     */
    @NotNull
    private final SafetyProfileViewModel your_profile;

    /**
     * Source of the battery-optimization flag, read once by the batteryOptimized initializer and
     * again by each updateBatteryOptimized call.
     */
    @NotNull
    private final DeviceService deviceService;

    /**
     * Counts retry taps since the last contact-support message. Both alerts offer a retry while it
     * is 0, 1 or 2, and they reset it to 0 once it reaches 3.
     */
    private int retryCount = 0;

    private final Logger log = LoggerFactory.getLogger(TrackerDetailViewModel.class);

    /**
     * Database id of the shown tracker. Every setValue, even of the same id, makes the tracker
     * mapping call loadTracker again, so the sync callbacks re-set it to refresh the screen.
     */
    @NotNull
    private final MutableLiveData<Long> modelId = new MutableLiveData<>();

    /**
     * Label text derived from selectedBike by buildTrackerLabel.
     */
    @NotNull
    private final LiveData<UiText> tracker_label;

    @NotNull
    private final MutableLiveData<List<TrackerDeviceAlarmModel>> alarms = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<String> address = new MutableLiveData<>();

    /**
     * One-shot event carrying the shown tracker's IMEI, posted by updateImei.
     */
    @NotNull
    private final SingleLiveEvent<String> imei = new SingleLiveEvent<>();

    @NotNull
    private final MutableLiveData<Integer> geofenceRadius = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<Integer> alarmCountdown = new MutableLiveData<>();

    /**
     * Chart series of bike battery voltage over status time, rebuilt by onReportsLoaded on each
     * successful report load.
     */
    @NotNull
    private final MutableLiveData<LineDataSet> batteryReports = new MutableLiveData<>();

    /**
     * Bike of the shown tracker, or null when none is assigned; written by loadTracker and setBike
     * and mapped into tracker_label.
     */
    @NotNull
    private final MutableLiveData<BikeModel> selectedBike;

    /**
     * Tracker for the current modelId. As a Transformations.map result it only recomputes while it
     * has an active observer, and its value stays null until then, so hasTracker and every method
     * reading tracker.getValue() depend on the screen observing it.
     */
    @NotNull
    private final LiveData<TrackerDeviceModel> tracker;

    /**
     * Taken from the safety profile service, not created here, so its value follows that service's
     * number validation state.
     */
    @NotNull
    private final MutableLiveData<Boolean> profileEnabled;

    /**
     * Prepares a button with snackbar action to retry the data loading from server!
     */

    @NotNull
    private final View.OnClickListener fetchRetryListener;

    /**
     * Prepares a button with snackbar action to retry the data synchronization with server!
     */

    @NotNull
    private final View.OnClickListener syncRetryListener;

    /**
     * Set only to true while the data transfer from server is in progress.
     */

    @NotNull
    private final MutableLiveData<Boolean> syncing;

    /**
     * One-shot event with the bikes offered for assignment, posted by offerUnassignedBikes.
     */
    @NotNull
    private final SingleLiveEvent<List<BikeModel>> bikeSelection;

    /**
     * Number of days for which tracker alarms are shown, read from remote config.
     */

    @NotNull
    private final Lazy messageLimitDays;

    /**
     * Readonly value that indicates whether the crash detection feature is enabled in remote config.
     */

    @NotNull
    private final Lazy calreTorEnabled;

    /**
     * Lazily created LiveData holding the battery-optimization flag; getBatteryOptimized unwraps
     * it and updateBatteryOptimized refreshes it.
     */
    @NotNull
    private final Lazy batteryOptimized;

    /**
     * True when phone number validation is required or getEmergencyCenters returns true;
     * recomputed on every loadTracker call.
     */
    @NotNull
    private final MutableLiveData<Boolean> validationRequired;

    /**
     * Starts as false and is only written through setLoading2.
     */
    @NotNull
    private final MutableLiveData<Boolean> loading3 = new MutableLiveData<>(false);

    /**
     * Set while the tracker's alarms are loaded.
     */
    @NotNull
    private final MutableLiveData<Boolean> messagesLoading = new MutableLiveData<>(false);

    /**
     * Whether the gateway number is saved as a contact; not known (false) until set.
     */
    @NotNull
    private final MutableLiveData<Boolean> dalvinixContactSaved = new MutableLiveData<>(false);

    /**
     * Construct the tracker detail model instance.
     *
     * @param trackerDeviceService      A service instance to manage the tracker devices.
     * @param trackerDeviceAlarmService A service instance to manage the alarm collection.
     * @param bikeService               A service instance to manage the bike data.
     * @param trackerDeviceSyncService  A service instance to manage tracker data sync.
     * @param remoteConfigService       A service to load remote config values.
     * @param safetyProfileService      A service to query the phone validation status.
     * @param deviceService a wrapper service around the android api and device details.
     */
    @Inject
    public TrackerDetailViewModel(@NotNull TrackerDeviceService trackerDeviceService, @NotNull TrackerDeviceAlarmService trackerDeviceAlarmService, @NotNull BikeService bikeService, @NotNull UserRemoteRepository userSyncAdapter, @NotNull TrackerDeviceSyncService trackerDeviceSyncService, @NotNull RemoteConfigService remoteConfigService, @NotNull SafetyProfileViewModel safetyProfileService, @NotNull DeviceService deviceService) {
        super();
        // Each null service makes the call throw with the parameter's name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(trackerDeviceService, "trackerDeviceService");
        Intrinsics.checkNotNullParameter(trackerDeviceAlarmService, "trackerDeviceAlarmService");
        Intrinsics.checkNotNullParameter(bikeService, "bikeService");
        Intrinsics.checkNotNullParameter(userSyncAdapter, "userSyncAdapter");
        Intrinsics.checkNotNullParameter(trackerDeviceSyncService, "trackerDeviceSyncService");
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        Intrinsics.checkNotNullParameter(safetyProfileService, "safetyProfileService");
        Intrinsics.checkNotNullParameter(deviceService, "deviceService");
        this.trackerService = trackerDeviceService;
        this.trackerAlarmService = trackerDeviceAlarmService;
        this.bikeService = bikeService;
        this.trackerSyncService = trackerDeviceSyncService;
        this.remoteConfigService = remoteConfigService;
        this.your_profile = safetyProfileService;
        this.deviceService = deviceService;
        // Reuses the service's LiveData instance, so a value written through either object is seen
        // by both.
        this.profileEnabled = safetyProfileService.getNumberValidationLiveData();
        SingleLiveEvent<List<BikeModel>> singleLiveEvent = new SingleLiveEvent<List<BikeModel>>();
        this.bikeSelection = singleLiveEvent;
        MutableLiveData<BikeModel> mutableLiveData = new MutableLiveData<BikeModel>();
        this.selectedBike = mutableLiveData;
        // Reads remote config key tracker_messagelist_limit_days with a default of 3 days and
        // narrows the long to int.
        class MessageLimitDaysInitializer extends Lambda<Integer> implements Function0<Integer> {

            public final int getMessageLimitDays() {
                return (int) TrackerDetailViewModel.this.getRemoteConfigService().getLong("tracker_messagelist_limit_days", 3L);
            }

            @Override
            public Integer invoke() {
                return this.getMessageLimitDays();
            }

            MessageLimitDaysInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy runs the initializer once, on the first getMessageLimitDays call, and then
        // returns the cached number for the life of this view model, so later remote config
        // changes are not seen.
        this.messageLimitDays = LazyKt.lazy(new MessageLimitDaysInitializer());
        // Wraps the remote config flag tracker_crash_detection_feature_enabled, default false, in
        // a LiveData created on first access.
        class CalreTorEnabledInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

            @Override
            public final MutableLiveData<Boolean> invoke() {
                MutableLiveData liveData = new MutableLiveData();
                liveData.setValue(Boolean.valueOf(TrackerDetailViewModel.this.getRemoteConfigService().getBoolean("tracker_crash_detection_feature_enabled", false)));
                return (MutableLiveData)liveData;
            }

            CalreTorEnabledInitializer() {
                super(0);
            }
        }
        this.calreTorEnabled = LazyKt.lazy(new CalreTorEnabledInitializer());
        // Captures the battery-optimization state at first access; after that only
        // updateBatteryOptimized changes it.
        class BatteryOptimizedStatusInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

            @Override
            public final MutableLiveData<Boolean> invoke() {
                MutableLiveData liveData = new MutableLiveData();
                liveData.setValue(Boolean.valueOf(TrackerDetailViewModel.this.getDeviceService().isBatteryOptimized()));
                return (MutableLiveData)liveData;
            }

            BatteryOptimizedStatusInitializer() {
                super(0);
            }
        }
        this.batteryOptimized = LazyKt.lazy(new BatteryOptimizedStatusInitializer());
        this.validationRequired = new MutableLiveData<Boolean>();
        // Every modelId emission runs mapTracker and therefore loadTracker, with all of its side
        // effects.
        this.tracker = Transformations.map(this.modelId, it -> mapTracker(this, it));
        // Recomputed on each selectedBike change.
        this.tracker_label = Transformations.map(this.selectedBike, bike -> buildTrackerLabel(this, bike));
        // Built once, so every snackbar retry action reuses the same listener instances.
        this.fetchRetryListener = view -> onFetchRetryClick(this, view);
        this.syncRetryListener = view -> onSyncRetryClick(this, view);
        this.syncing = new MutableLiveData<Boolean>();
    }

    /**
     * Posts a snackbar message that inform user to retry the sync action!
     */
    private final void showDataNotSyncedAlert() {
        // With retryCount 0, 1 or 2 the message stays until dismissed and offers a retry bound to
        // syncRetryListener. At 3 the counter resets and a contact-support message with no action
        // is posted with duration 0, which Snackbar treats as LENGTH_LONG.
        if (this.retryCount <= 2) {
            PermissionViewModel.Companion.getSnackBarMessages().setValue(new PermissionViewModel.SnackBarMessage(
                            new ResourceText(R.string.alert_datanotsynced_message),
                            new PermissionViewModel.SnackBarAction(new ResourceText(R.string.general_retry), syncRetryListener),
                            Snackbar.LENGTH_INDEFINITE));
        } else {
            this.retryCount = 0;
            PermissionViewModel.Companion.getSnackBarMessages().setValue(
                    new PermissionViewModel.SnackBarMessage(new ResourceText(R.string.alert_datanotsyncedcontactsupport_message), null, 0));
        }
    }

    /**
     * Informs the user that the tracker sync has failed, after repeated retries that he needs to contact the support.
     */

    private final void showDataSyncFailedAlert() {
        // Same threshold as the upload alert, but the retry action restarts the full download
        // through fetchRetryListener. Besides retry taps, it is only reached from loadTracker for
        // a tracker that was never synced.
        if (this.retryCount <= 2) {
            PermissionViewModel.Companion.getSnackBarMessages().setValue(new PermissionViewModel.SnackBarMessage(
                            new ResourceText(R.string.alert_datasyncfailed_message),
                            new PermissionViewModel.SnackBarAction(new ResourceText(R.string.general_retry), fetchRetryListener),
                            Snackbar.LENGTH_INDEFINITE));
        } else {
            this.retryCount = 0;
            PermissionViewModel.Companion.getSnackBarMessages().setValue(
                    new PermissionViewModel.SnackBarMessage(new ResourceText(R.string.alert_datasyncfailedcontactsupport_message), null, 0));
        }
    }

    /**
     * Runs when the fetch task finishes, whether it succeeded or failed, so syncing is cleared on
     * both paths.
     */
    private static final void onFetchCompleted(TrackerDetailViewModel this$0, Task<Unit> it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.getSyncing().setValue(Boolean.FALSE);
        this$0.log.debug("Sync tracker from server completed.");
    }

    /**
     * Re-emits the shown tracker's id so the mapping reloads it from the freshly synced data. If
     * no tracker was mapped, the id becomes null and mapTracker yields null.
     */
    private static final void onFetchSucceeded(TrackerDetailViewModel this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.log.debug("Sync tracker from server succeeded.");
        MutableLiveData<Long> mutableLiveData = this$0.modelId;
        BaseModel baseModel = this$0.getTracker().getValue();
        mutableLiveData.setValue(baseModel == null ? null : baseModel.getId());
    }

    /**
     * Only logs the error; syncing is cleared by onFetchCompleted.
     */
    private static final void onFetchFailed(TrackerDetailViewModel this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.log.error("Error on sync tracker from server! ", (Throwable)it);
    }

    /**
     * The tap counts toward the limit checked by showDataSyncFailedAlert before the download
     * starts again.
     */
    private static final void onFetchRetryClick(TrackerDetailViewModel this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.log.debug("User want to retry sync tracker device!");
        this$0.retryCount++;
        this$0.fetchTrackerFromServer();
    }

    /**
     * Like onFetchRetryClick but repeats the upload; taps on both actions add to the same
     * retryCount.
     */
    private static final void onSyncRetryClick(TrackerDetailViewModel this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.log.debug("User want to retry sync tracker device!");
        this$0.retryCount++;
        this$0.pushTrackerToServer();
    }

    /**
     * Logs only; unlike the download, the upload does not touch syncing.
     */
    private static final void onPushCompleted(TrackerDetailViewModel this$0, Task<Unit> it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.log.debug("Sync tracker to server completed.");
    }

    /**
     * Setting modelId to its own value still notifies observers, so the tracker reloads with its
     * updated sync state.
     */
    private static final void onPushSucceeded(TrackerDetailViewModel this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.log.debug("Sync tracker to server succeeded.");
        MutableLiveData<Long> mutableLiveData = this$0.modelId;
        mutableLiveData.setValue(mutableLiveData.getValue());
    }

    /**
     * The posted alert's retry action calls pushTrackerToServer again.
     */
    private static final void onPushFailed(TrackerDetailViewModel this$0, Exception it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.log.error("Error on sync tracker to server! ", (Throwable)it);
        this$0.showDataNotSyncedAlert();
    }

    /**
     * Returns null while no id is set; otherwise loadTracker both returns the model and refreshes
     * the dependent LiveData.
     */
    private static final TrackerDeviceModel mapTracker(TrackerDetailViewModel this$0, Long it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.modelId.getValue() == null) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return this$0.loadTracker(it);
    }

    public final void add_address() {
        log.info("User want to add ridehelp phone number as contact!");
        // Uses the throttled navigation events of the base class to open the add-as-contact
        // screen.
        getThrottledNavigationEvents().setValue(TrackerFragmentDirections.factory.actionTrackerToAddDalviNixAsContact());
    }

    public final void activate_assistance() {
        log.info("User wants to activate emergency contacts for tracker.");
        getThrottledNavigationEvents().setValue(TrackerFragmentDirections.factory.actionTrackerToEmergencyContact());
    }

    public final void activateNotifications() {
        Intent intent;
        log.info("User wants to activate notifications for app!");
        // From Android 8.0 (API 26) the per-app notification settings page is opened; older
        // versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        } else {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        }
        // Both intents carry the package extra naming this app's package.
        intent.putExtra("android.provider.extra.APP_PACKAGE", ApplicationContextHolder.getPackageName());
        getAppSettingsIntents().setValue(intent);
    }

    /**
     * Changes the mapped tracker in memory only, and nothing is saved until pushTrackerToServer.
     * It is ignored when no tracker is mapped.
     */
    public final void batteryStatus(@NotNull ActivationMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        TrackerDeviceModel value = this.tracker.getValue();
        if (value != null) {value.setBatteryChargeMode(mode);
        }
    }

    /**
     * In-memory change like batteryStatus; ignored without a mapped tracker.
     */
    public final void updateSleepMode(@NotNull PowerMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        TrackerDeviceModel value = this.tracker.getValue();
        if (value != null) {
            value.setSleepMode(mode);
        }
    }

    public final void refresh() {
        fetchTrackerFromServer();
    }

    public final void refreshBikeSelection() {
        offerUnassignedBikes();
    }

    public final void validatePhoneNumber() {
        log.info("User wants to validate the phone number!");
        getThrottledNavigationEvents().setValue(TrackerFragmentDirections.factory.actionTrackerToNumberValidation());
    }

    /**
     * Offers the bikes without an assigned tracker for selection, or opens the bike creation if
     * there are none.
     */

    private final void offerUnassignedBikes() {
        // Keeps the bikes whose id no tracker points to. For example, bikes 1, 2 and 3 with
        // trackers on bikes 1 and 3 leave only bike 2, and the shown tracker's own bike counts as
        // assigned too.
        Iterable bikes = bikeService.getBikes();
        Iterable trackers = trackerService.getTrackers();

        // Only trackers linked to a bike contribute ids.
        ArrayList assignedTrackers = new ArrayList();
        for (Object element : trackers) {
            if (((TrackerDeviceModel)element).getBike() != null) {
                assignedTrackers.add(element);
            }
        }
        // retrieve the ids of all bikes with assigned trackers.
        ArrayList assignedBikeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(assignedTrackers, 10));
        for (Object element : assignedTrackers) {
            BaseModel bike = ((TrackerDeviceModel)element).getBike();
            assignedBikeIds.add(bike == null ? null : bike.getId());
        }

        // Throws if the bike service returned null.
        Intrinsics.checkNotNullExpressionValue(bikes, "availableBikes");
        ArrayList list = new ArrayList();
        for (Object element : bikes) {
            if (!assignedBikeIds.contains(((BikeModel)element).getId())) {
                list.add(element);
            }
        }
        // No free bike: the bike destination is opened with id 0 instead of an existing bike's id.
        if (list.isEmpty()) {
            log.info("No bikes without assigned tracker found. Open empty bike view to create a new bike, because user has no bike or every bike is assigned to a tracker.");
            getThrottledNavigationEvents().setValue(TrackerFragmentDirections.factory.actionTrackerToBike(0L));
            return;
        }
        // Any non-empty list gets here, so even a single free bike is posted for the selection
        // dialog rather than assigned directly.
        if (list.size() >= 1) {
            log.info("Open bike selection dialog, because one or more bikes without an assigned tracker where found.");
            bikeSelection.setValue(list);
        }
    }

    private final void observeReports(String tracker) {
        // Only a success listener is attached, so a failed load leaves the previous chart values
        // in place.
        trackerSyncService.listLatestStatus(tracker).addOnSuccessListener(reports -> onReportsLoaded(this, reports));
    }

    private static final void onReportsLoaded(TrackerDetailViewModel this$0, List<TrackerDeviceStatusModel> reports) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.log.debug("Found " + reports.size() + " reports!");
        // Each report becomes one chart point, with x the status timestamp as a float and y the
        // bike battery voltage; a missing value becomes 0. For example, a report at time 1000 with
        // voltage 12 gives (1000.0, 12.0), and one without a voltage gives (1000.0, 0.0).
        ArrayList data = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(reports, "reports");
        for (TrackerDeviceStatusModel it : reports) {
            float f;
            Long l = it.getStatusTimestamp();
            float x = l == null ? 0.0f : (float)l.longValue();
            Integer n = it.getBikeBatteryVoltage();
            if (n == null) {f = 0.0f;
            } else {
                f = n.intValue();
            }
            data.add(new Entry(x, f));
        }
        // EntryXComparator sorts by ascending x, the order a chart LineDataSet expects, whatever
        // order the reports arrived in.
        Collections.sort(data, new EntryXComparator());
        this$0.getBatteryReports().setValue(new LineDataSet((List<Entry>)data, "Battery"));
    }

    /**
     * Loads the alarms of the given tracker that aren't older than the message limit.
     *
     * @param trackerRemoteId The unique remote id of the tracker.
     * @see TrackerDeviceAlarmService
     */

    private final void observeAlarms(String trackerRemoteId) {
        // messagesLoading is set before the request and cleared in the complete listener, so it
        // resets after success and after failure. All alarms are requested; onAlarmsLoaded keeps
        // only this tracker's recent ones.
        messagesLoading.setValue(true);
        trackerAlarmService.getAlarmsAsync().addOnSuccessListener(alarms -> onAlarmsLoaded(this, trackerRemoteId, alarms))
                .addOnCompleteListener(task -> messagesLoading.setValue(false));
    }

    private static final void onAlarmsLoaded(TrackerDetailViewModel this$0, String trackerRemoteId, List<TrackerDeviceAlarmModel> alarms) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MutableLiveData<List<TrackerDeviceAlarmModel>> mutableLiveData = this$0.getAlarms();
        Intrinsics.checkNotNullExpressionValue(alarms, "alarms");
        // Keeps alarms of this tracker whose status time lies within the last getMessageLimitDays
        // days. An alarm of this tracker without a status timestamp makes checkNotNull throw.
        Collection filtered = new ArrayList();
        for (Object element : alarms) {
            boolean bl2;
            TrackerDeviceAlarmModel it = (TrackerDeviceAlarmModel)element;
            if (Intrinsics.areEqual(it.getTrackerDeviceId(), trackerRemoteId)) {
                long l = System.currentTimeMillis();
                Long l2 = it.getStatusTimestamp();
                Intrinsics.checkNotNull(l2);
                // The window in milliseconds is 60 * 24 * 60 * 1000 * days; with the default of 3
                // days that is 259,200,000 ms, and the operands are longs so the product does not
                // overflow int.
                bl2 = l - l2.longValue() < (long)60 * (long)24 * (long)60 * (long)1000 * (long)this$0.getMessageLimitDays();
            } else {
                bl2 = false;
            }
            if (!bl2) continue;
            filtered.add(element);
        }
        mutableLiveData.setValue((List<TrackerDeviceAlarmModel>)filtered);
    }

    /**
     * Loads the tracker with the given database id and updates the values shown for it.
     *
     * @param id The unique database id of the tracker.
     * @see TrackerDeviceModel
     */

    @Nullable
    public final TrackerDeviceModel loadTracker(long id) {
        // For an unknown id the address, bike, alarms and chart keep their previous values, while
        // geofenceRadius and alarmCountdown become null.
        TrackerDeviceModel tracker = trackerService.findTrackerById(id);
        TrackerDeviceModel it = tracker;
        if (it != null) {
            address.setValue(trackerService.getAddress(it));
            // The selected bike mirrors the tracker's bike and is null when none is assigned.
            if (it.getBike() != null) {
                selectedBike.setValue(it.getBike());
            } else {
                selectedBike.setValue(null);
            }
            // Alarms are requested even when the remote id is null; the status reports only when
            // it is set.
            observeAlarms(it.getRemoteId());
            String remoteId = it.getRemoteId();
            if (remoteId != null) {
                observeReports(remoteId);
            }
            // informs the user if the tracker has never been synced successfully!
            if (it.getSyncState() != RecordSyncState.isDirty && it.getSyncTimestamp() == null) {
                // A record that isn't dirty and has no sync timestamp triggers the sync-failed
                // alert on every reload.
                showDataSyncFailedAlert();
            }
        }
        geofenceRadius.setValue(tracker == null ? null : tracker.getGeofenceRadius());
        alarmCountdown.setValue(tracker != null ? tracker.getAlarmCountdownTime() : null);
        // Validation state is re-read on every load, including when the id is unknown.
        updateValidationRequired();
        return tracker;
    }

    /**
     * Saves the shown tracker and syncs it to the server. Returns whether the tracker is neither
     * unchanged nor deleted.
     */

    public final boolean pushTrackerToServer() {
        // Saves locally first and re-sets modelId with the saved id. That reloads the mapped
        // tracker synchronously, so the upload sends the reloaded model.
        if (hasTracker()) {
            modelId.setValue(trackerService.updateTracker(tracker.getValue()).getId());
            trackerSyncService.saveToServer(tracker.getValue())
                    .addOnCompleteListener(task -> onPushCompleted(this, task))
                    .addOnSuccessListener(unit -> onPushSucceeded(this, unit))
                    .addOnFailureListener(e -> onPushFailed(this, e));
        }
        // The result comes from the local sync state of the tracker after the save, not from the
        // upload, which finishes later. A dirty tracker gives true, an unchanged or deleted one
        // false, and with no tracker mapped the null state equals neither, so it also gives true.
        BaseModel baseModel = tracker.getValue();
        RecordSyncState localSyncState = baseModel != null ? baseModel.getSyncState() : null;
        boolean bl = false;
        if (localSyncState != RecordSyncState.unchanged) {
            baseModel = tracker.getValue();
            if ((baseModel != null ? baseModel.getSyncState() : null) != RecordSyncState.deleted) {
                bl = true;
            }
        }
        return bl;
    }

    /**
     * Set the id of the selected tracker. Does nothing if the new id is equal to the existing one.
     *
     * @param trackerModelId The unique id of the selected tracker device.
     */
    public final void setTrackerId(long trackerModelId) {
        // Skips an equal id so that no extra reload runs through the mapping; the sync callbacks
        // re-set the same id when they need a reload.
        MutableLiveData<Long> localMutableLiveData = this.modelId;
        Long current = localMutableLiveData.getValue();
        if (current == null || current.longValue() != trackerModelId) {
            localMutableLiveData.setValue(trackerModelId);
        }
    }

    /**
     * Selects the tracker with the given remote id, or navigates up if it isn't found.
     */

    public final void selectTrackerByRemoteId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        BaseModel baseModel = trackerService.findTrackerByRemoteId(id);
        // An unknown remote id posts a throttled unit event instead of changing modelId.
        if(baseModel==null)
        {log.warn("Tracker for remoteId " + id + " wasn't found! Maybe it isn't synced yet. Navigate up to parent screen.");
            getThrottledUnitEvents().setValue(Unit.INSTANCE);
        } else {
            // Sets the id unconditionally, so even an unchanged id reloads the tracker.
            modelId.setValue(baseModel.getId());
        }
    }

    public final void setBike(@NotNull BikeModel newBike) {
        Intrinsics.checkNotNullParameter(newBike, "newBike");
        // Only a bike with a non-null, non-zero id is assigned. The tracker is then saved locally
        // and modelId re-set with the saved id, which reloads it, but nothing is uploaded here.
        try {if (newBike.getId() != null && newBike.getId() != 0) {
                selectedBike.setValue(newBike);
                TrackerDeviceModel trackerDeviceModel = tracker.getValue();
                if (trackerDeviceModel != null) {
                    trackerDeviceModel.setBike(newBike);
                }
                MutableLiveData<Long> localMutableLiveData = modelId;
                localMutableLiveData.setValue(this.trackerService.updateTracker(tracker.getValue()).getId());
                return;
            }
            log.warn("Can't add bike to tracker, because it looks like this bike isn't saved already.");
        } catch (Exception ex){
            log.error("Error on set bike for tracker!", ex);
        }
    }

    /**
     * Start the tracker sync from server.
     */

    public final void fetchTrackerFromServer() {
        // syncing is set before the download and cleared in onFetchCompleted; a successful
        // download re-emits the id to reload the tracker.
        syncing.setValue(Boolean.TRUE);
        trackerSyncService.startFullSync()
                .addOnCompleteListener(task -> onFetchCompleted(this, task))
                .addOnSuccessListener(unit -> onFetchSucceeded(this, unit))
                .addOnFailureListener(e -> onFetchFailed(this, e));
    }

    public final void setLocation() {
        log.debug("User wants to synchronize tracker!");
        // Saves and uploads the shown tracker; the returned flag is dropped.
        pushTrackerToServer();
    }

    public final void setLoading2(boolean value) {
        loading3.setValue(value);
    }

    /** Whether the app may post notifications, set by the screen on each resume: the binding reads it as getLoading2(). */
    public final void setNotificationsEnabled(boolean enabled) {
        setLoading2(enabled);
    }

    public final void updateBatteryOptimized() {
        // Re-reads the flag from the device service; the first call also creates the lazy
        // LiveData.
        getBatteryOptimized().setValue(deviceService.isBatteryOptimized());
    }

    public final void updateValidationRequired() {
        // Both conditions are read anew from the profile service on each call.
        validationRequired.setValue(your_profile.isNumberValidationRequired() || your_profile.getEmergencyCenters());
    }

    public final void deleteTracker() {
        TrackerDeviceModel trackerDeviceModel = tracker.getValue();
        long l = 0;
        // A missing tracker or id leaves l at 0, so nothing is deleted.
        if (trackerDeviceModel != null && (trackerDeviceModel != null && (trackerDeviceModel.getId()!=null))){
            l=trackerDeviceModel.getId();
        }
        if (l > 0) {
            // delete the shown tracker.
            if (tracker.getValue() != null) {
                trackerService.delete(tracker.getValue());
                Long id = 0L;
                TrackerDeviceModel deletedTracker = tracker.getValue();
                if (deletedTracker != null && deletedTracker.getId() != null) {
                    id = deletedTracker.getId();
                }
                // Re-sets modelId from the same model's id, so the mapping runs again and
                // loadTracker looks that id up anew after the delete.
                modelId.setValue(id);
            }
        }
    }

    public final void updateImei() {
        // Posts the shown tracker's IMEI as a one-shot event, or null when no tracker is mapped.
        if (trackerService.getTrackers().size() > 1) {
            SingleLiveEvent<String> singleLiveEvent = imei;

            TrackerDeviceModel trackerDeviceModel = tracker.getValue();
            singleLiveEvent.setValue(trackerDeviceModel == null ? null : trackerDeviceModel.getImei());
        } else {
            SingleLiveEvent<String> singleLiveEvent = imei;
            TrackerDeviceModel trackerDeviceModel = tracker.getValue();
            singleLiveEvent.setValue(trackerDeviceModel == null ? null : trackerDeviceModel.getImei());
        }
    }

    private static final UiText buildTrackerLabel(final TrackerDetailViewModel this$0, BikeModel bike) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads selectedBike's current value, the same bike the mapping passes in. For example, a
        // bike whose manufacturer name is "A" and model name is "B" gives the literal "A - B", and
        // no bike gives the select-bike resource text.
        final BikeModel it = this$0.getSelectedBike().getValue();
        UiText result = null;
        if (it != null) {
            result = new LiteralText((this$0.getBikeService().getManufacturerName((BikeModel)it) + " - ") + this$0.getBikeService().getBikeModelName((BikeModel)it));
        }
        return result == null ? (UiText)new ResourceText(R.string.tracker_detail_selectbike) : result;
    }

    private final boolean hasTracker() {
        // False while the tracker mapping has no observer or the id matches no tracker.
        return this.tracker.getValue() != null;
    }

    @NotNull
    public final MutableLiveData<Integer> getAlarmCountdown() {
        return alarmCountdown;
    }

    @NotNull
    public final MutableLiveData<List<TrackerDeviceAlarmModel>> getAlarms() {
        return this.alarms;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading2() {
        return loading3;
    }

    @NotNull
    public final MutableLiveData<LineDataSet> getBatteryReports() {
        return batteryReports;
    }

    @NotNull
    public final MutableLiveData<BikeModel> getSelectedBike() {
        return selectedBike;
    }

    @NotNull
    public final LiveData<UiText> getTrackerLabel() {
        return tracker_label;
    }

    @NotNull
    public final BikeService getBikeService() {
        return bikeService;
    }

    @NotNull
    public final MutableLiveData<Boolean> getBatteryOptimized() {
        // The first call runs the lazy initializer and reads the device service.
        return (MutableLiveData<Boolean>)((Object)batteryOptimized.getValue());
    }

    @NotNull
    public final SingleLiveEvent<String> getImei() {
        return imei;
    }

    @NotNull
    public final DeviceService getDeviceService() {
        return deviceService;
    }

    @NotNull
    public final MutableLiveData<Integer> getGeofenceRadius() {
        return geofenceRadius;
    }

    @NotNull
    public final MutableLiveData<Boolean> getValidationRequired() {
        return validationRequired;
    }

    @NotNull
    public final SingleLiveEvent<List<BikeModel>> getBikeSelection() {
        return bikeSelection;
    }

    @NotNull
    public final RemoteConfigService getRemoteConfigService() {
        return remoteConfigService;
    }

    @NotNull
    public final LiveData<TrackerDeviceModel> getTracker() {
        return tracker;
    }

    public final int getMessageLimitDays() {
        // The first call reads remote config; later calls return the cached number.
        return ((Number)messageLimitDays.getValue()).intValue();
    }

    @NotNull
    public final MutableLiveData<Boolean> getProfileEnabled() {
        return profileEnabled;
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return permissionStates;
    }

    @NotNull
    public final MutableLiveData<Boolean> getMessagesLoading() {
        return messagesLoading;
    }

    @NotNull
    public final MutableLiveData<Boolean> getDalvinixContactSaved() {
        return dalvinixContactSaved;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSyncing() {
        return syncing;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCalreTorEnabled() {
        // The first call reads remote config and creates the LiveData; later calls return the same
        // instance.
        return (MutableLiveData<Boolean>)((Object)calreTorEnabled.getValue());
    }

}
