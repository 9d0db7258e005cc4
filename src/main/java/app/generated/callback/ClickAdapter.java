/*
 * Forwards a view click to a Callback together with the position fixed at construction. One
 * callback can then handle clicks from several views and tell them apart.
 */
package app.generated.callback;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    final Callback callback;
    final int position;

    public interface Callback {
        void onItemClick(int position, View view);
    }

    public ClickAdapter(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
