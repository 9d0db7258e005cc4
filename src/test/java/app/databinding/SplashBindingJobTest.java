/*
 * Launches the splash activity under Robolectric and checks that the data-bound loading label
 * shows the view model's current message, then follows a change to it.
 */
package app.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.splash.SplashViewModel;
import at.dalvinix.R;
import at.dalvinix.ui.SplashActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;

/**
 * The launcher binds its layout through data binding: the loading label shows the string that the
 * splash view model's live data holds, and follows each change of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashBindingJobTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Starts StandInServers once for the class, before any activity launches, and stops them
        // after its tests.
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void loadingLabelFollowsTheViewModelsLiveData() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the pending launch work so the binding has applied the live data's first value
        // before the label is read.
        AppLaunch.idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The activity's layout root is the first child of the content frame, and DataBindingUtil
        // returns the binding attached to it.
        ActivitySplashScreenBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        TextView label = binding.messageView;
        // Scoped to the activity, the provider returns the same view model instance the activity
        // bound.
        SplashViewModel viewModel = new ViewModelProvider(splash).get(SplashViewModel.class);
        // The live data holds a string resource id, so the expected text is resolved with
        // getString.
        assertEquals(splash.getString(viewModel.getLoadingMessage().getValue()), label.getText().toString());

        // The change goes through the mutable accessor; idle() lets the binding observe it before
        // the label is read again.
        SplashViewModel.getMutableLoadingMessage(viewModel).setValue(R.string.launch_slogan);
        AppLaunch.idle();
        assertEquals(splash.getString(R.string.launch_slogan), label.getText().toString());
    }
}
