package at.dalvinix.ui;

import android.app.Application;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentRankingBinding;
import app.viewmodel.RankingViewModel;
import at.dalvinix.R;
import at.dalvinix.model.TourModel;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 3.B.5: statistics and ranking. Two rides recorded through the app reach the server; in
 * Profile -> friends -> ranking, pulling the list fetches the server's tour statistics and ranks the
 * user first with both rides' distance in each period; a second pull within a minute (the code
 * skips the friend and statistics sync then) keeps the same ranking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RankingJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void rankingFromTheServersTourStatistics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        NavigationActivity main = AppLaunch.start();
        TourModel first = Tours.record(app, ride, 30, true);
        TourModel second = Tours.record(app, ride, 20, true);
        // Every period should hold the sum of both rides; the distance checks allow a delta of 1
        // against the server's figure.
        float ridden = first.getDistance() + second.getDistance();

        Tours.tab(main, R.id.navigation_profile_fragment);
        FragmentProfileBinding profile = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        Tours.pause();
        profile.contactButton.performClick();
        AppLaunch.idleFor(500);
        assertEquals(R.id.navigation_friends_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentRankingBinding ranking = rankingTab(AppLaunch.shown(main));
        RankingViewModel viewModel = ranking.getViewModel();

        // pull to refresh: friends and the server's statistics
        pull(ranking.refreshLayout);
        // Waits up to 100 × 50 ms = 5 s. A null value (loading not begun) keeps the loop going,
        // because only FALSE ends it.
        for (int i = 0; i < 100 && !Boolean.FALSE.equals(viewModel.getLoading4().getValue()); i++) {
            AppLaunch.idleFor(50);
        }
        List<RankingViewModel.RankingData> rows = viewModel.getRankings().getValue();
        // No friends exist on the server, so the user is the only ranked row.
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).getRank());
        assertEquals(ridden, rows.get(0).getDistance(), 1F);
        assertEquals(Integer.valueOf(1), viewModel.getRankingPosition().getValue());
        // The adapter holds one item more than the rankings: the trailing placeholder.
        assertEquals("the user and the trailing placeholder", 2, ranking.recyclerView.getAdapter().getItemCount());
        // The w411dp-h891dp screen of the class config is tall enough to lay out both rows.
        assertEquals("both rows laid out", 2, ranking.recyclerView.getChildCount());
        assertEquals(app.getString(R.string.general_month), ranking.firstRadioButton.getText().toString());
        assertEquals(app.getString(R.string.general_year), ranking.thirdRadioButton.getText().toString());
        // The labels do not follow the button order: the second button is overall, the third is
        // the year.
        assertEquals(app.getString(R.string.general_overall), ranking.secondRadioButton.getText().toString());

        // the last 30 days and this year hold both rides too
        ranking.firstRadioButton.performClick();
        AppLaunch.idle();
        assertEquals(ridden, viewModel.getRankings().getValue().get(0).getDistance(), 1F);
        // The second button is the overall one, as checked above.
        ranking.secondRadioButton.performClick();
        AppLaunch.idle();
        assertEquals(ridden, viewModel.getRankings().getValue().get(0).getDistance(), 1F);

        // pulled again at once: no new sync, the same ranking
        pull(ranking.refreshLayout);
        AppLaunch.idle();
        // No sync is started by this pull, so loading is still FALSE straight after it.
        assertEquals(Boolean.FALSE, viewModel.getLoading4().getValue());
        assertEquals(ridden, viewModel.getRankings().getValue().get(0).getDistance(), 1F);
    }

    /** The ranking page of the friends screen's pager (its third tab, which the profile opens). */
    private static FragmentRankingBinding rankingTab(Fragment friends) {
        // Only pages the pager has created are child fragments here; if the ranking page is not
        // among them the test fails.
        for (Fragment page : friends.getChildFragmentManager().getFragments()) {
            if (page instanceof RankingFragment) {
                FragmentRankingBinding binding = DataBindingUtil.findBinding(page.getView());
                assertNotNull(binding);
                return binding;
            }
        }
        // Failing with a message here rather than with a null binding later.
        throw new AssertionError("no ranking page");
    }

    /** What a pull-down gesture ends in: the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout layout) {
        // Reads SwipeRefreshLayout's private listener field by name, so the test is tied to that
        // field name in the library.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        assertTrue(listener != null);
        listener.onRefresh();
    }
}
