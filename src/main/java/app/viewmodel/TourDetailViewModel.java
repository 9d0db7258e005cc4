/*
 * Backs a tour detail screen: setting a tour id makes the tour LiveData load it from TourService,
 * and loading then checks the GPS file is uploaded, compresses the sensor file and reads the
 * recorded locations. Those locations are posted to the inherited marker LiveData, which feeds
 * both the route lines and the chartsLoaded mapping that builds speed and altitude series keyed by
 * distance travelled. User actions such as camera, gallery, edit, share, bike choice and delete
 * are answered by posting one-shot events the screen observes. Images are saved first and only
 * attached to the tour when attachPendingImages is called, so the two calls must happen in that
 * order.
 */
package app.viewmodel;

import android.Manifest;
import android.graphics.Bitmap;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import analytics.AnalyticsEvents;

import app.core.DeviceService;
import app.livedata.SingleLiveEvent;
import app.navigation.TourFragmentDirections2;
import permission.PermissionState;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.ImageManager;
import app.service.MapService;
import app.service.TourService;
import app.service.UserProfileService;
import app.util2.FileCompressor;

import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.sensorfile.v1.data.LocationData;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.maps.model.LatLng;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TourDetailViewModel extends MapViewModel {

    private final DeviceService deviceService;
    private final TourService tourService;
    private final TourSyncService tourSyncService;
    private final MapService mapService;
    private final UserProfileService userService;
    private final BikeService bikeService;
    private final ImageManager imageService;
    private static final int REQ_CAMERA_PERMISSIONS = 2112;
    private final Logger logger = LoggerFactory.getLogger(TourDetailViewModel.class);
    private final MutableLiveData<Long> tourId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> publicTour = new MutableLiveData<>();

    /**
     * Permission states per request code; the camera request needs both storage and camera access,
     * and both start out as denied until something updates this map.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> permissions = MapsKt.hashMapOf(
            TuplesKt.to(REQ_CAMERA_PERMISSIONS, MapsKt.hashMapOf(
                    TuplesKt.to(Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionState.PERMISSION_DENIED),
                    TuplesKt.to(Manifest.permission.CAMERA, PermissionState.PERMISSION_DENIED)
                    ))
    );

    private final MutableLiveData<Boolean> selectionEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> collapsed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasAltitudeData = new MutableLiveData<>();

    private final SingleLiveEvent<Unit> navigateBack = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> navigateToCamera = new SingleLiveEvent<>();
    private final SingleLiveEvent<TourModel> navigateToTourEdit = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> navigateToGallery = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<BikeModel>> bikeChoices = new SingleLiveEvent<>();
    private SingleLiveEvent<Unit> bikeSelectionEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Boolean> panelVisible = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> mapExpanded = new SingleLiveEvent<>();

    private final SingleLiveEvent<Long> uploadTourId = new SingleLiveEvent<>();
    private final SingleLiveEvent<Long> deleteTourId = new SingleLiveEvent<>();

    /**
     * Images already saved through ImageManager but not yet in the tour's gallery; null means
     * nothing is waiting to be attached.
     */
    @Nullable
    private List<ImageModel> pendingImages;

    /**
     * Derived from tourId, so each new id, including the same id set again, re-runs loadTour; it
     * holds null when no id is set or the tour is not found.
     */
    private final LiveData<TourModel> tour;
    private final MutableLiveData<LineDataSet> speedData = new MutableLiveData<>();
    private final MutableLiveData<LineDataSet> altitudeData = new MutableLiveData<>();
    /**
     * Is true whenever markers have been mapped; reading its value matters less than the side
     * effects of the mapping, which fill speedData, altitudeData and hasAltitudeData.
     */
    private final LiveData<Boolean> chartsLoaded;

    /**
     * Constructor with dependency injection
     */
    @Inject
    public TourDetailViewModel(@NotNull AppSettingsManager applicationService,
                               @NotNull DeviceService deviceService,
                               @NotNull TourService tourService,
                               @NotNull TourSyncService tourSyncService,
                               @NotNull MapService mapService,
                               @NotNull UserProfileService userService,
                               @NotNull BikeService bikeService,
                               @NotNull ImageManager imageService,
                               @NotNull FileCompressor fileService) {
        super(applicationService);

        this.deviceService = deviceService;
        this.tourService = tourService;
        this.tourSyncService = tourSyncService;
        this.mapService = mapService;
        this.userService = userService;
        this.bikeService = bikeService;
        this.imageService = imageService;

        // The lambda reads tourId.getValue() instead of the passed id; both are the same value at
        // this point.
        tour = Transformations.map(tourId, id -> {
            if (tourId.getValue() == null) {
                return null;
            }

            return loadTour(tourId.getValue());
        });

        // X values are cumulative metres along the track. For three points 100 m and then 50 m
        // apart, the entries get x = 0, 100 and 150, and each speed entry carries its LatLng so a
        // chart point can be matched back to a map position.
        chartsLoaded = Transformations.map(getMutableMarkers(), (sensorDataList) -> {

            var altitudeEntries = new ArrayList<Entry>();
            var speedEntries = new ArrayList<Entry>();

            LocationData prevData = null;
            // Location.distanceBetween writes its result into index 0 of this array, so one array
            // is reused for every pair of points.
            var distanceResult = new float[1];
            var distanceInMeter = 0F;

            if(sensorDataList != null) {
                // Items that are not LocationData are skipped and do not move prevData, so
                // distance is measured only between consecutive location points.
                for (Object item : sensorDataList) {
                    if (item instanceof LocationData) {

                        if(prevData != null) {
                            Location.distanceBetween(prevData.getLat(), prevData.getLon(), ((LocationData) item).getLat(), ((LocationData) item).getLon(), distanceResult);

                            distanceInMeter += distanceResult[0];
                        }

                        // Don't use entries with 0 altitude. Otherwise GPS entries with no altitude
                        // would lead to wrong min altitude value and valleys at the chart.
                        if(((LocationData) item).getAlt() != 0) {
                            altitudeEntries.add(new Entry(distanceInMeter, (float) ((LocationData) item).getAlt()));
                        }
                        speedEntries.add(new Entry(distanceInMeter, ((LocationData) item).getSpeed(), new LatLng(((LocationData) item).getLat(), ((LocationData) item).getLon())));

                        prevData = (LocationData) item;
                    }
                }
            }

            // Fix incorrect minAltitude value if necessary.
            // This can happen when there hasn't been an altitude value
            // on initial tour sync. In this case the server passes 0 as minAltitude.
            Integer minAltitude = altitudeEntries.stream().min(Comparator.comparing(Entry::getY)).map(it -> (int) it.getY()).orElse(null);

            // The tour may still be null here if markers arrive before it loads; then only the
            // charts are updated.
            if(!Objects.equals(minAltitude, getTour().getValue() == null ? null : getTour().getValue().getMinAltitude())) {
                if(getTour().getValue() != null) {
                    getTour().getValue().setMinAltitude(minAltitude);
                }
            }

            altitudeData.setValue(new LineDataSet(altitudeEntries, "Altitude"));
            speedData.setValue(new LineDataSet(speedEntries, "Speed"));

            // An empty altitude series maxes out at 0, so the flag is false; it is true only when
            // some altitude is above 0.
            hasAltitudeData.setValue(altitudeEntries.stream().map(Entry::getY).max(Float::compareTo).orElse(0F) > 0);

            return true;
        });

        loadPublicState();
    }

    private void requestBikeSelection() {
        var bikes = bikeService.getBikes();

        if (bikes.isEmpty()) {
            // No bikes exist yet, so the screen is sent to the bike screen instead of showing a
            // choice.
            getThrottledNavigationEvents().setValue(TourFragmentDirections2.factory.actionTourDetailToBike(0L));

        } else if (bikes.size() == 1) {

        } else if (bikes.size() > 1) {
            // Several bikes are posted as choices; whatever the user picks is expected to come
            // back through setTourBike.
            bikeChoices.setValue(bikes);
        }
    }

    private void loadPublicState() {
        publicTour.setValue(userService.isMetricUnits());
    }

    /**
     * Returns the tour right away; the file checks, uploads and location reads it starts finish
     * later and update LiveData on their own.
     */
    private TourModel loadTour(long tourId) {
        logger.debug("Load tour with local id " + tourId);
        var tour = tourService.getTourById(tourId);

        if(tour == null) {
            return null;
        }

        // Without a local GPS file nothing is uploaded or compressed; the file is fetched first
        // and the locations are read only after the download succeeds.
        if(tourService.hasGpsFile(tour.getId())) {
            // Only upload tours with gps file.
            ensureGpsFileUploaded(tour);
            compressSensorFile(tour);
            loadTourData(tour);
        } else {
            logger.info("File for tour not found! Try to download it again.");
            downloadTourFile(tour);
        }

        return tour;
    }

    private void downloadTourFile(TourModel tour) {
        // A failed download has no listener here, so the markers and charts simply stay empty.
        tourService.downloadTourFile(tour)
                .addOnSuccessListener(it -> loadTourData(tour));
    }

    private void fetchNameSuggestion(TourModel tour) {
        // The suggestion arrives later, so the current tour is checked again in the callback to
        // avoid overwriting a name the user typed in the meantime.
        tourService.suggestTourName(tour)
                .addOnSuccessListener((name) -> {
                    try {
                        if (name == null || name.isEmpty()) {
                            logger.debug("No name suggestion found! Leave it empty.");
                            return;
                        }

                        if ((getTour().getValue() == null ? null : getTour().getValue().getName()) != null
                                && !"".equals(getTour().getValue() == null ? null : getTour().getValue().getName())) {
                            logger.debug("Don't set tour name suggestion! User already entered a name!");
                            return;
                        }

                        if (getTour().getValue() != null) {
                            getTour().getValue().setName(name);
                        }

                    } catch (Exception ex){
                        logger.error("Error after getNameSuggestionAsync!", ex);
                    }
                })
                .addOnFailureListener((exception) -> logger.error("Error on get name suggestions!", exception));
    }

    private void ensureGpsFileUploaded(TourModel tour) {
        // Make sure the gps file will be uploaded.
        if (tour.getGpsFileUploadedAt() != 0L) {
            return;
        }

        logger.info("GPS file isn't synchronized yet! Try to upload it now.");

        if (tour.getGpsFile() == null || tour.getGpsFile().isEmpty()) {
            logger.warn("Tour hasn't set a gps file anymore! Don't continue with uploading it.");
            return;
        }

        // Only gzip files are uploaded; an unzipped file is compressed first and the upload is
        // requested from the compression callback.
        if (!tour.getGpsFile().endsWith(".gz")) {
            logger.info("GPS file isn't zipped yet! Zip it first before uploading it.");
            compressGpsFile(tour);
        } else {
            logger.info("GPS file is already zipped! Start upload");
            requestGpsUpload(tour);
        }
    }

    private void requestGpsUpload(TourModel tour) {
        // The upload itself is done by whoever observes uploadTourId; this only posts the tour's
        // local id.
        uploadTourId.setValue(tour.getId());
    }

    private void onSensorFileZipped(String gzip) {
        if (gzip != null && !"".equals(gzip)) {
            setSensorFile(gzip);
        }
    }

    /**
     * Changes only the in-memory model held by tour; a later saveTour, such as the one in
     * syncTourToServer, is what writes it.
     */
    private void setSensorFile(String sensorFile) {
        var tour = this.tour.getValue();

        if (tour != null) {
            tour.setSensorFile(sensorFile);
        }
    }

    private boolean hasCameraPermission() {
        return areAllPermissionsGranted(REQ_CAMERA_PERMISSIONS);
    }

    /**
     * Each bitmap is turned into an image and saved straight away; the resulting list replaces any
     * earlier pending list and waits for attachPendingImages.
     */
    public void addImages(@NotNull List<Bitmap> bitmaps) {
        List<ImageModel> images = new ArrayList();
        for(var bitmap : bitmaps) {
            var newImage = imageService.createImageFromBitmap(bitmap);
            images.add(imageService.saveImage(newImage));
        }
        pendingImages = images;
    }

    public void removeImage(long imageId) {
        removeImageById(imageId);
    }

    /**
     * Images with a null id never match; when no image matches, or there is no tour or gallery,
     * nothing is removed or deleted.
     */
    private void removeImageById(long imageId) {
        var imageToRemove = tour.getValue() == null
                ? null
                : tour.getValue().getImages() == null
                ? null
                : tour.getValue().getImages().stream().filter(it -> it.getId() != null && it.getId() == imageId).findFirst().orElse(null);

        if (imageToRemove == null) {
            return;
        }

        if(getTour().getValue() != null) {
            getTour().getValue().removeImageFromGallery(imageToRemove);
        }

        // The image is removed from the gallery and then deleted through ImageManager, so it
        // leaves both the tour and the image store.
        imageService.deleteImage(imageToRemove);
    }

    private void compressGpsFile(TourModel tour) {
        var gpsFile = tour.getGpsFile();
        // A missing path or file on disk ends the process here, so no upload is requested for that
        // tour.
        if (gpsFile == null || !new File(gpsFile).exists()) {
            return;
        }

        // A null or empty result from compression is ignored, and so is a failure, which has no
        // listener.
        new FileCompressor()
                .compressAsync(gpsFile)
                .addOnSuccessListener(it -> {
                    if (it != null && !"".equals(it)) {
                        onGpsFileZipped(it);
                    }
                });
    }

    private void onGpsFileZipped(String gzip) {
        try {
            // Uses the tour held at the time compression finishes, not the one passed to
            // compressGpsFile, and saves it so the .gz path is kept before the upload event is
            // posted.
            var tour = this.tour.getValue();

            if (tour != null) {
                tour.setGpsFile(gzip);
                tourService.saveTour(tour);
                requestGpsUpload(tour);
            }
        } catch (Exception ex) {
            logger.error("Error on upload gps file after compressing it. ", ex);
        }
    }

    private void compressSensorFile(TourModel tour) {
        try {
            // A null path or one already ending in .gz needs no work, and any exception here is
            // swallowed so loading the tour goes on.
            String sensorFilePath = tour.getSensorFile();

            if (sensorFilePath != null && !sensorFilePath.endsWith(".gz")) {
                logger.info("Sensor File isn't zipped yet! Zip it now.");

                if (new File(sensorFilePath).exists()) {
                    // Don't wait for zipping.
                    new FileCompressor()
                            .compressAsync(sensorFilePath)
                            .addOnSuccessListener(it -> onSensorFileZipped(it));
                }
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Map detail 2 (the speed colours) is passed on as a flag to route-line creation; name suggestions are only
     * requested when the tour still has no name.
     */
    public void loadTourData(@NotNull TourModel tour) {
        tourService.readTourLocationsAsync(tour)
            .addOnSuccessListener((sensorData) -> {
                // Posting the locations here is what triggers the chartsLoaded mapping for
                // observers of the charts.
                getMutableMarkers().setValue(sensorData);

                Integer mapType = getMapLayer().getValue();
                mapService.createRouteLinesAsync(tour, sensorData, mapType != null && mapType == 2)
                    .addOnSuccessListener(it -> getMutablePolylines().setValue(it));

                if(tour.getName() == null || tour.getName().equals("")) {
                    fetchNameSuggestion(tour);
                }
            });
    }

    /**
     * Upload the tour to the server.
     */
    public boolean syncTourToServer() {
        // With no tour loaded there is nothing to sync, and the method returns true.
        var tour = this.tour.getValue();

        if(tour == null) {
            return true;
        }

        // The locally saved copy is what gets sent; the upload runs in the background and is only
        // logged, so the return value does not show whether it worked.
        TourModel sessionTour = tourService.saveTour(tour);

        // Upload to server
        tourSyncService.saveToServer(sessionTour)
            .addOnCompleteListener((it) -> logger.debug("Sync tour to server completed."))
            .addOnSuccessListener((it) -> logger.debug("Sync tour to server succeeded."))
            .addOnFailureListener((it) -> logger.error("Error on sync tour to server! ", it));

        // Reports whether the saved tour still has local changes according to its sync state right
        // after saving.
        return sessionTour.getSyncState() != RecordSyncState.unchanged;
    }

    public void onBikeRequired() {
        // A tour without a bike goes through chooseBikeForTour, which assigns a single bike
        // automatically; a tour that already has one goes through requestBikeSelection.
        if((tour.getValue() == null ? null : tour.getValue().getBike()) == null) {
            chooseBikeForTour();
        } else {
            requestBikeSelection();
        }
    }

    public void openCamera() {
        if(hasCameraPermission()) {
            navigateToCamera.setValue(Unit.INSTANCE);
        } else {
            // Posts the camera request code so the screen can ask for the permissions; the camera
            // opens only on a later call, once they are granted.
            getIntEvents().setValue(REQ_CAMERA_PERMISSIONS);
        }
    }

    public void onCameraClicked() {
        openCamera();
    }

    private void chooseBikeForTour() {
        var bikes = bikeService.getBikes();

        if(bikes.isEmpty()) {
            getThrottledNavigationEvents().setValue(TourFragmentDirections2.factory.actionTourDetailToBike(0L));
        } else if (bikes.size() == 1) {
            // With exactly one bike there is nothing to choose, so it is assigned at once.
            this.setTourBike(bikes.get(0));
        } else if(bikes.size() > 1) {
            bikeChoices.setValue(bikes);
        }
    }

    /**
     * A null bike is passed on as well, and the active bike in BikeService is updated even when no
     * tour is loaded.
     */
    public void setTourBike(@Nullable BikeModel bikeModel) {

        if(tour.getValue() != null) {
            tour.getValue().setBike(bikeModel);
        }

        bikeService.setActiveBike(bikeModel);
    }

    public void setTourId(long tourId) {
        this.tourId.setValue(tourId);
    }

    public void navigateToShare() {
        // Every argument has a fallback when the tour or its fields are null: id 0, public true,
        // an empty name, and zero distance, duration and speed.
        getFirebaseAnalyticsTracker().track(AnalyticsEvents.shareTourImageShown);

        getThrottledNavigationEvents().setValue(TourFragmentDirections2.factory
                .actionTourToSocialSharing(tour.getValue() == null
                                ? 0L
                                : tour.getValue().getId() == null
                                ? 0L
                                : tour.getValue().getId(),
                        getPublicTour().getValue() == null
                        ? true
                        : getPublicTour().getValue(),
                        tour.getValue() == null
                                ? ""
                                : tour.getValue().getName() == null
                                ? ""
                                : tour.getValue().getName(),
                        tour.getValue() == null
                                ? 0F
                                : tour.getValue().getDistance(),
                        tour.getValue() == null
                                ? 0L
                                : tour.getValue().getDuration(),
                        tour.getValue() == null
                                ? 0F
                                : tour.getValue().getAvgSpeed())
                );
    }

    public void deleteTour() {
        var tour = this.tour.getValue();

        // Setting the same id again makes the tour mapping run loadTour once more after the
        // delete, so the tour LiveData is refreshed from TourService.
        if(tour != null) {
            tourService.deleteTour(tour);
            tourId.setValue(tour.getId());
        }
    }

    public void loadTourByRemoteId(@NotNull String id) {
        Unit r = null;
        var t = tourService.getTourByRemoteId(id);

        if(t != null) {
            tourId.setValue(t.getId());
            r = Unit.INSTANCE;
        }

        // A remote id without a local tour posts a unit event so the screen can leave; the tour
        // LiveData keeps whatever it held before.
        if(r == null) {
            logger.warn("Tour for remoteId " + id + " wasn't found! Maybe it isn't synced yet. Navigate up to tour list.");
            getThrottledUnitEvents().setValue(Unit.INSTANCE);
        }
    }

    public void onEditClicked() {
        if(canEditTour()) {
            // Trigger to show progress bar.
            setLoading(true);
            navigateToTourEdit.setValue(tour.getValue());
        }
    }

    public void openGallery() {
        navigateToGallery.setValue(Unit.INSTANCE);
    }

    public void attachPendingImages() {
        // The pending list is cleared even when no tour is loaded, so in that case those saved
        // images are not attached to any tour.
        if (pendingImages != null) {
            if(tour.getValue() != null) {
                tour.getValue().addImageToGallery(pendingImages);
            }
            pendingImages = null;
        }
    }

    public void onEditTourClicked() {
        onEditClicked();
    }

    public void togglePanel() {
        // The map's full screen is the opposite of its current state (selectionEnabled), with null
        // treated as not full screen.
        panelVisible.setValue(!(selectionEnabled.getValue() == null ? false : selectionEnabled.getValue()));
    }

    /**
     * Example: with collapsed never set, the null becomes true and mapExpanded receives false.
     */
    public void toggleMapExpanded() {
        // The panel's state is the opposite of its current one (collapsed); null, before the first
        // toggle, is the collapsed panel the screen starts with (arrow at 0°).
        mapExpanded.setValue(!(collapsed.getValue() == null ? true : collapsed.getValue()));
    }

    public void refreshGpsUploadedAt() {
        // Reads the stored tour again, using id 0 when there is none, and copies only its upload
        // time onto the in-memory tour; if the lookup finds nothing, the time is reset to 0.
        var refreshedTour = tourService.getTourById(tour.getValue() == null ? 0 : tour.getValue().getId() == null ? 0 : tour.getValue().getId());

        if(tour.getValue() != null) {
            tour.getValue().setGpsFileUploadedAt(refreshedTour == null ? 0 : refreshedTour.getGpsFileUploadedAt());
        }
    }

    public void refreshDeleteTourId() {
        // Posts null when no tour is loaded, so observers must handle a missing id.
        Long id = tour.getValue() == null ? null : tour.getValue().getId();

        getDeleteTourId().setValue(id);
    }

    private boolean canEditTour() {
        // Editing is always allowed.
        return true;
    }

    public SingleLiveEvent<Unit> getNavigateToCamera() {
        return navigateToCamera;
    }

    public MutableLiveData<LineDataSet> getAltitudeData() {
        return altitudeData;
    }

    public LiveData<Boolean> getChartsLoaded() {
        return chartsLoaded;
    }

    public SingleLiveEvent<Unit> getNavigateToGallery() {
        return navigateToGallery;
    }

    public SingleLiveEvent<Unit> getNavigateBack() {
        return navigateBack;
    }

    public SingleLiveEvent<Boolean> getMapExpanded() { return mapExpanded; }

    public MutableLiveData<Boolean> getSelectionEnabled() { return selectionEnabled; }

    public SingleLiveEvent<List<BikeModel>> getBikeChoices() { return bikeChoices; }

    public SingleLiveEvent<Unit> getBikeSelectionEvent() { return bikeSelectionEvent; }

    public SingleLiveEvent<Long> getDeleteTourId() {
        return deleteTourId;
    }

    public SingleLiveEvent<TourModel> getNavigateToTourEdit() {
        return navigateToTourEdit;
    }

    public MutableLiveData<Boolean> getHasAltitudeData() { return hasAltitudeData; }

    public MutableLiveData<LineDataSet> getSpeedData() {
        return speedData;
    }

    public SingleLiveEvent<Boolean> getPanelVisible() {
        return panelVisible;
    }

    public LiveData<TourModel> getTour() {
        return tour;
    }

    public SingleLiveEvent<Long> getUploadTourId() {
        return uploadTourId;
    }

    public MutableLiveData<Boolean> getCollapsed() {
        return collapsed;
    }

    public LiveData<Boolean> getPublicTour() { return publicTour; }

    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        // Returns the map itself, not a copy, so whatever a caller changes in it changes the
        // states the camera check reads.
        return permissions;
    }
}
