/*
 * Gathers everything a tour-sharing screen needs from one tour id: it loads the tour, reads or
 * downloads its GPS file, samples the location points, builds route polylines and resolves a share
 * link. The tour LiveData is a Transformations.map over tourId, so that whole chain starts only
 * while something observes getTour. Gallery, stock and tour image URIs sit in separate lists;
 * loadCategory copies the chosen list into visibleImages. Picking an image or size records
 * pendingCategory, and the share action logs an analytics event with that category before firing
 * the image event or the link event. Camera and storage actions emit request codes 2112 and 2117
 * through the base class's int events when their permission is not granted.
 */
package app.viewmodel;

import analytics.AnalyticsEvents;
import analytics.AnalyticsParams;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import at.dalvinix.dal.sync.UrlShortenService;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.sensorfile.v1.data.LocationData;
import at.dalvinix.sensorfile.v1.data.SensorData;

import app.service.AppSettingsManager;
import app.service.MapService;
import app.service.TourService;

import permission.PermissionState;

import com.google.android.gms.maps.model.PolylineOptions;

import app.account.StorageService;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.livedata.SingleLiveEvent;

/**
 * TourShareViewModel
 *
 * This ViewModel prepares the data required for sharing a tour. It loads and processes
 * location data, route polylines, and images, making them ready to be rendered into shareable
 * visual or textual content.
 * <p>
 * It interacts with underlying services such as {@link MapService}, {@link StorageService}, and {@link TourService}
 * to fetch and process data like stock images, tour metadata, sensor data and route polylines.
 * The prepared data is then exposed through LiveData objects for observation by the UI layer.
 * <p>
 * Extends {@link BaseViewModel} to inherit common ViewModel behaviors and permissions management.
 */
public final class TourShareViewModel extends BaseViewModel {

    /**
     * Source of the images offered for sharing; loadCategory copies the matching list into
     * visibleImages, and MAP shows an empty list instead.
     */
    public enum ImageCategory {
        GALLERY,
        MAP,
        STOCK,
        TOUR
    }

    /**
     * Share mode read by emitShareEvent: IMAGE fires imageEvent and LINK_ONLY fires linkEvent; the
     * constructor starts at IMAGE.
     */
    public enum SharingContent {
        IMAGE,
        LINK_ONLY
    }

    @NotNull
    private final AppSettingsManager applicationService;

    @NotNull
    private final TourService tourService;

    @NotNull
    private final MapService mapService;

    @NotNull
    private final StorageService storageService;

    @NotNull
    private final UrlShortenService urlSyncService;

    private final Logger logger = LoggerFactory.getLogger(TourShareViewModel.class);

    /**
     * Keyed by request code, then permission name: 2112 holds the camera permission and 2117 holds
     * external-storage read, both starting as PERMISSION_DENIED. requestCamera and
     * requestStoragePermission emit these same two codes.
     */
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> permissionStatuses = MapsKt.hashMapOf(
        TuplesKt.to(2112, MapsKt.hashMapOf(
            TuplesKt.to("android.permission.CAMERA", PermissionState.PERMISSION_DENIED)
        )),
        TuplesKt.to(2117, MapsKt.hashMapOf(
            TuplesKt.to("android.permission.READ_EXTERNAL_STORAGE", PermissionState.PERMISSION_DENIED)
        ))
    );

