package at.dalvinix.ui.view;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import at.dalvinix.R;

import static org.junit.Assert.assertEquals;

/**
 * An expand layout as a layout file holds it, its title and the view under it, hidden: a tap on
 * the layout shows that view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandLayoutTest {

    @Test
    public void tapShowsTheViewUnderTheTitle() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ExpandLayout layout = new ExpandLayout(context);
        TextView content = new TextView(context);
        content.setText("details");
        content.setVisibility(View.GONE);
        layout.addView(content);
        // as the inflater does once it has added the layout's children
        layout.onFinishInflate();

        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
