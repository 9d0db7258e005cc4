/*
 * Holds a map's display state as LiveData for views to observe: whether the map is centered, the
 * map type, the detail layer, the camera zoom, the markers and the polylines. The constructor sets
 * centering to true and reads the type and layer from AppSettingsManager once. Later setMapType
 * and setMapLayer calls change only the LiveData and do not write back to the settings. Subclasses
 * fill markers and polylines through protected mutable getters, while outside callers get
 * read-only LiveData views. A SingleLiveEvent carries the request to open layer settings.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.livedata.SingleLiveEvent;
import app.service.AppSettingsManager;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MapViewModel extends BaseViewModel {
    @NotNull
    private final AppSettingsManager applicationService;
    private final Logger logger;
    @NotNull
    private final MutableLiveData<Boolean> centered;
    @NotNull
    private final MutableLiveData<Integer> mapType;
    @NotNull
    private final MutableLiveData<Integer> mapLayer;
    /**
     * Has no value until setZoom is first called, so observers see no zoom at first.
     */
    @NotNull
    private MutableLiveData<Float> cameraZoom;
    @NotNull
    private final MutableLiveData<List<?>> mapObjects;
    @NotNull
    private final MutableLiveData<List<PolylineOptions>> polylines;
    @NotNull
    private final SingleLiveEvent<Boolean> layerSettingsRequest;

    public MapViewModel(@NotNull AppSettingsManager applicationService) {
        super();
        Intrinsics.checkNotNullParameter(applicationService, "applicationService");
        this.applicationService = applicationService;
        this.logger = LoggerFactory.getLogger(MapViewModel.class);
        this.centered = new MutableLiveData<>();
        this.mapType = new MutableLiveData<>();
        this.mapLayer = new MutableLiveData<>();
        this.cameraZoom = new MutableLiveData<>();
        this.mapObjects = new MutableLiveData<>();
        this.polylines = new MutableLiveData<>();
        this.layerSettingsRequest = new SingleLiveEvent<>();
        this.centered.setValue(true);
        this.mapType.setValue(applicationService.getMapType());
        this.mapLayer.setValue(applicationService.getMapDetail());
    }

    /**
     * Left overridable, unlike the other public methods. It logs and sets centered to true, which
     * notifies observers only if it was false.
     */
    public void centerMap() {
        this.logger.info("User wants to center map.");
        setCentered(true);
    }

    @NotNull
    public final AppSettingsManager getApplicationService() {
        return this.applicationService;
    }

    @NotNull
    public final LiveData<Boolean> getCentered() {
        return this.centered;
    }

    @NotNull
    public final LiveData<Float> getCameraZoom() {
        return this.cameraZoom;
    }

    @NotNull
    protected final MutableLiveData<List<PolylineOptions>> getMutablePolylines() {
        return this.polylines;
    }

    @NotNull
    protected final MutableLiveData<List<?>> getMutableMarkers() {
        return this.mapObjects;
    }

    @NotNull
    public final LiveData<Integer> getMapLayer() {
        return this.mapLayer;
    }

    @NotNull
    public final LiveData<Integer> getMapType() {
        return this.mapType;
    }

    @NotNull
    public final LiveData<List<PolylineOptions>> getPolylines() {
        return this.polylines;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getLayerSettingsEvent() {
        return this.layerSettingsRequest;
    }

    public final void layerSettingsRequestFire() {
        this.logger.info("User wants to show map layer settings.");
        this.layerSettingsRequest.setValue(true);
    }

    /**
     * Skips setValue when the value is unchanged, so observers are not notified again for the same
     * state. The primitive is boxed for the comparison, so a missing current value counts as
     * different.
     */
    public final void setCentered(boolean value) {
        if (!Intrinsics.areEqual(this.centered.getValue(), value)) {
            this.centered.setValue(value);
        }
    }

    /**
     * Sets the value without comparing, so repeated equal zoom values still reach observers.
     */
    public final void setZoom(float zoom) {
        this.cameraZoom.setValue(zoom);
    }

    public final void setMapLayer(int value) {
        Integer value2 = this.mapLayer.getValue();
        // A null current value counts as a change; otherwise the Integer is unboxed and compared,
        // and an equal value is not republished.
        if (value2 == null || value2 != value) {
            this.mapLayer.setValue(value);
        }
    }

    public final void setMapType(int value) {
        Integer value2 = this.mapType.getValue();
        if (value2 == null || value2 != value) {
            this.mapType.setValue(value);
        }
    }
}
