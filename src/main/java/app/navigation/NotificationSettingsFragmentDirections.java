/*
 * Builds the one navigation action defined here, which passes a required, non-null title. The
 * shared static Actions instance checks the title, and then a private
 * ActionToNotificationSettingFragment carries it. The navigation controller reads that object's
 * action id and the Bundle it builds. The title goes under the "title" key, which
 * NotificationSettingFragmentArgs.fromBundle requires to be present and non-null.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsFragmentDirections {
    @NotNull
    public static final Actions actions = new Actions(null);

    public static final class Actions {
        private Actions() {
        }

        @NotNull
        public final NavDirections toNotificationSettingFragment(@NotNull String str) {
            // Fails fast with a NullPointerException when a caller passes null, before any action
            // object is created.
            Intrinsics.checkNotNullParameter(str, "title");
            return new ActionToNotificationSettingFragment(str);
        }

        public Actions(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class ActionToNotificationSettingFragment implements NavDirections {
        @NotNull
        private final String title;

        public ActionToNotificationSettingFragment(@NotNull String str) {
            // The constructor checks again, so no instance can hold a null title, which hashCode
            // relies on.
            Intrinsics.checkNotNullParameter(str, "title");
            this.title = str;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_notification_settings_fragment_to_navigation_notification_setting_fragment;
        }

        @Override
        @NotNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A fresh Bundle is built on each call, using the same key that
            // NotificationSettingFragmentArgs.fromBundle reads.
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToNotificationSettingFragment)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, ((ActionToNotificationSettingFragment) obj).title)) {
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
            return "ActionNavigationNotificationSettingsFragmentToNavigationNotificationSettingFragment(title=" + this.title + ")";
        }
    }
}
