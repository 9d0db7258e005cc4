/*
 * Holds typed references to the views of a tour detail layout and a slot for the view model that a
 * concrete subclass binds to them. The constructor receives each view and included-layout binding,
 * already located and cast by the subclass, and stores them in final fields, so the references
 * stay the same for the life of the binding. The toolbar, header, base map and loading overlay are
 * exposed as their own binding objects, not as plain views. The view model is kept in a protected
 * field and changed only through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TourDetailViewModel;

import at.dalvinix.ui.view.InfoTile;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract because the subclass supplies setViewModel and the work of pushing view model values
 * into these fields' views.
 */
public abstract class FragmentTourDetailBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton mFabFirst;

  @NonNull
  public final FloatingActionButton mFabFifth;

  @NonNull
  public final FloatingActionButton mFabFourth;

  @NonNull
  public final FloatingActionButton mFabSecond;

  @NonNull
  public final FloatingActionButton mFabThird;

  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final AppCompatImageView mLogoImage;

  /**
   * Included layouts are held as binding objects, so their inner views are reached through these,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding tourAppBar;

  @NonNull
  public final LayoutTourDetailHeaderBinding mInfoBar;

  @NonNull
  public final RelativeLayout mOverlayLayout;

  @NonNull
  public final ViewLoadingOverlayBinding mToggleWrapper;

  @NonNull
  public final LayoutBaseMapBinding map;

  @NonNull
  public final ConstraintLayout mCardLayout;

  @NonNull
  public final LineChart tourDetailAltitudeChart;

  @NonNull
  public final AppCompatTextView mAltitudeText;

  @NonNull
  public final InfoTile mSecondaryCard;

  @NonNull
  public final InfoTile mSupportCard2;

  @NonNull
  public final InfoTile mSupportCard1;

  @NonNull
  public final LineChart tourDetailSpeedChart;

  @NonNull
  public final InfoTile mThirdCard;

  @NonNull
  public final AppCompatImageView mIconImage;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final AppCompatTextView mActionText;

  @NonNull
  public final TextView mTextFirst;

  @NonNull
  public final TextView mTextSecond;

  /**
   * Set by the subclass's setViewModel; it may be null, so code reading it has to check before
   * calling into it.
   */
  protected TourDetailViewModel mViewModel;

  /**
   * Parameters are stored by position, not by matching names: primaryCard goes to mSecondaryCard,
   * secondaryCard to mSupportCard2, headerPanel to map, toolbarInclude to tourAppBar, text2 to
   * mTextFirst and text1 to mTextSecond.
   */
  protected FragmentTourDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FloatingActionButton fabFirst,
      FloatingActionButton fabSecond, FloatingActionButton fabThird, LayoutTourDetailHeaderBinding infoBar,
      RelativeLayout overlayLayout, ViewLoadingOverlayBinding toggleWrapper,
      LayoutBaseMapBinding headerPanel, AppCompatImageView logoImage,
      ConstraintLayout cardLayout, LayoutToolbarBinding toolbarInclude, LineChart chartFirst,
      AppCompatTextView textFirst, InfoTile primaryCard, AppCompatTextView textView,
      AppCompatTextView descriptionText, InfoTile supportCard1, InfoTile secondaryCard,
      ScrollView scrollView, LineChart chartThird, AppCompatTextView textAlign,
      FrameLayout primaryCard1, InfoTile thirdCard, AppCompatImageView iconImage,
      RecyclerView recyclerView, AppCompatTextView actionText,
      FloatingActionButton fabFourth, FloatingActionButton fabFifth,
      AppCompatTextView toolbarGroup, RelativeLayout containerLayout, TextView text2,
      TextView text1) {
    // _localFieldCount tells the base class how many observable slots the subclass may register
    // and later receive change callbacks for.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = rootLayout;
    this.mFabFirst = fabFirst;
    this.mFabSecond = fabSecond;
    this.mFabThird = fabThird;
    this.mInfoBar = infoBar;
    this.mOverlayLayout = overlayLayout;
    this.mToggleWrapper = toggleWrapper;
    this.map = headerPanel;
    this.mLogoImage = logoImage;
    this.mCardLayout = cardLayout;
    this.tourAppBar = toolbarInclude;
    this.tourDetailAltitudeChart = chartFirst;
    this.mAltitudeText = textFirst;
    this.mSecondaryCard = primaryCard;
    this.mSupportCard1 = supportCard1;
    this.mSupportCard2 = secondaryCard;
    this.tourDetailSpeedChart = chartThird;
    this.mThirdCard = thirdCard;
    this.mIconImage = iconImage;
    this.mRecyclerView = recyclerView;
    this.mActionText = actionText;
    this.mFabFourth = fabFourth;
    this.mFabFifth = fabFifth;
    this.mTextFirst = text2;
    this.mTextSecond = text1;
  }

  /**
   * Nullable, so passing null detaches the current view model; the implementation is expected to
   * record the change and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TourDetailViewModel viewModel);

}
