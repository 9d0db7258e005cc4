/*
 * A vertical LinearLayout that shows or hides its second child with a 300 ms height animation,
 * toggled by a tap or chosen by the direction of a drag. The constructor inflates the title row,
 * reads optional titles from XML and installs a touch listener; onFinishInflate then picks the
 * child to animate. Touch handling calls setExpanded, which compares the request with the expanded
 * flag and runs expand or collapse only on a change; each animation swaps the title text when it
 * finishes. The child must exist before any touch reaches the layout, because every animation path
 * throws when it is null.
 */
package at.dalvinix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import at.dalvinix.R;

import resources.app.ViewIds;
import resources.app.StyleableAttrs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A clickable expandable layout.
 *
 */
public final class ExpandLayout extends LinearLayout {
	
	/**
	 * Lazily created map from view id to the view found for it, filled by findCachedViewById.
	 */
	private HashMap viewCache;

	
	/**
	 * Shown after a collapse and at start; stays null unless the XML attribute is set.
	 */
	private String expandTitle;
	/**
	 * Shown after an expand; stays null unless the XML attribute is set.
	 */
	private String collapseTitle;
	/**
	 * Y of the last ACTION_DOWN, compared against later events to tell a tap from a drag.
	 */
	private float downY;
	/**
	 * Holds the state last requested, set as soon as an animation starts rather than when it ends.
	 */
	private boolean expanded;
	/**
	 * True from ACTION_DOWN until the first ACTION_MOVE or ACTION_UP, so each gesture decides the
	 * state at most once.
	 */
	private boolean dragging;
	private View child;

	// returns the child view, failing if it has not been set yet
	private static View getChild(ExpandLayout layout) {
		View child = layout.child;
		if (child == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		return child;
	}

	/**
	 * Same null guard as getChild, applied to the collapse title.
	 */
	private static String getCollapseTitle(ExpandLayout layout) {
		String collapseTitle = layout.collapseTitle;
		if (collapseTitle == null) {
			Intrinsics.throwUninitializedPropertyAccessException("collapseTitle");
			throw null;
		}
		return collapseTitle;
	}

	private static String getExpandTitle(ExpandLayout layout) {
		String expandTitle = layout.expandTitle;
		if (expandTitle == null) {
			Intrinsics.throwUninitializedPropertyAccessException("expandTitle");
			throw null;
		}
		return expandTitle;
	}

	public ExpandLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");

		//initialize the layout
		LayoutInflater.from(context).inflate(R.layout.view_expand_layout, this, true);
		// Full-width, content-height params; vertical orientation stacks the child below the title
		// row.
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);

		// get custom values defined in xml, if set
		if (attrs != null) {
			// Index 1 holds the expand title and index 0 the collapse title, each kept only if
			// present. The end of an expand reads the collapse title and the end of a collapse
			// reads the expand title, and an unset one leaves the shown title as it is.
			TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.ExpandLayout, 0, 0);

			if (array.hasValue(1)) {
				expandTitle = array.getString(1);
				// The title view starts with the expand title, matching the expanded flag's
				// initial false.
				AppCompatTextView textView = (AppCompatTextView) findCachedViewById(ViewIds.expand_layout_title);
				Intrinsics.checkExpressionValueIsNotNull(textView, "expand_layout_title");
				textView.setText(getExpandTitle(this));
			}

