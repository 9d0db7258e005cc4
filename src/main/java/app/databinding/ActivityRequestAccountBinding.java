/*
 * Abstract binding base for the request-account layout; the constructor accepts an icon and two
 * text views yet hands only component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRequestAccountBinding extends ViewDataBinding {
    protected ActivityRequestAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
