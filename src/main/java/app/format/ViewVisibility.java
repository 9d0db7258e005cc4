/*
 * Maps a boolean to an Android View visibility constant; the static methods forward to the shared
 * Helper instance.
 */
package app.format;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibility {

    @NotNull
    public static final Helper helper = new Helper(null);

    @kotlin.jvm.JvmStatic
    public static final int visibleOrGone(boolean visible) {
        return helper.visibleOrGone(visible);
    }

    @kotlin.jvm.JvmStatic
    public static final int visibleOrInvisible(boolean visible) {
        return helper.visibleOrInvisible(visible);
    }

    public static final class Helper {
        private Helper() {}

        public Helper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @kotlin.jvm.JvmStatic
        public final int visibleOrGone(boolean visible) {
            // GONE removes the view from layout, so the space it took collapses.
            return visible ? View.VISIBLE : View.GONE;
        }

        @kotlin.jvm.JvmStatic
        public final int visibleOrInvisible(boolean visible) {
            // INVISIBLE hides the view but keeps its space in the layout.
            return visible ? View.VISIBLE : View.INVISIBLE;
        }
    }
}
