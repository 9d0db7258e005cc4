package at.dalvinix.ui;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.adapter.TourHistoryAdapter;
import app.databinding.FragmentTourBinding;
import app.databinding.FragmentTourListBinding;
import app.databinding.LayoutTourFilterBinding;
import app.viewmodel.TourListViewModel;
import at.dalvinix.R;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.entities.Tour;
import at.dalvinix.model.TourModel;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.B.2: the tour list, reached from the dashboard's "all tours". Two rides recorded through
 * the app are listed; the filter sheet's distance range leaves the longer one; a tap opens a tour;
 * both selected (as long presses select them), delete (a first "no" keeps them) removes them from the
 * list and, with the next sync when the app is opened again, from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TourListJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    /**
     * Stopped after every test of the class has run.
     */
    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void filterOpenAndDeleteSeveralTours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        // The longer ride is recorded first, so the newest-first list shows it second.
        TourModel longer = Tours.record(app, ride, 40, true);
        TourModel shorter = Tours.record(app, ride, 15, true);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Both rides are on the server before any deletion; the final check expects this count to
        // fall to zero.
        assertEquals(2, StandInServers.start().backend().tours(userId).size());

        Tours.dashboard(main);
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // The dashboard footer's button opens the full list; the longer idle lets the navigation
        // finish before the destination is read.
        AppLaunch.tap(dashboard.includedFooter.button);
        AppLaunch.idleFor(500);
        assertEquals(R.id.navigation_tour_list_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        TourListFragment list = (TourListFragment) AppLaunch.shown(main);
        FragmentTourListBinding binding = DataBindingUtil.findBinding(list.getView());
        TourHistoryAdapter adapter = (TourHistoryAdapter) binding.list.getAdapter();
        // The ids come from the adapter's items, not the visible rows, so the order holds even for
        // rows not laid out.
        assertEquals("newest first", Arrays.asList(shorter.getId(), longer.getId()), tourIds(adapter));
        // the total tile sums the rides' distances as they are, fractions of a metre included
        assertEquals(longer.getDistance() + shorter.getDistance(), ((TourListViewModel) ReflectionHelpers.getField(list, "viewModel")).getTotalDistance().getValue(), 0.01F);

        // the filter: a distance range from half the longer ride's distance leaves only that ride
        shadowOf(main).clickMenuItem(R.id.action_filter);
        AppLaunch.idle();
        // The sheet is found by its tag in the list's parent fragment manager, which only works
        // after the idle that lets the menu action show it.
        DialogFragment filter = (DialogFragment) list.getParentFragmentManager().findFragmentByTag("tour_list_filter");
        LayoutTourFilterBinding sheet = DataBindingUtil.findBinding(filter.getView());
        float max = sheet.weightSlider.getValueTo();
        // The slider's lower bound becomes half the longer ride's distance and its upper bound
        // stays at the maximum: with distances of 8000 and 3000, a range of 4000 to max keeps only
        // the 8000 ride.
        sheet.weightSlider.setValues(longer.getDistance() / 2, max);
        AppLaunch.tap(sheet.applyButton);
        assertEquals(Arrays.asList(longer.getId()), tourIds(adapter));
        // The lower bound is set back to zero and applied before the sheet is dismissed, so both
        // rides return.
        sheet.weightSlider.setValues(0F, max);
        AppLaunch.tap(sheet.applyButton);
        filter.dismiss();
        AppLaunch.idle();
        assertEquals(2, tourIds(adapter).size());

        // a tap opens the tour
        rowOf(binding.list, adapter, shorter.getId()).performClick();
        AppLaunch.idle();
        assertEquals(R.id.navigation_tour_detail_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(300);
        // Going back builds a new view for the list, so the fragment, binding and adapter are
        // fetched again; the earlier references point at the old view.
        list = (TourListFragment) AppLaunch.shown(main);
        binding = DataBindingUtil.findBinding(list.getView());
        adapter = (TourHistoryAdapter) binding.list.getAdapter();

        // both rides selected, as a long press on each ends in the selection library
        SelectionTracker<Long> selection = ReflectionHelpers.getField(list, "selectionTracker");
        // The tracker's keys are adapter positions as Long, so each tour's row is turned into its
        // position before selecting it.
        selection.select((long) binding.list.getChildAdapterPosition(rowOf(binding.list, adapter, longer.getId())));
        selection.select((long) binding.list.getChildAdapterPosition(rowOf(binding.list, adapter, shorter.getId())));
        AppLaunch.idle();
        assertEquals(R.id.navigation_tour_list_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        main.findViewById(R.id.action_delete).performClick();
        AppLaunch.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative answer must leave both local records untouched.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLaunch.idle();
        assertEquals(2, Tour.listAll(Tour.class).size());

        main.findViewById(R.id.action_delete).performClick();
        AppLaunch.idle();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idleFor(500);
        // Deleting only marks the records as deleted; they stay in the database until a sync.
        assertEquals(RecordSyncState.deleted, Tour.findById(Tour.class, longer.getId()).getSyncState());
        assertEquals(RecordSyncState.deleted, Tour.findById(Tour.class, shorter.getId()).getSyncState());
        // The adapter holds no tour entries any more, though the marked records still exist
        // locally.
        assertTrue(tourIds(adapter).isEmpty());

        // the next start syncs: the server deletes them, and the local records go with it
        AppLaunch.start();
        // The second launch runs the sync; the long idle gives it time to remove the tours on the
        // server and then the local records.
        AppLaunch.idleFor(1500);
        assertEquals(0, StandInServers.start().backend().tours(userId).size());
        assertEquals(0, Tour.listAll(Tour.class).size());
    }

    /**
     * Entries whose data is not a TourListItem are skipped; the ids keep the adapter's order.
     */
    private static java.util.List<Long> tourIds(TourHistoryAdapter adapter) {
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (Object entry : adapter.getItems()) {
            Object data = ((app.adapter.ListItem<?>) entry).getData();
            if (data instanceof TourListViewModel.TourListItem) ids.add(((TourListViewModel.TourListItem) data).getId());
        }
        return ids;
    }

    private static View rowOf(RecyclerView list, TourHistoryAdapter adapter, long tourId) {
        // The pause lets the list lay out its rows first, as only attached child views are
        // searched, so a tour scrolled off screen is not found and ends in the AssertionError.
        Tours.pause();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Each child is mapped to its adapter position to read the item it shows.
            int position = list.getChildAdapterPosition(child);
            Object data = ((app.adapter.ListItem<?>) adapter.getItems().get(position)).getData();
            if (data instanceof TourListViewModel.TourListItem && ((TourListViewModel.TourListItem) data).getId() == tourId) {
                return child;
            }
        }
        throw new AssertionError("no row shows tour " + tourId);
    }
}
