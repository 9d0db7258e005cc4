/*
 * Builds a distance leaderboard of the current user and their friends and publishes it through
 * LiveData for a screen to observe. loadRanking either starts a friend sync, throttled to once a
 * minute, or ranks straight from the data already held. When the sync completes, refresh reloads
 * the user and all tour statistics and then ranks. computeRankings reads the selected mode and
 * writes the user's own distance, their position and the list of RankingData rows, and it is the
 * only place that clears the loading flag. All state sits in MutableLiveData fields written with
 * setValue, so these methods are meant to run on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.service.AppSettingsManager;
import app.service.FriendsRepository;
import app.service.TourStatisticService;
import app.service.UserProfileService;

import at.dalvinix.dal.sync.UserFriendSyncService;
import at.dalvinix.model.PublicUserModel;
import at.dalvinix.model.TourStatisticModel;
import at.dalvinix.model.UserModel;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import permission.PermissionState;

public final class RankingViewModel extends BaseViewModel {
   private final Logger logger;
   @NotNull
   private final TourStatisticService tourStatisticService;
   @NotNull
   private final MutableLiveData<UserModel> currentUser;
   @NotNull
   private final MutableLiveData<List<TourStatisticModel>> tourStatistics;
   /**
    * Set to true by loadRanking and back to false at the end of every computeRankings run,
    * including runs that produce an empty list.
    */
   @NotNull
   private final MutableLiveData<Boolean> loading4;
   /**
    * 0 ranks by the last 30 days, 1 by this year, and any other value, including null, by overall
    * distance; the constructor starts it at 2.
    */
   @NotNull
   private final MutableLiveData<Integer> rankingMode;
   /**
    * One-based position of the current user in the last computed ranking.
    */
   @NotNull
   private final MutableLiveData<Integer> rankingPosition;
   /**
    * Holds the current user's distance for the selected mode, not only the overall total;
    * computeRankings subtracts it from each row to get distanceDiff.
    */
   @NotNull
   private final MutableLiveData<Float> overallDistance;
   @NotNull
   private final MutableLiveData<Boolean> metricUnits;
   @NotNull
   private final MutableLiveData<List<RankingViewModel.RankingData>> rankings;
   @NotNull
   private final UserProfileService userService;
   @NotNull
   private final AppSettingsManager applicationService;
   @NotNull
   private final FriendsRepository userFriendService;
   @NotNull
   private final UserFriendSyncService userFriendSyncService;
   /**
    * Empty map created in the constructor and returned as the permission statuses; nothing in this
    * class adds entries.
    */
   @NotNull
   private HashMap<Integer, HashMap<String, PermissionState>> cache;

   /**
    * Called only from the constructor, so later changes to the unit setting are not read here;
    * rows fall back to true when this is unset.
    */
   private final void loadMetricUnits() {
      this.metricUnits.setValue(this.userService.isMetricUnits());
   }

   private final void computeRankings() {
      List<RankingViewModel.RankingData> rankingData = new ArrayList<>();
      MutableLiveData<Float> overallDistanceData = this.overallDistance;
      Integer mode = this.rankingMode.getValue();
      Float userDistance;
      // Picks the current user's distance for the selected mode; with no user or no statistic for
      // their remote id, the distance is null.
      if (mode != null && mode == 0) {
         UserModel user = this.currentUser.getValue();
         TourStatisticModel statistic = this.tourStatisticService.findTourStatistic(user == null ? null : user.getRemoteId());
         userDistance = statistic != null ? statistic.getLast30DaysDistance() : null;
      } else {
         mode = this.rankingMode.getValue();
         if (mode != null && mode == 1) {
            UserModel user = this.currentUser.getValue();
            TourStatisticModel statistic = this.tourStatisticService.findTourStatistic(user == null ? null : user.getRemoteId());
            userDistance = statistic != null ? statistic.getThisYearDistance() : null;
         } else {
            UserModel user = this.currentUser.getValue();
            TourStatisticModel statistic = this.tourStatisticService.findTourStatistic(user == null ? null : user.getRemoteId());
            userDistance = statistic != null ? statistic.getOverallDistance() : null;
         }
      }

      // Published before the loop below, which reads it back to compute each row's difference.
      overallDistanceData.setValue(userDistance);
      List<TourStatisticModel> statistics = this.tourStatistics.getValue();
      // With no statistics loaded, the list published below is empty, but the loading flag is
      // still cleared.
      if (statistics != null) {
         // sorted by descending distance of the selected ranking mode
         Iterable<TourStatisticModel> sortedStatistics = CollectionsKt.sortedWith(statistics, new Comparator<TourStatisticModel>() {
            @Override
            public final int compare(TourStatisticModel a, TourStatisticModel b) {
               // The mode is re-read on every comparison and mapped to a distance with the same
               // 0/1/other rule used for the user's own distance.
               Integer mode = RankingViewModel.this.getRankingMode().getValue();
               Float distanceB;
               if (mode != null && mode == 0) {
                  distanceB = b.getLast30DaysDistance();
               } else {
                  mode = RankingViewModel.this.getRankingMode().getValue();
                  if (mode != null && mode == 1) {
                     distanceB = b.getThisYearDistance();
                  } else {
                     distanceB = b.getOverallDistance();
                  }
               }

               mode = RankingViewModel.this.getRankingMode().getValue();
               Float distanceA;
               if (mode != null && mode == 0) {
                  distanceA = a.getLast30DaysDistance();
               } else {
                  mode = RankingViewModel.this.getRankingMode().getValue();
                  if (mode != null && mode == 1) {
                     distanceA = a.getThisYearDistance();
                  } else {
                     distanceA = a.getOverallDistance();
                  }
               }

               // Arguments are swapped to sort in descending order; compareValues puts null before
               // any value, so after the swap null distances go last, e.g. 150, null, 90 sorts to
               // 150, 90, null.
               return ComparisonsKt.compareValues(distanceB, distanceA);
            }
         });
         if (sortedStatistics != null) {
            // Counts only rows that are actually added, so ranks stay contiguous when statistics
            // are skipped.
            int rank = 0;

            for (TourStatisticModel statistic : sortedStatistics) {
               UserModel ownUser = this.getCurrentUser().getValue();
               PublicUserModel user;
               // Case-sensitive id match; rank + 1 is the rank this row receives once the
               // increment below runs.
               if (StringsKt.equals(statistic.getRemoteId(), ownUser == null ? null : ownUser.getRemoteId(), false)) {
                  this.getRankingPosition().setValue(rank + 1);
                  user = (PublicUserModel) this.getCurrentUser().getValue();
               } else {
                  // Any id that is neither the user's own nor a known friend yields null and is
                  // skipped, e.g. sorted friend A, unknown B, self gives ranks 1 and 2 and
                  // position 2.
                  user = this.userFriendService.getFriend(statistic.getRemoteId());
               }

               if (user != null) {
                  ++rank;
                  Integer rankingMode = this.getRankingMode().getValue();
                  Float rankingDistance;
                  if (rankingMode != null && rankingMode == 0) {
                     rankingDistance = statistic.getLast30DaysDistance();
                  } else {
                     rankingMode = this.getRankingMode().getValue();
                     if (rankingMode != null && rankingMode == 1) {
                        rankingDistance = statistic.getThisYearDistance();
                     } else {
                        rankingDistance = statistic.getOverallDistance();
                     }
                  }

                  // A null distance counts as 0 both for display and for the difference.
                  float currentDistance = rankingDistance == null ? 0.0F : rankingDistance;
                  Float ownDistance = this.getOverallDistance().getValue();
                  // Positive means this row is ahead of the user: own 120 and friend 150 gives 30,
                  // friend 90 gives -30, and the user's own row gives 0.
                  float diffDistance = currentDistance - (ownDistance == null ? 0.0F : ownDistance);
                  Boolean metric = this.getMetricUnits().getValue();
                  // Unit flag is copied into each row, defaulting to metric when no value was
                  // loaded.
                  rankingData.add(new RankingViewModel.RankingData(rank, user, currentDistance, diffDistance, metric == null ? Boolean.TRUE : metric));
               }
            }
         }
      }

      this.rankings.setValue(rankingData);
      this.loading4.setValue(Boolean.FALSE);
   }

   /**
    * Runs whether the friend sync succeeded or failed, so rankings are recomputed and loading ends
    * either way.
    */
   private static final void onSyncComplete(RankingViewModel viewModel, Task it) {
      viewModel.refresh();
   }

   @NotNull
   public final MutableLiveData<Float> getOverallDistance() {
      return this.overallDistance;
   }

   @NotNull
   public final MutableLiveData<Integer> getRankingPosition() {
      return this.rankingPosition;
   }

   @NotNull
   public final MutableLiveData<UserModel> getCurrentUser() {
      return this.currentUser;
   }

   @NotNull
   public final MutableLiveData<Integer> getRankingMode() {
      return this.rankingMode;
   }

   @NotNull
   public final MutableLiveData<List<RankingViewModel.RankingData>> getRankings() {
      return this.rankings;
   }

   @NotNull
   public final MutableLiveData<Boolean> getLoading4() {
      return this.loading4;
   }

   @NotNull
   public final MutableLiveData<Boolean> getMetricUnits() {
      return this.metricUnits;
   }

   /**
    * Reloads the user before the statistics so that computeRankings matches the fresh user against
    * the fresh list.
    */
   public final void refresh() {
      this.tourStatistics.setValue(null);
      this.currentUser.setValue(this.userService.getUser());
      this.tourStatistics.setValue(this.tourStatisticService.listTourStatistics());
      this.computeRankings();
   }

   /**
    * Re-sorts the statistics already held without reloading them.
    */
   public final void setRankingMode(int mode) {
      this.rankingMode.setValue(mode);
      this.computeRankings();
   }

   /**
    * Example with the last refresh at 0: a call at 30000 ms takes the cached branch, while a call
    * at 70000 ms syncs.
    */
   public final void loadRanking() {
      this.loading4.setValue(true);
      // friends are synced at most once per minute, otherwise the cached data is ranked
      if (this.applicationService.getLastManualFriendRefresh() < System.currentTimeMillis() - 60000L) {
         // Stored before the sync starts, so repeated calls within the minute rank cached data
         // even while the sync is still running.
         this.applicationService.setLastManualFriendRefresh(System.currentTimeMillis());
         this.requestUserFriendSync();
      } else {
         this.computeRankings();
      }

   }

   private final void requestUserFriendSync() {
      // The completion listener feeds into refresh, which reloads data and then ranks.
      this.userFriendSyncService.refreshFriends().addOnCompleteListener(task -> onSyncComplete(this, task));
   }

   @Override
   @NotNull
   public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
      return this.cache;
   }

   /**
    * Every LiveData must exist before loadMetricUnits and the mode default run, because both write
    * into those fields.
    */
   @Inject
   public RankingViewModel(@NotNull AppSettingsManager applicationService, @NotNull TourStatisticService tourStatisticService, @NotNull UserProfileService userService, @NotNull FriendsRepository userFriendService, @NotNull UserFriendSyncService userFriendSyncService) {
      super();
      this.applicationService = applicationService;
      this.tourStatisticService = tourStatisticService;
      this.userService = userService;
      this.userFriendService = userFriendService;
      this.userFriendSyncService = userFriendSyncService;
      this.logger = LoggerFactory.getLogger(RankingViewModel.class);
      this.cache = new HashMap<>();
      this.currentUser = new MutableLiveData<>();
      this.tourStatistics = new MutableLiveData<>();
      this.loading4 = new MutableLiveData<>();
      this.rankingMode = new MutableLiveData<>();
      this.rankingPosition = new MutableLiveData<>();
      this.overallDistance = new MutableLiveData<>();
      this.metricUnits = new MutableLiveData<>();
      this.rankings = new MutableLiveData<>();
      this.loadMetricUnits();
      this.rankingMode.setValue(2);
   }

   /**
    * Immutable row for one leaderboard entry; equality and hash cover all five fields.
    */
   public static final class RankingData {
      private final int rank;
      @NotNull
      private final PublicUserModel user;
      private final float distance;
      private final float distanceDiff;
      private final boolean metric;

      public final float getDistanceDiff() {
         return this.distanceDiff;
      }

      public final float getDistance() {
         return this.distance;
      }

      public final int getRank() {
         return this.rank;
      }

      @NotNull
      public final PublicUserModel getUser() {
         return this.user;
      }

      public RankingData(int rank, @NotNull PublicUserModel user, float distance, float distanceDiff, boolean metric) {
         super();
         this.rank = rank;
         this.user = user;
         this.distance = distance;
         this.distanceDiff = distanceDiff;
         this.metric = metric;
      }

      public final boolean isMetric() {
         return this.metric;
      }

      @Override
      @NotNull
      public String toString() {
         // The distance field is labelled distanceSum in this text.
         return "RankingData(rank=" + this.rank + ", user=" + this.user + ", distanceSum=" + this.distance + ", distanceDiff=" + this.distanceDiff + ", isMetric=" + this.metric + ")";
      }

      @Override
      public int hashCode() {
         // Uses the usual multiply-by-31 chain, with floats hashed through floatToIntBits.
         int result = (((this.rank * 31 + this.user.hashCode()) * 31 + Float.floatToIntBits(this.distance)) * 31 + Float.floatToIntBits(this.distanceDiff)) * 31;
         int metricValue = this.metric ? 1 : 0;
         // Adds 1 when metric and 0 otherwise.
         return result + (metricValue != 0 ? 1 : metricValue);
      }

      @Override
      public boolean equals(@Nullable Object other) {
         if (this != other) {
            if (other instanceof RankingViewModel.RankingData) {
               RankingViewModel.RankingData data = (RankingViewModel.RankingData)other;
               // Floats are compared boxed, so Float.equals applies: NaN equals NaN and 0.0
               // differs from -0.0, consistent with floatToIntBits in hashCode.
               if (this.rank == data.rank && Intrinsics.areEqual(this.user, data.user) && Intrinsics.areEqual((Float) this.distance, (Float) data.distance) && Intrinsics.areEqual((Float) this.distanceDiff, (Float) data.distanceDiff) && this.metric == data.metric) {
                  return true;
               }

               return false;
            }

            return false;
         } else {
            return true;
         }
      }
   }
}
