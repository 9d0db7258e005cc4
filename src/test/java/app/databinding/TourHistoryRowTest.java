/*
 * Inflates the tour history row with data binding and binds two tour items, one metric without a
 * name and one imperial with a name. It checks the name label and the distance, duration and
 * altitude tiles. Both items share the same figures, so only the units change between them.
 */
package app.databinding;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Locale;

import app.model3.ClientType;
import app.viewmodel.TourListViewModel;
import at.dalvinix.R;

import static org.junit.Assert.assertEquals;

/**
 * A row of the tour list shows the tour's name, or the default name for a tour without one, and
 * its distance, duration and altitudes in the user's units.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourHistoryRowTest {

    @Test
    public void rowShowsNameOrDefaultAndFiguresInTheUsersUnits() {
        // The US locale pins the decimal separator to a dot, so strings such as "12.3" match.
        Locale.setDefault(Locale.US);
        // The app theme is applied so the layout's themed attributes resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewTourHistoryListItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_tour_history_list_item, null, false);

        row.setViewModel(tour(null, true));
        // Applies the bindings right away instead of on the next frame.
        row.executePendingBindings();
        assertEquals(context.getString(R.string.tour_defaultname), row.firstLabel.getText().toString());
        // 12345 m is 12.345 km, shown with one decimal as 12.3.
        assertEquals("12.3 " + context.getString(R.string.general_unit_kilometer), text(row.firstTile));
        // (3600 + 5·60 + 9)·1000 = 3 909 000 ms, shown as 01:05:09.
        assertEquals("01:05:09", text(row.secondTile));
        // The tile shows the 812 passed to the item, with one decimal.
        assertEquals("812.0 " + context.getString(R.string.general_unit_meter), text(row.thirdTile));

        row.setViewModel(tour("Alpine loop", false));
        row.executePendingBindings();
        assertEquals("Alpine loop", row.firstLabel.getText().toString());
        // 12345 m ÷ 1609.344 ≈ 7.67 miles, rounded to 7.7.
        assertEquals("7.7 " + context.getString(R.string.general_unit_mile), text(row.firstTile));
        // 812 m × 3.28084 ≈ 2664.04 ft, shown as 2664.0.
        assertEquals("2664.0 " + context.getString(R.string.general_unit_feet), text(row.thirdTile));
    }

    /**
     * Builds an item in which only the name and the metric flag vary: 12345 m distance, 3 909 000
     * ms duration, and 812 and 140 as whole-number figures.
     */
    private static TourListViewModel.TourListItem tour(String name, boolean metric) {
        return new TourListViewModel.TourListItem(1L, 12345F, (3600 + 5 * 60 + 9) * 1000L, 0L, null,
                1_700_000_000_000L, null, 0F, null, 0, 0, 812, 140, 0F, null, null, 0L, 0L, 0L, 0L, false,
                name, null, null, null, null, null, new ArrayList<>(), false, ClientType.APP, metric, false);
    }

    /**
     * Walks the view tree depth-first and returns the first non-empty text found, or null if there
     * is none; the tiles are groups, so their text sits in a child view.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null && !found.isEmpty()) return found;
            }
        }
        return null;
    }
}
