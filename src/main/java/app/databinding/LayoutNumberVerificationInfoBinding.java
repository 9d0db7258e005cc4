/*
 * Abstract ViewDataBinding base for a layout with two text views;
 * LayoutNumberVerificationInfoBindingImpl builds it, passing the views found by mapBindings in
 * slots 2 and 1.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNumberVerificationInfoBinding extends ViewDataBinding {
    protected LayoutNumberVerificationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView safetyProfileDescription
            , AppCompatTextView safetyProfileTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
