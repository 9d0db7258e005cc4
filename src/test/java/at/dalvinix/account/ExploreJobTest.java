package at.dalvinix.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import at.dalvinix.R;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class ExploreJobTest {
    @BeforeClass public static void servers() { StandInServers.start(); }
    @AfterClass public static void stop() { StandInServers.stop(); }

    static void dump(View v, String indent) {
        String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + text + (v.getVisibility() == View.VISIBLE ? "" : " [hidden]") + (v.hasOnClickListeners() ? " [click]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() throws Exception {
        NavigationActivity main = AppLaunch.start();
        int[] dests = {R.id.navigation_profile_fragment, R.id.navigation_news_fragment, R.id.navigation_more_fragment,
            R.id.navigation_premium_fragment, R.id.navigation_friends_fragment, R.id.navigation_invite_fragment,
            R.id.navigation_settings_fragment, R.id.navigation_notification_settings_fragment, R.id.navigation_about_fragment, R.id.navigation_help_fragment};
        for (int d : dests) {
            System.out.println("==== " + main.getResources().getResourceEntryName(d));
            try {
                Fragment f = AppLaunch.open(main, d, null);
                AppLaunch.idleFor(1500);
                f = AppLaunch.shown(main);
                System.out.println("fragment " + f);
                dump(f.requireView(), "");
            } catch (Throwable t) { t.printStackTrace(System.out); }
        }
    }
}
