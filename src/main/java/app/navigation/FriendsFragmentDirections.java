/*
 * Exposes, through the static factory, two argument-free navigation actions from the friends
 * screen: one to the invite screen and one to the medical data screen. Each call builds a new
 * ActionOnlyNavDirections that holds only an action id from R, so its arguments bundle is empty.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.dalvinix.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class FriendsFragmentDirections {
    @NotNull
    public static final FriendsFragmentActions factory = new FriendsFragmentActions(null);

    public static final class FriendsFragmentActions {
        private FriendsFragmentActions() {}
        @NotNull
        public final NavDirections actionFriendsToInvite() {

            return new ActionOnlyNavDirections(R.id.action_navigation_friends_fragment_to_navigation_invite_fragment);
        }
        @NotNull
        public final NavDirections actionFriendsToMedicalData() {
            return new ActionOnlyNavDirections(R.id.action_navigation_friends_fragment_to_navigation_medical_data_fragment);
        }
    
        public FriendsFragmentActions(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    };
