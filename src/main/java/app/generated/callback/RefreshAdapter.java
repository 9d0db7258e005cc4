/*
 * Relays a SwipeRefreshLayout refresh gesture to a Callback, passing the position fixed at
 * construction. The Callback gets no view, only that number.
 */
package app.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAdapter implements SwipeRefreshLayout.OnRefreshListener {
    final Callback callback;
    final int position;

    public interface Callback {
        void onRefresh(int position);
    }

    public RefreshAdapter(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        this.callback.onRefresh(this.position);
    }
}
