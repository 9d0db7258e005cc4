/*
 * Draws and handles swipe-to-delete for RecyclerView rows. Rows can only be swiped left, and
 * dragging does nothing. While a row is being swiped, a colored background and a delete icon are
 * painted behind it. Those resources are loaded on the first draw through ResourceProvider, so
 * setContext must have run by then. A finished swipe passes the row's adapter position to the
 * OnItemRemovedListener, which performs the removal; this class changes no data.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;

import app.adapter.EmergencyContactAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public Drawable background;
    public Drawable deleteIcon;
    private int iconMargin;
    private boolean initialized;
    /**
     * Receives the position of every completed swipe. This callback only reports it and does not
     * touch the adapter.
     */
    final SwipeDeleteHelper.OnItemRemovedListener removeItemStrategy;

    SwipeDeleteCallback(SwipeDeleteHelper.OnItemRemovedListener removeItemStrategy) {
        // Drag directions 0 and swipe directions 4, which is ItemTouchHelper.LEFT, so rows can be
        // swiped only to the left and never dragged.
        super(0, 4);
        this.removeItemStrategy = removeItemStrategy;
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false reports that no move happened, so no reordering ever reaches the
        // adapter.
        return false;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the adapter data changed
        // while the row was on screen, and that value is passed on unchanged.
        this.removeItemStrategy.onItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        // Loaded lazily on the first draw rather than in the constructor, so ResourceProvider only
        // needs its Context by the time a swipe is first drawn.
        if (!this.initialized) {
            initResources();
        }
        // A left swipe gives a negative dX, so the background grows leftward from the row's right
        // edge. With right = 1080 and dX = -300 it spans 780 to 1080; with dX = 0 it has zero
        // width.
        getBackground().setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
        getBackground().draw(c);
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int intrinsicWidth = getDeleteIcon().getIntrinsicWidth();
        int intrinsicHeight = getDeleteIcon().getIntrinsicWidth();
        int deleteIconLeft = itemView.getRight() - this.iconMargin - intrinsicWidth;
        int deleteIconRight = itemView.getRight() - this.iconMargin;
        // The icon is centered vertically and sits a fixed margin in from the right edge, whatever
        // dX is, so the growing background gradually reveals it. Both sides use the intrinsic
        // width, so the icon is drawn as a square. Example: top 200, bottom 360, icon 48, margin
        // 16, right 1080 gives bounds 1016, 256, 1064, 304.
        int deleteIconTop = itemView.getTop() + ((itemHeight - intrinsicHeight) / 2);
        getDeleteIcon().setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, intrinsicHeight + deleteIconTop);
        getDeleteIcon().draw(c);
        // Called last. The default implementation moves the row by dX, and the row is drawn over
        // the background and icon painted above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public final void setBackground(@NotNull Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<set-?>");
        this.background = drawable;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before initResources has run;
     * onChildDraw makes sure that has happened first.
     */
    @NotNull
    public final Drawable getBackground() {
        Drawable drawable = this.background;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("background");
        throw null;
    }

    public final void setDeleteIcon(@NotNull Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "<set-?>");
        this.deleteIcon = drawable;
    }

    @NotNull
    public final Drawable getDeleteIcon() {
        Drawable drawable = this.deleteIcon;
        if (drawable != null) {
            return drawable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deleteIcon");
        throw null;
    }

    /**
     * Needs ResourceProvider's Context, which is set elsewhere. Setting initialized at the end
     * means a failed lookup is retried on the next draw.
     */
    private final void initResources() {
        setBackground(new ColorDrawable(ResourceProvider.INSTANCE.getColor(R.color.red)));
        setDeleteIcon(ResourceProvider.INSTANCE.getDrawable(R.drawable.ic_delete));
        this.iconMargin = ResourceProvider.INSTANCE.getDimensionPixelSize(R.dimen.spacing_small);
        this.initialized = true;
    }

    @Override
    public int getSwipeDirs(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The empty-list placeholder row reports no swipe directions, so it can never be swiped or
        // passed to the listener.
        if (viewHolder instanceof EmergencyContactAdapter.EmptyViewHolder) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }
}
