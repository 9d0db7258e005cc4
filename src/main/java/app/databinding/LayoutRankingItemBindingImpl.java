/*
 * Binds a RankingViewModel.RankingData to a ranking row: the rank, a formatted distance, and a
 * distance difference that is colored and hidden when zero, plus the ranked user's image and full
 * name. setViewModel stores the data and sets dirty bit 0x2. A property change on the registered
 * user sets 0x1, and invalidateAll sets 0x4. executeBindings reads and clears the bits under the
 * lock. It refreshes the user-based views when any bit of 0x7 is set and the ranking numbers only
 * for 0x6, so a user field change alone never reformats distances.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.format.DistanceFormatter;
import app.viewmodel.RankingViewModel;

import at.dalvinix.R;
import at.dalvinix.model.PublicUserModel;

/**
 * Ranking list item binding class.
 */
public class LayoutRankingItemBindingImpl extends LayoutRankingItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Slots 6 to 13 are views found by id. Slots 0 to 5 are the container and the five views
		// this class writes to.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutRankingPosition, 6);
		sViewsWithIds.put(R.id.ivRankingPosition, 7);
		sViewsWithIds.put(R.id.layoutProfileImage, 8);
		sViewsWithIds.put(R.id.bgWhite, 9);
		sViewsWithIds.put(R.id.bgOrange, 10);
		sViewsWithIds.put(R.id.ivProfileImageFallback, 11);
		sViewsWithIds.put(R.id.layoutTitle, 12);
		sViewsWithIds.put(R.id.txtCountry, 13);
	}
	/**
	 * All bits are set, so a pending bind is reported before the constructor's invalidateAll
	 * narrows the mask to 0x4.
	 */
	private long mDirtyFlags = -1L;

	public LayoutRankingItemBindingImpl(@NonNull final DataBindingComponent t, @NonNull final View root) {
		this(t, root, mapBindings(t, root, 14, sIncludes, sViewsWithIds));
	}

	private LayoutRankingItemBindingImpl(final DataBindingComponent t, final View root, final Object[] objects) {
		// Slot order differs from parameter order: avatarImage comes from slot 2, titleText from
		// 1, subtitleText from 3, valueText from 5 and statusText from 4.
		super(t, root, 1, (AppCompatImageView) objects[10], (AppCompatImageView) objects[9], (AppCompatImageView) objects[2], (AppCompatImageView) objects[11], (AppCompatImageView) objects[7], (LinearLayout) objects[0], (RelativeLayout) objects[8], (RelativeLayout) objects[6],
				(RelativeLayout) objects[12], (TextView) objects[1], (TextView) objects[13], (TextView) objects[3], (TextView) objects[5], (TextView) objects[4]);
		this.avatarImage.setTag(null);
		this.container.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.valueText.setTag(null);
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 lies inside both the 0x7 and 0x6 masks, so this one bit rebinds every view.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0L;
		}
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		switch (n) {
		case 0: {
			// Slot 0 holds the user registered in executeBindings, so this is how edits to that
			// user reach the row.
			return this.onModelChanged((PublicUserModel) o, n2);
		}
		default: {
			return false;
		}
		}
	}

	private boolean onModelChanged(final PublicUserModel publicUserModel, final int n) {
		switch (n) {
		case 0: {
			synchronized (this) {
				// Field id 0 marks only the user bit 0x1; other ids are ignored.
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		default: {
			return false;
		}
		}
	}

	@Override
	public void setViewModel(@Nullable final RankingViewModel.RankingData viewModel) {
		// The data object itself is not registered for observation; only the user taken from it
		// is, in executeBindings.
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0L;
		int visible = 0;
		int headingTextColor = 0;
		String avatarImageValue = null;
		String titleTextValue = null;
		String subtitleTextValue = null;
		String valueTextValue = null;
		PublicUserModel user = null;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		RankingViewModel.RankingData rankingData = this.mViewModel;
		if ((dirtyFlags & 0x7L) != 0x0L) {
			if ((dirtyFlags & 0x6L) != 0x0L) {
				boolean isMetric = false;
				float distanceDiff = 0f;
				int rank = 0;
				float distance = 0f;
				if (rankingData != null) {
					// With null data the defaults stay: rank 0, both distances 0 and the
					// non-metric flag. The title then reads 0 and the difference is hidden.
					isMetric = rankingData.isMetric();
					distanceDiff = rankingData.getDistanceDiff();
					rank = rankingData.getRank();
					distance = rankingData.getDistance();
				}
				final boolean metric = safeUnbox(isMetric);
				titleTextValue = String.valueOf(rank);
				boolean zero = distanceDiff == 0.0f;
				boolean negative = distanceDiff < 0.0f;
				if ((dirtyFlags & 0x6L) != 0x0L) {
					dirtyFlags |= (zero ? 0x40L : 0x20L);
				}
				if ((dirtyFlags & 0x6L) != 0x0L) {
					dirtyFlags |= (negative ? 0x10L : 0x8L);
				}
				// Both distances use the same unit flag. Example: distanceDiff -1.5 is non-zero
				// and negative, so the value text is visible and green. 0 gives GONE and red, and
				// 2.0 gives visible and red.
				valueTextValue = DistanceFormatter.formatDistance(getRoot().getContext(), distanceDiff, metric);
				subtitleTextValue = DistanceFormatter.formatDistance(getRoot().getContext(), distance, metric);
				visible = (zero ? View.GONE : View.VISIBLE);
				headingTextColor = getColorFromResource(this.valueText, negative ? R.color.green : R.color.red);
			}
			// Re-read whenever any bit of 0x7 is set. updateRegistration moves observation slot 0
			// to this user, replacing the previous one, so later changes to it arrive through
			// onFieldChange.
			user = ((rankingData != null) ? rankingData.getUser() : null);
			this.updateRegistration(0, user);
			if (user != null) {
				avatarImageValue = user.getFullName();
			}
		}
		if ((dirtyFlags & 0x7L) != 0x0L) {
			// Called with the possibly null user. statusText gets the full name, or null when
			// there is no user.
			BindingAdapters.loadUserImage(this.avatarImage, user);
			TextViewBindingAdapter.setText(this.statusText, avatarImageValue);
		}
		// Ranking texts, visibility and color are written only when the data was set or everything
		// was invalidated, matching the mask they were computed under.
		if ((dirtyFlags & 0x6L) != 0x0L) {
			TextViewBindingAdapter.setText(this.titleText, titleTextValue);
			TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
			this.valueText.setVisibility(visible);
			this.valueText.setTextColor(headingTextColor);
			TextViewBindingAdapter.setText(this.valueText, valueTextValue);
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. The value is cast to RankingData, so a value
        // of another type for that id throws ClassCastException.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((RankingViewModel.RankingData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
