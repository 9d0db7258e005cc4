/*
 * Carries the single boolean navigation argument "register" to and from a Bundle. toBundle always
 * writes the key, and fromBundle, through the nested factory, falls back to true when the key is
 * absent. The no-argument constructor reaches that same default of true through the mask
 * constructor. Instances compare, hash and print by that one value.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class AuthenticationActivityArgs implements NavArgs {

    public final boolean getRegister() {
        return this.register;
    }


    private final boolean register;


    @NotNull
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        // The key is written even for false, so a bundle from toBundle goes back through
        // fromBundle unchanged.
        result.putBoolean("register", this.register);


        return result;


    }

    public AuthenticationActivityArgs(boolean register) {
        this.register = register;

    }


    // synthetic constructor for default arguments

    public AuthenticationActivityArgs(boolean p0, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
        // Bit 1 of the mask selects the default. The no-argument constructor sets mask 1, so its
        // p0 of false is ignored and register becomes true.
        this((mask$iv & 1) != 0 ? true : p0);
    }

    public AuthenticationActivityArgs() {
        this(false, 1, null);
    }

    @JvmStatic
    @NotNull
    public static final AuthenticationActivityArgs fromBundle(@NotNull Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @NotNull
    public static final AuthenticationActivityArgsFactory factory = new AuthenticationActivityArgsFactory(null);

    public static final class AuthenticationActivityArgsFactory {
        private AuthenticationActivityArgsFactory() {
        }

        @JvmStatic
        @NotNull
        public final AuthenticationActivityArgs fromBundle(@NotNull Bundle bundle) {
            // Set before any read so that app-defined types in the bundle can be unparcelled, even
            // though only a boolean is read here.
            bundle.setClassLoader(AuthenticationActivityArgs.class.getClassLoader());
            boolean register;
            if (bundle.containsKey("register")) {
                register = bundle.getBoolean("register");
            } else {
                // A missing key yields true, matching the no-argument default, while an explicit
                // false stored in the bundle is kept.
                register = true;

            }

            return new AuthenticationActivityArgs(register);
        }

        public AuthenticationActivityArgsFactory(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    public boolean equals(@Nullable Object aThat) {
        if (this == aThat) {
            return true;
        }
        if (!(aThat instanceof AuthenticationActivityArgs)) {
            return false;
        }
        AuthenticationActivityArgs that = (AuthenticationActivityArgs) aThat;
        return this.register == that.register;
    }


    public int hashCode() {
        int hashCode = 0;
        // Maps true to 1 and false to 0, so the hash is always 0 or 1.
        hashCode = hashCode * 31 + (this.register ? 1 : 0);
        return hashCode;

    }

    @NotNull
    public String toString() {
        return "AuthenticationActivityArgs(register=" + this.register + ")";
    }
}
