/*
 * Holds typed references to a dialog's search field, its input layout, a list and an empty-state
 * text view, all taken from the dialog_simple_list layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal. The one-argument form supplies DataBindingUtil's default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogSimpleListBinding extends ViewDataBinding {

    public final TextInputEditText searchInput;

    public final TextInputLayout inputLayout;

    public final ListView listView;

    public final AppCompatTextView emptyView;

    // lifecycle
    protected DialogSimpleListBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , TextInputEditText searchInput
            , TextInputLayout inputLayout
            , ListView listView
            , AppCompatTextView emptyView
            ) {
        // The superclass receives the binding component, root view and count of locally observed
        // fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.searchInput = searchInput;
        this.inputLayout = inputLayout;
        this.listView = listView;
        this.emptyView = emptyView;

    }

    public static DialogSimpleListBinding inflate(LayoutInflater inflater) {
        // Callers that have no binding component of their own get the default one through this
        // delegation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogSimpleListBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach false inflates the root detached, without parent layout
        // params, so the caller must place it, for example as a dialog's content view.
        return ViewDataBinding.<DialogSimpleListBinding>inflateInternal(inflater, R.layout.dialog_simple_list, null, false, component);
    }

}
