package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.core.RemoteConfigService;
import app.service.FirebaseRemoteConfigService;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;

import com.google.android.material.button.MaterialButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServers;
import testsupport.AppLaunch;

/**
 * Job 4: the screen that puts the gateway's number into the phone's contacts (the tracker detail
 * opens it). Without the contacts permission it asks for it; the add button hands the phone's
 * contacts app an ACTION_INSERT with the app's name and the gateway number as a mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGatewayContactJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /** The first button of the given kind in the screen (the permission button is a MaterialButton). */
    private static Button button(View view, boolean material) {
        // A MaterialButton is also a Button, so the kind is matched exactly. Passing false skips
        // the permission button and finds the plain add button.
        if (view instanceof Button && (view instanceof MaterialButton) == material) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), material);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void gatewayNumberIsHandedToTheContactsApp() throws Exception {
        NavigationActivity main = AppLaunch.start();
        ShadowActivity activity = shadowOf(main);
        // the tracker detail's "add as contact" action
        Fragment fragment = AppLaunch.open(main, R.id.navigation_add_dalvinix_as_contact_fragment, null);
        View screen = fragment.requireView();
        Button add = button(screen, false);
        Button allow = button(screen, true);

        // without the contacts permission only the allow-access button shows
        assertTrue(AppLaunch.showsOnPhone(allow));
        assertFalse(AppLaunch.showsOnPhone(add));

        // the contacts permission is asked for first
        AppLaunch.tap(allow);
        AppLaunch.idle();
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // the system's permission dialog opened: the rider allows, and the activity hands the result
        // on to the fragment that asked
        activity.getNextStartedActivity();
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // No real dialog answers under Robolectric, so the grant and the result are delivered by
        // hand.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        AppLaunch.idle();
        assertTrue(AppLaunch.showsOnPhone(add));
        assertFalse(AppLaunch.showsOnPhone(allow));

        AppLaunch.tap(add);
        AppLaunch.idle();
        Intent insert = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        assertEquals("RideGuard", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        RemoteConfigService remoteConfig = new FirebaseRemoteConfigService();
        // The number comes from remote config, so the test follows whatever value it holds.
        assertEquals(remoteConfig.getString("emergency_validation_call_number"),
                insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                insert.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1));
    }
}
