/*
 * Wraps an inflated root view in a binding after checking it is non-null and a LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LayoutRootBinding {

	@NonNull
	public static LayoutRootBinding bind(@NonNull final View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// The cast throws ClassCastException when the root view is not a LinearLayout.
		return new LayoutRootBinding((LinearLayout) rootView);
	}

	private LayoutRootBinding(@NonNull final LinearLayout rootView) {
	}
}
