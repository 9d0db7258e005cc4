package lib.core.settings;

import android.content.Context;
import android.util.TypedValue;

import javax.inject.Inject;

/**
 * Display measures of the older recording screen.
 */
public class SettingsService {

    private final Context context;

    @Inject
    public SettingsService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The pixels of the given density-independent pixels on this display.
     */
    public Float dpToPx(int dp) {
        // Scales by the display density, so 16 dp on a density-2.0 display gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
