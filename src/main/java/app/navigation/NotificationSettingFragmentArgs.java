/*
 * Holds one required navigation argument, a non-null title string, and rebuilds it from a Bundle.
 * Unlike an optional argument, it has no default. The Companion's fromBundle rejects a bundle that
 * lacks the "title" key and also one that maps it to null, each with its own
 * IllegalArgumentException. The constructor also rejects a null title, so every instance holds a
 * real string, and that lets hashCode call title.hashCode without a null check.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String title;

    public NotificationSettingFragmentArgs(@NotNull String str) {
        // Throws a NullPointerException naming the title parameter if a caller passes null.
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @JvmStatic
    @NotNull
    public static final NotificationSettingFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final NotificationSettingFragmentArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Uses this class's loader so app-defined values in the bundle can be unmarshalled
            // before any key is read.
            bundle.setClassLoader(NotificationSettingFragmentArgs.class.getClassLoader());
            // A missing key and a present-but-null value fail with different messages, so the
            // caller can tell the two cases apart.
            if (bundle.containsKey("title")) {
                String string = bundle.getString("title");
                if (string != null) {
                    return new NotificationSettingFragmentArgs(string);
                }
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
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
        if (!(obj instanceof NotificationSettingFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((NotificationSettingFragmentArgs) obj).title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "NotificationSettingFragmentArgs(title=" + this.title + ")";
    }
}
