/*
 * First page of the premium purchase screen. It inflates a list of feature rows and hides one row
 * when the basic CalreTor feature is already active. A click on a row moves the hosting
 * PurchaseActivity to the page that follows that row's position in its parent. Injection runs
 * inside onCreateView after binding, so premiumService stays null until the view has been created.
 */
package at.dalvinix.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import at.dalvinix.R;
import at.dalvinix.activities.PurchaseActivity;
import at.dalvinix.app.AnalyticsApp;
import app.service.UserProfileService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PremiumFeatureFirstFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(PremiumFeatureFirstFragment.class);
    @BindView(R.id.layoutFeatureSix)
    RelativeLayout layoutAutoCalreTor;
    @Inject
    UserProfileService premiumService;

    public static PremiumFeatureFirstFragment newInstance(int sectionNumber) {
        PremiumFeatureFirstFragment fragment = new PremiumFeatureFirstFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_premium_feature_first,
                container, false);
        ButterKnife.bind(this, rootView);

        // This must run before premiumService is read just below.
        AnalyticsApp.getAppComponent().inject(this);

        // The layoutFeatureSix row is bound to the field named layoutAutoCalreTor. Hiding it
        // with GONE still leaves it as a child, so the indexes of the other rows do not shift.
        if (premiumService.isBasicCalreTorActive()) {
            layoutAutoCalreTor.setVisibility(View.GONE);
        }

        return rootView;
    }

    @OnClick
    public void onFeatureClick(View parentView) {
        // A null view has no position, so the click is ignored.
        if (parentView == null) {
            return;
        }

        // Any exception is logged and the click is dropped: for example, a parent that is not a
        // ViewGroup, or a host that is not a PurchaseActivity.
        try {
            // The position of the clicked feature selects the page after the first one
            int index = ((ViewGroup) parentView.getParent()).indexOfChild(parentView);

            PurchaseActivity purchaseActivity = (PurchaseActivity) getActivity();
            // Example: a click on the third child (index 2) calls setCurrentPage(3). A hidden row
            // keeps its index, so the other rows still map to the same pages.
            purchaseActivity.setCurrentPage(index + 1);
        } catch (Exception ex) {
            logger.error("Error on try to move to feature screen on purchase view!", ex);
        }
    }
}
