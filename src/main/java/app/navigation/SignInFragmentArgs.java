/*
 * Holds four optional sign-in arguments: email, password, signInMethod and a
 * SocialMediaAccountBase account. All four are nullable and default to null. Values arrive through
 * fromBundle, which delegates to the static nested factory and reads each key only if it is
 * present; no method writes them back to a bundle. The mask constructor maps each of four bits to
 * one field. equals and hashCode combine all four fields and treat two nulls as equal.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import at.dalvinix.login.SocialMediaAccountBase;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class SignInFragmentArgs implements NavArgs {
    @Nullable
    public final String getEmail() {
        return this.email;
    }


    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getSignInMethod() {
        return this.signInMethod;
    }




    @Nullable
    private final String email;

    @Nullable
    private final String password;

    @Nullable
    private final String signInMethod;

    @Nullable
    private final SocialMediaAccountBase account;


    public SignInFragmentArgs(@Nullable String email, @Nullable String password, @Nullable String signInMethod, @Nullable SocialMediaAccountBase account) {
        this.email = email;
        this.password = password;
        this.signInMethod = signInMethod;
        this.account = account;

    }


    // synthetic constructor for default arguments

    public SignInFragmentArgs(String p0, String p1, String p2, SocialMediaAccountBase p3, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
        // Each set bit replaces one argument with null: bit 1 for email, 2 for password, 4 for
        // signInMethod and 8 for account. The no-argument constructor's mask of 15 sets all four.
        this((mask$iv & 1) != 0 ? null : p0,(mask$iv & 2) != 0 ? null : p1,(mask$iv & 4) != 0 ? null : p2,(mask$iv & 8) != 0 ? null : p3);


    }

    public SignInFragmentArgs() {
        this(null, null,null, null,15, null);
    }

    @JvmStatic
    @NotNull
    public static final SignInFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    @NotNull
    public static final SignInFragmentArgsFactory factory = new SignInFragmentArgsFactory(null);

    public static final class SignInFragmentArgsFactory {
        private SignInFragmentArgsFactory() {
        }

        @JvmStatic
        @NotNull
        public final SignInFragmentArgs fromBundle(@NotNull Bundle bundle) {
            // Set first so that the account value, if it is a Parcelable, can be unmarshalled with
            // this app's class loader.
            bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
            String email = null;
            // A missing key leaves the field null, and a key stored with a null value also yields
            // null, so the two cases cannot be told apart afterwards.
            if (bundle.containsKey("email")) {
                email = bundle.getString("email");
            }

            String password = null;
            if (bundle.containsKey("password")) {
                password = bundle.getString("password");
            }

            String signInMethod = null;
            if (bundle.containsKey("signInMethod")) {
                signInMethod = bundle.getString("signInMethod");
            }

            SocialMediaAccountBase account = null;
            if (bundle.containsKey("account")) {
                // The check tests the declared class, not the stored value, so its outcome is the
                // same for every bundle: either every bundle with an account key passes, or every
                // one throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(SocialMediaAccountBase.class) && !Serializable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                    throw new UnsupportedOperationException(SocialMediaAccountBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                // The raw value is cast to SocialMediaAccountBase. A stored null gives a null
                // account, while a value of another type fails here with ClassCastException.
                account = (SocialMediaAccountBase) ((SocialMediaAccountBase) bundle.get("account"));
            }

            return new SignInFragmentArgs(email, password, signInMethod, account);
        }

        public SignInFragmentArgsFactory(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    public boolean equals(@Nullable Object aThat) {
        if (this == aThat) {
            return true;
        }
        if (!(aThat instanceof SignInFragmentArgs)) {
            return false;
        }
        SignInFragmentArgs that = (SignInFragmentArgs) aThat;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so all four fields must match.
        return
                (
                        Intrinsics.areEqual(email,that.email)
                        )&&
                (
                        Intrinsics.areEqual(password,that.password)
                )
                &&
                (
                        Intrinsics.areEqual(signInMethod,that.signInMethod)
                )
                &&
                (
                        Intrinsics.areEqual(account,that.account)
                )

                ;
    }

    public int hashCode() {
        int hashCode = 0;
        // Null fields add 0, and each step multiplies the running total by 31 before adding, so
        // field order matters. For example, with only email set the hash is email.hashCode() times
        // 31 cubed.
        hashCode = hashCode * 31 + (email== null    ? 0 :email.hashCode());
        hashCode = hashCode * 31 + (password == null? 0 :password.hashCode());
        hashCode = hashCode * 31 + (signInMethod  == null? 0 : signInMethod.hashCode());
        hashCode = hashCode * 31 + (account  == null  ? 0 :account.hashCode());
        return hashCode;


    }

    @NotNull
    public String toString() {
        return "SignInFragmentArgs(email=" + this.email + ", password=" + this.password + ", signInMethod=" + this.signInMethod + ", account=" + this.account + ")";
    }
}
