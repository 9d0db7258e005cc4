package at.dalvinix.helpers;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener of a list row that the user swipes sideways to delete it: the row follows the
 * finger and fades; released beyond a third of its width it slides out and the callback gets the
 * row and the object it shows, otherwise it slides back. A touch that does not move is a click.
 */
public class SwipeDeleteListener implements View.OnTouchListener {

    /**
     * Told when a row was swiped away.
     */
    public interface SwipeDeleteCallback {
        void onDelete(View deletedView, Object obj);
    }

    private final View row;
    private final Object item;
    private final SwipeDeleteCallback callback;
    /**
     * The distance in pixels a finger must move before the touch becomes a swipe. A smaller move
     * stays a click.
     */
    private final int touchSlop;

    private float downX;
    private boolean swiping;

    public SwipeDeleteListener(View row, Object item, SwipeDeleteCallback callback) {
        this.row = row;
        this.item = item;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(row.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The raw screen X is used because the row moves under the finger; view-relative X
                // would shift with the translation.
                downX = event.getRawX();
                swiping = false;
                // DOWN must be consumed, or the MOVE and UP events of this gesture never arrive.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float deltaX = event.getRawX() - downX;
                if (!swiping && Math.abs(deltaX) > touchSlop) {
                    swiping = true;
                    if (row.getParent() != null) {
                        // Stops the parent, such as a scrolling list, from taking over the gesture
                        // once it is a swipe.
                        row.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (swiping) {
                    row.setTranslationX(deltaX);
                    // Fades linearly with the distance. A 600 px row dragged 200 px gets alpha 1 -
                    // 200/600 ≈ 0.67. max(1, width) avoids dividing by zero before layout.
                    row.setAlpha(1f - Math.min(1f, Math.abs(deltaX) / Math.max(1, row.getWidth())));
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float deltaX = event.getRawX() - downX;
                if (!swiping) {
                    v.performClick();
                } else if (Math.abs(deltaX) > row.getWidth() / 3f) {
                    // The row slides out on the side it was swiped to. The callback runs only
                    // after the animation ends.
                    row.animate().translationX(Math.signum(deltaX) * row.getWidth()).alpha(0f)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDelete(row, item);
                                }
                            });
                } else {
                    row.animate().translationX(0f).alpha(1f);
                }
                swiping = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture always slides back and never deletes.
                row.animate().translationX(0f).alpha(1f);
                swiping = false;
                return true;
            default:
                return false;
        }
    }
}
