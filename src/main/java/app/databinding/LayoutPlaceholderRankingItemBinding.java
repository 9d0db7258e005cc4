/*
 * Abstract ViewDataBinding base with no view fields; its Impl subclass passes the root and zero
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutPlaceholderRankingItemBinding extends ViewDataBinding {
    protected LayoutPlaceholderRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
