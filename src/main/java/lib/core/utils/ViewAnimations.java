/*
 * Fades a view in from transparent or out before hiding it, each over 200 ms.
 */
package lib.core.utils;

import android.view.View;

/**
 * Fades views in and out.
 */
public final class ViewAnimations {

    private static final long DURATION = 200L;

    private ViewAnimations() {
    }

    public static void show(final View view) {
        // Alpha is reset to 0 first, so the fade always starts from transparent, even if the view
        // was already visible.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(null);
    }

    public static void hide(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 once the view is hidden, so a later plain
                // setVisibility(VISIBLE) shows it opaque.
                view.setAlpha(1f);
            }
        });
    }
}
