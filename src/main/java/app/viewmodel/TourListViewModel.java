/*
 * Backs a tour list screen. Tours from the tour service are published through one LiveData, and
 * the adapter rows, tour count, total distance and total duration are all mapped from it. The
 * unfiltered list is stored separately, so each filter starts from the last loaded list rather
 * than from the previous filter result. A reload starts a limited fetch and a full fetch together,
 * and a flag keeps the full result from being overwritten. Rows are grouped into days, newest
 * first, with a header above each day's tours. Starting a tour runs permission and location checks
 * that emit events before navigating; other actions emit navigation, selection or refresh events
 * for the view to consume.
 */
package app.viewmodel;

import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import at.dalvinix.dal.sync.TourSyncService;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;

import permission.PermissionState;

import app.core.DeviceService;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.TourService;
import app.service.UserProfileService;

import app.remote.TourRemoteRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.model3.ClientType;
import app.model3.RecordingState;

import app.navigation.TourNavDirections;

import app.adapter.ListItem;

import app.network.ErrorLiveEvent;

import app.livedata.SingleLiveEvent;

import analytics.AnalyticsEvents;
import analytics.AnalyticsParams;

import app.util2.DateUtils2;
import app.util2.FileCompressor;

import config.ViewTypes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The int, unit, throttled-navigation and analytics channels, and areAllPermissionsGranted, are
 * inherited. The constructor relies on the instance initializer below having already created the
 * LiveData sources.
 */
public final class TourListViewModel extends BaseViewModel {

    private final DeviceService deviceService;
    private final TourService tourService;
    /**
     * Settings store. It supplies the initial preview-image flag, persists changes to it, and
     * reports the battery-optimization state for analytics.
     */
    private final AppSettingsManager applicationService;
    private final EmergencyConfigService emergencyConfigService;
    private final EmergencyContactService emergencyContactService;
    /**
     * Supplies the premium status used by the start checks and the metric-units flag, which
     * isMetricLazy reads only once.
     */
    private final UserProfileService userService;

    @Inject
    public TourListViewModel(final AppSettingsManager applicationService,
                             final DeviceService deviceService,
                             final TourService tourService,
                             final TourSyncService tourSyncService,
                             final EmergencyConfigService emergencyConfigService,
                             final EmergencyContactService emergencyContactService,
                             final FileCompressor fileService,
                             final TourRemoteRepository tourSyncAdapter,
                             final UserProfileService userService) {
        super();

        this.applicationService = applicationService;
        this.deviceService = deviceService;
        this.tourService = tourService;
        this.emergencyConfigService = emergencyConfigService;
        this.emergencyContactService = emergencyContactService;
        this.userService = userService;
        // Read once at construction; later changes arrive only through setShowPreviewImage, which
        // also writes the setting back.
        showPreviewImage = applicationService.getShowTourPreviewImage();

        // Every value set on mObservableTours, whether a load or a filter result, rebuilds rows,
        // count and totals together, so they always describe the same list. mObservableTours is
        // already non-null here because the instance initializer runs before this constructor
        // body.
        tourItems = Transformations.map(mObservableTours, this::createAdapterItems);
        tourCount = Transformations.map(mObservableTours, TourListViewModel::countOf);
        // Distances are summed with their fractions kept, so 1.9 and 2.9 sum to 4.8.
        totalDistance = Transformations.map(mObservableTours, tours -> (float) tours.stream()
                .mapToDouble((t) -> t.getDistance())
                .sum());
        // Each duration is narrowed to int before summing, and the int sum is then widened to
        // long; for example, 3600 and 1800 give 5400.
        totalDuration = Transformations.map(mObservableTours, tours -> (long) tours.stream()
                .mapToInt((t) -> (int) t.getDuration())
                .sum());

        // The four permission entries go into one map in this order; a later entry with the same
        // key as an earlier one replaces it.
        ViewTypes.Companion companion = ViewTypes.Companion;
        viewTypes = MapsKt.hashMapOf(
                companion.locationPermissions(),
                companion.backgroundLocationPermissions(),
                companion.smsPermissions(),
                companion.emergencyCenterPermissions());
    }

