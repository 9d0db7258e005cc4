/*
 * Produces two navigation actions through the static ActionFactory. One goes to the bike screen
 * with a long id. The other goes to the social sharing screen with an id, a metric flag, a title,
 * distance, duration and average speed. Each action is an immutable value: getArguments copies
 * every field into a fresh Bundle under its own key, and getActionId returns a fixed id from R.
 * Within each class, equals and hashCode both cover every field.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TourFragmentDirections2 {
    @NotNull
    public static final ActionFactory factory = new ActionFactory(null);

    /**
     * Carries a single long id under the key id; there is no null case, since the field is
     * primitive.
     */
    private static final class ActionTourDetailToBike implements NavDirections {
        private final long id;

        public ActionTourDetailToBike(long id) {
            this.id = id;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putLong("id", id);
            return result;


        }

        // synthetic constructor for default arguments

        public ActionTourDetailToBike(long p0, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
            // Mask bit 1 replaces p0 with 0L; the no-argument constructor sets that bit, giving an
            // id of 0.
            this((mask$iv & 1) != 0 ? 0L : p0);
        }

        public ActionTourDetailToBike() {
            this(0L, 1, null);
        }

        public boolean equals(@Nullable Object aThat) {
            if (this == aThat) {
                return true;
            }
            if (!(aThat instanceof ActionTourDetailToBike)) {
                return false;
            }
            ActionTourDetailToBike that = (ActionTourDetailToBike) aThat;
            return id == that.id;
        }

        public int hashCode() {
            // Long.hashCode folds the upper 32 bits into the lower ones; for example, id 5 hashes
            // to 5.
            return (Long.hashCode(id));
        }

        @NotNull
        public String toString() {
            return "ActionNavigationTourDetailFragmentToNavigationBikeFragment(id="
                    + id + ")";
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tour_detail_fragment_to_navigation_bike_fragment;
        }
    }

    public static final class ActionFactory {

        @NotNull
        public final NavDirections actionTourDetailToBike(long id) {
            // Every call returns a new object, and two calls with the same id give equal actions
            // with the same hash.
            return new ActionTourDetailToBike(id);

        }

        @NotNull
        public final NavDirections actionTourToSocialSharing(long id, boolean isMetric, @NotNull String title, float distance, long duration, float avgSpeed) {
            return new ActionTourToSocialSharing(id, isMetric, title, distance, duration, avgSpeed);
        }


        private ActionFactory() {
        }

        public ActionFactory(DefaultConstructorMarker localDefaultConstructorMarker){
            this();
        }
    }
    private final static class ActionTourToSocialSharing implements NavDirections{
        private final long id;
        private final boolean isMetric;
        /**
         * Must not be null: hashCode calls title.hashCode() without a null test, so a null title
         * would throw there.
         */
        @NotNull
        private final String title;
        private final float distance;
        private final long duration;
        private final float avgSpeed;

        @Override
        @NotNull
        public Bundle getArguments() {
            // All six values are always written; the primitives cannot be absent, and the title is
            // stored as given.
            Bundle result = new Bundle();
            {

                {
                    result.putLong("id", id);
                }
                {
                    result.putBoolean("isMetric", isMetric);
                }

                {
                    result.putString("title", title);

                }
                {
                    result.putFloat("distance", distance);
                }
                {
                    result.putLong("duration", duration);
                } {
                    result.putFloat("avgSpeed", avgSpeed);
                }


            }

            return result;


        }

        public ActionTourToSocialSharing(long id, boolean isMetric, @NotNull String title, float distance, long duration, float avgSpeed) {
            this.id = id;
            this.isMetric = isMetric;
            this.title = title;
            this.distance = distance;
            this.duration = duration;
            this.avgSpeed = avgSpeed;


        }


        public boolean equals(@Nullable Object aThat) {
            if (this == aThat) {
                return true;
            }
            if (!(aThat instanceof ActionTourToSocialSharing)) {
                return false;
            }
            ActionTourToSocialSharing that = (ActionTourToSocialSharing) aThat;
            // The floats are boxed before Intrinsics.areEqual, so Float.equals decides. Two NaN
            // values count as equal while 0.0f and -0.0f do not, which matches the floatToIntBits
            // values used in hashCode.
            return (this.id == that.id) &&

                    (this.isMetric == that.isMetric)

                    &&
                    (Intrinsics.areEqual(title,that.title))
                    &&
                    (Intrinsics.areEqual((Object) distance,(Object) that.distance))
                    &&
                    (this.duration == that.duration)
                    &&
                    (Intrinsics.areEqual((Object) avgSpeed,(Object) that.avgSpeed)
                    );




        }

        public int hashCode() {


            // A 31-multiplier chain in field order, with isMetric as 1 or 0 and the floats as raw
            // bits. For example, id 1 with metric true gives 32 before the next multiply by 31.
            return ((((((((
                    Long.hashCode(this.id) * 31)
                    + (this.isMetric ? 1 : 0)) * 31)

                    +title.hashCode())*31)
                    +Float.floatToIntBits(distance))*31
                    + Long.hashCode(duration))*31
                    +Float
                    .floatToIntBits(avgSpeed))

                    ;

        }

        @NotNull
        public String toString() {
        return "ActionNavigationTourFragmentToNavigationSocialSharingFragment(id="
                + id + ", isMetric=" + isMetric + ", title=" + title + ", distance=" + distance + ", duration=" + duration + ", avgSpeed=" + avgSpeed + ")";

        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_tour_fragment_to_navigation_social_sharing_fragment;
        }

    }

}