    /**
     * Source of the tour LiveData; each id set here is passed through loadTour while getTour is
     * observed.
     */
    private final MutableLiveData<Long> tourId = new MutableLiveData();
    private final MutableLiveData<List<LocationData>> locationData = new MutableLiveData();
    /**
     * Starts from applicationService.getMapDetail(); a value of 2 makes loadRouteData pass true to
     * buildRoutePolylines.
     */
    private final MutableLiveData<Integer> mapStyle = new MutableLiveData();
    /**
     * This class writes it only in the constructor; after that it changes only through
     * getStorageGranted.
     */
    private final MutableLiveData<Boolean> storageGranted = new MutableLiveData();
    private final MutableLiveData<Boolean> sharingEnabled = new MutableLiveData();
    private final MutableLiveData<String> title = new MutableLiveData();
    private final MutableLiveData<Float> zoom = new MutableLiveData();
    private final MutableLiveData<Long> elapsedTime = new MutableLiveData();
    private final MutableLiveData<Float> opacity = new MutableLiveData();
    /**
     * Content URI that clearRouteBitmap deletes through the ContentResolver.
     */
    private final MutableLiveData<Uri> routeBitmapUri = new MutableLiveData();
    private final MutableLiveData<List<PolylineOptions>> routePolylines = new MutableLiveData();
    /**
     * Each image source starts as an empty ArrayList and is changed in place, then set again with
     * the same reference so that observers are notified.
     */
    private final MutableLiveData<List<Uri>> galleryUris = new MutableLiveData();
    private final MutableLiveData<List<Uri>> stockUris = new MutableLiveData();
    private final MutableLiveData<List<Uri>> tourUris = new MutableLiveData();
    /**
     * setImageSize clears this value, and shareTourImages checks it to decide whether STOCK
     * becomes the pending category.
     */
    private final MutableLiveData<Uri> selectedUri = new MutableLiveData();
    /**
     * Holds the long link or the stored short URL from prepareShortUrl, and later the result of
     * fetchShortUrl.
     */
    private final MutableLiveData<String> shortUrl = new MutableLiveData();
    private final MutableLiveData<SharingContent> sharingContent = new MutableLiveData();
    private final MutableLiveData<Integer> imageSize = new MutableLiveData();
    /**
     * List shown by the image picker; loadCategory stores a copy of the source list here, while
     * setGalleryUris stores the given list itself.
     */
    private final MutableLiveData<List<Uri>> visibleImages = new MutableLiveData();

    // LiveData events
    private final SingleLiveEvent<Unit> imageEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> linkEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Unit> cameraEvent = new SingleLiveEvent<>();

    /**
     * Category that was current when an image or size was last picked, or STOCK set from
     * shareTourImages; while it is null the share analytics event carries no category.
     */
    private @Nullable TourShareViewModel.ImageCategory pendingCategory = null;

    /**
     * loadTour runs inside the map function, so the tour lookup and the start of file and link
     * loading happen on the thread that delivers the tourId change.
     */
    @NotNull
    private final LiveData<TourModel> tour;

    /**
     * Plain field rather than LiveData, so changing it notifies no observer.
     */
    @NotNull
    private String shareMessage = "";

    // Holds the currently selected image category
    private final MutableLiveData<TourShareViewModel.ImageCategory> selectedCategory = new MutableLiveData();

    /**
     * The tour mapping is wired first and the initial values are set afterwards; the empty lists
     * and the IMAGE default are in place before any public method can run.
     */
    @Inject
    public TourShareViewModel(@NotNull AppSettingsManager applicationService, @NotNull TourService tourService, @NotNull MapService mapService, @NotNull StorageService storageService, @NotNull UrlShortenService urlSyncService) {

        super();

        this.applicationService = applicationService;
        this.tourService = tourService;
        this.mapService = mapService;
        this.storageService = storageService;
        this.urlSyncService = urlSyncService;

        // The lambda reads tourId again instead of using its argument; a null id gives a null tour
        // without calling loadTour.
        LiveData tourLiveData = Transformations.map(tourId, Id -> {

            if (tourId.getValue() == null)
                return null;

            return loadTour(tourId.getValue());
        });

        this.tour = tourLiveData;

        storageGranted.setValue(areAllPermissionsGranted(2117));
        // Non-null lists are required because appendStockUri, clearStockUris and loadTourImages
        // change the current list only when it is non-null.
        galleryUris.setValue(new ArrayList());
        stockUris.setValue(new ArrayList());
        tourUris.setValue(new ArrayList());
        mapStyle.setValue(applicationService.getMapDetail());
        sharingContent.setValue(SharingContent.IMAGE);
    }

    /**
     * Treats both a null and a zero-length short URL as missing; prepareShortUrl checks it twice.
     */
    private boolean isShortUrlEmpty(@NotNull TourModel tour) {

        CharSequence shortUrl = tour.getShortUrl();
        return (shortUrl == null || shortUrl.length() == 0);
    }

