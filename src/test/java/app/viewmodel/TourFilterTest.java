/*
 * Checks TourFilter.matches on four tours built in memory, with filters made by its builder. Each
 * filter sets a distance range in meters, a duration range in seconds and a time window, and may
 * add a name or bike label; the matching names come back in input order. The cases show a
 * case-insensitive name match, bounds that keep values equal to them, and the no-bike and
 * all-bikes labels.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import app.ui.ResourceProvider;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.TourModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tour list filter: name, distance, duration, period and bike, all bounds inclusive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourFilterTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Taken once per test instance and used both for the tours' start times and for the filters'
     * upper bound, so the tour started at now sits exactly on that bound and is kept.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // The resource provider gets the test application as its context before any filter is
        // built.
        ResourceProvider.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Minutes are stored as milliseconds, e.g. 95 min becomes 5,700,000 ms; a null bike model
     * leaves the tour without a bike, the case the no-bike label picks.
     */
    private static TourModel tour(String name, float meters, long minutes, long startedAt, String bikeModel) {
        TourModel tour = new TourModel();
        tour.setName(name);
        tour.setDistance(meters);
        tour.setDuration(minutes * 60 * 1000);
        tour.setStartedAt(startedAt);
        if (bikeModel != null) {
            BikeModelModel model = new BikeModelModel();
            model.setName(bikeModel);
            BikeModel bike = new BikeModel();
            bike.setModel(model);
            tour.setBike(bike);
        }
        return tour;
    }

    /**
     * Keeps the input order, so the expected lists follow the order of the tours.
     */
    private static List<String> matching(TourFilter filter, List<TourModel> tours) {
        List<String> names = new ArrayList<>();
        for (TourModel tour : tours) {
            if (filter.matches(tour)) names.add(tour.getName());
        }
        return names;
    }

    @Test
    public void filterKeepsToursInsideEveryRange() {
        List<TourModel> tours = Arrays.asList(
                tour("Alpine loop", 42000f, 95, now - 2 * DAY, "Tenere 700"),
                tour("Lake ride", 12000f, 30, now - DAY, null),
                tour("alpine pass", 120000f, 240, now - 40 * DAY, "Tenere 700"),
                tour("Evening", 42000f, 95, now, "Africa Twin"));

        // ALPINE in capitals keeps both tours whose names contain it in other cases, so the name
        // match ignores case; the wide ranges exclude nothing else.
        TourFilter byName = new TourFilter.Builder().tourName("ALPINE")
                .distanceRangeInMeter(Arrays.asList(0f, 200000f)).durationRangeInSeconds(Arrays.asList(0f, 36000f))
                .fromTimestamp(0L).untilTimestamp(now).build();
        assertEquals(Arrays.asList("Alpine loop", "alpine pass"), matching(byName, tours));

        // 42 km is on the upper bound, 95 min (5700 s) on the lower one: both kept.
        TourFilter byRanges = new TourFilter.Builder()
                .distanceRangeInMeter(Arrays.asList(12001f, 42000f)).durationRangeInSeconds(Arrays.asList(5700f, 36000f))
                .fromTimestamp(now - 10 * DAY).untilTimestamp(now).build();
        assertEquals(Arrays.asList("Alpine loop", "Evening"), matching(byRanges, tours));

        // Only the tour without a bike passes with the no-bike label.
        TourFilter noBike = new TourFilter.Builder().bikeModelName(TourFilter.Companion.getNoMotorcyclesLabel())
                .distanceRangeInMeter(Arrays.asList(0f, 200000f)).durationRangeInSeconds(Arrays.asList(0f, 36000f))
                .fromTimestamp(0L).untilTimestamp(now).build();
        assertEquals(Arrays.asList("Lake ride"), matching(noBike, tours));

        // The all-bikes label also keeps the tour without a bike; the 3-day window drops the
        // alpine pass, which started 40 days ago.
        TourFilter allBikes = new TourFilter.Builder().bikeModelName(TourFilter.Companion.getAllMotorcyclesLabel())
                .distanceRangeInMeter(Arrays.asList(0f, 200000f)).durationRangeInSeconds(Arrays.asList(0f, 36000f))
                .fromTimestamp(now - 3 * DAY).untilTimestamp(now).build();
        assertEquals(Arrays.asList("Alpine loop", "Lake ride", "Evening"), matching(allBikes, tours));
    }
}