			if (array.hasValue(0)) {
				collapseTitle = array.getString(0);
			}
			// Recycled once both indexes are read; the TypedArray must not be used afterwards.
			array.recycle();
		}

		// Detect taps and vertical drags on the layout
		setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
				Intrinsics.checkParameterIsNotNull(v, "v");
				Intrinsics.checkParameterIsNotNull(event, "event");
				// Example: a down at y=100 and a move to y=120 give yDiff=-20, so the layout
				// expands; a move to y=80 gives 20 and collapses it, and a move with no vertical
				// change gives 0 and also collapses. Only the first move counts, because dragging
				// is cleared after it.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dragging = true;
						downY = event.getY();
						// Returning true for down and move keeps the rest of the gesture coming to
						// this listener.
						return true;
					case MotionEvent.ACTION_MOVE:
						if (dragging) {
							float yDiff = downY - event.getY();
							setExpanded(yDiff < 0);
							dragging = false;
						}
						return true;
					case MotionEvent.ACTION_UP:
						// A tap toggles only when no move was seen and the finger lifts at exactly
						// the down y; the up event itself returns false.
						if (dragging && downY == event.getY()) {
							setExpanded(!expanded);
						}
						dragging = false;
						break;
				}
				return false;
			}
		});
	}

	// expand the child view
	private void expand() {
		View child = this.child;
		
		
		if (child == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		// The measured height taken here is the full height the child grows to.
		child.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		View child1 = this.child;
		
		
		if (child1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		int targetHeight = child1.getMeasuredHeight();
		
		// Set layout height to 1px
		View child2 = this.child;
		
		if (child2 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		// Shrinking before making the child visible keeps it from showing at full height for a
		// frame before the animation starts.
		child2.getLayoutParams().height = 1;
		View child3 = this.child;
		
		
		if (child3 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		child3.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, @NotNull Transformation t) {
				Intrinsics.checkParameterIsNotNull(t, "t");
				// On the last frame the height returns to WRAP_CONTENT so later content changes
				// can resize the child, and the collapse title replaces the text if one is set.
				if (interpolatedTime == 1f) {
					getChild(ExpandLayout.this).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					AppCompatTextView textView = (AppCompatTextView) findCachedViewById(ViewIds.expand_layout_title);
					Intrinsics.checkExpressionValueIsNotNull(textView, "expand_layout_title");
					if (collapseTitle != null) { textView.setText(collapseTitle); }
				} else {
					// Example: with targetHeight 200 and interpolatedTime 0.25 the child is 50 px
					// tall.
					getChild(ExpandLayout.this).getLayoutParams().height = (int) (targetHeight * interpolatedTime);
				}
				getChild(ExpandLayout.this).requestLayout();
			}
			@Override
			public boolean willChangeBounds() {
				// Tells the animation system that the child's size changes on each frame.
				return true;
			}
		};

		// Animation duration
		a.setDuration(300);
		// Linear timing makes the height change at a constant rate over the 300 ms.
		a.setInterpolator(new LinearInterpolator());
		View child4 = this.child;
		if (child4 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		child4.startAnimation(a);
	}

	// set the child view state, expanded or collapsed
	private void setExpanded(boolean expanded) {
		// Only a change of state starts an animation, so repeated requests for the current state
		// do nothing; the flag flips right after the animation starts, so an opposite request
		// mid-animation starts the other animation from the child's current measured height.
		if (!this.expanded && expanded) {
			expand();
			this.expanded = true;
		}
		if (this.expanded && !expanded) {
			collapse();
			this.expanded = false;
		}
	}

	// collapse the child view
	private void collapse() {
		View child = this.child;
		
		if (child == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		// Shrinks from the height measured in the last layout pass.
		final int targetHeight = child.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, @NotNull Transformation t) {
				Intrinsics.checkParameterIsNotNull(t, "t");
				// On the last frame the child is set GONE instead of height 0, and the expand
				// title is shown if one is set; the height param keeps its last frame value, which
				// the next expand resets to 1.
				if (interpolatedTime == 1f) {
					getChild(ExpandLayout.this).setVisibility(View.GONE);
					AppCompatTextView textView = (AppCompatTextView) findCachedViewById(ViewIds.expand_layout_title);
					Intrinsics.checkExpressionValueIsNotNull(textView, "expand_layout_title");
					if (expandTitle != null) { textView.setText(expandTitle); }
				} else {
					// Example: targetHeight 200 and interpolatedTime 0.25 give 200 - 50 = 150 px.
					getChild(ExpandLayout.this).getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
					getChild(ExpandLayout.this).requestLayout();
				}
			}
			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// Animation duration
		a.setDuration(300);
		a.setInterpolator(new LinearInterpolator());
		View child1 = this.child;
		if (child1 == null) {
			Intrinsics.throwUninitializedPropertyAccessException("child");
			throw null;
		}
		child1.startAnimation(a);
	}

	// the view after the title, the one the layout holds in xml, is the one that expands
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// If the XML gives no second child, child stays null and the first expand or collapse
		// throws.
		child = getChildAt(1);
	}

	public ExpandLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExpandLayout(@NotNull Context context) {
		this(context, null);
	}

	/**
	 * A found view is cached; a null result is stored too, but because get returns null for it,
	 * the lookup runs again on each call.
	 */
	public View findCachedViewById(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}

}
