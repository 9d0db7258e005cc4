/*
 * Holds a single long id navigation argument and rebuilds it from a Bundle. The static fromBundle
 * on the class delegates to the Companion, which reads the "id" key and falls back to 0 when that
 * key is absent, so a missing argument is never an error. Equality, hash and string form depend
 * only on id, so two instances with the same id are interchangeable.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion(null);
    private final long id;

    public BikeFragmentArgs(long j10) {
        this.id = j10;
    }

    public final long getId() {
        return this.id;
    }

    // Default-arguments constructor: a set mask bit uses that parameter's default.
    public BikeFragmentArgs(long j10, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 gives id 0 whatever j10 holds, while mask 0 keeps j10.
        this((i10 & 1) != 0 ? 0 : j10);
    }

    public BikeFragmentArgs() {
        this(0, 1, null);
    }

    @JvmStatic
    @NotNull
    public static final BikeFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final BikeFragmentArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The bundle's class loader is set to this class's loader before any read, so values
            // of app-defined classes can be unmarshalled.
            bundle.setClassLoader(BikeFragmentArgs.class.getClassLoader());
            long j10 = bundle.containsKey("id") ? bundle.getLong("id") : 0;
            return new BikeFragmentArgs(j10);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BikeFragmentArgs)) {
            return false;
        }
        BikeFragmentArgs bikeFragmentArgs = (BikeFragmentArgs) obj;
        if (this.id != bikeFragmentArgs.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    @NotNull
    public String toString() {
        return "BikeFragmentArgs(id=" + this.id + ")";
    }
}