    /**
     * Returns null for an unknown id. Otherwise it starts the asynchronous route loading and the
     * link preparation before returning, so their results arrive later through locationData,
     * routePolylines and shortUrl.
     */
    private TourModel loadTour(long id) {

        logger.debug(Intrinsics.stringPlus("Load tour with local id ", id));

        TourModel tour = tourService.getTourById(id);

        if (tour == null) {
            return null;
        }

        loadTourFiles(tour);
        prepareShortUrl(tour);

        return tour;
    }

    /**
     * Static bridge that lets the listDownloadUrls callback in shareTourImages reach the private
     * appendStockUri.
     */
    public static void addImageToStock(TourShareViewModel viewModel, Uri sharedUri) {

        viewModel.appendStockUri(sharedUri);
    }

    /**
     * Setting the same list reference again is what notifies stockUris observers. visibleImages is
     * not touched, so a STOCK list already on screen changes only when loadCategory runs again.
     */
    private void appendStockUri(Uri sharedUri) {

        List uris = stockUris.getValue();

        if (uris != null) {
            uris.add(sharedUri);
        }

        MutableLiveData stockUris = TourShareViewModel.this.stockUris;
        stockUris.setValue(stockUris.getValue());
    }

    /**
     * Only success is handled: after the download the file is read through loadRouteData; if the
     * download fails, route data and polylines keep their previous values.
     */
    private void downloadTourFile(TourModel tour) {

        tourService.downloadTourFile(tour)
                .addOnSuccessListener(task -> {

                    // successfully fetched the gps file, then continue to read the file asynchronously
                    loadRouteData(tour);

                });
    }

    /**
     * On success the sensor data is sampled into locationData and then turned into polylines. The
     * polylines are built from the full sensorData, not from the sampled list.
     */
    private void loadRouteData(TourModel tour) {

        tourService.readTourLocationsAsync(tour)
                .addOnSuccessListener(
                        sensorData -> {

                            // successfully read sensor data from gps file
                            if (sensorData == null) {

                                logger.warn("No sensor data loaded! Don't continue with fetching location data for route bitmap.");
                                return;
                            }

                            sampleLocations(sensorData);

                            // The flag is true only when mapStyle is 2 at this moment; a later
                            // setMapStyle does not rebuild the polylines.
                            mapService.buildRoutePolylines(
                                            tour,
                                            sensorData,
                                            mapStyle.getValue() != null && mapStyle.getValue() == 2)
                                    .addOnSuccessListener(polylines -> {

                                        getRoutePolylines().setValue(polylines);
                                    });
                        })
                .addOnFailureListener(e -> {

                    // Read failures are only logged; locationData and routePolylines stay
                    // unchanged.
                    logger.error("Error on load route! " + e);
                });
    }

    /**
     * On success the short URL is stored on the tour, the tour is saved and then the link is
     * published. If the request fails, shortUrl keeps the long link that prepareShortUrl set.
     */
    private void fetchShortUrl(TourModel tour, String shortUrl) {

        urlSyncService.shortenUrl(shortUrl).addOnCompleteListener(task -> {

            if (task.isSuccessful()) {

                tour.setShortUrl(task.getResult());
                tourService.saveTour(tour);

                setShortUrl(tour.getShortUrl());
            }
        });
    }

    /**
     * Checks the entry for request code 2112, which permissionStatuses maps to the camera
     * permission.
     */
    private boolean hasCameraPermission() {

        return areAllPermissionsGranted(2112);
    }

    /**
     * First switches to MAP, which empties visibleImages and selects MAP, then rebuilds tourUris
     * from the tour's large image URLs. For example, three images, one of them without a large
     * URL, give two URIs and one warning.
     */
    public void loadTourImages() {

        loadCategory(ImageCategory.MAP);

        List uris = tourUris.getValue();

        if (uris != null)
            uris.clear();

        TourModel tour = this.tour.getValue();

        if (tour != null) {

            List<ImageModel> images = tour.getImages();

            if (images != null) {

                for(ImageModel tourImage : images) {

                    try {

                        String largeUrl = tourImage.getLargeImageUrl();

                        // Stays null when the large URL is null or the list is null; both cases
                        // are logged as an unsynced image.
                        Boolean added = null;

                        if (largeUrl != null) {

                            List uris2 = tourUris.getValue();

                            if (uris2 != null) {
                                added = uris2.add(Uri.parse(largeUrl));
                            }
                        }

                        if (added == null) {

                            logger.warn("Image has no largeImageUrl set! Skip this trip image because it isn't synced yet.");
                        }
                    } catch (Exception e) {
                        // A failure on one image is logged and the loop goes on with the next
                        // image.
                        logger.error("Error on loadTourImages! Can't add image uri to list.", e);
                    }
                }
            }
        }

        // Re-set to notify tourUris observers; visibleImages only shows these URIs after
        // loadCategory(TOUR).
        MutableLiveData mutableLiveData = tourUris;
        mutableLiveData.setValue(mutableLiveData.getValue());
    }

