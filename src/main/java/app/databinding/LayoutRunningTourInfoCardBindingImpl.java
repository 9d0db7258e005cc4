/*
 * Binds a MapViewModel2 to a card showing tour duration, distance, average speed and a footer with
 * a pause count. executeBindings reads three LiveData values from the view model: the tour state,
 * a boolean passed to the formatters as their unit flag, and a count. It registers them in
 * observation slots 0 to 2, so their changes reach onFieldChange and set bits 0x1, 0x2 and 0x4.
 * setViewModel sets 0x8 and invalidateAll sets 0x10. Each view group has its own mask: 0x19 for
 * duration, 0x1b for distance and speed, and 0x1c for the footer. One LiveData change therefore
 * reformats only the views that depend on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.SpeedFormatter;
import app.viewmodel.MapViewModel2;
import at.dalvinix.R;
import at.dalvinix.services.TourRecordService;

public class LayoutRunningTourInfoCardBindingImpl extends LayoutRunningTourInfoCardBinding  {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
	private static final android.util.SparseIntArray viewIds;
	static {
		viewIds = new android.util.SparseIntArray();
		// Slot 5 is the layout found by id. Slots 0 to 4 are the card root, the three tiles and
		// the footer text.
		viewIds.put(R.id.linearLayoutCompat, 5);
	}
	// views
	private final androidx.cardview.widget.CardView cardView;

	public LayoutRunningTourInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
	}
	private LayoutRunningTourInfoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Three local fields, one per registered LiveData. secondInfoTile comes from slot 1 and
		// firstInfoTile from slot 2.
		super(bindingComponent, root, 3
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
			, (at.dalvinix.ui.view.InfoTile) bindings[2]
			, (at.dalvinix.ui.view.InfoTile) bindings[1]
			, (at.dalvinix.ui.view.InfoTile) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			);
		this.cardView = (androidx.cardview.widget.CardView) bindings[0];
		this.cardView.setTag(null);
		this.firstInfoTile.setTag(null);
		this.secondInfoTile.setTag(null);
		this.thirdInfoTile.setTag(null);
		this.footerText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 falls in every view mask, so this bit alone rebinds the whole card.
			mDirtyFlags = 0x10L;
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
	public void setViewModel(app.viewmodel.MapViewModel2 viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// The new view model's LiveData objects are looked up and registered only during the
			// next executeBindings.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(44);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers match the updateLiveDataRegistration calls in executeBindings. Each handler
		// reacts only to field id 0 and ignores any other.
		switch (localFieldId) {
			case 0 :
				return onChangeTourState((androidx.lifecycle.LiveData<at.dalvinix.services.TourRecordService.TourData>) object, fieldId);
			case 1 :
				return onChangeTourPaused((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onChangePauseCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTourState(androidx.lifecycle.LiveData<at.dalvinix.services.TourRecordService.TourData> objTourState, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTourPaused(androidx.lifecycle.LiveData<java.lang.Boolean> objTourPaused, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePauseCount(androidx.lifecycle.LiveData<java.lang.Integer> objPauseCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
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
			mDirtyFlags = 0;
		}
		MapViewModel2 viewModel = mViewModel;
		boolean hideFooter = true;
		Integer pauseCount = null;
		String speedString;
		String distanceString;
		String durationString;
		String pauseText;
		boolean isPauseCountNull;
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x1bL) != 0) {
				LiveData<TourRecordService.TourData> tourStateLive;
				LiveData<Boolean> shareEnabledLive;
				// With no view model both LiveData references are null. Slots 0 and 1 are then
				// unregistered, and speed and distance stay at 0.
				if (viewModel != null) {
					tourStateLive = viewModel.getTourStateLive();
					shareEnabledLive = viewModel.getShareEnabledLive();
				} else {
					tourStateLive = null;
					shareEnabledLive = null;
				}
				// Changes arrive through these registrations only once the binding has a lifecycle
				// owner.
				updateLiveDataRegistration(0, tourStateLive);
				updateLiveDataRegistration(1, shareEnabledLive);
				TourRecordService.TourData tourState;
				if (tourStateLive != null) {
					tourState = tourStateLive.getValue();
				} else {
					tourState = null;
				}
				Boolean shareEnabled = shareEnabledLive != null ? shareEnabledLive.getValue() : null;
				float speed;
				float distance;
				if (tourState != null) {
					speed = tourState.getAvgSpeed();
					distance = tourState.getDistance();
				} else {
					speed = 0.0F;
					distance = 0.0F;
				}
				// A null value unboxes to false.
				boolean shareEnabledValue = ViewDataBinding.safeUnbox(shareEnabled);
				speedString = SpeedFormatter.formatSpeed(getRoot().getContext(), speed, shareEnabledValue);
				distanceString = DistanceFormatter.formatDistance(getRoot().getContext(), distance, shareEnabledValue);
				// Example: a change to the second LiveData alone sets 0x2. 0x2 & 0x1b reformats
				// speed and distance, but 0x2 & 0x19 is zero, so duration stays null and the first
				// tile is not written below.
				durationString = (dirtyFlags & 0x19L) != 0 ? DurationFormatter.formatDuration(tourState != null ? tourState.getDuration() : 0L) : null;
			} else {
				durationString = null;
				distanceString = null;
				speedString = null;
			}
			long pauseDirtyFlags = dirtyFlags & 0x1cL;
			if (pauseDirtyFlags != 0) {
				LiveData<Integer> pauseCountLive;
				if (viewModel != null) {
					pauseCountLive = viewModel.getTourCountLive();
				} else {
					pauseCountLive = null;
				}
				updateLiveDataRegistration(2, pauseCountLive);
				if (pauseCountLive != null) {
					pauseCount = pauseCountLive.getValue();
				}
				// The count, possibly null, is passed as the format argument of
				// R.string.tour_pausein.
				pauseText = footerText.getResources().getString(R.string.tour_pausein, pauseCount);
				isPauseCountNull = pauseCount == null;
				// Marks 0x80 for a present count and 0x100 for a missing one. 0x80 gates the
				// positive check below.
				if (pauseDirtyFlags != 0) {
					if (isPauseCountNull) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
			} else {
				pauseText = null;
				isPauseCountNull = false;
			}
		} else {
			pauseText = null;
			durationString = null;
			distanceString = null;
			speedString = null;
			isPauseCountNull = false;
		}
		// Example: a count of 3 leaves the footer visible. A count of 0 or -1 hides it. A null
		// count leaves hideFooter at its initial true, so the footer is hidden too.
		boolean noPauseLeft = (dirtyFlags & 0x80L) != 0 && ViewDataBinding.safeUnbox(pauseCount) <= 0;
		long footerDirtyFlags = dirtyFlags & 0x1cL;
		int footerVisibility;
		if (footerDirtyFlags != 0) {
			// the footer is hidden when there is no pause value or it is not positive
			if (!isPauseCountNull) {
				hideFooter = noPauseLeft;
			}
			if (footerDirtyFlags != 0) {
				dirtyFlags |= hideFooter ? 0x40L : 0x20L;
			}
			if (hideFooter) {
				footerVisibility = View.GONE;
			} else {
				footerVisibility = View.VISIBLE;
			}
		} else {
			// Never applied, because the footer views are written only under the same 0x1c mask.
			footerVisibility = 0;
		}
		// Each view is written under the mask its value was computed with, so null strings from
		// skipped branches never reach a tile.
		if ((dirtyFlags & 0x19L) != 0) {
			firstInfoTile.setInfoValue(durationString);
		}
		if ((dirtyFlags & 0x1bL) != 0) {
			secondInfoTile.setInfoValue(distanceString);
			thirdInfoTile.setInfoValue(speedString);
		}
		if ((dirtyFlags & 0x1cL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, pauseText);
			footerText.setVisibility(footerVisibility);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): tourState
		flag 1 (0x2L): shareEnabled
		flag 2 (0x4L): pauseCount
		flag 3 (0x8L): viewModel
		flag 4 (0x10L): null
		flag 5 (0x20L): footer shown
		flag 6 (0x40L): footer hidden
		flag 7 (0x80L): pauseCount not null
		flag 8 (0x100L): pauseCount null
	flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.MapViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
