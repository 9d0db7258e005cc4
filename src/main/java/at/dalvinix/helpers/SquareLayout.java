/*
 * RelativeLayout that always measures itself as a square, with its height following whatever width
 * the parent allows.
 */
package at.dalvinix.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {


	public SquareLayout(Context context) {
		super(context);
	}


	/**
	 * The parent's height constraint is ignored here; for example, a width spec of exactly 300px
	 * gives a 300×300 layout.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// use the width spec for both dimensions to keep the layout square
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