    /**
     * Does nothing when the tour has no local id; otherwise it uses the local GPS file or
     * downloads it first.
     */
    private void loadTourFiles(TourModel tour) {

        Long tourId = tour.getId();

        if (tourId != null) {

            if (tourService.hasGpsFile(tourId)) {

                loadRouteData(tour);

            } else {

                logger.info("File for tour not found! Try to download it again.");
                downloadTourFile(tour);
            }
        }
    }

    /**
     * selectedCategory is set before the list is swapped. CollectionsKt.toList gives visibleImages
     * a copy, so later in-place edits to a source list do not reach it; a null source list makes
     * visibleImages null.
     */
    private void loadCategory(ImageCategory ctgr) {

        logger.info(Intrinsics.stringPlus("User wants to load images from category ", ctgr.name()));

        selectedCategory.setValue(ctgr);

        switch (ctgr) {
            case GALLERY:

                MutableLiveData<List<Uri>> liveData = visibleImages;

                List<Uri> uris = galleryUris.getValue();

                liveData.setValue(uris != null ? CollectionsKt.toList(uris) : null);

                return;
            case STOCK:

                MutableLiveData<List<Uri>> liveData1 = visibleImages;

                List<Uri> uris1 = stockUris.getValue();

                liveData1.setValue(uris1 != null ? CollectionsKt.toList(uris1) : null);

                return;
            case TOUR:

                MutableLiveData<List<Uri>> liveData2 = visibleImages;

                List<Uri> uris2 = tourUris.getValue();

                liveData2.setValue(uris2 != null ? CollectionsKt.toList(uris2) : null);

                return;
            case MAP:

                visibleImages.setValue(new ArrayList<>());
        }
    }

    /**
     * Empties the stock list in place and re-sets it so observers see the empty list.
     */
    private void clearStockUris() {

        List uris = stockUris.getValue();
        if (uris != null)
            uris.clear();

        MutableLiveData stockUris = TourShareViewModel.this.stockUris;
        stockUris.setValue(stockUris.getValue());
    }

    public final void setSharingEnabled(boolean enabled) {

        sharingEnabled.setValue(enabled);
    }

    public final void setShortUrl(@Nullable String value) {

        shortUrl.setValue(value);
    }

    @NotNull
    public final MutableLiveData<Boolean> getSharingEnabled() {
        return sharingEnabled;
    }

    /**
     * Does nothing without a remote id. For remote id abc and no stored short URL, the fixed base
     * link plus abc is published and then sent for shortening; a stored short URL is published
     * directly and no request is made.
     */
    private void prepareShortUrl(TourModel tour) {

        String remoteId = tour.getRemoteId();
        // create a sharing link with the remote id as query parameter
        if (remoteId != null) {

            String shareLink = tour.getShortUrl();

            if (isShortUrlEmpty(tour)) {
                shareLink = Intrinsics.stringPlus("https://share.tourshare.example/?id=", remoteId);
            }

            // Publishing before the shortening request gives the UI a usable link right away.
            setShortUrl(shareLink);

            if (isShortUrlEmpty(tour)) {

                fetchShortUrl(tour, shareLink);
            }
        }
    }

    public void setTourId(long tourId) {

        this.tourId.setValue(tourId);
    }

    public void setTitle(@NotNull String value) {

        title.setValue(value);
    }

    /**
     * Sets the value only when it differs from the current one, so observers are not notified for
     * an unchanged style.
     */
    public void setMapStyle(int mapStyle) {

        if (this.mapStyle.getValue() == null || this.mapStyle.getValue().intValue() != mapStyle) {
            this.mapStyle.setValue(mapStyle);
        }
    }

