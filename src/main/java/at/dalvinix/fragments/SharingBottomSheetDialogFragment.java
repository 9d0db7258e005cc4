/*
 * Lets the user share a LabelledRecord from a bottom sheet. The static factories set the content,
 * the title and an optional callback. onCreate injects the helpers and starts the Facebook SDK.
 * setupDialog inflates layout_sharing, expands the sheet and fills a three-column grid with share
 * targets. Picking a grid entry launches that app's share intent for a result; the Facebook button
 * opens a ShareDialog. Activity results and Facebook success or cancel end in notifyShareResult,
 * which reports to the callback and dismisses the sheet. Dragging the sheet to hidden dismisses
 * it, and a cancel calls onTrackingReset.
 */
package at.dalvinix.fragments;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.app.AnalyticsApp;
import app.friends.ShareIntentAdapter;
import app.model2.LabelledRecord;
import app.model2.TrackingCallback;
import app.service.AppSettingsManager;
import app.service.ShareHelper;
import app.util2.NotificationHelper;
import auth.AuthenticationService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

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

/** Implements a fragment which displays the sharing options as bottom sheet */
public class SharingBottomSheetDialogFragment extends BottomSheetDialogFragment
    implements ShareIntentAdapter.ShareTargetListener {
  private static final Logger LOGGER =
      LoggerFactory.getLogger(SharingBottomSheetDialogFragment.class);

  /**
   * Its label is used as the Facebook link and is passed to createShareIntent; when it is null,
   * setupDialog builds no grid.
   */
  private LabelledRecord shareContent;
  /**
   * Stays null unless it was passed to newInstanceWithCallback; every use checks for null first.
   */
  private TrackingCallback callback;
  private String title;
  /**
   * Backs the adapter. It is assigned in setupDialog, and addMoreApps appends to this same list so
   * the adapter sees the new entries.
   */
  private List<ResolveInfo> shareIntents;

  private ShareIntentAdapter shareAdapter;
  /**
   * Created in initFacebookSdk; onActivityResult passes every result to it, so the Facebook
   * dialog's outcome reaches its callback.
   */
  private CallbackManager callbackManager;

  @Inject ShareHelper shareIntentHelper;
  @Inject NotificationHelper shareTrackingService;
  @Inject AppSettingsManager sharingPreferences;
  @Inject AuthenticationService tracker;

  @BindView(R.id.gvShareIntents)
  RecyclerView gridViewShareIntents;

  @BindView(R.id.tvStaticShareMessage)
  TextView tvStaticShareMessage;

  @BindView(R.id.layoutShareTourDataFacebook)
  RelativeLayout layoutShareTourDataFacebook;

  @BindView(R.id.btnShareOnSocialMedia)
  FloatingActionButton btnShareOnSocialMedia;

  @BindView(R.id.btnMoreApps)
  Button btnMoreApps;

  @BindView(R.id.lblSharingTitle)
  TextView lblSharingTitle;

  /**
   * Uses getActivity(), so it needs the fragment to be attached; onCreate runs after attach.
   */
  private void initFacebookSdk() {
    FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
    callbackManager = CallbackManager.Factory.create();
  }

  @Optional
  @OnClick(R.id.btnMoreApps)
  void onMoreAppsClick() {
    this.addMoreApps();
  }

  private void addMoreApps() {
    // Appends the batch from getShareTargets to the list from getExcludedShareTargets, then hides
    // the button, so this button can add a batch only once.
    List<ResolveInfo> nextIntents = shareIntentHelper.getShareTargets();
    shareIntents.addAll(nextIntents);
    // Passes the index of the first new item and the count; with 6 entries plus 3 more, that is 6 and 3.
    shareAdapter.notifyItemRangeInserted(shareIntents.size() - nextIntents.size(), nextIntents.size());

    btnMoreApps.setVisibility(View.GONE);
  }

  @Optional
  @OnClick({R.id.layoutShareTourDataFacebook, R.id.btnShareOnSocialMedia})
  void onShareClick() {
    this.shareOnSocialMedia();
  }

  private void shareOnFacebook() {
    // The record's label is parsed as the URL of the shared link.
    final ShareLinkContent.Builder builder =
        new ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(shareContent.getLabel()));
    ShareLinkContent content = builder.build();

    final ShareDialog shareDialog = new ShareDialog(this);
    shareDialog.registerCallback(
        callbackManager,
        new FacebookCallback<Sharer.Result>() {
          @Override
          public void onError(FacebookException error) {
            // On error only a log entry and a failure notification follow; notifyShareResult is
            // not called from this branch.
            SharingBottomSheetDialogFragment.LOGGER.error(
                "shareOnFacebook onError: " + error.getMessage(), error);
            shareIntentHelper.showFacebookFailedNotification();
          }

          @Override
          public void onSuccess(Sharer.Result result) {
            LOGGER.debug("shareOnFacebook onSuccess");
            // A null result skips only the notification; success is still reported.
            if (result != null) {
              String shareTokenCode = result.getPostId();
              shareIntentHelper.showFacebookSuccessNotification(shareTokenCode);
            }

            notifyShareResult(true);
          }

          @Override
          public void onCancel() {
            LOGGER.debug("shareOnFacebook onCancel");
            notifyShareResult(false);
          }
        });
    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    // Dismisses the sheet right after showing the Facebook dialog; the outcome arrives through the
    // callback registered above.
    this.dismiss();
  }

  private void shareOnSocialMedia() {
    LOGGER.debug("User wants to share on social media!");
    shareOnFacebook();
  }

  private void shareWithApp(ResolveInfo intent) {
    final Intent shareIntent =
        shareIntentHelper.createShareIntent(intent, shareContent);
    // When the helper returns no intent, nothing is launched, but the package is still recorded
    // below. onActivityResult does not check request code 123, so any result is treated as a share
    // result.
    if (shareIntent != null) {
      startActivityForResult(shareIntent, 123);
    }

    shareIntentHelper.addAdditionalPackage(intent.activityInfo.packageName);
  }

  /**
   * Creates a new share intent for the given share content.
   *
   * @param title title of the share intent chooser
   * @param content content which is shared
   * @return intent fragment
   */
  public static SharingBottomSheetDialogFragment newInstance(LabelledRecord content,
      String title) {
    // Same as the callback variant with a null callback, so sharing updates no tracking state.
    return newInstanceWithCallback(content, title, null);
  }

  @Override
  public void onTargetSelected(ResolveInfo intent) {
    shareWithApp(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the dialog is created.
    setStyle(STYLE_NORMAL, R.style.DialogStyle);

    // Injection must come before setupDialog, which uses shareIntentHelper and sharingPreferences.
    AnalyticsApp.getAppComponent().inject(this);
    this.initFacebookSdk();
  }

  private void setTitle(String title) {
    this.title = title;
  }

  /**
   * Creates a new share intent for the given share content which calls the given callback when the
   * share action is complete.
   *
   * @param title title of the share intent chooser
   * @param content content which is shared
   * @param callback callback which is called when sharing finished or the dialog was canceled
   * @return new fragment instance
   */
  public static SharingBottomSheetDialogFragment newInstanceWithCallback(LabelledRecord content, String title, TrackingCallback callback) {
    // Content, title and callback are held in plain fields set here; setupDialog reads them later.
    final SharingBottomSheetDialogFragment fragment = new SharingBottomSheetDialogFragment();
    fragment.setShareContent(content);
    fragment.setTitle(title);

    if (callback != null) {
      fragment.callback = callback;
    }

    return fragment;
  }

  /**
   * Dismisses the sheet on every path, whether or not a callback is set.
   */
  private void notifyShareResult(boolean success) {
    if (callback != null) {
      callback.onTrackingChanged(success);
    }
    this.dismiss();
  }

  private void setShareContent(LabelledRecord content) {
    this.shareContent = content;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes the result to Facebook first, then maps the result code: RESULT_OK reports true,
    // while RESULT_CANCELED or any other code reports false.
    callbackManager.onActivityResult(requestCode, resultCode, data);

    final boolean success = (resultCode == Activity.RESULT_OK);
    notifyShareResult(success);
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    // Runs once the dialog exists; it replaces the content view, so the binding below must follow
    // setContentView.
    super.setupDialog(dialog, style);

    final View contentView = View.inflate(getContext(), R.layout.layout_sharing, null);
    dialog.setContentView(contentView);
    // Binds against the dialog, so views are looked up in the content that was just set.
    ButterKnife.bind(this, dialog);

    // The content view's parent is the bottom-sheet container, and its CoordinatorLayout params
    // carry the sheet behavior; the cast relies on that structure.
    CoordinatorLayout.LayoutParams layoutParams =
        ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams());
    CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

    // The sheet opens fully expanded so the whole grid is visible without dragging; a drag to
    // hidden dismisses the fragment.
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      bottomSheetBehavior.addBottomSheetCallback(
          new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
              if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                SharingBottomSheetDialogFragment.this.dismiss();
              }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
          });
    }

    ((View) contentView.getParent())
        .setBackgroundColor(getResources().getColor(android.R.color.transparent));

    // The title view is checked for null before its text is set.
    if (lblSharingTitle != null) {
      lblSharingTitle.setText(this.title);
    }


    // Update share settings
    if (!shareIntentHelper.hasPublishPermission()) {
      // Without Facebook publish permission, the stored Facebook-share preference is set to false.
      sharingPreferences.setShareOnFacebook(false);
    }

    // The grid is built only when content is set and the grid view is bound; the early return
    // skips only this block.
    if (shareContent != null) {
      if (gridViewShareIntents == null) {
        return;
      }

      // The first list comes from getExcludedShareTargets; the more-apps button adds the batch
      // from getShareTargets.
      shareIntents = shareIntentHelper.getExcludedShareTargets();

      PackageManager pm = getActivity().getPackageManager();
      shareAdapter = new ShareIntentAdapter(shareIntents, SharingBottomSheetDialogFragment.this, pm);

      // Three columns: for example, 7 targets fill rows of 3, 3 and 1.
      gridViewShareIntents.setLayoutManager(new GridLayoutManager(getActivity(), 3));
      gridViewShareIntents.setAdapter(shareAdapter);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the adapter's listener so that grid taps after destruction no longer reach this
    // fragment.
    if (shareAdapter != null) {
      shareAdapter.setListener(null);
    }
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    super.onCancel(dialogInterface);
    if (callback != null) {
      callback.onTrackingReset();
    }
  }
}
