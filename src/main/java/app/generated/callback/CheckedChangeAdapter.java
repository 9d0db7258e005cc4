/*
 * Turns a CompoundButton checked-state change into a call on a Callback that also gets the fixed
 * position given at construction. One callback can therefore serve many buttons and tell them
 * apart by that number.
 */
package app.generated.callback;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    final Callback callback;
    final int position;

    public interface Callback {
        void onItemChecked(int position, CompoundButton button, boolean isChecked);
    }

    public CheckedChangeAdapter(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        this.callback.onItemChecked(this.position, view, isChecked);
    }
}
