/*
 * Holds the tracker detail screen's two arguments, a long id and an optional trackerId string,
 * which the static nested factory rebuilds from a Bundle. A missing id key yields 0 and a missing
 * trackerId yields null. These are the same values the no-argument constructor produces through
 * mask 3. No method writes them back to a bundle, and equals and hashCode cover both fields.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackerDetailFragmentArgs implements NavArgs {
    public final long getId() {
        return this.id;
    }

    private final long id;
    @Nullable
    public final String getTrackerId() {
        return this.trackerId;
    }


    @Nullable
    private final String trackerId;


    public TrackerDetailFragmentArgs(long id,  @Nullable String trackerId) {
        this.id = id;
        this.trackerId = trackerId;
    }


    // synthetic constructor for default arguments

    public TrackerDetailFragmentArgs(long p0, String p1, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
        // Bit 1 replaces p0 with 0L and bit 2 replaces p1 with null; mask 3 sets both.
        this((mask$iv & 1) != 0 ? 0L : p0,(mask$iv & 2) != 0 ? null: p1);
    }

    public TrackerDetailFragmentArgs() {
        this(0L, null,3, null);
    }

    @JvmStatic
    @NotNull
    public static final TrackerDetailFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @NotNull
    public static final TrackerDetailFragmentArgsFactory factory = new TrackerDetailFragmentArgsFactory(null);

    public static final class TrackerDetailFragmentArgsFactory {
        private TrackerDetailFragmentArgsFactory() {
        }

        @JvmStatic
        @NotNull
        public final TrackerDetailFragmentArgs fromBundle(@NotNull Bundle bundle) {
            long id;
            String trackerId;
            // Set before reading so that app classes stored in the bundle can be unmarshalled.
            bundle.setClassLoader(TrackerDetailFragmentArgs.class.getClassLoader());

            // A missing key gives 0, so an absent id cannot be told apart from an explicit 0.
            if (bundle.containsKey("id")) {
                id = bundle.getLong("id");
            } else {
                id = 0L;

            }

            // An absent key and a key stored with a null value both give a null trackerId.
            if (bundle.containsKey("trackerId")) {
                trackerId = bundle.getString("trackerId");
            } else {
                trackerId = null;
            }
            return new TrackerDetailFragmentArgs(id, trackerId);

        }

        public TrackerDetailFragmentArgsFactory(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    public boolean equals(@Nullable Object aThat) {
        if (this == aThat) {
            return true;
        }
        if (!(aThat instanceof TrackerDetailFragmentArgs)) {
            return false;
        }
        TrackerDetailFragmentArgs that = (TrackerDetailFragmentArgs) aThat;
        // The ids must match exactly, and the trackerId values match when both are null or when
        // equals holds.
        return (this.id == that.id) && (
                Intrinsics.areEqual(trackerId,that.trackerId)

                        );
    }

    public int hashCode() {
        int hashCode = 0;
        // For id 5 and a null trackerId this gives 5, and the next step gives 5 times 31 plus 0,
        // which is 155.
        hashCode = hashCode * 31 + Long.hashCode(this.id);


        hashCode = hashCode * 31 + (this.trackerId == null ? 0 : this.trackerId.hashCode());

        return hashCode;


    }

    @NotNull
    public String toString() {
        return "TrackerDetailFragmentArgs(id=" + this.id + ", trackerId=" + this.trackerId + ")";
    }
}
