/*
 * Abstract binding for a detail header layout that keeps final references to its buttons, info
 * tiles, text views, input field and containers, plus a nested binding for an included layout.
 * Subclasses pass the views found by layout mapping through the protected constructor and
 * implement setViewModel, storing the value in the protected view model field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourDetailViewModel;

import at.dalvinix.ui.view.InfoTile;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the profile edit screen, and includes a nested LayoutTourExpandChildBinding as its header.
 */
public abstract class LayoutTourDetailHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout infoBarRoot;

  /**
   * A binding object for the included layout rather than a view; that layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutTourExpandChildBinding expandGroup;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final InfoTile nameTile;

  @NonNull
  public final InfoTile emailTile;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final InfoTile phoneTile;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final ConstraintLayout infoBarBottom;

  /**
   * Bindable lets the generated BR class hold an id for this property; this class never assigns
   * it, so it stays null until a subclass stores a value.
   */
  @Bindable
  protected TourDetailViewModel viewModel;

  public final FrameLayout detailsPanel;

    /**
     * Argument names differ from field names: rootLayout becomes infoBarRoot, headerBinding
     * becomes expandGroup, avatarLayout becomes detailsPanel and submitLayout becomes
     * infoBarBottom.
     */
    protected LayoutTourDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutTourExpandChildBinding headerBinding, AppCompatImageView backButton,
      AppCompatImageView closeButton, FrameLayout avatarLayout, InfoTile nameTile, View divider,
      InfoTile emailTile, AppCompatImageView avatarImage, AppCompatTextView titleText,
      AppCompatEditText inputField, TextInputLayout inputFieldLayout, InfoTile phoneTile,
      AppCompatTextView emailText, AppCompatTextView submitText, ConstraintLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.detailsPanel = avatarLayout;
    this.infoBarRoot = rootLayout;
    this.expandGroup = headerBinding;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.nameTile = nameTile;
    this.emailTile = emailTile;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.inputField = inputField;
    this.phoneTile = phoneTile;
    this.submitText = submitText;
    this.infoBarBottom = submitLayout;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable TourDetailViewModel viewModel);
}
