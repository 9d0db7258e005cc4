/*
 * Bottom-sheet dialog that lists apps able to receive a share and also offers a Facebook link
 * share. onCreate injects the helpers through the app component and sets up the Facebook SDK and
 * its callback manager. setupDialog then inflates the layout, wires the buttons and expands the
 * sheet. When there is content, it also fills a three-column grid with targets from the share
 * helper. Picking a target starts that app's share intent for a result; onActivityResult reports
 * success to the optional TrackingCallback and dismisses, while cancelling the dialog calls
 * onTrackingReset instead.
 */
package app.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;

import auth.AuthenticationService;
import app.friends.ShareIntentAdapter;
import app.model2.LabelledRecord;
import app.model2.TrackingCallback;
import app.service.AppSettingsManager;
import app.service.ShareHelper;
import app.service.TourService;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows share intents in a bottom sheet dialog fragment
 */
public class ShareDialogFragment extends BottomSheetDialogFragment implements ShareIntentAdapter.ShareTargetListener {

    private static final Logger LOG = LoggerFactory.getLogger(ShareDialogFragment.class);

    /**
     * Shown as the dialog title in setupDialog.
     */
    private String shareMessage;

    /**
     * These views are bound in setupDialog and stay null before it runs.
     */
    RelativeLayout facebookShareLayout;
    Button moreAppsButton;
    FloatingActionButton shareFab;
    TextView titleView;
    RecyclerView shareRecycler;
    /**
     * Created in initFacebookSdk during onCreate; shareOnFacebook registers on it and
     * onActivityResult feeds it.
     */
    private CallbackManager callbackManager;

    /**
     * The injected services stay null until onCreate calls the app component, so nothing that runs
     * earlier may use them.
     */
    @Inject
    ShareHelper shareIntentHelper;

    @Inject
    AuthenticationService imageLoader;

    @Inject
    TourService analyticsHelper;

    @Inject
    AppSettingsManager shareSettings;

    /**
     * Backs the grid adapter; loadMoreApps appends to this same list so the adapter's positions
     * stay in step with it.
     */
    private List<ResolveInfo> shareTargets;


    private ShareIntentAdapter shareAdapter;

    /**
     * Optional; it stays null for fragments made with newInstance, and every use checks for that.
     */
    private TrackingCallback shareCallback;

    // Content to send when a share target is clicked
    private LabelledRecord shareContent;

    public static ShareDialogFragment newInstance(LabelledRecord shareContent, String shareMessage) {
        return newInstanceWithCallback(shareContent, shareMessage, null);
    }

    /**
     * Content, message and callback are kept in fields rather than in the arguments Bundle, so a
     * fragment the system rebuilds starts without them.
     */
    public static ShareDialogFragment newInstanceWithCallback(LabelledRecord shareContent, String shareMessage, TrackingCallback trackingCallback) {
        final ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setShareContent(shareContent);
        fragment.setShareMessage(shareMessage);
        if (trackingCallback != null) {
            fragment.shareCallback = trackingCallback;
        }
        return fragment;
    }

    private void setShareMessage(String message) {
        shareMessage = message;
    }

    private void setShareContent(LabelledRecord content) {
        this.shareContent = content;
    }

    /**
     * The helper builds the intent from the chosen app and shareContent; when it returns null
     * nothing starts, but the package is still handed to addAdditionalPackage. A started share
     * reports back through onActivityResult.
     */
    private void launchShareTarget(ResolveInfo resolveInfo)
    {
        Intent sharingIntent = shareIntentHelper.createShareIntent(resolveInfo, shareContent);
        if (sharingIntent != null) {
            startActivityForResult(sharingIntent,123);
        }

        shareIntentHelper.addAdditionalPackage(resolveInfo.activityInfo.packageName);
    }

