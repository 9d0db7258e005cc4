package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentEmergencyContactBinding;
import app.databinding.FragmentProfileBinding;
import at.dalvinix.R;
import at.dalvinix.api.dto.EmergencyConfigDTO;
import at.dalvinix.entities.EmergencyConfig;
import at.dalvinix.ui.NavigationActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.BackendSession;
import testsupport.ProfileGraph;

/**
 * Job 2: emergency contacts from the Profile tab. A contact typed in with an empty first name is
 * refused; two contacts are added (the first one active), the second cannot be switched on and
 * the emergency-centre call cannot be turned on without premium (both lead to the premium
 * screen), a contact is swiped away, and leaving the screen stores the list at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * The dialog fragment whose dialog is showing, or null if none is.
     */
    private static DialogFragment addDialog(NavigationActivity main) {
        for (Fragment f : AppLaunch.shown(main).getParentFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Taps +, types the contact in and taps add; returns the dialog's first name field. */
    private static Dialog typeContact(NavigationActivity main, FragmentEmergencyContactBinding screen, String first, String last,
                                      String number) throws InterruptedException {
        AppLaunch.tap(screen.actionButton);
        AppLaunch.idle();
        Dialog dialog = addDialog(main).getDialog();
        ((EditText) dialog.findViewById(R.id.inputFirstName)).setText(first);
        ((EditText) dialog.findViewById(R.id.inputLastName)).setText(last);
        ((EditText) dialog.findViewById(R.id.inputNumber)).setText(number);
        dialog.findViewById(R.id.btnAddContact).performClick();
        // Gives the dialog's check and the list update time to run.
        AppLaunch.idleFor(200);
        return dialog;
    }

    private static View row(FragmentEmergencyContactBinding screen, int position) {
        RecyclerView list = screen.recyclerList;
        // The list is measured and laid out, 1080 px wide and at most 1920 px high. Otherwise it
        // has no view holders and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A swipe as the list's touch helper ends it (Robolectric plays no drag gestures). */
    private static void swipeLeft(RecyclerView list, View row) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The touch helper keeps its callback in a private field, so reflection is the
                // only way to reach onSwiped.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i)))
                        .onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT);
                AppLaunch.idle();
                return;
            }
        }
        throw new AssertionError("the list has no swipe helper");
    }

    private static EmergencyConfigDTO storedConfig(BackendSession rider) throws Exception {
        return rider.call(() -> rider.userApi.getEmergencyConfig(String.valueOf(ApiConstants.apiVersion),
                rider.userId, rider.userId));
    }

    @Test
    public void contactsAreAddedGatedRemovedAndStored() throws Exception {
        // the rider has allowed SMS (the first contact is alerted by SMS)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS,
                Manifest.permission.READ_PHONE_STATE);
        // The SIM country is Austria, so a national number is read as Austrian: 0664 2222222 is
        // stored as +436642222222.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("at");
        NavigationActivity main = AppLaunch.start();
        // the account's emergency config, which the start's account sync stores (the splash goes on
        // without waiting for it; the screen needs it)
        for (int i = 0; i < 1200 && EmergencyConfig.first(EmergencyConfig.class) == null; i++) {
            AppLaunch.idleFor(50);
        }
        main.findViewById(R.id.navigation_profile_fragment).performClick();
        AppLaunch.idle();
        FragmentProfileBinding profile = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        // This button opens the emergency contact screen, as the next assertion checks.
        AppLaunch.tap(profile.feedbackButton);
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_emergency_contact_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentEmergencyContactBinding screen = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());

        // an empty first name is refused: the dialog stays open with the error
        Dialog dialog = typeContact(main, screen, "", "Muster", "+43 664 1111111");
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.alert_firstnamemissing),
                ((TextInputLayout) dialog.findViewById(R.id.layout_input_firstname)).getError().toString());
        dialog.dismiss();
        AppLaunch.idle();

        typeContact(main, screen, "Eva", "Muster", "+43 664 1111111");
        // A national number without a country prefix; it is stored in international form below.
        typeContact(main, screen, "Max", "Rider", "0664 2222222"); // a number of the SIM's country
        assertEquals(3, screen.recyclerList.getAdapter().getItemCount()); // two contacts and the empty row
        SwitchCompat first = row(screen, 0).findViewById(R.id.emergency_contact_switch);
        SwitchCompat second = row(screen, 1).findViewById(R.id.emergency_contact_switch);
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());

        // a second active contact needs premium
        ProfileGraph.nextTap();
        second.performClick();
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_premium_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.onBackPressed();
        // After going back the screen is rebuilt, so the binding is fetched again and the switch
        // is checked off.
        AppLaunch.idleFor(1100);
        screen = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        assertFalse(((SwitchCompat) row(screen, 1).findViewById(R.id.emergency_contact_switch)).isChecked());

        // so does the emergency-centre call
        ProfileGraph.nextTap();
        screen.enableSwitch.performClick();
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_premium_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.onBackPressed();
        AppLaunch.idleFor(1100);
        screen = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        assertFalse(screen.enableSwitch.isChecked());

        // the first contact is swiped away; leaving the screen stores the list at the backend
        swipeLeft(screen.recyclerList, row(screen, 0));
        // One contact left, plus the empty row.
        assertEquals(2, screen.recyclerList.getAdapter().getItemCount());
        main.onBackPressed();
        BackendSession rider = BackendSession.ofApp();
        // While the backend has not stored the list yet, a failing call counts as not yet. The
        // result is not used; the assertions below decide.
        AppLaunch.until(() -> {
            try {
                return storedConfig(rider).getContacts().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        EmergencyConfigDTO stored = storedConfig(rider);
        assertEquals(1, stored.getContacts().size());
        assertEquals("Max", stored.getContacts().get(0).getFirstname());
        // The SIM country's prefix replaces the leading 0.
        assertEquals("+436642222222", stored.getContacts().get(0).getNumber());
        // The emergency-centre call stays off, because turning it on was sent to the premium
        // screen.
        assertEquals(Boolean.FALSE, stored.getEmergencyCentralActive());
    }
}
