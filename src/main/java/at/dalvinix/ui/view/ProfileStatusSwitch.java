/*
 * A status switch that inflates either a primary or a transparent layout based on an XML attribute
 * and shows an active or inactive label. Child lookups are cached by id. A checked field is
 * written only by the switch callback, which also forwards each change to one listener. setState
 * drives the switch so that the callback does the work.
 */
package at.dalvinix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import at.dalvinix.R;

import resources.app.ViewIds;
import resources.app.StyleableAttrs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A switchable profile status button.
 *
 * <p>The switch style "primary" uses the primary layout, any other value the transparent one.
 */
public final class ProfileStatusSwitch extends RelativeLayout {

	
	private HashMap viewCache;
	/**
	 * Fixed to "primary" in the constructor; it is the value the XML attribute is compared
	 * against.
	 */
	private final String statusType;
	private OnProfileStatusChangeListener listener;
	private boolean checked;

	public ProfileStatusSwitch(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkParameterIsNotNull(context, "context");
		this.statusType = "primary";
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.StatusSwitch, 0, 0);
			// Example: an attribute value of "primary" inflates the primary layout and sets the
			// background; any other value inflates the transparent layout.
			if (array.hasValue(0)) {
				// areEqual compares with equals and accepts a null string from getString.
				if (Intrinsics.areEqual((Object) array.getString(0), (Object) this.statusType)) {
					LayoutInflater.from(context).inflate(R.layout.view_status_switch_primary, this, true);
					setBackground(ContextCompat.getDrawable(context, R.drawable.shape_status_switch));
				} else {
					LayoutInflater.from(context).inflate(R.layout.view_status_switch_transparent, this, true);
				}
			}
			array.recycle();
		}
		// Covers both a null attrs and an absent attribute, so a layout is inflated in every case
		// before the switch lookup below.
		if (getChildCount() == 0) {
			LayoutInflater.from(context).inflate(R.layout.view_status_switch_transparent, this, true);
		}
		((SwitchCompat) findCachedViewById(ViewIds.status_switch_button)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton button, boolean checked) {
				// The label is written only on a change, so it shows whatever the layout holds
				// until the switch first toggles.
				AppCompatTextView textView = (AppCompatTextView) findCachedViewById(ViewIds.status_switch_text);
				Intrinsics.checkExpressionValueIsNotNull(textView, "status_switch_text");
				textView.setText(getResources().getString(checked ? R.string.general_active : R.string.general_inactive));
				ProfileStatusSwitch.this.checked = checked;
				OnProfileStatusChangeListener statusListener = ProfileStatusSwitch.this.listener;
				if (statusListener != null) {
					statusListener.onStatusChanged(ProfileStatusSwitch.this.checked);
				}
			}
		});
		// Set after inflation for either layout, so the transparent variant ends with the same
		// background as the primary one.
		setBackground(ContextCompat.getDrawable(context, R.drawable.shape_status_switch));
	}

	public ProfileStatusSwitch(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProfileStatusSwitch(@NotNull Context context) {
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
	 * Goes through the switch; if the value is unchanged, no callback runs and neither the label
	 * nor the listener updates.
	 */
	public final void setState(boolean checked) {
		SwitchCompat statusSwitch = (SwitchCompat) findCachedViewById(ViewIds.status_switch_button);
		Intrinsics.checkExpressionValueIsNotNull(statusSwitch, "status_switch_button");
		statusSwitch.setChecked(checked);
	}

	/**
	 * Replaces any earlier listener; without one, changes still update the field and the label.
	 */
	public final void setStatusChangeListener(@NotNull OnProfileStatusChangeListener listener) {
		Intrinsics.checkParameterIsNotNull(listener, "listener");
		this.listener = listener;
	}
	public interface OnProfileStatusChangeListener {
		void onStatusChanged(boolean z);
	}

}
