/*
 * Backs the referral screen. At construction it copies referral and gift percentages and the
 * minimum referee count from remote config, the referee count and goodie status from
 * ReferralService, and premium state from UserProfileService into LiveData; the constructor is the
 * only place in this class that sets them. User actions emit SingleLiveEvents for terms, email and
 * detail layouts. inviteFriends requests a referral link asynchronously; on success the link is
 * stored in ReferralService, an invite message is built as FormattedResourceText, an analytics
 * event is logged and InviteData is emitted for the view to share.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import at.dalvinix.R;
import analytics.AnalyticsEvents;
import app.core.RemoteConfigService;
import app.livedata.SingleLiveEvent;
import app.model3.GoodieState;
import app.network.FormattedResourceText;
import app.network.LiteralText;
import permission.PermissionState;
import app.service.AppSettingsManager;
import app.service.ReferralService;
import app.service.UserProfileService;
import at.dalvinix.model.ReferralModel;

import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReferralViewModel extends PermissionViewModel {
  @NotNull
  private final ReferralService referralService;
  @NotNull
  private final UserProfileService userService;
  @NotNull
  private final RemoteConfigService remoteConfigService;
  private final Logger logger = LoggerFactory.getLogger(ReferralViewModel.class);
  @NotNull
  private final SingleLiveEvent<InviteData> inviteEvent;
  @NotNull
  private final SingleLiveEvent<Integer> layoutEvent;
  @NotNull
  private final SingleLiveEvent<Unit> termsEvent;
  @NotNull
  private final SingleLiveEvent<Unit> emailEvent;
  @NotNull
  private final MutableLiveData<Integer> referralPercentage;
  @NotNull
  private final MutableLiveData<Integer> referralGiftPercentage;
  @NotNull
  private final MutableLiveData<Integer> minRefereeCount;
  @NotNull
  private final MutableLiveData<Integer> refereeCount;
  @NotNull
  private final MutableLiveData<Boolean> goodieSelectable;
  @NotNull
  private final MutableLiveData<Boolean> referralEnabled;
  @NotNull
  private HashMap<Integer, HashMap<String, PermissionState>> permissionStates = new HashMap<>();
  @Inject
  public ReferralViewModel(@NotNull AppSettingsManager applicationService, @NotNull ReferralService referralService, @NotNull UserProfileService userService, @NotNull RemoteConfigService remoteConfigService) {
    this.referralService = referralService;
    this.userService = userService;
    this.remoteConfigService = remoteConfigService;

    this.inviteEvent = new SingleLiveEvent<>();
    this.layoutEvent = new SingleLiveEvent<>();
    this.termsEvent = new SingleLiveEvent<>();
    this.emailEvent = new SingleLiveEvent<>();

    this.referralPercentage = new MutableLiveData<>();
    this.referralGiftPercentage = new MutableLiveData<>();
    this.minRefereeCount = new MutableLiveData<>();
    this.refereeCount = new MutableLiveData<>();
    this.goodieSelectable = new MutableLiveData<>();
    this.referralEnabled = new MutableLiveData<>();


      // The int cast truncates toward zero, e.g. a configured 12.9 becomes 12.
      double percentage = remoteConfigService.getDouble("referral_percentage");
    this.referralPercentage.setValue((int) percentage);

    double giftPercentage = remoteConfigService.getDouble("referral_gift_percentage");
    this.referralGiftPercentage.setValue((int) giftPercentage);

    double countPercentage = remoteConfigService.getDouble("referral_min_referee_count");
    this.minRefereeCount.setValue((int) countPercentage);

    boolean selectable = false;
    // A missing referral model or count leaves the count at 0.
    Integer currentCount = 0;
    ReferralModel model = referralService.getReferral();
    if (model != null) {
      Integer count = model.getRefereeCount();
      if (count != null) {
        currentCount = count;
      }
    }
    this.refereeCount.setValue(currentCount);

    // The goodie is selectable only when the count is at least the minimum and the status is
    // SELECT_GOODIE; a count above the minimum also qualifies. The boxed Integers are compared
    // by value.
    if (this.refereeCount.getValue() >= this.minRefereeCount.getValue()) {
      // The service is asked again for the status; a missing model gives null, which never equals
      // SELECT_GOODIE. Example: count 3, minimum 3, status SELECT_GOODIE gives true; count 2 gives
      // false.
      ReferralModel model1 = referralService.getReferral();
      GoodieState status = model1 == null ? null : model1.getStatus();

      if (status == GoodieState.SELECT_GOODIE) {
        selectable = true;
      }
    }
    this.goodieSelectable.setValue(selectable);

    // Premium users get the referral feature enabled.
    this.referralEnabled.setValue(userService.hasPremium());
  }

  /**
   * requests a referral link and posts an invite event once it was received
   */
  private void requestReferralLink() {
    // canCreateReferral returns true, so this guard does not stop the request.
    if (!canCreateReferral()) {
      return;
    }

    ReferralViewModel viewModel = this;
    // getUser() is not null-checked here.
    referralService.getReferralLink(userService.getUser().getRemoteId())
      .addOnCompleteListener(task -> onReferralLinkCompleted(viewModel, task))
      .addOnSuccessListener(link -> onReferralLinkReceived(viewModel, link))
      .addOnFailureListener(exception -> onReferralLinkError(viewModel, exception));
  }

  private static void onReferralLinkCompleted(ReferralViewModel viewModel, Task task) {
    viewModel.logger.debug("Get referral link completed");
  }

  private static void onReferralLinkReceived(ReferralViewModel viewModel, String link) {
    // A null link shows a literal toast and emits no InviteData.
    if (link == null) {
      viewModel.logger.warn("Link was null!");
      viewModel.getToastMessages().setValue(new LiteralText("Invitation couldn't be created!"));
      return;
    }

    viewModel.logger.debug("Get referral link succeeded");

    viewModel.getReferralService().setCurrentReferralLink(link);

    FormattedResourceText subject;
    String referrerName = viewModel.getUserService().getFullName();

    // A null or empty name selects the no-name template with arguments {percentage, link};
    // otherwise {name, percentage, link}, in that order.
    if (referrerName == null || referrerName.equals("")) {
        Object[] subArgs = {viewModel.getReferralPercentage().getValue(), link};
      subject = new FormattedResourceText(R.string.referral_invite_message_no_name, subArgs);
    } else {
        Object[] subArgs = {referrerName, viewModel.getReferralPercentage().getValue(), link};
      subject = new FormattedResourceText(R.string.referral_invite_message, subArgs);
    }

    viewModel.getFirebaseAnalyticsTracker().logEvent(AnalyticsEvents.referralSent);
    // A null percentage is passed as 0 to InviteData.
    viewModel.getInviteEvent().setValue(new InviteData(viewModel.getReferralPercentage().getValue() != null ? viewModel.getReferralPercentage().getValue() : 0, referrerName, subject, link));
  }

  private static void onReferralLinkError(ReferralViewModel viewModel, Exception exception) {
    viewModel.logger.error("Error on get referral link! ", exception);
  }

  @NotNull
  public MutableLiveData<Boolean> getGoodieSelectable() {
    return goodieSelectable;
  }

  @NotNull
  public MutableLiveData<Integer> getMinRefereeCount() {
    return minRefereeCount;
  }

  @NotNull
  public SingleLiveEvent<Unit> getEmailEvent() {
    return emailEvent;
  }

  @NotNull
  public SingleLiveEvent<Integer> getLayoutEvent() {
    return layoutEvent;
  }

  @NotNull
  public SingleLiveEvent<InviteData> getInviteEvent() {
    return inviteEvent;
  }

  @NotNull
  public SingleLiveEvent<Unit> getTermsEvent() {
    return termsEvent;
  }

  @NotNull
  public MutableLiveData<Integer> getReferralPercentage() {
    return referralPercentage;
  }

  @NotNull
  public MutableLiveData<Integer> getRefereeCount() {
    return refereeCount;
  }

  /**
   * True while nobody accepted an invitation of this user yet.
   */
  @NotNull
  public LiveData<Boolean> getIsEmpty() {
    // Each call builds a new mapped LiveData, so observers should keep the one they got. Null or 0
    // maps to true, e.g. 3 maps to false.
    return Transformations.map(refereeCount, count -> count == null || count == 0);
  }

  @NotNull
  public ReferralService getReferralService() {
    return referralService;
  }

  @NotNull
  public UserProfileService getUserService() {
    return userService;
  }

  @NotNull
  public MutableLiveData<Boolean> getReferralEnabled() {
    return referralEnabled;
  }

  public void showTerms() {
    logger.debug("User wants to show terms.");
    termsEvent.setValue(Unit.INSTANCE);
  }

  public void sendEmail() {
    logger.debug("User wants to send us an email.");
    emailEvent.setValue(Unit.INSTANCE);
  }

  public void inviteFriends() {
    logger.debug("User wants to send a referral.");
    requestReferralLink();
  }

  public void showMedipackDetail() {
    // The layout resource id is the event payload; the view decides how to show it.
    layoutEvent.setValue(R.layout.layout_detail_medipack);
  }

  public void showPowerbankDetail() {
    layoutEvent.setValue(R.layout.layout_detail_powerbank);
  }

  public void showPremiumDetail() {
    layoutEvent.setValue(R.layout.layout_detail_premium);
  }

  public void showShirtDetail() {
    layoutEvent.setValue(R.layout.layout_detail_shirt);
  }

  private boolean canCreateReferral() {
    return true;
  }

  /**
   * Immutable payload of the invite event; equality, hashing and toString cover all four fields.
   */
  public static final class InviteData {
    private final int percentage;

    @NotNull
    private final String referrerName;

    @NotNull
    private final FormattedResourceText subject;

    @NotNull
    private final String contentUrl;

    public InviteData(int percentage, @NotNull String referrerName, @NotNull FormattedResourceText subject, @NotNull String contentUrl) {
      this.percentage = percentage;
      this.referrerName = referrerName;
      this.subject = subject;
      this.contentUrl = contentUrl;
    }

    @NotNull
    public final String getContentUrl() {
      return this.contentUrl;
    }

    public final int getPercentage() {
      return this.percentage;
    }

    @NotNull
    public final FormattedResourceText getSubject() {
      return this.subject;
    }

    @Override
    public boolean equals(@Nullable Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof InviteData)) {
        return false;
      } else {
        InviteData that = (InviteData) other;
        if (this.percentage != that.percentage) {
          return false;
        } else if (!Intrinsics.areEqual(this.referrerName, that.referrerName)) {
          return false;
        } else if (!Intrinsics.areEqual(this.subject, that.subject)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.contentUrl, that.contentUrl);
        }
      }
    }

    @Override
    public int hashCode() {
      int result = this.percentage;
      result = result * 31 + this.referrerName.hashCode();
      result = result * 31 + this.subject.hashCode();
      // Fields are combined in the same order equals compares them, so equal objects hash equally.
      return result * 31 + this.contentUrl.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
      return "InviteData(percentage=" + this.percentage + ", referrerName=" + this.referrerName + ", subject=" + this.subject + ", contentUrl=" + this.contentUrl + ")";
    }
  }

  /**
   * The map starts empty, so no permission request ids are registered for this screen.
   */
  @NotNull
  @Override
  public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
    return permissionStates;
  }
}
