/*
 * Builds the navigation action from sign-in to register together with its arguments. The static
 * factory hands out new ActionSigninToRegister values carrying an optional email, password,
 * sign-in method and SocialMediaAccountBase account. getArguments turns these values into a Bundle
 * for the navigation library. The bundle keys are the same four names that
 * SignInFragmentArgs.fromBundle reads. Equality and hashing cover all four fields, and getActionId
 * returns the register action id.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import at.dalvinix.R;
import at.dalvinix.login.SocialMediaAccountBase;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public  final class SignInFragmentDirections {
    @NotNull
    public static final SignInDirectionsFactory factory = new SignInDirectionsFactory(null);

    /**
     * An immutable value for one navigation request; its four nullable fields are set once in the
     * constructor.
     */
    private static final class ActionSigninToRegister implements NavDirections {
        @Nullable
        private final String email;


        @Nullable
        private final String password;

        @Nullable
        private final String signInMethod;

        @Nullable
        private final SocialMediaAccountBase account;


        public ActionSigninToRegister(@Nullable String email, @Nullable String password, @Nullable String signInMethod, @Nullable SocialMediaAccountBase account) {
            this.email = email;
            this.password = password;
            this.signInMethod = signInMethod;
            this.account = account;

        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The three strings are written even when null, so the receiver finds each key present
            // with a null value rather than absent.
            result.putString("email", this.email);
            result.putString("password", this.password);
            result.putString("signInMethod", this.signInMethod);
            // The branch depends on the declared class, not the value. If SocialMediaAccountBase
            // is Parcelable, the account goes in with putParcelable; otherwise, if it is
            // Serializable, with putSerializable. If it is neither, no account key is written at
            // all.
            if (Parcelable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                result.putParcelable("account", ((Parcelable) this.account));
            } else if (Serializable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                result.putSerializable("account", ((Serializable) this.account));
            }

            return result;


        }

        // synthetic constructor for default arguments

        public ActionSigninToRegister(String p0, String p1, String p2, SocialMediaAccountBase p3, int mask$iv, DefaultConstructorMarker localDefaultConstructorMarker) {
            // Bits 1, 2, 4 and 8 of the mask null out email, password, signInMethod and account,
            // in that order.
            this((mask$iv & 1) != 0 ? null : p0, (mask$iv & 2) != 0 ? null : p1, (mask$iv & 4) != 0 ? null : p2, (mask$iv & 8) != 0 ? null : p3);


        }

        public ActionSigninToRegister() {
            // Mask 15 turns on all four bits, so this builds an action whose fields are all null.
            this(null, null, null, null, 15, null);
        }

        public boolean equals(@Nullable Object aThat) {
            if (this == aThat) {
                return true;
            }
            if (!(aThat instanceof ActionSigninToRegister)) {
                return false;
            }
            ActionSigninToRegister that = (ActionSigninToRegister) aThat;
            return
                    (
                            Intrinsics.areEqual(email, that.email)
                    ) &&
                            (
                                    Intrinsics.areEqual(password, that.password)
                            )
                            &&
                            (
                                    Intrinsics.areEqual(signInMethod, that.signInMethod)
                            )
                            &&
                            (
                                    Intrinsics.areEqual(account, that.account)
                            )

                    ;
        }

        public int hashCode() {
            int hashCode = 0;
            // Uses the same 31-based chain as SignInFragmentArgs, with null fields adding 0, so
            // equal field values give equal hashes in both classes.
            hashCode = hashCode * 31 + (email == null ? 0 : email.hashCode());
            hashCode = hashCode * 31 + (password == null ? 0 : password.hashCode());
            hashCode = hashCode * 31 + (signInMethod == null ? 0 : signInMethod.hashCode());
            hashCode = hashCode * 31 + (account == null ? 0 : account.hashCode());
            return hashCode;


        }

        @NotNull
        public String toString() {
            return "ActionNavigationSigninFragmentToNavigationRegisterFragment(email=" + this.email + ", password=" + this.password + ", signInMethod=" + this.signInMethod + ", account=" + this.account + ")";
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_signin_fragment_to_navigation_register_fragment;

        }


    }

    public static final class SignInDirectionsFactory {

        // synthetic method for default arguments
        public static NavDirections actionSigninToRegister$default(SignInDirectionsFactory directionsFactory, String email, String password, String signInMethod, SocialMediaAccountBase account, int mask$iv, Object marker) {
            // Each set mask bit replaces the matching argument with null before the call. The
            // marker object is not used.
            return directionsFactory.actionSigninToRegister((mask$iv & 1) != 0 ? null : email, (mask$iv & 2) != 0 ? null : password, (mask$iv & 4) != 0 ? null : signInMethod, (mask$iv & 8) != 0 ? null : account);
        }

        @NotNull
        public final NavDirections actionSigninToRegister(@Nullable String email, @Nullable String password, @Nullable String signInMethod, @Nullable SocialMediaAccountBase account) {


            // Returns a new action on every call; nothing is cached, and null arguments stay null.
            return new ActionSigninToRegister(email, password, signInMethod, account);

        }


        private SignInDirectionsFactory() {
        }

        public SignInDirectionsFactory(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }
}
