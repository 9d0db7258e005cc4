package at.dalvinix.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose content may be a container holding a list and an empty view: the pull
 * to refresh also works while the list is empty or hidden behind the empty view.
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
		View content = getContent();
		if (content == null) {
			// With no content, a pull always refreshes.
			return false;
		}
		// -1 asks about scrolling up. While the content can scroll up, a pull scrolls it instead
		// of refreshing.
		if (content.canScrollVertically(-1)) {
			return true;
		}
		// A plain container: only one of its visible children (the list) may still scroll up.
		if (content instanceof ViewGroup) {
			ViewGroup container = (ViewGroup) content;
			for (int i = 0; i < container.getChildCount(); i++) {
				View child = container.getChildAt(i);
				// Hidden children are skipped, so a list hidden behind the empty view does not
				// block the refresh.
				if (child.getVisibility() == View.VISIBLE && child.canScrollVertically(-1)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The first child that is not the refresh indicator (a circle image view). */
	private View getContent() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (!(child instanceof ImageView)) {
				return child;
			}
		}
		return null;
	}
}
