/*
 * Defines the binding contract for the social-sharing screen. It exposes the screen's lists,
 * cards, header, icons, labels and the nested base-map binding as final view references, and holds
 * the bindable TourShareViewModel. A subclass sets that view model and reads it when writing views
 * and handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TourShareViewModel;

public abstract class LayoutSocialSharingBinding extends ViewDataBinding {
  /**
   * Held as a bindable field so the subclass can read it both when writing views and when handling
   * clicks; setViewModel assigns it.
   */
  @Bindable
  protected TourShareViewModel mViewModel;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View layoutLoading;

  @NonNull
  public final ConstraintLayout layoutSocialSharingImage;

  /**
   * Binding for the included base-map layout. The subclass drives its lifecycle owner,
   * invalidation and execution together with this binding.
   */
  @NonNull
  public final LayoutBaseMapBinding map;

  @NonNull
  public final CardView overviewCardPrimary;

  @NonNull
  public final CardView overviewCardSecondary;

  @NonNull
  public final ConstraintLayout overviewHeader;

  @NonNull
  public final AppCompatImageView overviewIconPrimary;

  @NonNull
  public final AppCompatImageView overviewIconSecondairy;

  @NonNull
  public final AppCompatImageView overviewIconTertiary;

  @NonNull
  public final AppCompatTextView overviewLabel;

  @NonNull
  public final AppCompatImageView overviewLabelIcon;

  @NonNull
  public final AppCompatTextView overviewLabelPrimary;

  @NonNull
  public final AppCompatTextView overviewLabelSecondary;

  @NonNull
  public final AppCompatTextView overviewLabelTertiary;

  /**
   * Receives views by position, not by name. The subclass fills each parameter from a fixed slot
   * of its bindings array, so reordering the parameters would wire the wrong views. Several names
   * differ from the fields they fill: inOverviewRecyclerView becomes imageRecycler, layoutRoot
   * becomes layoutSocialSharingImage and layoutTourShare becomes map.
   */
  protected LayoutSocialSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView inOverviewRecyclerView, View layoutEmpty, View layoutError, View layoutExpire,
      View layoutLoading, RadioGroup overviewFilterTitle, ConstraintLayout layoutRoot,
      LayoutBaseMapBinding layoutTourShare, CardView overviewCardPrimary,
      CardView overviewCardSecondary, ConstraintLayout overviewHeader,
      AppCompatTextView overviewHeaderTitle, AppCompatTextView overviewIcon,
      AppCompatImageView overviewIconPrimary, AppCompatImageView overviewIconSecondairy,
      AppCompatImageView overviewIconTertiary, AppCompatTextView overviewLabel,
      AppCompatImageView overviewLabelIcon, AppCompatTextView overviewLabelPrimary,
      AppCompatTextView overviewLabelSecondary, AppCompatTextView overviewLabelTertiary) {
    // _localFieldCount sizes the table of observable slots that the subclass registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRecycler = inOverviewRecyclerView;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoading = layoutLoading;
    this.layoutSocialSharingImage = layoutRoot;
    this.map = layoutTourShare;
    this.overviewCardPrimary = overviewCardPrimary;
    this.overviewCardSecondary = overviewCardSecondary;
    this.overviewHeader = overviewHeader;
    this.overviewIconPrimary = overviewIconPrimary;
    this.overviewIconSecondairy = overviewIconSecondairy;
    this.overviewIconTertiary = overviewIconTertiary;
    this.overviewLabel = overviewLabel;
    this.overviewLabelIcon = overviewLabelIcon;
    this.overviewLabelPrimary = overviewLabelPrimary;
    this.overviewLabelSecondary = overviewLabelSecondary;
    this.overviewLabelTertiary = overviewLabelTertiary;
  }

  public abstract void setViewModel(@Nullable TourShareViewModel viewModel);
}
