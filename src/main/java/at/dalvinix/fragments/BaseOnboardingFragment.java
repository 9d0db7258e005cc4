package at.dalvinix.fragments;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;

/**
 * Base of the older onboarding pages: each names the screen and the analytics category it is
 * reported under, and keeps the app's analytics tracker once it has looked it up.
 */
public abstract class BaseOnboardingFragment extends Fragment {

    /**
     * Null until a subclass looks up the tracker; this base class never sets it.
     */
    protected Tracker appTracker;

    public abstract String getScreenName();

    public abstract String getCategory();
}
