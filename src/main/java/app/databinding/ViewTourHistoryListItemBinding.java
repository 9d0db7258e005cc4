/*
 * Holds the views of one tour history row (an icon, two text labels and four mini info tiles) as
 * public final fields, and keeps the bound list item in a bindable field. Callers pass a
 * TourListItem to setViewModel, the subclass turns it into text and visibility on these views, and
 * getViewModel returns that same item.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourListViewModel;

import at.dalvinix.ui.view.InfoTileMini;

public abstract class ViewTourHistoryListItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final InfoTileMini firstTile;

  @NonNull
  public final InfoTileMini secondTile;

  @NonNull
  public final InfoTileMini thirdTile;

  @NonNull
  public final InfoTileMini fourthTile;

  /**
   * Null until setViewModel runs, and only the subclass assigns it.
   */
  @Bindable
  protected TourListViewModel.TourListItem viewModel;

  /**
   * Of the views passed in, only the icon, both labels and the four tiles are stored as fields.
   */
  protected ViewTourHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, LinearLayout statsRoot, InfoTileMini firstTile,
      InfoTileMini secondTile, ConstraintLayout thirdRow, InfoTileMini thirdTile,
      InfoTileMini fourthTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
    this.fourthTile = fourthTile;
  }

  @Nullable
  public TourListViewModel.TourListItem getViewModel() {
      return viewModel;
  }

  public abstract void setViewModel(@Nullable TourListViewModel.TourListItem viewModel);
}