    /**
     * Row data for one tour, copied from TourModel when the row is built, plus the unit and
     * preview flags that the view model adds at that moment.
     */
    public static final class TourListItem {
        private Long id;
        private float distance;
        private long duration;
        private long pauseDuration;
        private String routeUrl;
        private long startedAt;
        private Integer sumAltitude;
        private float topSpeed;
        private RecordingState status;
        private int sumUpAltitude;
        private int sumDownAltitude;
        private Integer maxAltitude;
        private Integer minAltitude;
        private float avgSpeed;
        private String gpsFile;
        private String sensorFile;
        private long gpsFileUploadedAt;
        private long sensorFileUploadedAt;
        private long gpsFileSize;
        private long sensorFileSize;
        private boolean fileSizeThresholdExceeded;
        private String name;
        private String routePreviewImageUrl;
        private String startLocation;
        private String endLocation;
        private String shortUrl;
        private BikeModel bike;
        /**
         * Must stay non-null, because hashCode calls images.hashCode() with no null check.
         */
        @NotNull
        private List<ImageModel> images;
        private boolean liveTour;
        private ClientType source;
        private boolean isMetric;
        private boolean showPreviewImage;

        public TourListItem(Long id,
                            float distance,
                            long duration,
                            long pauseDuration,
                            String routeUrl,
                            long startedAt,
                            Integer sumAltitude,
                            float topSpeed,
                            RecordingState status,
                            int sumUpAltitude,
                            int sumDownAltitude,
                            Integer maxAltitude,
                            Integer minAltitude,
                            float avgSpeed,
                            String gpsFile,
                            String sensorFile,
                            long gpsFileUploadedAt,
                            long sensorFileUploadedAt,
                            long gpsFileSize,
                            long sensorFileSize,
                            boolean fileSizeThresholdExceeded,
                            String name,
                            String routePreviewImageUrl,
                            String startLocation,
                            String endLocation,
                            String shortUrl,
                            BikeModel bike,
                            @NotNull List<ImageModel> images,
                            boolean liveTour,
                            ClientType source,
                            boolean isMetric,
                            boolean showPreviewImage) {
            this.id = id;
            this.distance = distance;
            this.duration = duration;
            this.pauseDuration = pauseDuration;
            this.routeUrl = routeUrl;
            this.startedAt = startedAt;
            this.sumAltitude = sumAltitude;
            this.topSpeed = topSpeed;
            this.status = status;
            this.sumUpAltitude = sumUpAltitude;
            this.sumDownAltitude = sumDownAltitude;
            this.maxAltitude = maxAltitude;
            this.minAltitude = minAltitude;
            this.avgSpeed = avgSpeed;
            this.gpsFile = gpsFile;
            this.sensorFile = sensorFile;
            this.gpsFileUploadedAt = gpsFileUploadedAt;
            this.sensorFileUploadedAt = sensorFileUploadedAt;
            this.gpsFileSize = gpsFileSize;
            this.sensorFileSize = sensorFileSize;
            this.fileSizeThresholdExceeded = fileSizeThresholdExceeded;
            this.name = name;
            this.routePreviewImageUrl = routePreviewImageUrl;
            this.startLocation = startLocation;
            this.endLocation = endLocation;
            this.shortUrl = shortUrl;
            this.bike = bike;
            this.images = images;
            this.liveTour = liveTour;
            this.source = source;
            this.isMetric = isMetric;
            this.showPreviewImage = showPreviewImage;
        }

        /**
         * Default row: zeros and nulls, except an empty image list, APP as the source, and both
         * metric units and preview image on.
         */
        public TourListItem() {
            this(0L, 0.0F, 0L, 0L, null, 0L, null, 0.0F, null, 0, 0, null, null, 0.0F, null, null, 0L, 0L, 0L, 0L,
                    false, null, null, null, null, null, null, new ArrayList<>(), false, ClientType.APP, true, true);
        }

        public BikeModel getBike() {
            return this.bike;
        }

        public float getDistance() {
            return this.distance;
        }

        public long getDuration() {
            return this.duration;
        }

        public Long getId() {
            return this.id;
        }

        public Integer getMaxAltitude() {
            return this.maxAltitude;
        }

        public Integer getMinAltitude() {
            return this.minAltitude;
        }

