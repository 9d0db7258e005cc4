/*
 * Creates the swipe-to-delete callback, which is attached to a list through an ItemTouchHelper.
 * The caller supplies an OnItemRemovedListener that receives the adapter position of each row
 * swiped away.
 */
package app.ui;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeDeleteHelper {
    @NotNull
    public static final SwipeDeleteHelper INSTANCE = new SwipeDeleteHelper();

    private SwipeDeleteHelper() {
    }

    @NotNull
    public static ItemTouchHelper.SimpleCallback createSwipeCallback(@NotNull OnItemRemovedListener removeItemStrategy) {
        Intrinsics.checkNotNullParameter(removeItemStrategy, "removeItemStrategy");
        return new SwipeDeleteCallback(removeItemStrategy);
    }

    public interface OnItemRemovedListener {
        /**
         * Gets the swiped row's adapter position, which can be -1 if the row no longer has one.
         */
        void onItemRemoved(int position);
    }
}
