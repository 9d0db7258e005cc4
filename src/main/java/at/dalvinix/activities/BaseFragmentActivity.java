package at.dalvinix.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import at.dalvinix.app.AnalyticsApp;

/**
 * Base of the older fragment-hosting activities: injected from the application graph when
 * created.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so fragments recreated there find the graph already
        // applied.
        AnalyticsApp.getAppComponent().injectBaseFragmentActivity(this);
        super.onCreate(savedInstanceState);
    }
}
