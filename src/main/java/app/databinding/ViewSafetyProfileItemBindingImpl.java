/*
 * Concrete safety profile item binding without variables. It maps five views from its root array,
 * passes four to the base class and keeps one more as mIndicatorView. Its dirty flag only marks a
 * pending pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

/**
 * Binding class for a safety profile item.
 */
public class ViewSafetyProfileItemBindingImpl extends ViewSafetyProfileItemBinding {

		@Nullable
		private static final ViewDataBinding.IncludedLayouts sIncludes = null;
		@Nullable
		private static final SparseIntArray sViewsWithIds;
		static {
				// The two text views are found by id and go into slots 3 and 4; slots 0 to 2 are
				// tagged views.
				sViewsWithIds = new SparseIntArray();
				sViewsWithIds.put(R.id.safety_profile_item_text, 3);
				sViewsWithIds.put(R.id.safety_profile_item_description, 4);
		}
		private final View mIndicatorView;
		private long mDirtyFlags = -1L;

		public ViewSafetyProfileItemBindingImpl(@NonNull final DataBindingComponent t, @NonNull final View[] array) {
				this(t, array, ViewDataBinding.mapBindings(t, array, 5, sIncludes, sViewsWithIds));
		}

		private ViewSafetyProfileItemBindingImpl(final DataBindingComponent t, final View[] array, final Object[] objects) {
				// Slot 1 becomes root, 0 checkBox, 4 titleText and 3 descriptionText.
				super(t, array[0], 0, (RelativeLayout) objects[1], (AppCompatCheckBox) objects[0], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3]);
				// Only the tagged slots 0 to 2 have their tags cleared; the id-mapped text views
				// are left alone.
				this.root.setTag(null);
				// mIndicatorView is held only here; no binding step reads it.
				this.mIndicatorView = (View) objects[2];
				this.mIndicatorView.setTag(null);
				this.checkBox.setTag(null);
				this.setRootTag(array);
				this.invalidateAll();
		}

		@Override
		public void invalidateAll() {
				synchronized (this) {
						mDirtyFlags = 1L;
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
		protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				return false;
		}

		@Override
		protected void executeBindings() {
				synchronized (this) {
						mDirtyFlags = 0L;
				}
		}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
