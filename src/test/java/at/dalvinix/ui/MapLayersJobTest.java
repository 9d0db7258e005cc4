package at.dalvinix.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.GoogleMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.databinding.FragmentTourDetailBinding;
import app.databinding.FragmentTourBinding;
import app.databinding.FragmentMapLayerSettingsBinding;
import app.viewmodel.TourDetailViewModel;
import at.dalvinix.R;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 3.B.6: map layers. On a recorded ride's detail the layer button opens the layer dialog; the
 * hybrid map and the speed-coloured route chosen there are stored in the preferences, the open
 * map switches at once, and the other maps (the dashboard, another ride) show the stored layer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MapLayersJobTest {

    /**
     * One start serves every test in the class; stopServers at the end shuts the servers down
     * again.
     */
    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void chosenLayersAreStoredAndUsedByTheMaps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        // Two rides give the dashboard list rows 0 and 1, which open uses for the first and the
        // second detail.
        Tours.record(app, ride, 30, true);
        Tours.record(app, ride, 20, true);
        SharedPreferences settings = app.getSharedPreferences("AppSettings", Context.MODE_PRIVATE);

        TourDetailFragment detail = open(main, 0);
        // Normal before anything is chosen, so the hybrid asserted later can only come from the
        // dialog.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, detail.getGoogleMap().getMapType());
        FragmentTourDetailBinding screen = DataBindingUtil.findBinding(detail.getView());
        Tours.pause();
        screen.mFabSecond.performClick();
        AppLaunch.idle();
        // The dialog is looked up in the detail's parent manager; null here means the fab did not
        // show it.
        DialogFragment layers = (DialogFragment) detail.getParentFragmentManager().findFragmentByTag("fragment_map_layer_settings");
        assertNotNull("the layer dialog", layers);
        FragmentMapLayerSettingsBinding dialog = DataBindingUtil.findBinding(layers.getView());
        dialog.infoBinding.labelsToggleButton.performClick();
        dialog.infoBinding.satelliteMapTypeButton.performClick();
        AppLaunch.idleFor(300);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, settings.getInt("mapType", -1));
        assertEquals(2, settings.getInt("mapDetail", -1));
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, detail.getGoogleMap().getMapType());
        TourDetailViewModel viewModel = (TourDetailViewModel) detail.getViewModel();
        assertEquals(Integer.valueOf(2), viewModel.getMapLayer().getValue());
        layers.dismiss();
        // Leaves the detail before the dashboard is opened again.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(300);

        // the dashboard's map and the other ride's map use the stored layer
        Tours.dashboard(main);
        TourFragment dashboard = (TourFragment) AppLaunch.shown(main);
        AppLaunch.idleFor(300);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, dashboard.getGoogleMap().getMapType());
        detail = open(main, 1);
        AppLaunch.idleFor(300);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, detail.getGoogleMap().getMapType());
    }

    private static TourDetailFragment open(NavigationActivity main, int row) throws InterruptedException {
        Tours.dashboard(main);
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // Scrolling binds the row, so findViewHolderForAdapterPosition does not return null for
        // it.
        dashboard.includedFooter.recyclerView.scrollToPosition(row);
        Tours.pause();
        dashboard.includedFooter.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppLaunch.idleFor(500);
        // Checks the destination before the cast, so a tap that opened nothing fails here and not
        // as a ClassCastException.
        assertEquals(R.id.navigation_tour_detail_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        return (TourDetailFragment) AppLaunch.shown(main);
    }
}
