package at.dalvinix.helpers;

import android.view.View;

import butterknife.Setter;

/**
 * ButterKnife setters applied to one view or a list of bound views at once.
 */
public final class ViewActions {

    /**
     * Sets the visibility (View.VISIBLE, View.INVISIBLE or View.GONE) of each view.
     */
    public static final Setter<View, Integer> SET_VISIBILITY = new Setter<View, Integer>() {
        @Override
        public void set(View view, Integer visibility, int index) {
            // A null visibility throws when it is unboxed, so callers must pass a value.
            view.setVisibility(visibility);
        }
    };

    /**
     * The class only holds constants and is never instantiated.
     */
    private ViewActions() {
    }
}
