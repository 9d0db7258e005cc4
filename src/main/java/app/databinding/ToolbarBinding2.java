package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ReferralViewModel;

/**
 * Wraps an included toolbar binding; subclasses bind a ReferralViewModel.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final ToolbarBinding3 toolbar;

    protected ReferralViewModel mViewModel;

    public ReferralViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ReferralViewModel referralViewModel);

    protected ToolbarBinding2(Object obj, View view, int i, ToolbarBinding3 toolbarBinding3) {
        super(obj, view, i);
        this.toolbar = toolbarBinding3;
    }
}
