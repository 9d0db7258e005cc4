/*
 * Abstract base for the crash-detection info binding; its constructor forwards only the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBasicCrashDetectionInfoBinding extends ViewDataBinding {

    protected LayoutBasicCrashDetectionInfoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView statusText, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
    }
}