    /**
     * The new list replaces visibleImages directly only while GALLERY is the selected category.
     */
    public void setGalleryUris(@NotNull List<Uri> uris) {

        this.galleryUris.setValue(uris);

        if (this.selectedCategory.getValue() == ImageCategory.GALLERY) {
            visibleImages.setValue(uris);
        }
    }

    /**
     * Emits request code 2117 unless storageGranted is exactly TRUE, so a null value also triggers
     * the request.
     */
    public void requestStoragePermission() {

        Boolean isStorageAvailable = storageGranted.getValue();

        if (!Intrinsics.areEqual(isStorageAvailable, Boolean.TRUE)) {

            // trigger the storage permission request event
            getIntEvents().setValue(2117);
        }
    }

    public void setShareMessage(@NotNull String data) {
        this.shareMessage = data;
    }

    public void setElapsedTime(long elapsedTime) {

        this.elapsedTime.setValue(Long.valueOf(elapsedTime));
    }

    public void setZoom(float zoom) {

        this.zoom.setValue(Float.valueOf(zoom));
    }

    /**
     * The net effect of the check is that pendingCategory equals the category selected when the
     * image was picked.
     */
    public void setSelectedUri(@NotNull Uri uri) {

        this.selectedUri.setValue(uri);

        // remember the category of the picked image
        if (this.selectedCategory.getValue() != pendingCategory) {
            pendingCategory = this.selectedCategory.getValue();
        }
    }

    public void setOpacity(float opacity) {

        this.opacity.setValue(Float.valueOf(opacity));
    }

