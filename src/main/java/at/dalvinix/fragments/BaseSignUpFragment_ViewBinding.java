/*
 * Assigns the Google sign-in RelativeLayout to BaseSignUpFragment's mPlusSignInButton and throws
 * if the layout lacks that id; unbind clears nothing.
 */
package at.dalvinix.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseSignUpFragment_ViewBinding implements Unbinder {
    public BaseSignUpFragment_ViewBinding(BaseSignUpFragment target, View source) {
        target.mPlusSignInButton = Utils.findRequiredViewAsType(source, R.id.btnGoogleLogin, "field 'mPlusSignInButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
