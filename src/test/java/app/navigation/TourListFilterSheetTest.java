package app.navigation;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.databinding.LayoutTourFilterBinding;
import app.service.UserProfileService;
import app.ui.ResourceProvider;
import app.viewmodel.TourFilterViewModel;
import at.dalvinix.R;

import static org.junit.Assert.assertEquals;

/**
 * The tour list's filter sheet binds its range sliders to the filter view model, values first and
 * bounds after, clamping the values to the slider's range: opened with the ranges of the longest
 * tour (a marathon distance, an hour and a half), it must keep them, not cut them to a slider's
 * unset range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TourListFilterSheetTest {

    @Test
    public void openingTheSheetKeepsTheLongestToursRanges() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ResourceProvider.setContext(RuntimeEnvironment.getApplication());
        // Metric units are fixed by the override; the other dependencies are null, as this test
        // needs none of them.
        TourFilterViewModel viewModel = new TourFilterViewModel(new UserProfileService(context, null, null, null, null) {
            @Override
            public boolean isMetricUnits() {
                return true;
            }
        });
        // Maxima of the longest tour: 42195 metres (a marathon) and 5400 seconds (an hour and a
        // half).
        viewModel.setFirstSliderMax(42195F);
        viewModel.setSecondSliderMax(5400F);

        LayoutTourFilterBinding sheet = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_tour_filter, null, false);
        sheet.setViewModel(viewModel);
        // Runs the bindings now. Values are set before the bounds, so clamping them to an unset
        // range would lose the maxima.
        sheet.executePendingBindings();

        assertEquals(Arrays.asList(0F, 42195F), sheet.weightSlider.getValues());
        assertEquals(Arrays.asList(0F, 5400F), sheet.heightSlider.getValues());
        // The view model's values must stay unclamped as well, not just the slider's.
        assertEquals(Arrays.asList(0F, 5400F), viewModel.getSecondSliderValuesData().getValue());
        // The upper bound equals the maximum, so the upper handle at 5400 sits inside the range.
        assertEquals(5400F, sheet.heightSlider.getValueTo(), 0F);
    }
}
