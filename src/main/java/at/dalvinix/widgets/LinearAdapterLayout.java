package at.dalvinix.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * A vertical LinearLayout that shows one row per item of an adapter (a short list inside a
 * scrolling form, where a ListView cannot scroll on its own). Rows are rebuilt whenever the
 * adapter's data change.
 */
public class LinearAdapterLayout extends LinearLayout {

	private Adapter adapter;

	/** The items that can be added to the list: display name to stored value. */
	private Map<String, String> itemSource;

	/**
	 * Both a change and an invalidation rebuild every row.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			populate();
		}

		@Override
		public void onInvalidated() {
			populate();
		}
	};

	public LinearAdapterLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearAdapterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			// The old adapter must stop notifying, or its changes would still rebuild this layout.
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		populate();
	}

	public void setItemSource(Map<String, String> itemSource) {
		this.itemSource = itemSource;
	}

	private void populate() {
		removeAllViews();
		if (adapter == null) {
			// Without an adapter the layout stays empty.
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// No convertView is passed, so rows are never reused and each rebuild inflates every
			// row anew.
			addView(adapter.getView(i, null, this));
		}
	}
}
