package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentNumberValidationBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentSafetyProfileBinding;
import app.service.FirebaseAuthService;
import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;
import testsupport.AppLaunch;

/**
 * Job 3: a premium rider validates the phone number from the safety profile. A number that is no
 * phone number is refused on the phone; the code the validation server sends by SMS is requested,
 * a wrong code is refused, the right one validates the number and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberValidationJobTest {

    /**
     * The international form the app makes of "0664 1234567" under SIM country "at": the leading 0
     * is dropped and +43 is put in front.
     */
    private static final String NUMBER = "+436641234567";

    /**
     * Kept to grant premium and to read what the validation server sent.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void start() {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /** Types the number into the app's number dialog and taps OK. */
    private static void enterNumber(String number) {
        // Expects the dialog to be the one the last tap opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idle();
    }

    /**
     * Depth first; returns the first EditText found, or null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void numberIsValidatedWithTheSmsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the phone and SMS steps do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS);
        // The SIM country lets a local number be turned into the international NUMBER.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("at");
        // The first start comes before grantPremium, which uses the user id from
        // FirebaseAuthService.
        AppLaunch.start();
        // the rider subscribes (the test's own call) and opens the app again: the start syncs the user
        servers.backend().grantPremium(new FirebaseAuthService().getUserId(),
                System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000, "google");
        NavigationActivity main = AppLaunch.start();

        // Profile tab -> safety profile -> phone number step
        main.findViewById(R.id.navigation_profile_fragment).performClick();
        AppLaunch.idle();
        FragmentProfileBinding profile = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        AppLaunch.tap(profile.helpButton);
        AppLaunch.idleFor(300);
        FragmentSafetyProfileBinding safety = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        // The phone number step shows only with premium; SafetyProfileJobTest sees it GONE without
        // premium.
        assertEquals(View.VISIBLE, safety.notesItem.getVisibility());
        safety.notesItem.performClick();
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_number_validation_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentNumberValidationBinding screen = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());

        // request a code: a number that is none is refused, nothing is sent
        AppLaunch.tap(screen.mButtonSecond);
        AppLaunch.idleFor(200);
        enterNumber("12");
        assertEquals(main.getString(R.string.alert_novalidnumberformat), ShadowToast.getTextOfLatestToast());
        // Checks only NUMBER, the form a valid entry would take.
        assertNull(servers.numberValidation().sentCode(NUMBER));

        AppLaunch.tap(screen.mButtonSecond);
        AppLaunch.idleFor(200);
        enterNumber("0664 1234567");
        AppLaunch.idleFor(1000);
        String sms = servers.numberValidation().sentCode(NUMBER);
        assertNotNull(sms);

        // a wrong code is refused
        screen.mInputField.setText(sms.equals("000000") ? "111111" : "000000");
        AppLaunch.tap(screen.mButtonFirst);
        AppLaunch.idleFor(1000);
        assertEquals(main.getString(R.string.alert_requestvalidationcodefailed_message), ShadowToast.getTextOfLatestToast());
        // After the refusal the rider stays on the validation screen.
        assertEquals(R.id.navigation_number_validation_fragment, AppLaunch.nav(main).getCurrentDestination().getId());

        // the code from the SMS validates the number and the screen closes
        screen.mInputField.setText(sms);
        AppLaunch.tap(screen.mButtonFirst);
        AppLaunch.idleFor(1000);
        String userId = new FirebaseAuthService().getUserId();
        assertEquals(NUMBER, servers.numberValidation().validatedNumber(userId));
        assertEquals(R.id.navigation_safety_profile_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
    }
}
