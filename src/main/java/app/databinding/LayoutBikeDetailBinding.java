/*
 * Declares the base binding for a bike detail form. It exposes text fields, an input layout,
 * buttons, an image and three InfoTile views as public final fields. It also holds a
 * BikeDetailViewModel that is set through setViewModel. Several fields take their view from a
 * constructor argument with a different name; callers see only the field name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BikeDetailViewModel;

import at.dalvinix.ui.view.InfoTile;
import at.dalvinix.ui.view.SubMenuButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutBikeDetailBinding
extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final SubMenuButton submitButton;

    /**
     * Holds the view passed as the firstNameInput constructor argument.
     */
    @NonNull
    public final AppCompatEditText brandField;

    @NonNull
    public final AppCompatEditText lastNameInput;

    @NonNull
    public final AppCompatEditText emailInput;

    /**
     * Holds the view passed as the passwordInput argument.
     */
    @NonNull
    public final AppCompatEditText countryField;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final AppCompatEditText cityInput;

    @NonNull
    public final TextInputLayout cityLayout;

    /**
     * Holds the view passed as the birthdayInput argument.
     */
    @NonNull
    public final AppCompatEditText modelField;

    @NonNull
    public final AppCompatEditText zipInput;

    @NonNull
    public final AppCompatButton saveButton;

    /**
     * Holds the view passed as the notesInput argument.
     */
    @NonNull
    public final AppCompatEditText registrationDateField;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final InfoTile infoTileOne;

    @NonNull
    public final InfoTile infoTileTwo;

    @NonNull
    public final InfoTile infoTileThree;

    /**
     * Marked nullable, so code reading it must handle a binding with no view model set.
     */
    @Nullable
    protected BikeDetailViewModel viewModel;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then copies
     * selected view arguments into the final fields. Views are matched by position in this
     * parameter list, so a subclass must pass them in exactly this order.
     */
    protected LayoutBikeDetailBinding(Object object, View view, int n, MaterialTextView titleText, SubMenuButton submitButton, View cityContainer, MaterialTextView subtitleText, AppCompatEditText firstNameInput, TextInputLayout firstNameLayout, AppCompatEditText lastNameInput, TextInputLayout lastNameLayout, AppCompatEditText emailInput, TextInputLayout emailLayout, AppCompatEditText passwordInput, TextInputLayout passwordLayout, AppCompatEditText phoneInput, TextInputLayout phoneLayout, AppCompatEditText cityInput, TextInputLayout cityLayout, AppCompatImageView avatarImage, AppCompatImageView avatarBadge, ConstraintLayout avatarContainer, FloatingActionButton addFab, AppCompatEditText birthdayInput, TextInputLayout birthdayLayout, AppCompatEditText zipInput, TextInputLayout zipLayout, AppCompatButton saveButton, AppCompatEditText notesInput, TextInputLayout notesLayout, InfoTile infoTileOne, InfoTile infoTileTwo, InfoTile infoTileThree) {
        super(object, view, n);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.brandField = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.countryField = passwordInput;
        this.phoneInput = phoneInput;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.avatarImage = avatarImage;
        this.addFab = addFab;
        this.modelField = birthdayInput;
        this.zipInput = zipInput;
        this.saveButton = saveButton;
        this.registrationDateField = notesInput;
        this.infoTileOne = infoTileOne;
        this.infoTileTwo = infoTileTwo;
        this.infoTileThree = infoTileThree;
    }

    public abstract void setViewModel(@Nullable BikeDetailViewModel viewModel);
}
