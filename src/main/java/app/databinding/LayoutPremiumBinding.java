/*
 * Abstract binding that keeps 22 of the 27 views it receives as public final fields. The
 * constructor takes the views in a fixed order, which LayoutPremiumBindingImpl fills from its
 * mapBindings array. It copies them into fields whose names often differ from the parameter names,
 * so a field's view is found by following its parameter, not its own name. Callers reach the views
 * through these fields once the subclass constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPremiumBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activeSubscriptionContainer;

  @NonNull
  public final AppCompatTextView premiumFeaturesText;

  @NonNull
  public final AppCompatTextView benefitsText;

  @NonNull
  public final AppCompatTextView promotionText;

  /**
   * Set from extendButton, which the Impl fills with slot 24 of the mapped views.
   */
  @NonNull
  public final AppCompatButton supportButton;

  /**
   * Set from featuresButton, slot 25, the view with id R.id.premium_features_button.
   */
  @NonNull
  public final AppCompatButton navigateButton;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatTextView autoRenewInfo;

  @NonNull
  public final AppCompatTextView renewalInfo;

  @NonNull
  public final AppCompatTextView expiryDateText;

  @NonNull
  public final AppCompatButton premiumMenuMonthlyPriceButton;

  @NonNull
  public final RelativeLayout monthlyPriceLayout;

  @NonNull
  public final AppCompatButton premiumMenuWeeklyPriceButton;

  @NonNull
  public final RelativeLayout weeklyPriceLayout;

  @NonNull
  public final AppCompatButton premiumMenuYearlyPriceButton;

  @NonNull
  public final RelativeLayout yearlyPriceLayout;

  @NonNull
  public final AppCompatButton restorePurchasesButton;

  public final ConstraintLayout priceOptions;

    public final AppCompatImageView premiumBadge;

    /**
     * Set from the yearlyLabel parameter, which LayoutPremiumBindingImpl fills with slot 11, the
     * slot its id map gives R.id.premium_menu_yearly_label.
     */
    public final AppCompatTextView bestChoiceText;

    /**
     * Set from validHeaderSubtitle, slot 5 (R.id.premium_valid_header_subtitle), the last
     * constructor parameter.
     */
    public final AppCompatTextView subscriptionInfoText;

    protected LayoutPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, RelativeLayout activeLayout, AppCompatTextView bulletPoint1,
      AppCompatTextView buyHint, AppCompatTextView buyMonthlyPriceHint,
      AppCompatButton extendButton, AppCompatButton featuresButton,
      AppCompatTextView headerMessage, AppCompatImageView premiumHeaderPremiumBadge,
      AppCompatTextView headerSubtitle, ConstraintLayout headerTitle,
      AppCompatTextView isActiveAutorenew, AppCompatTextView isActiveCanceled,
      AppCompatTextView isActiveTitle, AppCompatTextView isActiveUntil, View isActiveDivider,
      AppCompatTextView monthlyLabel, AppCompatButton monthlyPriceButton,
      RelativeLayout monthlyPriceLayout, AppCompatTextView weeklyLabel,
      AppCompatButton weeklyPriceButton, RelativeLayout weeklyPriceLayout,
      AppCompatTextView yearlyLabel, AppCompatButton yearlyPriceButton,
      RelativeLayout yearlyPriceLayout, AppCompatButton restoreButton,
      AppCompatTextView validHeaderSubtitle) {
    // Assignments go by parameter name while the Impl passes views by position, so reordering the
    // parameter list would silently swap views between fields.
    super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionInfoText = validHeaderSubtitle;
        this.bestChoiceText = yearlyLabel;
        this.premiumBadge = premiumHeaderPremiumBadge;
        this.priceOptions = actionLayout;
    this.activeSubscriptionContainer = activeLayout;
    this.premiumFeaturesText = bulletPoint1;
    this.benefitsText = buyHint;
    this.promotionText = buyMonthlyPriceHint;
    this.supportButton = extendButton;
    this.navigateButton = featuresButton;
    this.headerText = headerMessage;
    this.headerSubtitle = headerSubtitle;
    this.autoRenewInfo = isActiveAutorenew;
    this.renewalInfo = isActiveCanceled;
    this.expiryDateText = isActiveUntil;
    this.premiumMenuMonthlyPriceButton = monthlyPriceButton;
    this.monthlyPriceLayout = monthlyPriceLayout;
    this.premiumMenuWeeklyPriceButton = weeklyPriceButton;
    this.weeklyPriceLayout = weeklyPriceLayout;
    this.premiumMenuYearlyPriceButton = yearlyPriceButton;
    this.yearlyPriceLayout = yearlyPriceLayout;
    this.restorePurchasesButton = restoreButton;
  }
}
