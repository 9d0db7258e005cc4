package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentTourBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentSafetyProfileBinding;
import at.dalvinix.R;
import at.dalvinix.ui.AuthenticationActivity;
import at.dalvinix.ui.NavigationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.ProfileGraph;

/**
 * Job 1 of the safety profile: the dashboard's card shows how far the profile is filled and the
 * next step; the Profile tab's safety profile button opens the checklist, whose steps open the
 * screens that complete them.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyProfileJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * True if any CheckBox below the view is checked, so assertFalse on the root means none is.
     */
    static boolean checked(View view) {
        if (view instanceof CheckBox) {
            return ((CheckBox) view).isChecked();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (checked(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void safetyProfileShowsItsStepsAndOpensThem() throws Exception {
        NavigationActivity main = AppLaunch.start();
        AppLaunch.idleFor(1000);
        FragmentTourBinding dashboard = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        // the dashboard's card: nothing of the profile is done yet, an account comes first
        assertEquals("0%", dashboard.includeSectionHeader.valueText.getText().toString());
        assertEquals(main.getString(R.string.safetyprofile_account_title),
                dashboard.includeSectionHeader.titleText.getText().toString());

        // Profile tab -> safety profile
        main.findViewById(R.id.navigation_profile_fragment).performClick();
        AppLaunch.idle();
        FragmentProfileBinding profile = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        AppLaunch.tap(profile.helpButton);
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_safety_profile_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentSafetyProfileBinding safety = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        // no step is done; the phone number step is offered with premium only
        assertFalse(checked(safety.getRoot()));
        // This test grants no premium.
        assertEquals(View.GONE, safety.notesItem.getVisibility());
        // each step says why it matters
        assertTrue(AppLaunch.shows(safety.contactsItem, main.getString(R.string.safetyprofile_contacts_text)));

        // the account step opens the registration
        safety.bloodGroupItem.performClick();
        AppLaunch.idleFor(300);
        // Registration is another activity, so it is read from the started activities, not from
        // the nav controller.
        Intent registration = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), registration.getComponent().getClassName());

        // the contacts step opens the emergency contacts
        ProfileGraph.nextTap();
        safety.contactsItem.performClick();
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_emergency_contact_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.onBackPressed();
        AppLaunch.idleFor(1100);
        // Fetched again after coming back; the earlier binding may belong to the view that was
        // left.
        safety = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        // the bikes step opens the garage
        ProfileGraph.nextTap();
        // In this layout, medicationsItem is the bikes step.
        safety.medicationsItem.performClick();
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_garage_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
    }
}
