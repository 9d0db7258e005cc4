/*
 * Wraps one int navigation argument, tabIdx, which the nested factory's fromBundle reads from a
 * Bundle. Both the bundle reader and the no-argument constructor fall back to 1 when no value is
 * given. No method writes the value back to a bundle. Equality, hash and text depend on tabIdx
 * alone.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FriendsFragmentArgs implements NavArgs {
    public final int getTabIdx() {
        return this.tabIdx;
    }


    private final int tabIdx;


    public FriendsFragmentArgs(int tabIdx) {
        this.tabIdx = tabIdx;

    }


    // synthetic constructor for default arguments

    public FriendsFragmentArgs(int p0, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
        // With mask bit 1 set, as the no-argument constructor does, p0 is ignored and tabIdx
        // becomes 1, not the 0 that was passed.
        this((mask$iv & 1) != 0 ? 1 : p0);


    }

    public FriendsFragmentArgs() {
        this(0, 1,null);
    }

    @JvmStatic
    @NotNull
    public static final FriendsFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @NotNull
    public static final  FriendsFragmentArgsFactory factory = new FriendsFragmentArgsFactory(null);

    public static final class FriendsFragmentArgsFactory {
        private FriendsFragmentArgsFactory() {
        }

        @JvmStatic
        @NotNull
        public final FriendsFragmentArgs fromBundle(@NotNull Bundle bundle) {
            bundle.setClassLoader(FriendsFragmentArgs.class.getClassLoader());
            // Starts at the default 1 and is replaced only when the key exists, so a stored 0 is
            // kept as 0.
            int tabIdx = 1;
            if (bundle.containsKey("tabIdx")) {
                tabIdx = bundle.getInt("tabIdx");
            }
            return new FriendsFragmentArgs(tabIdx);

        }

        public FriendsFragmentArgsFactory(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    public boolean equals(@Nullable Object aThat) {
        if (this == aThat) {
            return true;
        }
        if (!(aThat instanceof FriendsFragmentArgs)) {
            return false;
        }
        FriendsFragmentArgs that = (FriendsFragmentArgs) aThat;
        return this.tabIdx == that.tabIdx;
    }

    public int hashCode() {
        int hashCode = 0;
        // Since the seed is 0, the result equals tabIdx itself; for example, 2 hashes to 2.
        return hashCode * 31 + this.tabIdx;

    }

    @NotNull
    public String toString() {
        return "FriendsFragmentArgs(tabIdx=" + this.tabIdx + ")";
    }
}
