/*
 * Declares the views of the safety-profile card and the dashboard view model it shows, for a
 * data-binding subclass that fills them. Callers hand over the model through setViewModel, and the
 * subclass reads viewModel both when it binds and when the card is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DashboardViewModel;

public abstract class LayoutSafetyProfileInfoBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final AppCompatTextView percentText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    protected DashboardViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected LayoutSafetyProfileInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowImage, AppCompatTextView titleText, ProgressBar progressBar, ProgressBar fulfillmentBackground, AppCompatTextView valueText, AppCompatTextView percentText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.valueText = valueText;
        this.percentText = percentText;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