    /**
     * The link is shareContent's label parsed as a URI, so shareContent must be set here. The
     * callback is registered on callbackManager, which receives the Facebook result in
     * onActivityResult.
     */
    private void shareOnFacebook() {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareContent.getLabel()))
                .build();

        final ShareDialog dialog = new ShareDialog(this);
        dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                LOG.debug("shareOnFacebook onSuccess");
                if (result != null) {
                    shareIntentHelper.showFacebookSuccessNotification(result.getPostId());
                }
                notifyShareResult(true);
            }

            @Override
            public void onCancel() {
                LOG.debug("shareOnFacebook onCancel");
                notifyShareResult(false);
            }

            // Errors show a failure notification but do not call notifyShareResult, so the
            // tracking callback is not told.
            @Override
            public void onError(FacebookException e) {
                LOG.error("shareOnFacebook onError: " + e.getMessage(), e);
                shareIntentHelper.showFacebookFailedNotification();
            }
        });

        dialog.show(content, ShareDialog.Mode.AUTOMATIC);

        // The bottom sheet closes right after the Facebook dialog is shown rather than waiting for
        // its result.
        dismiss();
    }

    private void startFacebookShare() {
        LOG.debug("User wants to share on social media!");
        shareOnFacebook();
    }

    /**
     * Reports the outcome to the optional callback first, then closes the sheet.
     */
    private void notifyShareResult(boolean success)
    {
        if (shareCallback != null) {
            shareCallback.onTrackingChanged(success);
        }
        dismiss();
    }

    /**
     * Initialises the Facebook SDK with the application context, then creates callbackManager.
     * onActivityResult relies on callbackManager, so this has to run in onCreate.
     */
    private void initFacebookSdk() {
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * The floating button and the Facebook row both lead, through shareOnSocialMedia and
     * startFacebookShare, to shareOnFacebook.
     */
    private void onShareClick(View view) {
        shareOnSocialMedia();
    }

    private void onFacebookLayoutClick(View view) {
        shareOnSocialMedia();
    }

    private void onMoreAppsClick(View view) {
        showMoreApps();
    }

    private void loadMoreApps()
    {
        if (shareAdapter == null || shareTargets == null) {
            return;
        }
        final List<ResolveInfo> moreTargets = shareIntentHelper.getShareTargets();
        // The new targets go after the existing ones: with 6 shown and 4 more returned, this
        // notifies notifyItemRangeInserted(6, 4).
        final int insertStart = shareTargets.size();
        shareTargets.addAll(moreTargets);
        shareAdapter.notifyItemRangeInserted(insertStart, moreTargets.size());

        // Hiding the button keeps the extra targets from being appended a second time from the UI.
        moreAppsButton.setVisibility(View.GONE);
    }

    void showMoreApps() {
        loadMoreApps();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (shareAdapter != null) {
            // Clears the adapter's reference back to this fragment as the target listener.
            shareAdapter.setListener(null);
        }
    }

    void shareOnSocialMedia() {
        startFacebookShare();
    }


    @Override
    public void onTargetSelected(ResolveInfo targetInfo) {
        launchShareTarget(targetInfo);
    }

    @Override
    public void setupDialog(final Dialog dlg, int style) {
        super.setupDialog(dlg, style);
        final View view = View.inflate(getContext(), R.layout.layout_sharing, null);
        dlg.setContentView(view);

        shareRecycler = (RecyclerView) view.findViewById(R.id.gvShareIntents);
        TextView shareMessageTextView = (TextView) view.findViewById(R.id.tvStaticShareMessage);

        facebookShareLayout = (RelativeLayout)view.findViewById(R.id.layoutShareTourDataFacebook);
        shareFab = (FloatingActionButton)view.findViewById(R.id.btnShareOnSocialMedia);
        moreAppsButton = (Button)view.findViewById(R.id.btnMoreApps);
        titleView = (TextView)view.findViewById(R.id.lblSharingTitle);

        shareFab.setOnClickListener(this::onShareClick);

        facebookShareLayout.setOnClickListener(this::onFacebookLayoutClick);

        moreAppsButton.setOnClickListener(this::onMoreAppsClick);


        // The parent exists only after setContentView above, and its layout params are cast to
        // CoordinatorLayout ones, so this order must hold.
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if( behavior != null && behavior instanceof BottomSheetBehavior)
        {
            final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // Opens fully expanded; dragging the sheet down to hidden dismisses the fragment.
            bottomSheetBehavior.setState( BottomSheetBehavior.STATE_EXPANDED );
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if( newState == BottomSheetBehavior.STATE_HIDDEN )
                    {
                        dismiss();
                    }
                }
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {}
            });
        }
        // Making the container transparent lets the inflated layout's own background show.
        parent.setBackgroundColor( requireContext().getColor( android.R.color.transparent ));

        if (titleView != null) {
            titleView.setText(shareMessage);
        }

        // Without publish permission the Facebook-share setting is switched off.
        if (!shareIntentHelper.hasPublishPermission()) {
            shareSettings.setShareOnFacebook(false);
        }

        // The share grid is built only when there is content to share. Otherwise shareAdapter
        // stays null, and loadMoreApps then adds nothing.
        if (shareContent != null && shareRecycler != null) {
            shareTargets = shareIntentHelper.getExcludedShareTargets();
            PackageManager pm = getActivity().getPackageManager();
            shareAdapter = new ShareIntentAdapter(shareTargets, this,pm);

            // Three share targets per row.
            shareRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            shareRecycler.setAdapter(shareAdapter);
        }

    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);

        if (shareCallback != null) {
            // let the caller know the dialog was canceled
            shareCallback.onTrackingReset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager sees every result first, whether it came from Facebook or from a share
        // target. The share then counts as a success only when the result code is RESULT_OK.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        notifyShareResult(resultCode == Activity.RESULT_OK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);

        // Injection must come before setupDialog, which calls shareIntentHelper and shareSettings.
        AnalyticsApp.getAppComponent().injectShareDialogFragment(this);
        initFacebookSdk();
    }
}
