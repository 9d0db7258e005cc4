/*
 * Finds tvDescription in the given root view and stores it on the fragment, throwing if the view
 * is missing or is not a TextView.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.TextView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class  OnboardingSecondFragment_ViewBinding implements Unbinder {

    public OnboardingSecondFragment_ViewBinding(OnboardingSecondFragment target, View source) {
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
