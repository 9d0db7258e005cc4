/*
 * Builds the one navigation action defined here, which carries four optional values: email,
 * password, sign-in method and a social media account. The shared static Actions instance creates
 * a private ActionToSigninFragment, and a $default bridge lets callers omit any of the four, which
 * then become null. When the navigation controller asks for arguments, the strings go into a fresh
 * Bundle under their own keys. The account goes in as a Parcelable or a Serializable, depending on
 * which interface SocialMediaAccountBase implements.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import at.dalvinix.R;
import at.dalvinix.login.SocialMediaAccountBase;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        // Default-arguments bridge: a set mask bit uses that parameter's default.
        public static NavDirections toSigninFragment$default(Actions actions, String str, String str2, String str3, SocialMediaAccountBase socialMediaAccountBase, int i10, Object obj) {
            // Example: mask 8 keeps the three strings and drops only the account, while mask 15
            // clears all four. The trailing Object argument is never read.
            if ((i10 & 1) != 0) {
                str = null;
            }
            if ((i10 & 2) != 0) {
                str2 = null;
            }
            if ((i10 & 4) != 0) {
                str3 = null;
            }
            if ((i10 & 8) != 0) {
                socialMediaAccountBase = null;
            }
            return actions.toSigninFragment(str, str2, str3, socialMediaAccountBase);
        }

        @NotNull
        public final NavDirections toSigninFragment(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable SocialMediaAccountBase socialMediaAccountBase) {
            return new ActionToSigninFragment(str, str2, str3, socialMediaAccountBase);
        }

        /**
         * This constructor is public so the static field can build the instance; the marker itself
         * is ignored.
         */
        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Immutable: all four fields are final and may be null, and equals, hashCode and the Bundle
     * all use the same four.
     */
    private static final class ActionToSigninFragment implements NavDirections {
        @Nullable
        private final SocialMediaAccountBase account;
        @Nullable
        private final String email;
        @Nullable
        private final String password;
        @Nullable
        private final String signInMethod;

        public ActionToSigninFragment(@Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable SocialMediaAccountBase socialMediaAccountBase) {
            this.email = str;
            this.password = str2;
            this.signInMethod = str3;
            this.account = socialMediaAccountBase;
        }

        // Default-arguments constructor: a set mask bit uses that parameter's default.
        public ActionToSigninFragment(String str, String str2, String str3, SocialMediaAccountBase socialMediaAccountBase, int i10, DefaultConstructorMarker defaultConstructorMarker) {
            // Example: mask 3 nulls email and password, keeping signInMethod and account.
            this((i10 & 1) != 0 ? null : str, (i10 & 2) != 0 ? null : str2, (i10 & 4) != 0 ? null : str3, (i10 & 8) != 0 ? null : socialMediaAccountBase);
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_register_fragment_to_navigation_signin_fragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Null strings are still written, so each key exists in the bundle even when its value
            // is null.
            bundle.putString("email", this.email);
            bundle.putString("password", this.password);
            bundle.putString("signInMethod", this.signInMethod);
            // Parcelable is tested first, so a type implementing both interfaces is stored as a
            // Parcelable. If the type implements neither, no "account" entry is written at all.
            if (Parcelable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                // The cast succeeds for a null account, so in that case a null is stored under the
                // key.
                bundle.putParcelable("account", (Parcelable) this.account);
            } else if (Serializable.class.isAssignableFrom(SocialMediaAccountBase.class)) {
                bundle.putSerializable("account", this.account);
            }
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToSigninFragment)) {
                return false;
            }
            ActionToSigninFragment actionToSigninFragment = (ActionToSigninFragment) obj;
            // Checks the fields in constructor order and stops at the first mismatch; areEqual
            // counts two nulls as equal.
            if (!Intrinsics.areEqual(this.email, actionToSigninFragment.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.password, actionToSigninFragment.password)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.signInMethod, actionToSigninFragment.signInMethod)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.account, actionToSigninFragment.account)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.email;
            int i10 = 0;
            // Uses the same factor-31 fold as RegisterFragmentArgs.hashCode, so all-null fields
            // give 0.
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
            return "ActionNavigationRegisterFragmentToNavigationSigninFragment(email=" + this.email + ", password=" + this.password + ", signInMethod=" + this.signInMethod + ", account=" + this.account + ")";
        }

        public ActionToSigninFragment() {
            // Mask 15 sets all four bits, so every field starts out null.
            this((String) null, (String) null, (String) null, (SocialMediaAccountBase) null, 15, (DefaultConstructorMarker) null);
        }
    }
}
