package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the premium content layout; the constructor takes more views than it keeps,
 * and the extra ones are received only to match the argument order the implementation passes.
 */
public abstract class PremiumContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activeLayout;

  @NonNull
  public final AppCompatTextView bulletPoint1;

  @NonNull
  public final AppCompatTextView buyHint;

  @NonNull
  public final AppCompatTextView buyMonthlyPriceHint;

  @NonNull
  public final AppCompatButton extendButton;

  @NonNull
  public final AppCompatButton featuresButton;

  @NonNull
  public final AppCompatTextView headerMessage;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatTextView isActiveAutorenew;

  @NonNull
  public final AppCompatTextView isActiveCanceled;

  @NonNull
  public final AppCompatTextView isActiveUntil;

  @NonNull
  public final AppCompatButton monthlyPriceButton;

  @NonNull
  public final RelativeLayout monthlyPriceLayout;

  @NonNull
  public final AppCompatButton weeklyPriceButton;

  @NonNull
  public final RelativeLayout weeklyPriceLayout;

  @NonNull
  public final AppCompatButton yearlyPriceButton;

  @NonNull
  public final RelativeLayout yearlyPriceLayout;

  @NonNull
  public final AppCompatButton restoreButton;

  /**
   * Argument order must match the casts in PremiumContentBindingImpl exactly; swapping two views
   * of the same type would compile but wire the wrong widgets.
   */
  protected PremiumContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    // The base class must be initialised first so the root view and local field count are in place
    // before any view field is read.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLayout = activeLayout;
    this.bulletPoint1 = bulletPoint1;
    this.buyHint = buyHint;
    this.buyMonthlyPriceHint = buyMonthlyPriceHint;
    this.extendButton = extendButton;
    this.featuresButton = featuresButton;
    this.headerMessage = headerMessage;
    this.headerSubtitle = headerSubtitle;
    this.isActiveAutorenew = isActiveAutorenew;
    this.isActiveCanceled = isActiveCanceled;
    this.isActiveUntil = isActiveUntil;
    this.monthlyPriceButton = monthlyPriceButton;
    this.monthlyPriceLayout = monthlyPriceLayout;
    this.weeklyPriceButton = weeklyPriceButton;
    this.weeklyPriceLayout = weeklyPriceLayout;
    this.yearlyPriceButton = yearlyPriceButton;
    this.yearlyPriceLayout = yearlyPriceLayout;
    this.restoreButton = restoreButton;
  }
}
