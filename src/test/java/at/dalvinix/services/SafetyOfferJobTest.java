package at.dalvinix.services;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.alert.AddContactNowDialogFragment;
import app.alert.ValidateNumberDialogFragment;
import app.databinding.FragmentTourBinding;
import app.databinding.FragmentTourRecordBinding;
import at.dalvinix.R;
import at.dalvinix.entities.User;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.A.1, the safety gaps: while a tour records, a premium rider with no emergency contact and
 * no validated number is offered, on the recording screen, the way to the emergency-contact screen
 * (when raising the alarm by hand) and to the number validation (from the screen's notice).
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyOfferJobTest {

    private static StandInServers servers;

    @BeforeClass
    public static void start() {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void aRunningTourOffersTheMissingContactAndNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        new Ride(app);
        NavigationActivity main = AppLaunch.start();
        Ride.awaitFirstSync(app);
        // a premium account (the test's own grant on the backend, and the row as the next sync brings it)
        User user = User.first(User.class);
        // 30 days in milliseconds: 30 × 24 × 3600 × 1000 = 2,592,000,000. The L keeps the product
        // a long, because as an int it would overflow past 2,147,483,647.
        long premiumUntil = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        servers.backend().grantPremium(user.getRemoteId(), premiumUntil, "google");
        // The local row is set as well, so the recording screen sees premium now rather than after
        // the next sync.
        user.setPremiumUntil(premiumUntil);
        user.save();

        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.fabAdd.performClick();
        AppLaunch.idle();
        // Robolectric only records a started service and never runs it, so the recorder is started
        // by hand with the intent it recorded.
        Ride.recorder(app).onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        AppLaunch.idle();
        Fragment screen = AppLaunch.shown(main);
        FragmentTourRecordBinding binding = DataBindingUtil.findBinding(screen.getView());

        // the alarm button: no contact to alert, the screen offers to add one
        binding.fabStop.performClick();
        AppLaunch.idle();
        // Clicking the offer in the dialog is what must lead to the emergency-contact screen; the
        // dialog alone only shows it.
        dialog(screen, AddContactNowDialogFragment.class).findViewById(R.id.btnAddContact).performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_emergency_contact_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        AppLaunch.nav(main).popBackStack();
        // (the screen takes one navigation at a time: a second within the throttle time is dropped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the notice of the number not validated offers the validation
        screen = AppLaunch.shown(main);
        binding = DataBindingUtil.findBinding(screen.getView());
        View notice = binding.elevationView.getRoot();
        // The message carries premiumUntil, so a failure shows whether the row still held the
        // grant when the notice was checked.
        assertEquals("premium until " + User.first(User.class).getPremiumUntil(), View.VISIBLE, notice.getVisibility());
        notice.performClick();
        AppLaunch.idle();
        dialog(screen, ValidateNumberDialogFragment.class).findViewById(R.id.btnVerifyNumber).performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_number_validation_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
    }

    /** The shown dialog of the given kind (the screen shows it in its parent's fragment manager). */
    private static Dialog dialog(Fragment screen, Class<? extends DialogFragment> kind) {
        // Returns the first fragment of the given kind; later ones of the same kind are not looked
        // at.
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                Dialog dialog = ((DialogFragment) f).getDialog();
                assertTrue(dialog.isShowing());
                return dialog;
            }
        }
        // Reached when no fragment of that kind is in the parent's manager, for instance when the
        // screen did not offer it.
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }
}
