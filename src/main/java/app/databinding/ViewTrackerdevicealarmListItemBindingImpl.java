/*
 * Concrete binding for an alarm list row. Calling setAlarm, or an id-0 change on the observed
 * alarm, sets bit 0x1 and requests a rebind. executeBindings then fills the title with the
 * formatted status timestamp, the icon with the drawable for the alarm type and the description
 * with that type's detail text. Bit 0x2 marks a full invalidation, and either bit leads to the
 * same rewrite of all three views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.format.AlertIcons;
import app.format.DateConverter;
import app.format.TextMapper;
import app.model3.AlarmType;
import at.dalvinix.model.TrackerDeviceAlarmModel;

public class ViewTrackerdevicealarmListItemBindingImpl extends ViewTrackerdevicealarmListItemBinding  {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds;
	static {
		// No view gets an id-only slot; mapBindings finds all four views through their binding
		// tags.
		viewIds = null;
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

	public ViewTrackerdevicealarmListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Four views: 0 is the root ConstraintLayout, 1 iconImage, 2 descriptionText and 3
		// titleText.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
	}
	private ViewTrackerdevicealarmListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable local field is declared; slot 0 holds the alarm.
		super(bindingComponent, root, 1
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		this.titleText.setTag(null);
		this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.iconImage.setTag(null);
		this.descriptionText.setTag(null);
		setRootTag(root);
		// The mDirtyFlags initializer runs after the super constructor and before this body, so
		// its all-ones value is replaced here by 0x2 and the first pass binds every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setAlarm(at.dalvinix.model.TrackerDeviceAlarmModel alarm) {
		// Re-points slot 0 at the new alarm so its later changes reach onChangeAlarm.
		updateRegistration(0, alarm);
		this.mAlarm = alarm;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeAlarm((at.dalvinix.model.TrackerDeviceAlarmModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeAlarm(at.dalvinix.model.TrackerDeviceAlarmModel objAlarm, int fieldId) {
		// Only field id 0 marks the binding dirty; other ids leave the views as they are.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Read-and-clear under the lock keeps a flag set during this pass for the next one.
			mDirtyFlags = 0;
		}
		TrackerDeviceAlarmModel alarm = mAlarm;
		long alarmDirtyFlags = dirtyFlags & 0x3L;
		AlarmType alarmType = null;
		String statusTimestampText = null;
		String alertDetailText;
		Drawable alarmTypeDrawable;
		if (alarmDirtyFlags != 0) {
			Long statusTimestamp;
			// A null alarm leaves type and timestamp null, and those nulls are passed on as they
			// are to the text, icon and date helpers.
			if (alarm != null) {
				alarmType = alarm.getType();
				statusTimestamp = alarm.getStatusTimestamp();
			} else {
				statusTimestamp = null;
			}
			// The text and icon helpers both receive the root view's context.
			alertDetailText = TextMapper.alertDetail(getRoot().getContext(), alarmType);
			alarmTypeDrawable = AlertIcons.getIcon(getRoot().getContext(), alarmType);
			statusTimestampText = DateConverter.formatTimestamp(statusTimestamp);
		} else {
			alarmTypeDrawable = null;
			alertDetailText = null;
		}
		if (alarmDirtyFlags != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, statusTimestampText);
			androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(iconImage, alarmTypeDrawable);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, alertDetailText);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): alarm
		flag 1 (0x2L): null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the alarm variable is accepted; other ids return false.
        if (at.dalvinix.BR.alarm == variableId) {
            setAlarm((at.dalvinix.model.TrackerDeviceAlarmModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
