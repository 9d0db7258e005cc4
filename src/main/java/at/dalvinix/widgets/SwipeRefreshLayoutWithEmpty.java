package at.dalvinix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a container that holds a list and its empty view: the gesture is offered
 * whenever the visible child of the container is scrolled to its top, also while only the empty
 * view shows.
 */
public class SwipeRefreshLayoutWithEmpty extends SwipeRefreshLayout {

    public SwipeRefreshLayoutWithEmpty(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutWithEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE
                    && !(child instanceof androidx.recyclerview.widget.RecyclerView)) {
                ViewGroup container = (ViewGroup) child;
                for (int j = 0; j < container.getChildCount(); j++) {
                    View content = container.getChildAt(j);
                    if (content.getVisibility() == View.VISIBLE && content.canScrollVertically(-1)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return super.canChildScrollUp();
    }
}
