/*
 * Holds the view references for a card that offers an emergency-contact action. It has a bindable
 * EmergencyContactViewModel slot that a subclass fills through setViewModel. The constructor
 * receives nine views and keeps five of them as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmergencyContactViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutAddBikersosAsContactBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton emergencyContactActionButton;

  @NonNull
  public final ConstraintLayout emergencyContactClickContainer;

  @NonNull
  public final ConstraintLayout emergencyContactsContainer;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final ConstraintLayout overviewCardProfileHeader;

  @Bindable
  protected EmergencyContactViewModel mViewModel;

  /**
   * The messageText field is filled from the emergencyHeaderTitleText argument, not from either of
   * the other two title texts.
   */
  protected LayoutAddBikersosAsContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton emergencyContactActionButton,
      ConstraintLayout emergencyContactClickContainer,
      MaterialTextView emergencyContactDetailTitleText,
      MaterialTextView emergencyContactTitleText, ConstraintLayout emergencyContactsContainer,
      AppCompatImageView emergencyHeaderIcon, MaterialTextView emergencyHeaderTitleText,
      MaterialTextView footerText, ConstraintLayout overviewCardProfileHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emergencyContactActionButton = emergencyContactActionButton;
    this.emergencyContactClickContainer = emergencyContactClickContainer;
    this.emergencyContactsContainer = emergencyContactsContainer;
    this.messageText = emergencyHeaderTitleText;
    this.overviewCardProfileHeader = overviewCardProfileHeader;
  }

  /**
   * Accepts null, as the annotation allows.
   */
  public abstract void setViewModel(@Nullable EmergencyContactViewModel viewModel);
}
