package at.dalvinix.account;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alert.ShareDialogFragment;
import app.databinding.SettingsBaseBinding;
import app.databinding.SubMenuBinding;
import at.dalvinix.R;
import at.dalvinix.ui.InviteFragment;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Invite a friend from the more menu: the invitation link made and offered to share, and the mail to the team. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void invitationLinkSharedAndMailSent() throws Exception {
        NavigationActivity main = AppLaunch.start();
        SubMenuBinding menu = Ui.binding(Ui.tab(main, R.id.navigation_more_fragment));
        Ui.tap(menu.settingsButton);
        Fragment invite = AppLaunch.shown(main);
        assertTrue(invite instanceof InviteFragment);
        SettingsBaseBinding page = Ui.binding(invite.requireView().findViewById(R.id.txtShippig));
        Ui.tap(page.addressLabel);
        AppLaunch.idleFor(1000);
        ShareDialogFragment share = null;
        for (Fragment f : invite.getParentFragmentManager().getFragments()) {
            if (f instanceof ShareDialogFragment) share = (ShareDialogFragment) f;
        }
        assertNotNull("the invitation is offered to share", share);
        share.dismiss();
        AppLaunch.idle();

        Ui.tap(page.actionButton);
        Intent chooser = Ui.nextStarted(2000);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + main.getString(R.string.general_supportmail), mail.getDataString());
    }
}
