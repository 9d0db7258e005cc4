/*
 * A row with an icon, a headline, an optional description and a switch, set up from XML attributes
 * and reporting switch changes to one listener. The switch's change callback is the only place the
 * checked field is written, so getState reflects the switch only after it has reported a change.
 * setState works by setting the switch and letting that callback run.
 */
package at.dalvinix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.dalvinix.R;
import app.ui.ResourceProvider;

import resources.app.ViewIds;
import resources.app.StyleableAttrs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A switchable map layer setting button with an icon, a headline and an optional description.
 */
public final class MapLayerSettingButton extends ConstraintLayout {


	/**
	 * Lazily created map from view id to the view found for it, used by findCachedViewById.
	 */
	private HashMap viewCache;

	
	/**
	 * Mirror of the switch, written only by its change callback; false until the first change.
	 */
	private boolean checked;
	/**
	 * At most one listener; while it is null, changes are only recorded in the checked field.
	 */
	private OnLayerSettingChangeListener listener;

	public MapLayerSettingButton(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");
		LayoutInflater.from(context).inflate(R.layout.view_map_layer_setting_button, this, true);
		// The transparent background lets the parent show through behind the row.
		setBackgroundColor(ResourceProvider.getColor(android.R.color.transparent));
		if (attrs != null) {
			// Index 1 is the icon, 2 the headline and 0 the description; when attrs is null
			// nothing is set and the description keeps its layout visibility.
			TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingSwitch, 0, 0);

			// icon
			if (array.hasValue(1)) {
				((AppCompatImageView) findCachedViewById(ViewIds.setting_switch_icon)).setImageDrawable(array.getDrawable(1));
			}

			// headline text
			if (array.hasValue(2)) {
				AppCompatTextView textView = (AppCompatTextView) findCachedViewById(ViewIds.setting_switch_text);
				Intrinsics.checkExpressionValueIsNotNull(textView, "setting_switch_text");
				textView.setText(array.getString(2));
			}

			// description text, hidden if not set
			if (array.hasValue(0)) {
				AppCompatTextView textView2 = (AppCompatTextView) findCachedViewById(ViewIds.setting_switch_description);
				Intrinsics.checkExpressionValueIsNotNull(textView2, "setting_switch_description");
				textView2.setText(array.getString(0));
			} else {
				((AppCompatTextView) findCachedViewById(ViewIds.setting_switch_description)).setVisibility(View.GONE);
			}
			array.recycle();
		}
		((SwitchCompat) findCachedViewById(ViewIds.setting_switch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton button, boolean checked) {
				// The field is updated before the listener runs, so a getState call inside the
				// callback sees the new value.
				MapLayerSettingButton.this.checked = checked;
				OnLayerSettingChangeListener statusListener = MapLayerSettingButton.this.listener;
				if (statusListener != null) {
					statusListener.onStatusChanged(MapLayerSettingButton.this.checked);
				}
			}
		});
	}

	public MapLayerSettingButton(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapLayerSettingButton(@NotNull Context context) {
		this(context, null);
	}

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

	public final boolean getState() {
		return this.checked;
	}

	/**
	 * CompoundButton calls its change listener only when the value differs, so passing the current
	 * state neither updates the field nor notifies the listener.
	 */
	public final void setState(boolean checked) {
		SwitchCompat statusSwitch = (SwitchCompat) findCachedViewById(ViewIds.setting_switch);
		Intrinsics.checkExpressionValueIsNotNull(statusSwitch, "setting_switch");
		statusSwitch.setChecked(checked);
	}

	/**
	 * Replaces any earlier listener.
	 */
	public final void setStatusChangeListener(@NotNull OnLayerSettingChangeListener listener) {
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		this.listener = listener;
	}
	public interface OnLayerSettingChangeListener {
		void onStatusChanged(boolean z);
	}

}
