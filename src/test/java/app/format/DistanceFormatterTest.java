/*
 * Checks the distance, speed and duration formatters under the US locale for both values of the
 * metric flag, using known conversions.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.units.DistanceUnit;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The unit flag the tour screens pass is "metric": true gives km, km/h and m, false miles, mph and feet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistanceFormatterTest {

    @Test
    public void metricFlagPicksTheUnits() {
        Locale.setDefault(Locale.US);
        Context context = RuntimeEnvironment.getApplication();
        String km = context.getString(at.dalvinix.R.string.general_unit_kilometer);
        String mile = context.getString(at.dalvinix.R.string.general_unit_mile);

        // 12345 m is 12.345 km, shown as 12.3; the same distance in miles is 12345 ÷ 1609.344 ≈
        // 7.67, shown as 7.7.
        assertEquals("12.3 " + km, DistanceFormatter.formatDistance(context, 12345f, true));
        assertEquals("7.7 " + mile, DistanceFormatter.formatDistance(context, 12345f, false));
        // 500 m × 3.28084 ≈ 1640.42 ft, shown as 1640.4.
        assertEquals("1640.4 " + context.getString(at.dalvinix.R.string.general_unit_feet),
                DistanceFormatter.formatDistanceTo(context, 500, DistanceUnit.METER, false));
        // An input of 10 comes out as 36.0 km/h, which is 10 × 3.6, so the speed is read as metres
        // per second.
        assertEquals("36.0 " + context.getString(at.dalvinix.R.string.general_unit_kilometerperhour),
                SpeedFormatter.formatSpeed(context, 10f, true));
        // 3 909 000 ms is one hour, five minutes and nine seconds.
        assertEquals("01:05:09", DurationFormatter.formatDuration((3600 + 5 * 60 + 9) * 1000L));
    }
}
