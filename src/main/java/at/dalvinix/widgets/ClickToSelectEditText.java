package at.dalvinix.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import at.dalvinix.R;

import datepicker.Labeled;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that holds a list of items which will be displayed in on event of this view on the screen.
 * The used item must implement the interface labeled.
 *
 * @param <T> Item which must implement the labeled interface
 */
public class ClickToSelectEditText<T extends Labeled> extends AppCompatEditText {

	private ItemSelectedListener<T> listener;
	private T selectedItem;
	private List<T> items;
	private String[] labels;
	/**
	 * Captured at construction and reused as the dialog title.
	 */
	private final CharSequence hint = getHint();

	public ClickToSelectEditText(Context context) {
		super(context);
	}

	public ClickToSelectEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickToSelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void attachClickListener() {
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext());
				dialogBuilder.setTitle(hint);
				dialogBuilder.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int position) {
						// Labels and items are indexed by the same position, since items holds only
						// the entries shown in the dialog.
						ClickToSelectEditText.this.setText(labels[position]);
						selectedItem = items.get(position);
						if (listener != null) {
							listener.onItemSelected(selectedItem, position);
						}
					}
				});
				dialogBuilder.setPositiveButton(R.string.general_close, null);

				AlertDialog dialog = dialogBuilder.create();
				dialog.show();
			}
		});
	}

	public ItemSelectedListener<T> getOnItemSelectedListener() {
		return listener;
	}

	public T getSelectedItem() {
		return selectedItem;
	}

	public void setItemsWithOptions(List<T> itemList, boolean allowEmpty) {
		List<String> stringLabels = new ArrayList<String>();
		List<T> shownItems = new ArrayList<T>();
		for (T item : itemList) {
			// With allowEmpty false, items whose label is null or "" are left out of the dialog
			// and of items.
			if (!allowEmpty && (item.getLabel() == null || item.getLabel().equals(""))) continue;
			stringLabels.add(item.getLabel());
			shownItems.add(item);
		}
		this.items = shownItems;

		labels = stringLabels.toArray(new String[stringLabels.size()]);
		// Each call replaces the click listener, so the dialog always shows the latest labels.
		attachClickListener();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Reapplied on every draw so the field never takes keyboard focus and only opens the
		// selection dialog.
		setFocusable(false);
		setClickable(true);
	}

	public void setItems(List<T> itemList) {
		setItemsWithOptions(itemList, false);
	}

	public void setOnItemSelectedListener(ItemSelectedListener<T> listener) {
		this.listener = listener;
	}

	public void setSelectedItem(T selectedItem) {
		try {
			this.selectedItem = selectedItem;

			if (this.selectedItem != null && items != null && items.size() > 0) {
				// If the item is not in the list, indexOf returns -1 and the array access throws;
				// the catch below then clears the text.
				int index = items.indexOf(this.selectedItem);
				this.setText(this.labels[index]);

				// The listener fires for programmatic selection too, not only for picks made in
				// the dialog.
				if (listener != null)
					listener.onItemSelected(this.selectedItem, index);
			} else {
				setText(null);
			}
		} catch (Exception e) {
			setText(null);
		}
	}

	public interface ItemSelectedListener<T> {
		public void onItemSelected(T item, int position);
	}
}
