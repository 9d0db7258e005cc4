/*
 * Holds the editable state of a tour-list filter screen and turns it into a TourFilter. Separate
 * LiveData fields store the two range sliders, their limits, two timestamps and a bike model name.
 * The constructor builds a default TourFilter from them. applyFilter copies the current values
 * into that filter and publishes it with filterApplied set to true. reset restores the defaults,
 * builds a new filter and publishes it with false. The trigger methods only emit Unit events for
 * the view to react to.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsEvents;

import app.network.ErrorLiveEvent;
import permission.PermissionState;
import app.service.UserProfileService;
import kotlin.collections.ArraysKt;
import app.util2.DateUtils2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TourFilterViewModel extends PermissionViewModel {
    /**
     * Start of the current day, computed once when the class is initialized. It does not advance
     * while the process keeps running.
     */
    private static final long startMillis;
    @NotNull
    public static final TourFilterViewModel.Companion Companion = new TourFilterViewModel.Companion((DefaultConstructorMarker)null);

    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.cache;
    }

    /**
     * Like the other push methods, this mutates the TourFilter object held in tourFilter in place.
     * Observers of tourFilter are therefore not notified. The change reaches consumers only
     * through publishFilterState.
     */
    private final void pushModelName() {
        TourFilter filter = this.tourFilter.getValue();
        if (filter != null)
            filter.setBikeModelName(this.getModelName());
    }

    private final void pushFirstSliderValues() {
        TourFilter filter = this.tourFilter.getValue();
        if (filter != null)
            filter.setDistanceRangeInMeter(this.getFirstSliderValues());

    }

    private final void pushSecondSliderValues() {
        TourFilter filter = this.tourFilter.getValue();
        if (filter != null)
            filter.setDurationRangeInSeconds(this.getSecondSliderValues());

    }

    /**
     * Sets the applied flag first, then emits the current filter object on filterTourEvent. If
     * tourFilter holds no value, null is emitted.
     */
    private final void publishFilterState(boolean active) {
        this.filterApplied.setValue(active);
        this.filterTourEvent.emit(this.tourFilter.getValue());
    }

    /**
     * The value stored in minDuration becomes the filter's from timestamp, and startDate becomes
     * its until timestamp.
     */
    private final void pushDurations() {
        TourFilter filter = this.tourFilter.getValue();
        if (filter != null) {
            filter.setFromTimestamp(this.getMinDuration());
        }

        filter = this.tourFilter.getValue();
        if (filter != null)
            filter.setUntilTimestamp(this.getStartDate());

    }

    /**
     * Falls back to an empty string when no model name has been set.
     */
    private final String getModelName() {
        String name = this.modelName.getValue();
        if (name == null)
            name = "";

        return name;
    }

    /**
     * Returns the LiveData list, or the defaults when it holds null.
     */
    @NotNull
    private final List<Float> getFirstSliderValues() {
        List<Float> values = this.firstSliderValues.getValue();
        if (values == null)
            values = this.defaultFirstSliderValues;

        return values;
    }

    @NotNull
    private final List<Float> getSecondSliderValues() {
        List<Float> values = this.secondSliderValues.getValue();
        if (values == null)
            values = this.defaultSecondSliderValues;

        return values;
    }

    /**
     * An unset value yields 0.
     */
    private final long getMinDuration() {
        Long duration = this.minDuration.getValue();
        return duration != null ? duration : 0L;
    }

    /**
     * isLoading() reports the result of isMetricUnits(), read once when the view model is
     * constructed.
     */
    private final void loadFilterState() {
        this.loading.setValue(this.userService.isMetricUnits());
    }

    /**
     * An unset value yields startMillis, the start of the day computed at class initialization.
     */
    private final long getStartDate() {
        Long date = this.startDate.getValue();
        return date != null ? date : startMillis;
    }

    /**
     * Replaces the held filter with a new object. Publishing it is left to the caller.
     */
    private final void createDefaultFilter() {
        this.tourFilter.setValue(this.buildTourFilter());
    }

    @NotNull
    private final TourFilter buildTourFilter() {
        // Builder defaults: the no-argument constructor takes every default;
        // each value is then set explicitly by the chain.
        return (new TourFilter.Builder())
                .tourName("").fromTimestamp(this.getMinDuration()).untilTimestamp(this.getStartDate()).distanceRangeInMeter(this.getFirstSliderValues()).durationRangeInSeconds(this.getSecondSliderValues()).bikeModelName(this.getModelName()).build();
    }

    /**
     * Writes new values into the LiveData fields, so observers see the defaults. The next
     * createDefaultFilter reads them back.
     */
    private final void resetDefaults() {
        this.firstSliderValues.setValue(this.defaultFirstSliderValues);
        this.secondSliderValues.setValue(this.defaultSecondSliderValues);
        this.minDuration.setValue(0L);
        this.startDate.setValue(TourFilterViewModel.startMillis);
        this.modelName.setValue("");
    }

    /**
     * Only emits an event. The actual reset is done when reset() is called.
     */
    public final void triggerReset() {
        this.resetEvent.emit(Unit.INSTANCE);
    }

    public final void triggerClose() {
        this.closeEvent.emit(Unit.INSTANCE);
    }

    /**
     * Returns an empty array rather than null when no names have been set.
     */
    @NotNull
    public final String[] getBikeModelNames() {
        String[] names = this.bikeModelNames.getValue();
        return names != null ? names : new String[0];
    }

    /**
     * Copies every current value into the held filter before publishing. With an untouched view
     * model, the filter gets from 0, until startMillis, both ranges [0.0, 1.0] and an empty model
     * name.
     */
    public final void applyFilter() {
        this.logger.info("User filtering tour list.");
        this.getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.TOUR_LIST_FILTER);
        this.pushFirstSliderValues();
        this.pushSecondSliderValues();
        this.pushDurations();
        this.pushModelName();
        this.publishFilterState(true);
    }

    /**
     * Only emits an event. Applying happens in applyFilter().
     */
    public final void triggerApply() {
        this.applyEvent.emit(Unit.INSTANCE);
    }

    @NotNull
    public final MutableLiveData<String> getModelNameData() {
        return this.modelName;
    }

    @NotNull
    public final MutableLiveData<List<Float>> getFirstSliderValuesData() {
        return this.firstSliderValues;
    }

    @NotNull
    public final ErrorLiveEvent<TourFilter> getFilterEvent() {
        return this.filterTourEvent;
    }

    @NotNull
    public final MutableLiveData<List<Float>> getSecondSliderValuesData() {
        return this.secondSliderValues;
    }

    @NotNull
    public final MutableLiveData<Long> getDurationData() {
        return this.minDuration;
    }

    @NotNull
    public final MutableLiveData<Float> getFirstSliderMax() {
        return this.firstSliderMax;
    }

    @NotNull
    public final MutableLiveData<Float> getSecondSliderMax() {
        return this.secondSliderMax;
    }

    @NotNull
    public final MutableLiveData<Float> getFirstSliderMin() {
        return this.firstSliderMin;
    }

    @NotNull
    public final MutableLiveData<Float> getSecondSliderMin() {
        return this.secondSliderMin;
    }

    @NotNull
    public final ErrorLiveEvent<Unit> getCloseEvent() {
        return this.closeEvent;
    }

    @NotNull
    public final ErrorLiveEvent<Unit> getApplyEvent() {
        return this.applyEvent;
    }

    @NotNull
    public final ErrorLiveEvent<Unit> getResetEvent() {
        return this.resetEvent;
    }

    @NotNull
    public final MutableLiveData<TourFilter> getTourFilterData() {
        return this.tourFilter;
    }

    @NotNull
    public final MutableLiveData<Long> getStartDateData() {
        return this.startDate;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFilterAppliedData() {
        return this.filterApplied;
    }

    /**
     * Exposed read-only. It holds the metric-units flag set during construction.
     */
    @NotNull
    public final LiveData<Boolean> isLoading() {
        return this.loading;
    }

    /**
     * The order matters. The defaults must be stored before createDefaultFilter reads them, and
     * the new filter must exist before it is published with false.
     */
    public final void reset() {
        this.resetDefaults();
        this.createDefaultFilter();
        this.publishFilterState(false);
    }

    /**
     * Kotlin's null check throws at once on a null array, so bikeModelNames is never set to null
     * through this method.
     */
    public final void setBikeModelNames(@NotNull String[] bikeModelNames) {
        Intrinsics.checkNotNullParameter(bikeModelNames, "bikeModelNames");
        this.bikeModelNames.setValue(bikeModelNames);
    }

    public final void setModelName(@NotNull String modelName) {
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        this.modelName.setValue(modelName);
    }

    public final void setMinDuration(long minDuration) {
        this.minDuration.setValue(minDuration);
    }

    /**
     * Index 1 is the upper thumb of the range. The held list is changed in place, so it must have
     * at least two elements, and the LiveData observers are not notified of the element change.
     */
    public final void setFirstSliderMax(float max) {
        this.firstSliderMax.setValue(max);
        List<Float> values = this.firstSliderValues.getValue();
        if (values != null)
            values.set(1, max);

    }

    public final void setSecondSliderMax(float max) {
        this.secondSliderMax.setValue(max);
        List<Float> values = this.secondSliderValues.getValue();
        if (values != null)
            values.set(1, max);

    }

    /**
     * Index 0 is the lower thumb. Like the max setters, this changes the held list in place
     * without notifying observers.
     */
    public final void setFirstSliderMin(float minLimit) {
        this.firstSliderMin.setValue(minLimit);
        List<Float> values = this.firstSliderValues.getValue();
        if (values != null)
            values.set(0, minLimit);

    }

    public final void setSecondSliderMin(float minLimit) {
        this.secondSliderMin.setValue(minLimit);
        List<Float> values = this.secondSliderValues.getValue();
        if (values != null)
            values.set(0, minLimit);

    }

    /**
     * Stores the value that becomes the filter's until timestamp on the next apply.
     */
    public final void setStartDate(long startDate) {
        this.startDate.setValue(startDate);
    }

    /**
     * Static access to startMillis through the Companion.
     */
    public static final long getStartMillis() {
        return Companion.getStartMillis();
    }

    private final Logger logger;

    @NotNull
    private final UserProfileService userService;

    /**
     * Returned directly by getPermissionStatuses(), so callers share this map. It starts empty.
     */
    @NotNull
    private HashMap<Integer, HashMap<String, PermissionState>> cache;

    @NotNull
    private final MutableLiveData<Boolean> loading;

    /**
     * Both default ranges are [0.0, 1.0]. They are also the initial values of the slider LiveData
     * fields.
     */
    @NotNull
    private final List<Float> defaultFirstSliderValues;

    @NotNull
    private final List<Float> defaultSecondSliderValues;

    @NotNull
    private final MutableLiveData<String[]> bikeModelNames;

    @NotNull
    private final MutableLiveData<Boolean> filterApplied;

    /**
     * Holds the single TourFilter that the push methods mutate. It is replaced only by
     * createDefaultFilter.
     */
    @NotNull
    private final MutableLiveData<TourFilter> tourFilter;

    @NotNull
    private final MutableLiveData<Float> firstSliderMin;

    @NotNull
    private final MutableLiveData<Float> firstSliderMax;

    @NotNull
    private final MutableLiveData<List<Float>> firstSliderValues;

    @NotNull
    private final MutableLiveData<Float> secondSliderMin;

    @NotNull
    private final MutableLiveData<Float> secondSliderMax;

    @NotNull
    private final MutableLiveData<List<Float>> secondSliderValues;

    /**
     * Starts without a value, so getMinDuration() falls back to 0.
     */
    @NotNull
    private final MutableLiveData<Long> minDuration;

    @NotNull
    private final MutableLiveData<Long> startDate;

    @NotNull
    private final MutableLiveData<String> modelName;

    @NotNull
    private final ErrorLiveEvent<Unit> closeEvent;

    @NotNull
    private final ErrorLiveEvent<Unit> applyEvent;

    @NotNull
    private final ErrorLiveEvent<Unit> resetEvent;

    /**
     * Carries the filter object itself each time it is published by applyFilter or reset.
     */
    @NotNull
    private final ErrorLiveEvent<TourFilter> filterTourEvent;

    @Inject
    public TourFilterViewModel(@NotNull UserProfileService userService) {
        super();
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.userService = userService;
        this.logger = LoggerFactory.getLogger(TourFilterViewModel.class);
        this.cache = new HashMap();
        this.loading = new MutableLiveData();
        this.defaultFirstSliderValues = ArraysKt.asList(new Float[]{0.0F, 1.0F});
        this.defaultSecondSliderValues = ArraysKt.asList(new Float[]{0.0F, 1.0F});
        this.bikeModelNames = new MutableLiveData();
        this.filterApplied = new MutableLiveData(false);
        this.tourFilter = new MutableLiveData();
        this.firstSliderMin = new MutableLiveData(0.0F);
        this.firstSliderMax = new MutableLiveData(1.0F);
        this.firstSliderValues = new MutableLiveData(this.defaultFirstSliderValues);
        this.secondSliderMin = new MutableLiveData(0.0F);
        this.secondSliderMax = new MutableLiveData(1.0F);
        this.secondSliderValues = new MutableLiveData(this.defaultSecondSliderValues);
        this.minDuration = new MutableLiveData();
        this.startDate = new MutableLiveData();
        this.modelName = new MutableLiveData();
        this.closeEvent = new ErrorLiveEvent<>();
        this.applyEvent = new ErrorLiveEvent<>();
        this.resetEvent = new ErrorLiveEvent<>();
        this.filterTourEvent = new ErrorLiveEvent<>();
        // Must run last among the field setups, because buildTourFilter reads the slider,
        // timestamp and model-name fields. The three fields created without a value make it use 0,
        // startMillis and the empty string.
        this.createDefaultFilter();
        this.loadFilterState();
    }

    static {
        // Truncates the current time to the start of its day through DateUtils2 and keeps the
        // result in milliseconds.
        startMillis = DateUtils2.startOfDay(new Date(System.currentTimeMillis())).getTime();
    }

    /**
     * Exposes startMillis to callers.
     */
    public static final class Companion {

        public final long getStartMillis() {
            return TourFilterViewModel.startMillis;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
