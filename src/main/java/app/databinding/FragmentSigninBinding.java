/*
 * Abstract binding for the sign-in screen: it exposes the title, logo, email and password fields
 * with their text-input wrappers, and the action buttons as public fields, and it holds the
 * SignInViewModel. Static inflate helpers build the binding for R.layout.fragment_signin.
 * Implementations fill the view fields through the constructor and react to setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SignInViewModel;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSigninBinding extends ViewDataBinding {

    /**
     * Each field is assigned once in the constructor from the views the implementation resolved by
     * binding slot.
     */
    public final AppCompatTextView titleText;
    public final AppCompatImageView logoImage;
    public final CoordinatorLayout coordinatorLayout;
    public final AppCompatButton signInButton;
    public final AppCompatEditText emailEdit;
    public final TextInputLayout emailLayout;
    public final AppCompatButton registerButton;
    public final AppCompatTextView helpText;
    public final AppCompatButton forgotButton;
    public final TextInputEditText passwordEdit;
    public final TextInputLayout passwordLayout;

    /**
     * The implementation's click and text callbacks read this field at event time, so replacing it
     * redirects later events.
     */
    protected SignInViewModel viewModel;

    /**
     * localFieldCount goes straight to the base class and sets how many observed values the
     * implementation can register.
     */
    protected FragmentSigninBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView logoImage, CoordinatorLayout coordinatorLayout,
                            AppCompatButton signInButton, AppCompatEditText emailEdit, TextInputLayout emailLayout, AppCompatButton registerButton, AppCompatTextView helpText, AppCompatButton forgotButton,
                            ConstraintLayout formLayout, AppCompatImageView headerImage, AppCompatTextView subtitleText, TextInputEditText passwordEdit, TextInputLayout passwordLayout, AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.coordinatorLayout = coordinatorLayout;
        this.signInButton = signInButton;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.registerButton = registerButton;
        this.helpText = helpText;
        this.forgotButton = forgotButton;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil; attachToRoot decides
     * whether the inflated view is added to root or only takes its layout parameters from it.
     */
    public static FragmentSigninBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSigninBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_signin is a data-binding layout that generates a
        // FragmentSigninBinding subclass.
        return (FragmentSigninBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, component);
    }

    /**
     * This stays null until a model is set.
     */
    public SignInViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The implementation stores the model, forces every observed value to be re-read and requests
     * a rebind.
     */
    public abstract void setViewModel(SignInViewModel viewModel);
}
