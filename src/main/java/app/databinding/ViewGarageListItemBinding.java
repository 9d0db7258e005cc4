/*
 * Abstract binding for a garage list row that shows a BikeListModel. Of the ten views the
 * constructor receives, six are kept as public fields: title, subtitle, description, value and
 * action texts plus an icon. The bindable viewModel field is filled through setViewModel, which a
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BikeListViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class ViewGarageListItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  @Bindable
  protected BikeListViewModel.BikeListModel viewModel;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ViewGarageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, AppCompatTextView subtitleText,
      MaterialTextView descriptionText, AppCompatImageView iconImage,
      AppCompatImageView editImage, ConstraintLayout rootLayout,
      MaterialTextView subtitleFirstLeftText, MaterialTextView valueText,
      MaterialTextView subtitleFirstRightText, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BikeListViewModel.BikeListModel viewModel);
}