    /**
     * Exceptions from the delete are logged and not thrown again; routeBitmapUri keeps its value
     * afterwards.
     */
    public void clearRouteBitmap(@NotNull Context context) {

        Uri uri = this.routeBitmapUri.getValue();

        try {

            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }

        } catch (Exception exception) {

            logger.error("Error while removing route bitmap from cache. ", (Throwable) exception);
        }
    }

    /**
     * Logs the share analytics event and then fires the share event. With pendingCategory STOCK,
     * the event carries STOCK under shareImageCategoryKey; with null it is logged without
     * parameters.
     */
    public void getGalleryUris() {

        ImageCategory pendingCategory = this.pendingCategory;

        logger.debug("User wants to share the created image.");

        if (pendingCategory != null) {
            Bundle params = new Bundle();
            params.putString(AnalyticsParams.shareImageCategoryKey, pendingCategory.name());
            getFirebaseAnalyticsTracker().logEventWithBundle(AnalyticsEvents.shareTourImageShown, params);
        }

        if (pendingCategory == null) {
            getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.shareTourImageShown);
        }

        emitShareEvent();
    }

    /**
     * When sharingContent is null, neither event fires.
     */
    private void emitShareEvent() {

        SharingContent value = this.sharingContent.getValue();

        if (value == SharingContent.IMAGE) {

            this.imageEvent.setValue(Unit.INSTANCE);

        } else if (value == SharingContent.LINK_ONLY) {

            this.linkEvent.setValue(Unit.INSTANCE);
        }
    }

    /**
     * Choosing a size drops any selected image URI and records the current category as pending,
     * the same way setSelectedUri does.
     */
    public void setImageSize(int imageSize) {

        this.selectedUri.setValue(null);
        this.imageSize.setValue(imageSize);

        // remember the category of the picked image
        if (this.selectedCategory.getValue() != this.pendingCategory) {
            this.pendingCategory = this.selectedCategory.getValue();
        }
    }

    /**
     * Selecting the category that is already current does not reload, so the visible list is not
     * refreshed in that case.
     */
    public void setCategory(@NotNull ImageCategory category) {

        if (this.selectedCategory.getValue() != category) {

            // reload image list depending on the selected category
            loadCategory(category);
        }
    }

    public void setSharingContent(@NotNull SharingContent sharingContent) {

        this.sharingContent.setValue(sharingContent);
    }


    /**
     * The step is list size divided by 100, and at least 1. For 250 locations the step is 2, so
     * indices 0, 2, … 248 give 125 points; 50 locations keep all 50. At most 199 points are kept,
     * at 199 input points. Non-location sensor entries are dropped before counting.
     */
    private void sampleLocations(List<? extends SensorData> locations) {

        List<LocationData> list = CollectionsKt.filterIsInstance(locations, LocationData.class);

        int step = RangesKt.coerceAtLeast(1, list.size() / 100);

        // keep every step-th location
        List<LocationData> sampled = new ArrayList<>();
        int index = 0;
        for (LocationData data : list) {
            if (index % step == 0) {
                sampled.add(data);
            }
            index++;
        }

        locationData.setValue(sampled);
    }

    /**
     * Clears the stock list and then appends each URI handed to the callback; STOCK becomes the
     * pending category only while no image is selected.
     */
    public void shareTourImages() {

        clearStockUris();

        storageService.listDownloadUrls("shareimages/tour", uri -> {

            if (getSelectedUri().getValue() == null) {

                // remember the category of the picked image
                setPendingCategory(this, ImageCategory.STOCK);
            }

            addImageToStock(this, uri);

            return Unit.INSTANCE;
        });
    }

    /**
     * Fires cameraEvent when permission entry 2112 is granted; otherwise emits 2112 on the int
     * events so the permission can be requested.
     */
    public void requestCamera() {

        if (hasCameraPermission()) {

            // trigger start of camera
            cameraEvent.setValue(Unit.INSTANCE);

        } else {

            getIntEvents().setValue(2112);
        }
    }

    /**
     * Exposes imageEvent, the event emitShareEvent fires for IMAGE.
     */
    @NotNull
    public final SingleLiveEvent<Unit> getShareEvent() {
        return imageEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getLinkEvent() {
        return linkEvent;
    }
    @NotNull
    public final SingleLiveEvent<Unit> getCameraEvent() {
        return cameraEvent;
    }
    @NotNull
    public final MutableLiveData<SharingContent> getSharingContent() {
        return sharingContent;
    }
    @NotNull
    public final LiveData<Integer> getImageSize() {
        return imageSize;
    }
    @NotNull
    public final MutableLiveData<Uri> getSelectedUri() {
        return selectedUri;
    }

    @NotNull
    public final MutableLiveData<List<Uri>> getVisibleImages() {
        return visibleImages;
    }

    @NotNull
    public final MutableLiveData<List<Uri>> getStockUris() {
        return stockUris;
    }
    @NotNull
    public final MutableLiveData<List<Uri>> getTourUris() {
        return tourUris;
    }

    /**
     * Observing this LiveData is what makes the tourId mapping, and with it loadTour, run.
     */
    @NotNull
    public final LiveData<TourModel> getTour() {
        return this.tour;
    }
    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    /**
     * Static bridge used from the shareTourImages callback to set the private pendingCategory.
     */
    public static void setPendingCategory(TourShareViewModel viewModel, ImageCategory category) {
        viewModel.pendingCategory = category;
    }

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissionStatuses;
    }

    @NotNull
    public final MutableLiveData<Uri> getRouteBitmapUri() {
        return this.routeBitmapUri;
    }
    /**
     * Returns the sampled points, not the full sensor data.
     */
    @NotNull
    public final LiveData<List<LocationData>> getRouteSensorData() {
        return this.locationData;
    }
    @NotNull
    public final MutableLiveData<List<PolylineOptions>> getRoutePolylines() {
        return this.routePolylines;
    }

    @NotNull
    public final LiveData<Integer> getMapStyle() {
        return this.mapStyle;
    }

    @NotNull
    public final String getShareMessage() {
        return this.shareMessage;
    }
    @NotNull
    public final MutableLiveData<Long> getElapsedTime() {
        return this.elapsedTime;
    }

    @NotNull
    public final MutableLiveData<ImageCategory> getSelectedCategoryData() {
        return this.selectedCategory;
    }
    @NotNull
    public final MutableLiveData<String> getShortUrl() {
        return this.shortUrl;
    }
    @NotNull
    public final MutableLiveData<Float> getZoom() {
        return this.zoom;
    }

    /**
     * Returns the same imageSize object as getImageSize, but typed as mutable.
     */
    @NotNull
    public final MutableLiveData<Integer> getImageSizeData() {
        return this.imageSize;
    }

    @NotNull
    public final MutableLiveData<Boolean> getStorageGranted() {
        return this.storageGranted;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
