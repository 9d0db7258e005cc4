/*
 * Declares the view references and view-model slot of the social sharing screen's binding. A
 * concrete subclass passes in the views and included bindings it has looked up, and implements
 * setViewModel, which getViewModel then reads back.
 */
package app.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TourShareViewModel;

public abstract class FragmentSocialSharingBinding extends ViewDataBinding {

    public final LayoutSocialLinkSharingBinding headerBinding;
    public final LayoutSocialSharingBinding layoutSocialSharing;
    public final RadioButton radioDaily;
    public final RadioButton radioWeekly;
    public final AppCompatButton saveButton;
    public final LayoutToolbarBinding socialSharingAppBar;
    /**
     * Written by the subclass's setViewModel and null until then, so getViewModel is marked
     * Nullable.
     */
    protected TourShareViewModel viewModel;
    public final NestedScrollView scrollContent;

    /**
     * Stores each looked-up view or included binding in a final field. footerBinding lands in
     * layoutSocialSharing and toolbarBinding in socialSharingAppBar.
     */
    protected FragmentSocialSharingBinding(Object obj, View view, int i,
                                           LayoutSocialLinkSharingBinding headerBinding,
                                           LayoutSocialSharingBinding footerBinding,
                                           RelativeLayout container,
                                           RadioButton radioDaily,
                                           RadioButton radioWeekly,
                                           AppCompatButton saveButton,
                                           LayoutToolbarBinding toolbarBinding,
                                           NestedScrollView scrollContent) {
        super(obj, view, i);
        this.headerBinding = headerBinding;
        this.layoutSocialSharing = footerBinding;
        this.radioDaily = radioDaily;
        this.radioWeekly = radioWeekly;
        this.saveButton = saveButton;
        this.socialSharingAppBar = toolbarBinding;
        this.scrollContent = scrollContent;
    }

    @Nullable
    public TourShareViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The shown subclass stores the model in viewModel, marks it dirty and requests a rebind so
     * the views pick up its state.
     */
    public abstract void setViewModel(TourShareViewModel tourShareViewModel);
}
