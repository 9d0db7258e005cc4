/*
 * Abstract binding for the expandable tour-statistics layout. It holds a container, six InfoTile
 * views and one more view, plus the TourDetailViewModel that a subclass binds through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourDetailViewModel;

import at.dalvinix.ui.view.InfoTile;

public abstract class LayoutTourExpandChildBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InfoTile firstTile;

  @NonNull
  public final InfoTile secondTile;

  @NonNull
  public final InfoTile thirdTile;

  @NonNull
  public final InfoTile fourthTile;

  @NonNull
  public final InfoTile fifthTile;

  @NonNull
  public final InfoTile sixthTile;

  /**
   * Read on each binding pass; when it is null, the tiles are formatted from zero values.
   */
  protected TourDetailViewModel viewModel;

  public final View expandIcon;

    protected LayoutTourExpandChildBinding(Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearLayout container, View empty, InfoTile firstTile,
      InfoTile secondTile, InfoTile thirdTile, InfoTile fourthTile, InfoTile fifthTile,
      InfoTile sixthTile) {
    super(bindingComponent, root, localFieldCount);
        // The constructor parameter named empty becomes expandIcon.
        this.expandIcon = empty;
    this.container = container;
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
    this.fourthTile = fourthTile;
    this.fifthTile = fifthTile;
    this.sixthTile = sixthTile;
  }

  /**
   * The header binding calls this whenever its own view model changes or is fully invalidated.
   */
  public abstract void setViewModel(@Nullable TourDetailViewModel viewModel);
}
