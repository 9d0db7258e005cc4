/*
 * Binds the help fragment's layout by finding the included toolbar under the given root, wrapping
 * it in a LayoutToolbarBinding and keeping the root as a ConstraintLayout. The inflate method
 * builds the view tree, attaches it to the parent only when asked, and then always calls bind. A
 * layout without the toolbar ID makes bind throw instead of returning a partial binding.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dalvinix.R;


/**
 * Binding class for the UI of the help fragment.
 */
public final class HelpFragmentBinding
{
    public final LayoutToolbarBinding appBarBinding;
    private final androidx.constraintlayout.widget.ConstraintLayout root;


    private HelpFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout root, LayoutToolbarBinding appBarBinding) {
        this.root = root;
        this.appBarBinding = appBarBinding;
    }

    public static HelpFragmentBinding bind(View rootView) {
        View view = ViewBindings.findChildViewById(rootView, R.id.help_app_bar);
        // The failure message names the missing view by its resource name, which makes a
        // mismatched layout easy to spot.
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(R.id.help_app_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        LayoutToolbarBinding appBarBinding = LayoutToolbarBinding.bind(view);
        // The cast requires the layout's root to be a ConstraintLayout; any other view type throws
        // ClassCastException.
        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        return new HelpFragmentBinding(root, appBarBinding);
    }

    public static HelpFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent still supplies layout params here even though attach is false. When
        // attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
