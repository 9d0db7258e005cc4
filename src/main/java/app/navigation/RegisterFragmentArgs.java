/*
 * Holds four optional navigation arguments, email, password, sign-in method and a social media
 * account, and rebuilds them from a Bundle. Every field may be null, and the Companion's
 * fromBundle maps each absent key to null rather than failing. The account is taken as whatever
 * object the bundle holds under "account". That requires SocialMediaAccountBase to be Parcelable
 * or Serializable, and otherwise reading it throws. Equality and hashing cover all four fields
 * with null-tolerant checks.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import at.dalvinix.login.SocialMediaAccountBase;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private final SocialMediaAccountBase account;
    @Nullable
    private final String email;
    @Nullable
    private final String password;
    @Nullable
    private final String signInMethod;

    public RegisterFragmentArgs(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable SocialMediaAccountBase socialMediaAccountBase) {
        this.email = str;
        this.password = str2;
        this.signInMethod = str3;
        this.account = socialMediaAccountBase;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    // Default-arguments constructor: a set mask bit uses that parameter's default.
    public RegisterFragmentArgs(String str, String str2, String str3, SocialMediaAccountBase socialMediaAccountBase, int i10, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 (bits 1 and 4) nulls email and signInMethod while keeping password and
        // account.
        this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : str2, (i10 & 4) != 0 ? null : str3, (i10 & 8) != 0 ? null : socialMediaAccountBase);
    }

    public RegisterFragmentArgs() {
        // Mask 15 sets all four bits, so every field becomes null.
        this((String) null, (String) null, (String) null, (SocialMediaAccountBase) null, 15, (DefaultConstructorMarker) null);
    }

    @JvmStatic
    @NotNull
    public static final RegisterFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public static final class Companion {
        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final RegisterFragmentArgs fromBundle(@NotNull Bundle bundle) {
            String str;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // This class's loader is set first so the account object, an app class, can be
            // unmarshalled.
            bundle.setClassLoader(RegisterFragmentArgs.class.getClassLoader());
            SocialMediaAccountBase socialMediaAccountBase = null;
            if (bundle.containsKey("email")) {
                str = bundle.getString("email");
            } else {
                str = null;
            }
            String string = bundle.containsKey("password") ? bundle.getString("password") : null;
            String string2 = bundle.containsKey("signInMethod") ? bundle.getString("signInMethod") : null;
            if (bundle.containsKey("account")) {
                // The type is checked only when the key is present. A type that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException, while an
                // absent key leaves the account null.
                if (Parcelable.class.isAssignableFrom(SocialMediaAccountBase.class) || Serializable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                    // Reads the raw value and casts it, so a value of another type under this key
                    // makes the cast throw ClassCastException.
                    socialMediaAccountBase = (SocialMediaAccountBase) bundle.get("account");
                } else {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(SocialMediaAccountBase.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return new RegisterFragmentArgs(str, string, string2, socialMediaAccountBase);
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
        if (!(obj instanceof RegisterFragmentArgs)) {
            return false;
        }
        RegisterFragmentArgs registerFragmentArgs = (RegisterFragmentArgs) obj;
        // Compares the fields in constructor order and stops at the first difference; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.email, registerFragmentArgs.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, registerFragmentArgs.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signInMethod, registerFragmentArgs.signInMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.account, registerFragmentArgs.account)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.email;
        int i10 = 0;
        // Folds the four fields with factor 31, each null counting as 0. With only email set to
        // "a" (hash 97), the result is 97 × 31 × 31 × 31 = 2,889,727.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.password;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.signInMethod;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        SocialMediaAccountBase socialMediaAccountBase = this.account;
        if (socialMediaAccountBase != null) {
            i10 = socialMediaAccountBase.hashCode();
        }
        return hashCode3 + i10;
    }

    @Override
    @NotNull
    public String toString() {
        return "RegisterFragmentArgs(email=" + this.email + ", password=" + this.password + ", signInMethod=" + this.signInMethod + ", account=" + this.account + ")";
    }
}
