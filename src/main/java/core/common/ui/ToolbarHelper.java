package core.common.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.dalvinix.R;

/**
 * Sets up the action bar of the older activities: their layout's toolbar (id toolbar) becomes the
 * action bar when the theme has none, and the bar offers the way back.
 */
public final class ToolbarHelper {

    private ToolbarHelper() {
    }

    public static void setupToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Only when the theme gives no action bar, since setSupportActionBar throws if the window
        // already has one.
        if (toolbar != null && activity.getSupportActionBar() == null) {
            activity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        // This is null when neither theme nor layout supplies a bar, and then nothing is set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