        public String getName() {
            return this.name;
        }

        public String getRoutePreviewImageUrl() {
            return this.routePreviewImageUrl;
        }

        public boolean getShowPreviewImage() {
            return this.showPreviewImage;
        }

        public long getStartedAt() {
            return this.startedAt;
        }

        public boolean isMetric() {
            return this.isMetric;
        }

        /**
         * Changes an input of equals and hashCode, so do not call it on an item held as a key in a
         * hashed collection.
         */
        public void setShowPreviewImage(boolean showPreviewImage) {
            this.showPreviewImage = showPreviewImage;
        }

        /**
         * Compares every field. Floats go through Float.compare, so NaN equals NaN while 0.0f and
         * -0.0f differ; this matches the floatToIntBits values used in hashCode.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TourListItem)) {
                return false;
            }
            TourListItem item = (TourListItem) other;
            return Objects.equals(id, item.id)
                    && Float.compare(distance, item.distance) == 0
                    && duration == item.duration
                    && pauseDuration == item.pauseDuration
                    && Objects.equals(routeUrl, item.routeUrl)
                    && startedAt == item.startedAt
                    && Objects.equals(sumAltitude, item.sumAltitude)
                    && Float.compare(topSpeed, item.topSpeed) == 0
                    && status == item.status
                    && sumUpAltitude == item.sumUpAltitude
                    && sumDownAltitude == item.sumDownAltitude
                    && Objects.equals(maxAltitude, item.maxAltitude)
                    && Objects.equals(minAltitude, item.minAltitude)
                    && Float.compare(avgSpeed, item.avgSpeed) == 0
                    && Objects.equals(gpsFile, item.gpsFile)
                    && Objects.equals(sensorFile, item.sensorFile)
                    && gpsFileUploadedAt == item.gpsFileUploadedAt
                    && sensorFileUploadedAt == item.sensorFileUploadedAt
                    && gpsFileSize == item.gpsFileSize
                    && sensorFileSize == item.sensorFileSize
                    && fileSizeThresholdExceeded == item.fileSizeThresholdExceeded
                    && Objects.equals(name, item.name)
                    && Objects.equals(routePreviewImageUrl, item.routePreviewImageUrl)
                    && Objects.equals(startLocation, item.startLocation)
                    && Objects.equals(endLocation, item.endLocation)
                    && Objects.equals(shortUrl, item.shortUrl)
                    && Objects.equals(bike, item.bike)
                    && Objects.equals(images, item.images)
                    && liveTour == item.liveTour
                    && source == item.source
                    && isMetric == item.isMetric
                    && showPreviewImage == item.showPreviewImage;
        }

        /**
         * Folds every field that equals compares into a multiply-by-31 chain, so equal items hash
         * alike. Nulls count as 0 and booleans as 1 or 0.
         */
        @Override
        public int hashCode() {
            int result = id == null ? 0 : id.hashCode();
            result = result * 31 + Float.floatToIntBits(distance);
            result = result * 31 + Long.hashCode(duration);
            result = result * 31 + Long.hashCode(pauseDuration);
            result = result * 31 + (routeUrl == null ? 0 : routeUrl.hashCode());
            result = result * 31 + Long.hashCode(startedAt);
            result = result * 31 + (sumAltitude == null ? 0 : sumAltitude.hashCode());
            result = result * 31 + Float.floatToIntBits(topSpeed);
            result = result * 31 + (status == null ? 0 : status.hashCode());
            result = result * 31 + sumUpAltitude;
            result = result * 31 + sumDownAltitude;
            result = result * 31 + (maxAltitude == null ? 0 : maxAltitude.hashCode());
            result = result * 31 + (minAltitude == null ? 0 : minAltitude.hashCode());
            result = result * 31 + Float.floatToIntBits(avgSpeed);
            result = result * 31 + (gpsFile == null ? 0 : gpsFile.hashCode());
            result = result * 31 + (sensorFile == null ? 0 : sensorFile.hashCode());
            result = result * 31 + Long.hashCode(gpsFileUploadedAt);
            result = result * 31 + Long.hashCode(sensorFileUploadedAt);
            result = result * 31 + Long.hashCode(gpsFileSize);
            result = result * 31 + Long.hashCode(sensorFileSize);
            result = result * 31 + (fileSizeThresholdExceeded ? 1 : 0);
            result = result * 31 + (name == null ? 0 : name.hashCode());
            result = result * 31 + (routePreviewImageUrl == null ? 0 : routePreviewImageUrl.hashCode());
            result = result * 31 + (startLocation == null ? 0 : startLocation.hashCode());
            result = result * 31 + (endLocation == null ? 0 : endLocation.hashCode());
            result = result * 31 + (shortUrl == null ? 0 : shortUrl.hashCode());
            result = result * 31 + (bike == null ? 0 : bike.hashCode());
            result = result * 31 + images.hashCode();
            result = result * 31 + (liveTour ? 1 : 0);
            result = result * 31 + (source == null ? 0 : source.hashCode());
            result = result * 31 + (isMetric ? 1 : 0);
            result = result * 31 + (showPreviewImage ? 1 : 0);
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "TourListItem(id=" + id + ", distance=" + distance + ", duration=" + duration + ", pauseDuration="
                    + pauseDuration + ", routeUrl=" + routeUrl + ", startedAt=" + startedAt + ", sumAltitude="
                    + sumAltitude + ", topSpeed=" + topSpeed + ", status=" + status + ", sumUpAltitude="
                    + sumUpAltitude + ", sumDownAltitude=" + sumDownAltitude + ", maxAltitude=" + maxAltitude
                    + ", minAltitude=" + minAltitude + ", avgSpeed=" + avgSpeed + ", gpsFile=" + gpsFile
                    + ", sensorFile=" + sensorFile + ", gpsFileUploadedAt=" + gpsFileUploadedAt
                    + ", sensorFileUploadedAt=" + sensorFileUploadedAt + ", gpsFileSize=" + gpsFileSize
                    + ", sensorFileSize=" + sensorFileSize + ", fileSizeThresholdExceeded=" + fileSizeThresholdExceeded
                    + ", name=" + name + ", routePreviewImageUrl=" + routePreviewImageUrl + ", startLocation="
                    + startLocation + ", endLocation=" + endLocation + ", shortUrl=" + shortUrl + ", bike=" + bike
                    + ", images=" + images + ", liveTour=" + liveTour + ", source=" + source + ", isMetric="
                    + isMetric + ", showPreviewImage=" + showPreviewImage + ")";
        }
    }

