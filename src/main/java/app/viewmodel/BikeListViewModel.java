/*
 * Builds the rows for a list of bikes and picks where the list screen navigates next. loadBikeList
 * reads every bike from the bike service, looks up each bike's tracker, sums its tours through the
 * tour service, and publishes the finished rows through the bikes LiveData in one step. The
 * metric-units flag is read from the user profile once, in the constructor, and copied into each
 * row. refresh checks the current list size and premium status, then emits a navigation action
 * through the inherited throttled navigation events.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.model.TrackerDeviceModel;

import app.navigation.GarageFragmentDirections;
import permission.PermissionState;
import app.service.BikeService;
import app.service.TourService;
import app.service.TrackerDeviceService;
import app.service.UserProfileService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BikeListViewModel extends PermissionViewModel {
  @NotNull
  private final BikeService bikeService;

  @NotNull
  private final TourService tourService;

  @NotNull
  private final UserProfileService userService;

  @NotNull
  private final TrackerDeviceService trackerDeviceService;

  @NotNull
  private final MutableLiveData<Boolean> isMetric = new MutableLiveData<>();

  /**
   * getPermissionStatuses returns this same map instance, so anything a caller puts into the
   * returned map changes this view model's state.
   */
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> cache = new HashMap<>();

  /**
   * Null until loadBikeList first runs; needsRefresh counts null as zero bikes.
   */
  @NotNull
  private final MutableLiveData<List<BikeListModel>> bikes = new MutableLiveData<>();

  /**
   * When needsRefresh is true this navigates to a new bike (id 0), otherwise to the premium
   * screen. It never reloads the list itself.
   */
  private final void refreshBikes() {
    if (this.needsRefresh()) {
      showBike(0L);
    } else {
      navigateToAddBike();
    }
  }

  // True when no bikes are listed yet or the user has premium.
  private final boolean needsRefresh() {
    List<BikeListModel> bikeList = bikes.getValue();
    // Example: with a null or empty list, 0 < 1 is true whatever the premium status; with two
    // bikes the result is true only when hasPremium returns true.
    return ((bikeList != null) ? bikeList.size() : 0) < 1 || userService.hasPremium();
  }

  @Inject
  public BikeListViewModel(@NotNull BikeService bikeService, @NotNull TourService tourService, @NotNull UserProfileService userService, @NotNull TrackerDeviceService trackerDeviceService) {
    super();
    new MutableLiveData<>();

    this.bikeService = bikeService;
    this.tourService = tourService;
    this.userService = userService;
    this.trackerDeviceService = trackerDeviceService;

    // Running this in the constructor gives isMetric a value before loadBikeList reads it;
    // LiveData.setValue must be called on the main thread, so construction has to happen there.
    loadMetricSetting();
  }

  private final void loadMetricSetting() {
    this.isMetric.setValue(this.userService.isMetricUnits());
  }

  /**
   * Returns null for a bike without an id; otherwise it lists that bike's tours and totals them.
   * Example: tours with distances 12.5 and 7.5 and durations 600 and 900 give (20.0, 1500, 2); a
   * bike with no tours gives (0.0, 0, 0).
   */
  private final BikeDetailViewModel.BikeStatistic buildStatistic(Long bikeId) {
    if (bikeId == null) {
      return null;
    } else {
      List<TourModel> tours = tourService.listByBikeId(bikeId);

      // The tours value is a List, so collectionSizeOrDefault presizes to the tour count; the
      // default of 10 applies only to iterables that are not collections.
      Collection<Float> distances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tours, 10));

      Iterator<TourModel> iterator = tours.iterator();

      while(iterator.hasNext()) {
        TourModel model = iterator.next();
        distances.add(model.getDistance());
      }

      // The distances are summed as floats, so the total carries float rounding.
      float totalDistance = (float)CollectionsKt.sumOfFloat(distances);

      Collection<Long> durations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tours, 10));

      iterator = tours.iterator();

      while(iterator.hasNext()) {
        TourModel model = iterator.next();
        durations.add(model.getDuration());
      }

      long totalDuration = CollectionsKt.sumOfLong(durations);
      int tourCount = tours.size();
      return new BikeDetailViewModel.BikeStatistic(totalDistance, totalDuration, tourCount);
    }
  }

  private final void navigateToAddBike() {
    getThrottledNavigationEvents().setValue(GarageFragmentDirections.actions.toPremiumFragment());
  }

  @NotNull
  public final BikeService getBikeService() {
    return this.bikeService;
  }

  @NotNull
  public final MutableLiveData<List<BikeListModel>> getBikes() {
    return this.bikes;
  }

  @NotNull
  public final TrackerDeviceService getTrackerDeviceService() {
    return this.trackerDeviceService;
  }

  /**
   * Works synchronously on the calling thread and calls the services once per bike for the tracker
   * and once for the tours, so the time it takes grows with the number of bikes and their tours.
   */
  public final void loadBikeList() {
    Iterable<BikeModel> bikeList = bikeService.getBikes();
    List<BikeListModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bikeList, 10));
    for (BikeModel bike : bikeList) {
      Long bikeId = bike.getId();
      // A bike without an id gets no tracker, and buildStatistic also returns a null statistic for
      // it.
      TrackerDeviceModel tracker = (bikeId != null) ? this.getTrackerDeviceService().findTrackerByBikeId(bikeId) : null;
      // If the flag is still null when a row is built, the row falls back to metric (TRUE),
      // because the row stores a primitive boolean.
      Boolean metric = isMetric.getValue();

      models.add(new BikeListModel(
              bike.getId(),
              bike.getIsActive(),
              bike.getProfileImage(),
              bike.getModel(),
              getBikeService().getManufacturerName(bike),
              buildStatistic(bike.getId()),
              metric == null ? Boolean.TRUE : metric,
              tracker));
    }
    // The whole list is replaced in one setValue, so observers never see a partly built list; this
    // must run on the main thread.
    bikes.setValue(models);
  }

  public final void refresh() {
    refreshBikes();
  }

  /**
   * Any id is passed through unchecked; refreshBikes passes 0.
   */
  public final void showBike(long id) {
    this.getThrottledNavigationEvents().setValue(GarageFragmentDirections.actions.toBikeFragment(id));
  }

  @Override
  @NotNull
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
    return this.cache;
  }

  /**
   * An immutable row for one bike. equals, hashCode and toString all cover all eight fields,
   * including isActive, which has no getter here.
   */
  public static final class BikeListModel {
    @Nullable
    private Long id;

    @Nullable
    private Boolean isActive;

    @Nullable
    private ImageModel profileImage;

    @Nullable
    private BikeModelModel model;

    @Nullable
    private String manufacturer;

    @Nullable
    private BikeDetailViewModel.BikeStatistic statistic;

    private boolean isMetric;

    @Nullable
    private TrackerDeviceModel tracker;

    @Nullable
    public final Long getId() {
      return this.id;
    }

    @Nullable
    public final ImageModel getProfileImage() {
      return this.profileImage;
    }

    @Nullable
    public final BikeModelModel getModel() {
      return this.model;
    }

    @Nullable
    public final String getManufacturer() {
      return this.manufacturer;
    }

    @Nullable
    public final BikeDetailViewModel.BikeStatistic getStatistic() {
      return this.statistic;
    }

    public final boolean isMetric() {
      return this.isMetric;
    }

    @Nullable
    public final TrackerDeviceModel getTracker() {
      return this.tracker;
    }

    public BikeListModel(@Nullable Long id, @Nullable Boolean isActive, @Nullable ImageModel profileImage, @Nullable BikeModelModel model, @Nullable String manufacturer, @Nullable BikeDetailViewModel.BikeStatistic statistic, boolean isMetric, @Nullable TrackerDeviceModel tracker) {
      this.id = id;
      this.isActive = isActive;
      this.profileImage = profileImage;
      this.model = model;
      this.manufacturer = manufacturer;
      this.statistic = statistic;
      this.isMetric = isMetric;
      this.tracker = tracker;
    }

    /**
     * Compares the fields in declaration order with the null-safe Intrinsics.areEqual and returns
     * false at the first mismatch; any field added here must also be added to hashCode.
     */
    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof BikeListModel)) {
        return false;
      } else {
        BikeListModel otherModel = (BikeListModel)other;

        if (!Intrinsics.areEqual(this.id, otherModel.id)) {
          return false;
        } else if (!Intrinsics.areEqual(this.isActive, otherModel.isActive)) {
          return false;
        } else if (!Intrinsics.areEqual(this.profileImage, otherModel.profileImage)) {
          return false;
        } else if (!Intrinsics.areEqual(this.model, otherModel.model)) {
          return false;
        } else if (!Intrinsics.areEqual(this.manufacturer, otherModel.manufacturer)) {
          return false;
        } else if (!Intrinsics.areEqual(this.statistic, otherModel.statistic)) {
          return false;
        } else if (this.isMetric != otherModel.isMetric) {
          return false;
        } else {
          return Intrinsics.areEqual(this.tracker, otherModel.tracker);
        }
      }
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier scheme, and a null field adds 0. Example: with every field null and
      // isMetric false the hash is 0; set isMetric to true and it becomes (0 + 1) * 31 + 0 = 31.
      int fieldHash = this.id == null ? 0 : this.id.hashCode();
      int result = fieldHash * 31;
      fieldHash = this.isActive == null ? 0 : this.isActive.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = this.profileImage == null ? 0 : this.profileImage.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = this.model == null ? 0 : this.model.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = this.manufacturer == null ? 0 : this.manufacturer.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = this.statistic == null ? 0 : this.statistic.hashCode();
      result = (result + fieldHash) * 31;
      // Maps true to 1 and false to 0, so the flag changes the hash.
      int metricHash = this.isMetric?1:0;
      if (metricHash != 0) {
        metricHash = 1;
      }

      result = (result + metricHash) * 31;
      fieldHash = this.tracker == null ? 0 : this.tracker.hashCode();
      return result + fieldHash;
    }

    @Override
    @NotNull
    public String toString() {
      // Lists the fields in declaration order, with nested values shown through their own
      // toString.
      return "BikeListModel(id=" + this.id + ", isActive=" + this.isActive + ", profileImage=" + this.profileImage + ", model=" + this.model + ", manufacturer=" + this.manufacturer + ", statistic=" + this.statistic + ", isMetric=" + this.isMetric + ", tracker=" + this.tracker + ')';
    }
  }

}
