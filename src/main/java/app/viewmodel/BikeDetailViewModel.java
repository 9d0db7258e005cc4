/*
 * Backs a bike detail screen. The bike is loaded from a local id, edited through the manufacturer,
 * model, VIN, image and tracker setters, then validated, stored locally and synced to the server.
 * Writing bikeId drives the flow: the bikeLiveData map loads or creates the bike, which also
 * refreshes the manufacturer, the model list and the tracker, and the statistics map then sums
 * that bike's tours. Both are Transformations.map results, so their work runs only while they are
 * observed. Picked images stay pending until applyPendingImages copies them into the bike.
 * requestSave signals a save only once the permissions registered under request code 2112 are
 * granted.
 */
package app.viewmodel;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import at.dalvinix.R;
import at.dalvinix.dal.sync.BikeSyncService;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeManufacturerModel;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.TrackerDeviceModel;

import app.core.RemoteConfigService;
import app.livedata.SingleLiveEvent;
import app.navargs.ArrayNavArgs;
import app.navargs.BaseNavArgs;
import app.navargs.IntNavArgs;
import app.navigation.BikeFragmentDirections;
import app.network.ErrorLiveEvent;
import app.network.FormattedResourceText;
import app.network.ResourceText;
import app.network.VinTextWatcher;
import permission.PermissionState;
import app.service.AppSettingsManager;
import app.service.BikeManufacturerService;
import app.service.BikeModelService;
import app.service.BikeService;
import app.service.ImageManager;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BikeDetailViewModel extends BaseViewModel implements VinTextWatcher.VinValidationListener
{
    private final BikeService bikeService;
    private final BikeManufacturerService manufacturerService;
    private final BikeModelService bikeModelService;
    private final ImageManager imageService;
    private final BikeSyncService bikeSyncService;
    private final TourService tourService;
    private final UserProfileService userService;
    private final AppSettingsManager applicationService;
    private final TrackerDeviceService trackerDeviceService;
    private final RemoteConfigService remoteConfigService;

    private final Logger logger = LoggerFactory.getLogger(BikeDetailViewModel.class);

    /**
     * Source of bikeLiveData. Each setValue reruns the map and reloads the bike through loadBike,
     * which is why setBikeId only writes changed ids.
     */
    private final MutableLiveData<Long> bikeId;
    private final MutableLiveData<Boolean> metricUnits;
    /**
     * Set by loadBike to the same instance the bikeLiveData map returns. saveBike reads its sync
     * state after saving.
     */
    private final MutableLiveData<BikeModel> bike;
    private final MutableLiveData<List<BikeManufacturerModel>> manufacturers;
    private final MutableLiveData<BikeManufacturerModel> manufacturer;
    private final MutableLiveData<List<BikeModelModel>> models;
    /**
     * Tracker assigned to the loaded bike, or null. onTrackerClicked uses it to choose between the
     * tracker detail screen and tracker selection.
     */
    private MutableLiveData<TrackerDeviceModel> trackerDevice;

    /**
     * Cropped image waiting for applyPendingImages, which makes it the bike's profile image.
     */
    private ImageModel pendingProfileImage;
    /**
     * Earlier profile image kept by setPendingImage, so applyPendingImages can add it to the
     * gallery when it is replaced.
     */
    private ImageModel pendingGalleryImage;

    /**
     * Maps request codes to the permission states they need. Only code 2112 is registered here,
     * and both hasAllPermissions and requestSave use it.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> permissionStatuses;

    private final MutableLiveData<Integer> trackerMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> trackerAvailable = new MutableLiveData<>();
    private SingleLiveEvent<Unit> saveSuccessEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<List<TrackerDeviceModel>> trackerDevicesEvent = new SingleLiveEvent<>();

    private final ErrorLiveEvent<Unit> snackbarEvent;
    private final LiveData<BikeModel> bikeLiveData;
    /**
     * Last VIN check result: null when valid, an IntNavArgs for a warning, an ArrayNavArgs for an
     * error. Only the error form makes validateBike fail.
     */
    private final ObservableField<BaseNavArgs> vinValidation;
    private final VinTextWatcher vinValidator;
    private final LiveData<BikeStatistic> statistics;

    @Inject
    public BikeDetailViewModel(@NotNull BikeService bikeService,
                               @NotNull BikeManufacturerService manufacturerService,
                               @NotNull BikeModelService bikeModelService,
                               @NotNull ImageManager imageService,
                               @NotNull BikeSyncService bikeSyncService,
                               @NotNull TourService tourService,
                               @NotNull UserProfileService userService,
                               @NotNull AppSettingsManager applicationService,
                               @NotNull TrackerDeviceService trackerDeviceService,
                               @NotNull RemoteConfigService remoteConfigService) {
        super();

        this.bikeService = bikeService;
        this.manufacturerService = manufacturerService;
        this.bikeModelService = bikeModelService;
        this.imageService = imageService;
        this.bikeSyncService = bikeSyncService;
        this.tourService = tourService;
        this.userService = userService;
        this.applicationService = applicationService;
        this.trackerDeviceService = trackerDeviceService;
        this.remoteConfigService = remoteConfigService;

        bikeId = new MutableLiveData<>();
        metricUnits = new MutableLiveData<>();
        bike = new MutableLiveData<>();
        manufacturers = new MutableLiveData<>();
        manufacturer = new MutableLiveData<>();
        models = new MutableLiveData<>();
        trackerDevice = new MutableLiveData<>();

        // request code 2112 needs storage and camera access, both denied until granted
        HashMap<String, PermissionState> requiredPermissions = new HashMap<>();
        requiredPermissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionState.PERMISSION_DENIED);
        requiredPermissions.put(Manifest.permission.CAMERA, PermissionState.PERMISSION_DENIED);
        permissionStatuses = new HashMap<>();
        permissionStatuses.put(2112, requiredPermissions);

        // Both loads start before any bike id is known. Manufacturers arrive asynchronously and
        // are posted when the task succeeds.
        loadUser();
        loadManufacturers();

        trackerMessage.setValue(R.string.bike_detail_notracker);
        // The feature flag is read once here, so later flag changes are not reflected in this
        // instance.
        trackerAvailable.setValue(applicationService.isFeatureEnabled("tracker_available"));

        snackbarEvent = new ErrorLiveEvent<>();

        // The mapping reads bikeId directly. A null id yields a null bike; any other id goes
        // through loadBike, where 0 creates a new bike.
        bikeLiveData = Transformations.map(bikeId,(l) -> {
            if(bikeId.getValue() == null){
                return null;
            }
             return loadBikeByModelId(bikeId.getValue());
        });
        // Created before vinValidator, whose callbacks on this listener write into it.
        vinValidation = new ObservableField<>();
        // Recomputed each time bikeLiveData emits, so reloading the bike after a save refreshes
        // the tour totals.
        statistics =  Transformations.map(bikeLiveData,(bike)->{
            return loadStatisticsForBike(bike);
        });
        // The minimum VIN length comes from remote config and is read only here.
        vinValidator = new VinTextWatcher(this,remoteConfigService.getInt("bike_vin_min_length"));
    }


    /**
     * Sorts a copy of the service's list by name, with nameless manufacturers first, and posts it.
     * The constructor does not keep the returned task.
     */
    private Task<List<BikeManufacturerModel>> loadManufacturers() {
        return manufacturerService.getManufacturersAsync()
                .addOnSuccessListener((manufacturers) -> {
                   List<BikeManufacturerModel> sorted = new ArrayList<>(manufacturers);
                   sorted.sort(Comparator.comparing(BikeManufacturerModel::getName,
                           Comparator.nullsFirst(Comparator.<String>naturalOrder())));
                   this.manufacturers.postValue(sorted);
                });
    }

    /**
     * Delegates to computeStatistics with the bike's id, so a bike with a null id yields null
     * statistics.
     */
    private BikeStatistic loadStatisticsForBike(BikeModel bike){
        return computeStatistics(bike.getId());
    }


    /**
     * Loads the models of the selected manufacturer, or of id 0 when none is selected. It
     * publishes them sorted by name, with nameless models first. Callers must set the manufacturer
     * before calling this.
     */
    private void loadBikeModels(){
        var result =  bikeModelService.getBikeModels(getManufacturer().getValue()!=null ?
                getManufacturer().getValue().getManufacturerId() : 0);
        result = new ArrayList<>(result);
        result.sort(new BikeModelNameComparator<>());
        models.setValue(result);
    }

    private boolean isLocalBikeListEmpty(){
        var bikes = bikeService.getBikes();
        return  bikes.isEmpty();
    }

    /**
     * Reads the current bikeId value, which the map has already checked for null.
     */
    private BikeModel loadBikeByModelId(Long id){
        return loadBike(bikeId.getValue());
    }

     /**
      * Id 0 creates a new bike; any other id is looked up. Then the manufacturer is derived from
      * the bike's model, the model list is reloaded, and the tracker is looked up. The
      * manufacturer is set before loadBikeModels because that method reads it.
      */
     private BikeModel loadBike(long bikeId){
        BikeModel bike;
        if(bikeId == 0){
            logger.debug("No local bike id was passed. So create a new empty bike!");
            bike = bikeService.createBike();
        }else {
            logger.debug("Load bike with local id " + bikeId);
            bike = bikeService.findBikeById(bikeId);
        }
        if(bike.getProfileImage() == null || bike.getProfileImage().getLocalOriginalImageUrl() == null){
            logger.debug("Bikes profile image has no local url yet. Download bikes profile image now.");
            imageService.downloadLargeImage(bike.getProfileImage());
        }
        // A bike without a model passes null to the manufacturer lookup.
        manufacturer.setValue(manufacturerService.getManufacturer(bike.getModel() != null ? bike.getModel().getBikeManufacturer() : null));
        loadBikeModels();
        loadTrackerForBike(bike);
        this.bike.setValue(bike);
        return bike;
    }

    /**
     * Sums distance and duration over all of the bike's tours. For example, tours of 12.5 and 7.5
     * distance with 3600 and 1800 duration give 20.0, 5400 and a count of 2. No tours give zeros,
     * and a null id gives null.
     */
    private BikeStatistic computeStatistics(Long bikeId){
        if (bikeId == null){
            return null;
        }

        var tours = tourService.listByBikeId(bikeId);
        var totalDistance = 0f;
        for (TourModel tour : tours) {
            totalDistance += tour.getDistance();
        }
        var totalDuration = 0L;
        for (TourModel tour : tours) {
            totalDuration += tour.getDuration();
        }
        var totalToursCount = tours.size();
        return new BikeStatistic(totalDistance, totalDuration,totalToursCount);
    }

    /**
     * An unsaved bike keeps the current tracker message and device. Otherwise the message switches
     * on whether a tracker is found, and the device is set even when null, which clears a previous
     * one.
     */
    private void loadTrackerForBike(BikeModel bike) {
        if (bike.getId() == null || bike.getId() == 0) {
            logger.debug("Bike isn't saved yet ");
            return;
        }

        var tracker = trackerDeviceService.findTrackerByBikeId(bike.getId());

        if (tracker == null) {
            trackerMessage.setValue(R.string.bike_detail_notracker);
        } else {
            trackerMessage.setValue(R.string.tracker_tracker);
        }
        trackerDevice.setValue(tracker);
    }

    private void loadUser(){
        metricUnits.setValue(userService.isMetricUnits());
    }

    /**
     * An equal manufacturer is ignored, so the chosen model survives. A new one is stored first,
     * then the model is cleared and the model list is reloaded for it.
     */
    public void setManufacturer(@NotNull BikeManufacturerModel manufacturer) {

        if (manufacturer.equals(this.manufacturer.getValue())) {
            logger.debug("Manufacturer hasn't changed.");
            return;
        }
        this.manufacturer.setValue(manufacturer);
        setModel(null);

        loadBikeModels();
    }

    /**
     * Writes the model straight into the loaded bike without emitting a new bike value. With no
     * bike loaded, nothing is stored.
     */
    public void setModel(@Nullable BikeModelModel model){

        if (Objects.equals(model, this.bike.getValue() == null ? null : this.bike.getValue().getModel())){
            logger.debug("Model hasn't changed.");
            return;
        }

        if (this.bike.getValue() != null) {
            this.bike.getValue().setModel(model);
        }
    }

    /**
     * Only a changed id is written, because every write reruns loadBike and republishes the bike.
     */
    public void setBikeId(long bikeId){
        if (this.bikeId.getValue() == null || this.bikeId.getValue() != bikeId){
            this.bikeId.setValue(bikeId);
        }
    }

    /**
     * Unknown tracker ids are ignored. Otherwise the tracker is linked to the current bike,
     * stored, and its detail screen opened, using 0 if the tracker has no id.
     */
    public void assignTrackerToBike(long trackerId) {
        var device = trackerDeviceService.findTrackerById(trackerId);
        if (device == null) {
            return;
        }
        device.setBike(getBike().getValue());
        trackerDeviceService.updateTracker(device);
        navigateToTracker(device.getId() == null ? 0 : device.getId());
    }

    public boolean hasAllPermissions(){
        return areAllPermissionsGranted(2112);
    }

    /**
     * Deletes only a bike with a positive id, then writes its id into bikeId again. LiveData
     * dispatches even an unchanged value, so the map reruns loadBike.
     */
    public void removeBike() {

        long currentId = getBike().getValue() != null && getBike().getValue().getId() != null ? getBike().getValue().getId() : 0L;
        if (currentId > 0) {
            bikeService.deleteBike(getBike().getValue());
            bikeId.setValue(getBike().getValue() != null && getBike().getValue().getId() != null ? getBike().getValue().getId() : 0L);
        }
    }

    public void requestClose() {
        closeEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Both pending fields are cleared even when no bike is loaded, so in that case the images are
     * dropped.
     */
    public void applyPendingImages() {
        if (pendingProfileImage != null) {
            if (this.getBike().getValue() != null) {
                this.getBike().getValue().setProfileImage(pendingProfileImage);
            }
            pendingProfileImage = null;
        }
        if (pendingGalleryImage != null) {
            if (this.getBike().getValue() != null) {
                this.getBike().getValue().addImageToGallery(pendingGalleryImage);
            }
            pendingGalleryImage = null;
        }
    }

    public SingleLiveEvent<Unit> getSaveSuccessEvent(){
            return saveSuccessEvent;
    }

    public LiveData<BikeModel> getBike() {
        return bikeLiveData;
    }

    public LiveData<BikeStatistic> getStatistics() {
        return statistics;
    }

    public SingleLiveEvent<Unit> getCloseEvent() {
        return closeEvent;
    }

    @Override
    public void onWarning(@Nullable IntNavArgs args) {
        vinValidation.set(args);
    }

    public ErrorLiveEvent<Unit> getSnackbarEvent() {
        return snackbarEvent;
    }

    @Override
    public void onValid() {
        vinValidation.set(null);
    }

    @Override
    public void onError(@Nullable ArrayNavArgs args) {
        vinValidation.set(args);
    }

    public LiveData<BikeManufacturerModel> getManufacturer() {
        return manufacturer;
    }

    public LiveData<List<BikeManufacturerModel>> getManufacturers() {
        return manufacturers;
    }

    @NotNull
    public List<BikeManufacturerModel> getManufacturersOrEmpty() {
        var m = getManufacturers().getValue();
        return m == null ? Collections.emptyList() : m;
    }

    public LiveData<List<BikeModelModel>> getModels() {
        return models;
    }

    @NotNull
    public List<BikeModelModel> getModelsOrEmpty() {
        var mm = getModels().getValue();
        return mm == null ? Collections.emptyList() : mm;
    }

    public SingleLiveEvent<List<TrackerDeviceModel>> getTrackerDevicesEvent() {
        return trackerDevicesEvent;
    }

    public MutableLiveData<Integer> getTrackerMessage() {
        return trackerMessage;
    }

    public MutableLiveData<TrackerDeviceModel> getTrackerDevice() {
        return trackerDevice;
    }

    public VinTextWatcher getVinValidator() {
        return vinValidator;
    }

    public ObservableField<BaseNavArgs> getVinValidation() {
        return vinValidation;
    }

    public LiveData<Boolean> getMetricUnits(){
        return metricUnits;
    }

    public MutableLiveData<Boolean> getTrackerAvailable() {
        return trackerAvailable;
    }

    /**
     * If the permissions for code 2112 are granted, the save event fires. Otherwise the same code
     * is published as an int event so the view can request them.
     */
    public void requestSave() {
        if(hasAllPermissions()){
            saveSuccessEvent.setValue(Unit.INSTANCE);
        }else {
            getIntEvents().setValue(2112);
        }
    }

    /**
     * The current profile image becomes the gallery candidate only when one exists; otherwise an
     * earlier pending gallery image stays. Nothing reaches the bike until applyPendingImages runs.
     */
    public void setPendingImage(@NotNull Bitmap croppedBitmap) {

        var originalImage = bikeLiveData.getValue() == null ? null : bikeLiveData.getValue().getProfileImage();
        if (originalImage != null) {
            pendingGalleryImage = originalImage;
        }
        pendingProfileImage = imageService.createImageFromBitmap(croppedBitmap);
    }

    /**
     * With no tracker assigned, a null or empty tracker list opens the tracker list screen, and
     * otherwise the trackers are published so one can be chosen. An assigned tracker opens its
     * detail screen, with 0 for a missing id.
     */
    public void onTrackerClicked() {

        if (trackerDevice.getValue() == null) {
            var trackers = trackerDeviceService.getTrackers();
            if (trackers == null || trackers.isEmpty()) {
                navigateToTrackerList();
            } else {
                trackerDevicesEvent.setValue(trackers);
            }
        } else {
            navigateToTracker(trackerDevice.getValue().getId() == null ? 0 : trackerDevice.getValue().getId());
        }
    }

    @Override
    public HashMap<Integer, HashMap<String,PermissionState>> getPermissionStatuses() {
        return permissionStatuses;
    }

    public void navigateToTrackerList() {
        getThrottledNavigationEvents().setValue(BikeFragmentDirections.actions.toTrackerFragment());
    }

    public void navigateToTracker(long deviceId) {
        // the second argument keeps its default value
        getThrottledNavigationEvents().setValue(BikeFragmentDirections.Actions.toTrackerDetailFragment$default(
                BikeFragmentDirections.actions, deviceId, null, 2, null));
    }

    /**
     * If validation fails, nothing is saved, but the result is still taken from the current bike's
     * sync state.
     */
    public boolean saveBike() {
        if (validateBike()) {

            // When no bikes are stored locally yet, the bike being saved is marked active.
            if (isLocalBikeListEmpty()) {
                if (bikeLiveData.getValue() != null) {
                    bikeLiveData.getValue().setIsActive(true);
                }
            }

            var localId = bikeService.saveBike(getBike().getValue());
            // Writing the returned id reloads the bike through the map, so a newly created bike is
            // reloaded under its stored id and its tracker is looked up.
            bikeId.setValue(localId.getId());
            // The server sync runs asynchronously and its outcome is only logged. The return value
            // below does not wait for it.
            bikeSyncService.saveBikeToServer(bike.getValue())
                    .addOnCompleteListener((task)->{
                        logger.info("Sync bike to server completed.");
                    })
                    .addOnSuccessListener((t) ->{
                        logger.info("Sync bike to server succeeded.");
                    }).addOnFailureListener((e)->{
                        logger.error("Error on sync bike to server! ", e);
                    });
        }
      // True unless the sync state is unchanged or deleted. A missing bike or a null state also
      // yields true.
      return  (bike.getValue() == null ? null : bike.getValue().getSyncState()) != RecordSyncState.unchanged
              && (bike.getValue() == null ? null : bike.getValue().getSyncState()) != RecordSyncState.deleted;
    }

    /**
     * A model must be selected. An ArrayNavArgs VIN result then fails with a toast built from its
     * type as the resource and its values as format arguments, falling back to 0 and no arguments.
     * Warnings and valid VINs pass.
     */
    private boolean validateBike() {

        if (bikeLiveData.getValue() == null || bikeLiveData.getValue().getModel() == null) {
            logger.warn("Can't save bike because model wasn't selected!");
            getToastMessages().setValue(new ResourceText(R.string.error_bike_nomodelselected));
            return false;
        }

        if (vinValidation.get() instanceof ArrayNavArgs) {
            logger.warn("Can't save bike because the entered vin is invalid!");

            getToastMessages().setValue(new FormattedResourceText(vinValidation.get() == null ? 0 : vinValidation.get().getType(),
                    vinValidation.get() == null || vinValidation.get().getValues() == null ? new Object[]{} : vinValidation.get().getValues()));

            return false;
        }
        return true;
    }

    /**
     * Immutable tour totals for one bike. The no-argument constructor gives all zeros.
     */
    public static final class BikeStatistic {
        private  float totalDistance;
        private  long totalDuration;
        private  int tourCount;
        public BikeStatistic(){
            this(0f, 0L, 0);
        }

        public BikeStatistic(float totalDistance, long totalDuration, int tourCount) {
            this.totalDistance = totalDistance;
            this.totalDuration = totalDuration;
            this.tourCount = tourCount;
        }

        public float getTotalDistance() {
            return totalDistance;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public int getTourCount() {
            return tourCount;
        }

        /**
         * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
         * with floatToIntBits in hashCode.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if(this == other) return true;
            if (!(other instanceof BikeStatistic)) return false;
            boolean equal;
            if (Float.compare(totalDistance, ((BikeStatistic)other).totalDistance) != 0) {
                equal = false;
            } else if (totalDuration != ((BikeStatistic)other).totalDuration) {
                equal = false;
            } else if (tourCount != ((BikeStatistic)other).tourCount) {
                equal = false;
            } else {
                equal = true;
            }

            return equal;
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(totalDistance);
            result = 31 * result + Long.hashCode(totalDuration);
            result = 31 * result + tourCount;
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "BikeStatistic(totalDistance=" + totalDistance + ", totalDuration=" + totalDuration + ", tourCount=" + tourCount + ")";
        }
    }

}
