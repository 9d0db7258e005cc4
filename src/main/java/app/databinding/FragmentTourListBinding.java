/*
 * Holds typed references to the views of a tour list screen (an add button, an empty-state text, a
 * list, three info tiles, a container layout and an included toolbar binding), plus a bindable
 * view model. A subclass passes the view instances in through the constructor and implements how a
 * new view model is applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TourListViewModel;

import at.dalvinix.ui.view.InfoTile;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentTourListBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final InfoTile firstTile;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InfoTile secondTile;

  @NonNull
  public final InfoTile thirdTile;

  @Bindable
  protected TourListViewModel viewModel;

  @NonNull
  public final LayoutToolbarBinding actionBar;

  /**
   * Views arrive in a fixed order that a subclass must match: the parameter named
   * firstSecondLayout is stored as contentLayout and third as thirdTile, while the component, root
   * and local field count go to the base class.
   */
  protected FragmentTourListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, MaterialTextView emptyText, RecyclerView list,
      InfoTile firstTile, ConstraintLayout firstSecondLayout, InfoTile secondTile, InfoTile third,
      LayoutToolbarBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.list = list;
    this.firstTile = firstTile;
    this.contentLayout = firstSecondLayout;
    this.secondTile = secondTile;
    this.thirdTile = third;
    this.actionBar = actionBar;
  }

  /**
   * The subclass decides how the model reaches the views; the annotation permits null.
   */
  public abstract void setViewModel(@Nullable TourListViewModel viewModel);
}
