/*
 * Abstract binding for a list row with one edit text, whose content comes from the string variable
 * set through setText.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewDynamicListItemBinding extends ViewDataBinding {

    public final AppCompatEditText editText;
    protected String mText;

    protected ViewDynamicListItemBinding(Object dataBindingComponent, View root, int layoutId,
                                          AppCompatEditText editText, TextInputLayout textInputLayout) {
        super(dataBindingComponent, root, layoutId);
        this.editText = editText;
    }

    /**
     * Implementations store the text and schedule a rebind.
     */
    public abstract void setText(String text);
}
