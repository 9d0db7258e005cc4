/*
 * Abstract map view model that holds tour and position state for its subclasses. Subclasses write
 * through protected getters for the mutable LiveData, while observers get read-only LiveData views
 * plus one-shot SingleLiveEvent streams for camera and tour actions. animatePosition moves
 * currentPosition over one second, and currentPositionLive mirrors it. Adding a picture first
 * checks permission group 2112, which starts with storage and camera both marked denied.
 */
package app.viewmodel;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.network.LatLngInterpolator;
import app.service.AppSettingsManager;

import at.dalvinix.services.TourRecordService;

import com.google.android.gms.maps.model.LatLng;

import permission.PermissionState;

import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import kotlin.jvm.internal.Intrinsics;

import app.livedata.SingleLiveEvent;

public abstract class MapViewModel2 extends MapViewModel {
    private final Logger logger;
    private final MutableLiveData<LatLng> currentPosition;
    private final MutableLiveData<Boolean> shareEnabled;
    private final MutableLiveData<Integer> tourCount;
    private final MutableLiveData<TourRecordService.TourData> tourState;
    private final MutableLiveData<LatLng> markerPosition;
    private final LiveData<LatLng> currentPositionLive;
    private HashMap<Integer, HashMap<String, PermissionState>> permissions;
    private final SingleLiveEvent<Unit> cameraEvents;
    private final SingleLiveEvent<Unit> tourEvents;

    public MapViewModel2(AppSettingsManager applicationService) {
        super(applicationService);
        this.logger = LoggerFactory.getLogger(MapViewModel2.class);
        this.currentPosition = new MutableLiveData<>();
        this.shareEnabled = new MutableLiveData<>();
        this.tourCount = new MutableLiveData<>();
        this.tourState = new MutableLiveData<>();
        this.markerPosition = new MutableLiveData<>();
        // The mapper ignores its input and re-reads currentPosition, which yields the value that
        // triggered it.
        this.currentPositionLive = Transformations.map(this.currentPosition, (input) -> mapCurrentPosition(this, input));
        // A single group keyed 2112, with both entries initially denied. checkPermissions queries
        // this same key.
        this.permissions = kotlin.collections.MapsKt.hashMapOf(TuplesKt.to(2112, kotlin.collections.MapsKt.hashMapOf(TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", PermissionState.PERMISSION_DENIED), TuplesKt.to("android.permission.CAMERA", PermissionState.PERMISSION_DENIED))));
        this.cameraEvents = new SingleLiveEvent<>();
        this.tourEvents = new SingleLiveEvent<>();
    }

    /**
     * Returns true in every case, so shareLiveTour always proceeds.
     */
    private final boolean canSharePosition() {
        return true;
    }

    /**
     * If the group is not fully granted, 2112 is emitted on the int events stream and false is
     * returned, so the caller skips its action.
     */
    private final boolean checkPermissions() {
        boolean isAuthorised = areAllPermissionsGranted(2112);
        if (!isAuthorised) {
            getIntEvents().setValue(2112);
        }
        return isAuthorised;
    }

    private static final LatLng mapCurrentPosition(MapViewModel2 this$0, LatLng it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.getCurrentPosition().getValue();
    }

    private static final void onAnimationUpdate(LatLngInterpolator $interpolator, LatLng $startPosition, LatLng $endPosition, MapViewModel2 this$0, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter($interpolator, "$interpolator");
        Intrinsics.checkNotNullParameter($startPosition, "$startPosition");
        Intrinsics.checkNotNullParameter($endPosition, "$endPosition");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The fraction rises linearly from 0 to 1. For example, at 0.5 the interpolator is asked
        // for its point at fraction 0.5 between start and end.
        LatLng newPosition = $interpolator.interpolate(valueAnimator.getAnimatedFraction(), $startPosition, $endPosition);
        this$0.getCurrentPosition().setValue(newPosition);
    }

    /**
     * Each call starts its own animator, which posts an interpolated point to currentPosition on
     * every frame for 1000 ms.
     */
    protected final void animatePosition(LatLng startPosition, LatLng endPosition) {
        Intrinsics.checkNotNullParameter(startPosition, "startPosition");
        Intrinsics.checkNotNullParameter(endPosition, "endPosition");
        LatLngInterpolator interpolator = new LatLngInterpolator();
        new ArrayList().add(startPosition);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener((animation) -> onAnimationUpdate(interpolator, startPosition, endPosition, this, animation));
        valueAnimator.start();
    }

    public final MutableLiveData<LatLng> getMarkerPosition() {
        return this.markerPosition;
    }

    public final LiveData<LatLng> getCurrentPositionLive() {
        return this.currentPositionLive;
    }

    public final SingleLiveEvent<Unit> getCameraEvents() {
        return this.cameraEvents;
    }

    protected final MutableLiveData<LatLng> getCurrentPosition() {
        return this.currentPosition;
    }

    protected final MutableLiveData<Boolean> getShareEnabled() {
        return this.shareEnabled;
    }

    protected final MutableLiveData<Integer> getTourCount() {
        return this.tourCount;
    }

    protected final MutableLiveData<TourRecordService.TourData> getTourState() {
        return this.tourState;
    }

    /**
     * These return the same objects as the protected getters, typed as LiveData so outside callers
     * can only observe.
     */
    public final LiveData<Integer> getTourCountLive() {
        return this.tourCount;
    }

    public final LiveData<TourRecordService.TourData> getTourStateLive() {
        return this.tourState;
    }

    public final SingleLiveEvent<Unit> getTourEvents() {
        return this.tourEvents;
    }

    public final LiveData<Boolean> getShareEnabledLive() {
        return this.shareEnabled;
    }

    public final void selectTour(TourRecordService.TourData tour) {
        Intrinsics.checkNotNullParameter(tour, "tour");
        this.tourState.setValue(tour);
    }

    private final void shareLiveTour() {
        if (canSharePosition()) {
            // setLoading comes from the base class. The camera event carries no data, only the
            // signal.
            setLoading(true);
            this.cameraEvents.setValue(Unit.INSTANCE);
        }
    }

    public final void onShareLiveTourClicked() {
        this.logger.info("User wants to share a live tour.");
        shareLiveTour();
    }

    /**
     * The tour event fires only after checkPermissions succeeds; otherwise the permission code is
     * emitted instead.
     */
    public final void addPicture() {
        if (checkPermissions()) {
            this.tourEvents.setValue(Unit.INSTANCE);
        }
    }

    public final void onAddPictureClicked() {
        this.logger.info("USer wants to add a picture to the tour.");
        addPicture();
    }

    @Override // app.viewmodel.MapViewModel
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissions;
    }
}
