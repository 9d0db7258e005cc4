/*
 * Fills the three view fields of RegistrationInfoFragment from its root and attaches the two
 * button handlers. The not-now button is both stored and given a listener that passes the clicked
 * view. Each lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain all four ids.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationInfoFragment_ViewBinding implements Unbinder {
    public RegistrationInfoFragment_ViewBinding(final RegistrationInfoFragment target, View source) {
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnNotNow, "field 'btnNotNow' and method 'onNotNowClick'");
        target.btnNotNow = Utils.castView(view, R.id.btnNotNow, "field 'btnNotNow'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowClick(v);
            }
        });

        // lblOr is bound so updateSignInLaterOption can show or hide it together with btnNotNow.
        target.lblOr = Utils.findRequiredViewAsType(source, R.id.lblOr, "field 'lblOr'", TextView.class);

        // The register button only gets a debounced listener; no field is kept for it.
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegisterNowClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterNowClick();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
