/*
 * Abstract base for an invite screen binding that exposes the included toolbar binding and holds a
 * ReferralViewModel, leaving its setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReferralViewModel;

public abstract class FragmentInviteBinding extends ViewDataBinding {

    public final LayoutToolbarBinding toolbar;

    protected ReferralViewModel mViewModel;

    public ReferralViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ReferralViewModel referralViewModel);

    protected FragmentInviteBinding(Object obj, View view, int i, LayoutToolbarBinding toolbarBinding3) {
        super(obj, view, i);
        this.toolbar = toolbarBinding3;
    }
}