    /**
     * Day header for the list. date is the start-of-day timestamp its tours share, and
     * accumulateSection builds up count and sumDistance one tour at a time.
     */
    public static final class TourListSectionHeader {
        private long date;
        private int count;
        private float sumDistance;
        private boolean isMetric;

        public TourListSectionHeader(long date, int count, float sumDistance, boolean isMetric) {
            this.date = date;
            this.count = count;
            this.sumDistance = sumDistance;
            this.isMetric = isMetric;
        }

        public long getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }

        public float getSumDistance() {
            return sumDistance;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSumDistance(float sumDistance) {
            this.sumDistance = sumDistance;
        }

        public boolean isMetric() {
            return isMetric;
        }

        /**
         * All four fields take part, so two headers for the same day are unequal once their counts
         * or sums differ.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TourListSectionHeader)) {
                return false;
            }
            TourListSectionHeader header = (TourListSectionHeader) other;
            return date == header.date
                    && count == header.count
                    && Float.compare(sumDistance, header.sumDistance) == 0
                    && isMetric == header.isMetric;
        }

        @Override
        public int hashCode() {
            int result = Long.hashCode(date);
            result = result * 31 + count;
            result = result * 31 + Float.floatToIntBits(sumDistance);
            result = result * 31 + (isMetric ? 1 : 0);
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "TourListSectionHeader(date=" + date + ", count=" + count + ", sumDistance=" + sumDistance
                    + ", isMetric=" + isMetric + ")";
        }
    }

    private static final Logger logger = LoggerFactory.getLogger(TourListViewModel.class);

    /**
     * Source of all the derived LiveData. It holds either the last loaded list or a filtered view
     * of it.
     */
    private final MutableLiveData<List<TourModel>> mObservableTours;
    private final LiveData<List<ListItem<?>>> tourItems;
    private final LiveData<Integer> tourCount;
    private final LiveData<Long> totalDuration;
    private final LiveData<Float> totalDistance;
    /**
     * Emits the id passed to selectTour for the view to consume.
     */
    private final SingleLiveEvent<Long> selectedTourIdEvent;
    /**
     * Fired with Unit by emitRefresh for observers of getRefreshEvent.
     */
    private ErrorLiveEvent<Unit> refreshEvent;
    private boolean showPreviewImage;
    /**
     * Unfiltered copy of the last loaded list. filterTours always starts from it, so a new filter
     * replaces the old one rather than stacking on it. It starts empty, so filtering before any
     * load gives an empty list.
     */
    private List<TourModel> tours;
    /**
     * Set when the full list arrives, so a slower limited result cannot overwrite it; reloadTours
     * clears it.
     */
    private boolean fullToursLoaded;
    /**
     * Built in the constructor and returned unchanged by getPermissionStatuses.
     */
    private HashMap<Integer, HashMap<String, PermissionState>> viewTypes;

    /**
     * Reads the user's unit setting on the first isMetric call and caches it for the life of this
     * view model, so every row and header built later uses that first value.
     */
    private final Lazy isMetricLazy = LazyKt.lazy(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            return isMetric();
        }

        public final boolean isMetric() {
            return TourListViewModel.this.userService.isMetricUnits();
        }
    });

    {
        // Instance initializers run after super() and before the constructor body, so these
        // sources exist by the time the constructor maps them.
        mObservableTours = new MutableLiveData<>();
        refreshEvent = new ErrorLiveEvent<>();
        selectedTourIdEvent = new SingleLiveEvent<>();
        tours = CollectionsKt.emptyList();
    }

    /**
     * Publishing and storing in one step keeps the filter base and the shown list in step after
     * each load.
     */
    private final void setTours(final List<TourModel> tours) {
        mObservableTours.setValue(tours);
        this.tours = tours;
    }

    /**
     * The checks run in a fixed order, and only the first one that fails emits its event; true
     * means all of them passed. The two emergency checks apply only when an emergency call alert
     * is active or an active contact exists. The premium check comes first, so a premium user is
     * asked about that permission group before the other one.
     */
    private boolean canStartTour() {
        if (!areAllPermissionsGranted(2116)) {
            getIntEvents().setValue(2113);
        } else if (userService.hasPremium() && (emergencyConfigService.isEmergencyCallAlertActive() || emergencyContactService.hasActiveContacts()) && !areAllPermissionsGranted(2119)) {
            getIntEvents().setValue(2119);
        } else if ((emergencyConfigService.isEmergencyCallAlertActive() || emergencyContactService.hasActiveContacts()) && !areAllPermissionsGranted(2118)) {
            getIntEvents().setValue(2118);
        } else if (!isLocationEnabled()) {
            // Location is off: this is signalled through the unit channel rather than an int code.
            getUnitEvents().setValue(Unit.INSTANCE);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Sorts tours by start time ascending, walks them once, and closes a header whenever the day
     * changes. Example: tours at 09:00 and 18:00 on day A and 10:00 on day B build [A09, A18,
     * header A (2), B10, header B (1)], which is reversed to [header B, B10, header A, A18, A09].
     * A null or empty list gives no rows.
     */
    private List<ListItem<?>> createListItems(final List<TourModel> tourList) {

        final List<ListItem<?>> tourItems = new ArrayList<>();

        // sortedWith returns a new list, so the published list keeps its own order.
        final List<TourModel> tours = tourList == null ? null
                : CollectionsKt.sortedWith(tourList, new TourStartTimeComparator<>());

        if (tours == null || tours.isEmpty()) {
            return tourItems;
        }

        long currentDate = startOfDay(CollectionsKt.first(tours).getStartedAt());
        TourListSectionHeader currentSection = createSectionHeader(currentDate);

        for (TourModel tour : tours) {
            long tourDate = startOfDay(tour.getStartedAt());

            if (tourDate != currentDate) {
                // Type 2 marks a header row and type 1 a tour row. A header is added only after
                // all of its day's tours have been counted into it.
                tourItems.add(new ListItem(currentSection, 2));

                currentDate = tourDate;
                currentSection = createSectionHeader(currentDate);
            }

            tourItems.add(new ListItem(createTourListItem(tour), 1));

            // The header is changed in place. It has not been added to the rows yet, so the row
            // list only ever holds finished counts and sums.
            currentSection = accumulateSection(currentSection, tour.getDistance());
        }
        // Closes the last day's header, which the loop itself never adds.
        tourItems.add(new ListItem(currentSection, 2));

        // Built oldest first with each header after its tours; reversing puts the newest day first, header on top.
        CollectionsKt.reverse(tourItems);

        return tourItems;
    }

    /**
     * Copies the tour's fields in constructor order and adds the current unit and preview flags. A
     * later preview toggle therefore shows only after the rows are rebuilt.
     */
    private TourListItem createTourListItem(final TourModel tour) {
        return new TourListItem(
                tour.getId(),
                tour.getDistance(),
                tour.getDuration(),
                tour.getPauseDuration(),
                tour.getRouteUrl(),
                tour.getStartedAt(),
                tour.getSumAltitude(),
                tour.getTopSpeed(),
                tour.getStatus(),
                tour.getSumUpAltitude(),
                tour.getSumDownAltitude(),
                tour.getMaxAltitude(),
                tour.getMinAltitude(),
                tour.getAvgSpeed(),
                tour.getGpsFile(),
                tour.getSensorFile(),
                tour.getGpsFileUploadedAt(),
                tour.getSensorFileUploadedAt(),
                tour.getGpsFileSize(),
                tour.getSensorFileSize(),
                tour.getFileSizeThresholdExceeded(),
                tour.getName(),
                tour.getRoutePreviewImageUrl(),
                tour.getStartLocation(),
                tour.getEndLocation(),
                tour.getShortUrl(),
                tour.getBike(),
                tour.getImages(),
                tour.getLiveTour(),
                tour.getSource(),
                isMetric(),
                showPreviewImage
        );
    }

    /**
     * Starts a day header with zero tours and zero distance.
     */
    private TourListSectionHeader createSectionHeader(long date) {
        return new TourListSectionHeader(date, 0, 0f, isMetric());
    }

    private TourListSectionHeader accumulateSection(TourListSectionHeader currentSection, float distance) {
        currentSection.setCount(currentSection.getCount() + 1);
        currentSection.setSumDistance(currentSection.getSumDistance() + distance);

        return currentSection;
    }

    /**
     * Tours that DateUtils2 maps to the same start of day share one section.
     */
    private long startOfDay(long timestamp) {
        return DateUtils2.atStartOfDay(new Date(timestamp)).getTime();
    }

    /**
     * Loads the full list; once it has arrived, a later result of loadLatestTours is ignored.
     */
    private void observeTours() {
        tourService.listAsync().addOnSuccessListener(tours -> {
            fullToursLoaded = true;
            setTours(tours);
        });
    }

    private void loadLatestTours() {
        // Asks for at most 40 tours (2 * 20), so a first page can show before the full list
        // arrives. The result is dropped if the full list is already in.
        tourService.listAsyncWithLimit(2 * 20).addOnSuccessListener(tours -> {
            if (!fullToursLoaded) setTours(tours);
        });
    }

    /**
     * Counts the published list, so after a filter it is the number of matching tours.
     */
    private static Integer countOf(List<TourModel> tours) {
        return tours.size();
    }

    private List<ListItem<?>> createAdapterItems(List<TourModel> tours) {
        return createListItems(tours);
    }

    /**
     * On API 23 and newer the event carries the battery-optimization flag; older versions log the
     * event with no extras.
     */
    private void logStartTourEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Bundle extras = new Bundle();
            extras.putBoolean(AnalyticsParams.batteryOptimizationEnabledKey, applicationService.isBatteryOptimizationActive());
            getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.tourStarted, extras);
        } else {
            getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.tourStarted);
        }
    }

    /**
     * Starts the limited load and then the full load; each replaces the list and clears any filter,
     * the limited one only while the full list has not arrived.
     */
    public final void reloadTours() {
        // Must be cleared before the loads start; a true flag left from the last reload would
        // discard the new limited result.
        fullToursLoaded = false;
        loadLatestTours();
        observeTours();
    }

    /**
     * Looks up each id, deletes the tours that exist and skips unknown ids, then reloads once. An
     * empty list returns at once with no reload. Any exception, even one partway through the loop,
     * is logged and swallowed and the reload is skipped, so tours deleted before the failure stay
     * on screen until the next reload.
     */
    public final void deleteTours(List<Long> tourIds) {
        try {
            if (tourIds.isEmpty()) {
                return;
            }

            for (Long id : tourIds) {
                TourModel tour = tourService.getTourById(id);

                if (tour == null) continue;

                tourService.deleteTour(tour);
            }

            reloadTours();
        } catch (Exception e) {
            logger.error("Error on deleting tours!", e);
        }
    }

    /**
     * Filters the last loaded list, not the one currently shown, and publishes the result only to
     * mObservableTours. Rows, count and totals follow the filter while the stored list stays
     * whole, and the next reload replaces the filtered view.
     */
    public final void filterTours(TourFilter tourListFilter) {
        mObservableTours.setValue(
                tours.stream()
                        .filter(tourListFilter::matches)
                        .collect(Collectors.toList()));
    }

    public final LiveData<Float> getTotalDistance() {
        return totalDistance;
    }

    public final LiveData<Long> getTotalDuration() {
        return totalDuration;
    }

    public final SingleLiveEvent<Long> getSelectedTourId() {
        return selectedTourIdEvent;
    }

    public final ErrorLiveEvent<Unit> getRefreshEvent() {
        return refreshEvent;
    }

    public final boolean getShowPreviewImage() {
        return showPreviewImage;
    }

    public final LiveData<Integer> getTourCount() {
        return tourCount;
    }

    public final LiveData<List<ListItem<?>>> getTourItems() {
        return tourItems;
    }

    /**
     * Asked afresh on each call, unlike the cached unit setting.
     */
    public final boolean isLocationEnabled() {
        return deviceService.isLocationEnabled();
    }

    public final boolean isMetric() {
        return (Boolean) isMetricLazy.getValue();
    }

    public final void emitRefresh() {
        refreshEvent.setValue(Unit.INSTANCE);
    }

    public final void navigateToTour(long tourId) {
        // Leaves the second argument of the directions at its default value.
        getThrottledNavigationEvents().setValue(
                TourNavDirections.factory.openTourDetail$default(TourNavDirections.factory, tourId, null, 2, null));
    }

    /**
     * Updates the flag used for rows built from now on and persists the choice. Existing rows keep
     * their old flag until the list is next published.
     */
    public final void setShowPreviewImage(boolean showPreviewImage) {
        this.showPreviewImage = showPreviewImage;
        this.applicationService.setShowTourPreviewImage(showPreviewImage);
    }

    /**
     * Does nothing if the tour no longer exists. Otherwise it logs the share event and opens
     * sharing, passing 0 for a null id and an empty string for a null name.
     */
    public final void navigateToTourEdit(long tourId) {
        TourModel tour = tourService.getTourById(tourId);
        if (tour != null) {
            getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.shareTourImageShown);
            getThrottledNavigationEvents().setValue(TourNavDirections.factory.openSocialSharing(
                    tour.getId() != null ? tour.getId().longValue() : 0,
                    isMetric(),
                    tour.getName() != null ? tour.getName() : "",
                    tour.getDistance(),
                    tour.getDuration(),
                    tour.getAvgSpeed()));
        }
    }

    /**
     * Analytics and navigation run only after every start check passes; a failed check has already
     * emitted its own event.
     */
    public final void onStartTourClicked() {
        if (canStartTour()) {
            logStartTourEvent();
            getThrottledNavigationEvents().setValue(TourNavDirections.factory.openTourRecord());
        }
    }

    /**
     * Logs the request, then takes the same checked path as a button press.
     */
    public final void startTour() {
        logger.info("User wants to start a tour.");
        onStartTourClicked();
    }

    public final void selectTour(long tourId) {
        selectedTourIdEvent.setValue(tourId);
    }

    /**
     * Returns the map itself, so changes a caller makes to it are also seen here.
     */
    @NotNull
    @Override
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return viewTypes;
    }
}
