/*
 * Concrete binding for the number-picker row. It resolves the layout's views into a seven-slot
 * array, hands six of them to the base constructor and keeps the separator view privately. Dirty
 * tracking uses a single bit that invalidateAll sets and executeBindings clears. No expressions
 * are bound, so executeBindings only resets the flag, and setVariable accepts no variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;

public class ViewSettingsNumberPickerBindingImpl extends ViewSettingsNumberPickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with ids go to fixed slots 4 to 6 of the bindings array; slots 0 to 3 hold the
    // remaining views that mapBindings collects.
    sViewsWithIds.put(R.id.setting_number_picker_description, 5);
    sViewsWithIds.put(R.id.setting_number_picker_seekBar, 6);
    sViewsWithIds.put(R.id.setting_number_picker_text, 4);
  }
  /**
   * All bits are set at construction; invalidateAll then narrows the value to 0x1 and
   * executeBindings zeroes it. hasPendingBindings is true whenever it is non-zero.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final android.view.View valueSeparator;

  public ViewSettingsNumberPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings walks the root views and fills an array of 7 slots, using sViewsWithIds to place
    // the views that have ids; the private constructor then casts each slot to its view type.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
  }
  private ViewSettingsNumberPickerBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 1 becomes rootLayout, 5 titleText, 0
    // iconImage, 6 valueSlider, 4 valueText and 2 valueInput; slot 3 is kept below as the
    // separator.
    super(bindingComponent, roots[0], 0
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        );
    // These views are not in sViewsWithIds, so they were located by tag; their tags are reset once
    // each view is captured.
    this.rootLayout.setTag(null);
    this.valueSeparator = (android.view.View) bindings[3];
    this.valueSeparator.setTag(null);
    this.iconImage.setTag(null);
    this.valueInput.setTag(null);
    // Tags the root views with this binding before the first rebind is requested.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout has no variables, so every id is rejected with false.
        variableSet = false;
        return variableSet;
    }
}
