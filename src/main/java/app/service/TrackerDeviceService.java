/*
 * Provides tracker devices to callers. It offers lookups and listing through
 * TrackerDeviceRepository, deletion that depends on whether the device reached the server, and
 * updates that copy incoming state onto the stored record and mark it dirty. It also does address
 * lookup through LocationResolver and builds map circles and markers. createMarkerIcon draws a pin
 * tinted by sync and tour state, places the bike's picture or a bike icon on top, and falls back
 * to a plain pin on any error. loadTrackers runs the repository read through an executor and
 * returns a Task.
 */
package app.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.TrackerDeviceModel;

import app.model.TrackerDeviceRepository;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import app.net.AsyncTaskExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.ui.ResourceProvider;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class TrackerDeviceService {

    private final Logger logger;
    private final AppSettingsManager appService;
    private final TrackerDeviceRepository repository;
    private final LocationResolver locationService;

    @Inject
    public TrackerDeviceService(AppSettingsManager applicationService, TrackerDeviceRepository repository, LocationResolver locationService) {
        logger = LoggerFactory.getLogger(TrackerDeviceService.class);

        this.appService = applicationService;
        this.repository = repository;
        this.locationService = locationService;
    }

    public final void delete(TrackerDeviceModel trackerDevice) {
        // No remote id (null or empty) means the server never had the device, so the row is
        // deleted. Otherwise it is only marked deleted and left for the next sync.
        if (trackerDevice.getRemoteId() == null || trackerDevice.getRemoteId().equals("")) {
            logger.debug("TrackerDevice isn't synced yet! Delete it directly on device.");
            repository.deleteModel(trackerDevice);
        } else {
            logger.debug("TrackerDevice is already synced! Mark as deleted and delete it on next sync.");
            repository.markDeleted(trackerDevice);
        }
    }

    /**
     * Builds a circle with a 1-pixel black_60 stroke and a black_10 fill. The radius is in meters,
     * as CircleOptions expects.
     */
    public final CircleOptions buildBlackCircle(LatLng center, double radius) {
        CircleOptions strokedOptions = new CircleOptions().center(center).radius(radius).strokeWidth(1.0F).strokeColor(ResourceProvider.getColor(R.color.black_60));
        CircleOptions options = strokedOptions.fillColor(ResourceProvider.getColor(R.color.black_10));
        return options;
    }

    public final TrackerDeviceModel findTrackerById(Long id) {
        return repository.findById(id);
    }

    public final TrackerDeviceModel findTrackerByRemoteId(String remoteId) {
        return repository.findByRemoteId(remoteId);
    }

    /**
     * Same shape as buildBlackCircle, but in the secondary colors; createGeofenceCircle delegates
     * here.
     */
    public final CircleOptions buildSecondaryCircle(LatLng center, double radius) {
        CircleOptions strokedOptions = new CircleOptions().center(center).radius(radius).strokeWidth(1.0F).strokeColor(ResourceProvider.getColor(R.color.secondary));
        CircleOptions options = strokedOptions.fillColor(ResourceProvider.getColor(R.color.secondary_33));
        return options;
    }

    public final TrackerDeviceModel findTrackerByBikeId(long bikeId) {
        // Walks the list from findUnsynced in order and returns the first tracker whose bike id
        // equals bikeId, or null if none matches. Trackers with no bike, or a bike with no id, are
        // skipped.
        for (Object trackerObj : repository.findUnsynced()) {
            TrackerDeviceModel tracker = (TrackerDeviceModel) trackerObj;
            BikeModel bike = tracker.getBike();
            Long trackerBikeId = bike == null ? null : bike.getId();
            // trackerBikeId is unboxed before == because bikeId is a primitive long, so values are
            // compared, not Long objects. For example, two separate Long objects holding 1000
            // still match.
            if (trackerBikeId != null && trackerBikeId == bikeId) {
                return tracker;
            }
        }

        return null;
    }

    public final String getAddress(TrackerDeviceModel trackerDevice) {
        // Without both coordinates no lookup is made and an empty string is returned. Otherwise
        // the result of lookupAddressLine is returned unchanged.
        if (trackerDevice.getLatitude() == null || trackerDevice.getLongitude() == null) return "";

        String address = locationService.lookupAddressLine(
                trackerDevice.getLatitude(),
                trackerDevice.getLongitude());

        return address;
    }

    /**
     * Builds a bitmap marker from the pin drawable, sized to its intrinsic size plus 100 pixels
     * each way, with a bike picture drawn over it; a 72 x 72 pin gives a 172 x 172 bitmap. Any
     * exception on this path, including a failed download or an undecodable profile image, leads
     * to the catch block. That block draws the pin untinted and with no bike picture.
     */
    public final BitmapDescriptor createMarkerIcon(Context context, TrackerDeviceModel tracker) {
        try {
            Drawable defaultMarker = ContextCompat.getDrawable(context, R.drawable.ic_baseline_person_pin_24px);

            // Tint priority: a dirty record is red; otherwise a non-empty current tour id gives
            // the secondary color; otherwise a tracker with no sync timestamp is white_secondary.
            // If none apply, the pin keeps its own colors. SRC_ATOP colors only the pin's opaque
            // pixels.
            if (tracker.getSyncState() == RecordSyncState.isDirty) {
                if (defaultMarker != null) {
                    int color = ContextCompat.getColor(context, R.color.red);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    defaultMarker.setColorFilter(new PorterDuffColorFilter(color, mode));
                }
            } else if (tracker.getCurrentTourId() != null && tracker.getCurrentTourId().length() > 0) {
                if (defaultMarker != null) {
                    int color = ContextCompat.getColor(context, R.color.secondary);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    defaultMarker.setColorFilter(new PorterDuffColorFilter(color, mode));
                }
            } else if (tracker.getSyncTimestamp() == null && defaultMarker != null) {
                int color = ContextCompat.getColor(context, R.color.white_secondary);
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                defaultMarker.setColorFilter(new PorterDuffColorFilter(color, mode));
            }

            if (defaultMarker != null) {
                // These bounds equal the bitmap size computed below, so the pin is stretched to
                // fill the whole bitmap.
                defaultMarker.setBounds(0, 0, defaultMarker.getIntrinsicWidth() + 100, defaultMarker.getIntrinsicHeight() + 100);
            }
            int defaultMarkerWidth = 0;
            if (defaultMarker != null) {
                defaultMarkerWidth += defaultMarker.getIntrinsicWidth();
            }
            defaultMarkerWidth += 100;

            int defaultMarkerHeight = 0;
            if (defaultMarker != null) {
                defaultMarkerHeight += defaultMarker.getIntrinsicHeight();
            }
            defaultMarkerHeight += 100;

            // If the pin drawable is missing, both sizes are just 100, giving a 100 x 100 bitmap.
            Bitmap bmp = Bitmap.createBitmap(defaultMarkerWidth, defaultMarkerHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);


            Drawable bikeProfile = null;

            // Without a bike or profile image, the white-tinted bike icon spans (40, 20) to (60 +
            // pin width, 50 + pin height). For a 72 x 72 pin that is (40, 20) to (132, 122).
            if (tracker.getBike() == null || tracker.getBike().getProfileImage() == null) {
                bikeProfile = ContextCompat.getDrawable(context, R.drawable.ic_bike);
                if (bikeProfile != null) {
                    int color = ContextCompat.getColor(context, R.color.white);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    bikeProfile.setColorFilter(new PorterDuffColorFilter(color, mode));
                }

                if (bikeProfile != null) {
                    bikeProfile.setBounds(40,
                            20,
                            60 + ((defaultMarker == null) ? 0 : defaultMarker.getIntrinsicWidth()),
                            50 + ((defaultMarker == null) ? 0 : defaultMarker.getIntrinsicHeight()));
                }
            } else {
                // The local original file is tried first. If it cannot be decoded, the small image
                // is read from its URL synchronously on the calling thread. If image is still
                // null, image.getWidth() throws and the catch path is taken.
                Bitmap image = BitmapFactory.decodeFile(tracker.getBike().getProfileImage().getLocalOriginalImageUrl());
                if (image == null) {
                    // no local copy, load the small image from its URL
                    URL imageAsUrl = new URL(tracker.getBike().getProfileImage().getSmallImageUrl());
                    image = BitmapFactory.decodeStream(imageAsUrl.openStream());
                }

                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), image);
                // Using half the longer side as the corner radius turns a square image into a
                // circle; for example, 200 x 200 gives radius 100.
                roundedDrawable.setCornerRadius(Math.max(image.getWidth(), image.getHeight()) / 2.0f);
                bikeProfile = roundedDrawable;
                // The picture spans (25, 20) to (75 + pin width, 65 + pin height). For a 72 x 72
                // pin that is (25, 20) to (147, 137).
                bikeProfile.setBounds(25,
                        20,
                        75 + ((defaultMarker == null) ? 0 : defaultMarker.getIntrinsicWidth()),
                        65 + ((defaultMarker == null) ? 0 : defaultMarker.getIntrinsicHeight()));
            }

            // The pin is drawn first so the bike picture lies on top of it.
            if (defaultMarker != null) {
                defaultMarker.draw(canvas);
            }

            if (bikeProfile != null) {
                bikeProfile.draw(canvas);
            }

            return BitmapDescriptorFactory.fromBitmap(bmp);


        } catch (Exception e) {

            // Fallback that sizes and draws the pin as in the main path but without tint or
            // picture. An exception thrown here is not caught.
            Drawable defaultMarker2 = ContextCompat.getDrawable(context, R.drawable.ic_baseline_person_pin_24px);
            if (defaultMarker2 != null) {
                defaultMarker2.setBounds(0, 0, defaultMarker2.getIntrinsicWidth() + 100, defaultMarker2.getIntrinsicHeight() + 100);
            }

            int markerWidth2 = 0;
            if (defaultMarker2 != null) {
                markerWidth2 += defaultMarker2.getIntrinsicWidth();
            }
            markerWidth2 += 100;

            int markerHeight2 = 0;
            if (defaultMarker2 != null) {
                markerHeight2 += defaultMarker2.getIntrinsicHeight();
            }
            markerHeight2 += 100;

            Bitmap bmp2 = Bitmap.createBitmap(markerWidth2, markerHeight2, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bmp2);

            if (defaultMarker2 != null) {
                defaultMarker2.draw(canvas2);
            }

            return BitmapDescriptorFactory.fromBitmap(bmp2);

        }
    }

    /**
     * Reads the tracker_available feature flag through AppSettingsManager.
     */
    public final boolean isTrackingAvailable() {
        return appService.isFeatureEnabled("tracker_available");
    }

    /**
     * Returns the same list that findTrackerByBikeId searches.
     */
    public final List<TrackerDeviceModel> getTrackers() {
        return repository.findUnsynced();
    }

    public final Task<List<TrackerDeviceModel>> loadTrackers() {
        // Tasks.call runs the callable on the given executor and completes the task with its
        // result or exception. A new AsyncTaskExecutor is created on each call.
        return Tasks.call(new AsyncTaskExecutor(), () -> fetchTrackers(TrackerDeviceService.this));
    }

    /**
     * Returns a raw List, which the lambda hands back as the task's List<TrackerDeviceModel>
     * result.
     */
    private static final List fetchTrackers(TrackerDeviceService service) {
        return service.getTrackers();
    }

    /**
     * If a stored record with the same id exists, each listed field is copied onto it and that
     * stored object is saved. Fields not listed, such as the id and remote id, keep their stored
     * values. Either way the record goes through updateMarkingDirty, and its result is returned.
     */
    public final TrackerDeviceModel updateTracker(TrackerDeviceModel trackerDevice) {
        TrackerDeviceModel existingTracker = repository.findById(trackerDevice.getId());
        if (existingTracker != null) {
            existingTracker.setBatteryAlarm(trackerDevice.getBatteryAlarm());
            existingTracker.setBikeBatteryVoltage(trackerDevice.getBikeBatteryVoltage());
            existingTracker.setBike(trackerDevice.getBike());
            existingTracker.setDisconnectedAlarm(trackerDevice.getDisconnectedAlarm());
            existingTracker.setIgnitionAlarm(trackerDevice.getIgnitionAlarm());
            existingTracker.setTourNotification(trackerDevice.getTourNotification());
            existingTracker.setIgnitionOn(trackerDevice.getIgnitionOn());
            existingTracker.setImei(trackerDevice.getImei());
            existingTracker.setLatitude(trackerDevice.getLatitude());
            existingTracker.setLongitude(trackerDevice.getLongitude());
            existingTracker.setSpeed(trackerDevice.getSpeed());
            existingTracker.setDeviceBatteryPercent(trackerDevice.getDeviceBatteryPercent());
            existingTracker.setUnplugged(trackerDevice.getUnplugged());
            existingTracker.setStatusTimestamp(trackerDevice.getStatusTimestamp());
            existingTracker.setTheftAlarm(trackerDevice.getTheftAlarm());
            existingTracker.setMovementAlarm(trackerDevice.getMovementAlarm());
            existingTracker.setType(trackerDevice.getType());
            existingTracker.setBikeBatteryVoltageAlertLevel(trackerDevice.getBikeBatteryVoltageAlertLevel());
            existingTracker.setDin1Connected(trackerDevice.getDin1Connected());
            existingTracker.setRecordDaytour(trackerDevice.getRecordDaytour());
            existingTracker.setBatteryChargeMode(trackerDevice.getBatteryChargeMode());
            existingTracker.setConfigConfirmedAt(trackerDevice.getConfigConfirmedAt());
            existingTracker.setGeofenceRadius(trackerDevice.getGeofenceRadius());
            existingTracker.setSleepMode(trackerDevice.getSleepMode());
            existingTracker.setCurrentTourId(trackerDevice.getCurrentTourId());
            existingTracker.setAlarmCountdownTime(trackerDevice.getAlarmCountdownTime());
            existingTracker.setEmergencyAlertActive(trackerDevice.getEmergencyAlertActive());
            existingTracker.setGeofence(trackerDevice.getGeofence());


            return repository.updateMarkingDirty(existingTracker);
        } else {
            // With no stored record, the incoming object is stored as it is.
            return repository.updateMarkingDirty(trackerDevice);
        }
    }



    // The other forms the callers use.

    public final TrackerDeviceModel findTracker(Long id) {
        return findTrackerById(id);
    }

    /**
     * Returns the same task as loadTrackers, so each call starts a new background read.
     */
    public final Task<List<TrackerDeviceModel>> listTrackerDevices() {
        return loadTrackers();
    }

    public final CircleOptions createGeofenceCircle(LatLng center, double radius) {
        return buildSecondaryCircle(center, radius);
    }
}
