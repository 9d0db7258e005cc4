/*
 * Second onboarding page. Its analytics helper is injected in the constructor, and it reports a
 * screen view each time its view is built, then binds its description text. onCreateView reads the
 * inherited appTracker field and falls back to the application's app tracker when it is still
 * null. That fallback runs before sendScreenView, so the event always has a tracker to go to.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;

import butterknife.BindView;
import butterknife.ButterKnife;

import analytics.AnalyticsParams;
import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import shared.core.analytics.AnalyticsCategory;

import javax.inject.Inject;

public class OnboardingSecondFragment extends BaseOnboardingFragment {
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @Inject
    FirebaseHelper analyticsTracker;

    /**
     * The section number goes into the arguments bundle under "section_number", so it survives
     * when the system re-creates the fragment.
     */
    public static OnboardingSecondFragment newInstance(int sectionNumber) {
        OnboardingSecondFragment fragment = new OnboardingSecondFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return AnalyticsParams.SCREEN_NAME;
    }

    @Override
    public String getCategory() {
        return AnalyticsCategory.ONBOARDING;
    }

    public OnboardingSecondFragment() {
        // Dependencies are injected as soon as the fragment is created
        AnalyticsApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs an attached activity whose application is an AnalyticsApp; otherwise the call
        // throws or the cast fails.
        if (appTracker == null) {
            appTracker = ((AnalyticsApp) getActivity().getApplication()).getTracker(AnalyticsApp.TrackerId.APP_TRACKER);
        }

        TrackerHelper.sendScreenView(appTracker, AnalyticsCategory.ONBOARDING);

        View rootView = inflater.inflate(R.layout.fragment_onboarding_second, container, false);
        // tvDescription stays null until this bind runs.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
