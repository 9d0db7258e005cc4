/*
 * Finds the layout's views once and hands them to LayoutPremiumBinding. mapBindings walks the
 * root, putting the root in slot 0 and each view whose id appears in viewIdMap in its mapped slot.
 * The private constructor then casts each slot and passes it by position. The layout declares no
 * variables or observed fields, so dirtyFlags is the only mutable state: invalidateAll sets it and
 * executeBindings clears it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import at.dalvinix.R;

public class LayoutPremiumBindingImpl extends LayoutPremiumBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    sIncludes = null;
    // Ids map to slots 1 through 27; slot 0 is reserved for the root, which is why mapBindings is
    // asked for 28 slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.premium_header_title, 1);
    viewIdMap.put(R.id.premium_header_message, 2);
    viewIdMap.put(R.id.premium_header_premium_badge, 3);
    viewIdMap.put(R.id.premium_header_subtitle, 4);
    viewIdMap.put(R.id.premium_valid_header_subtitle, 5);
    viewIdMap.put(R.id.premium_action_layout, 6);
    viewIdMap.put(R.id.premium_menu_weekly_price_button_layout, 7);
    viewIdMap.put(R.id.premium_menu_weekly_label, 8);
    viewIdMap.put(R.id.premium_menu_weekly_price_button, 9);
    viewIdMap.put(R.id.premium_menu_yearly_price_button_layout, 10);
    viewIdMap.put(R.id.premium_menu_yearly_label, 11);
    viewIdMap.put(R.id.premium_menu_yearly_price_button, 12);
    viewIdMap.put(R.id.premium_buy_monthly_price_hint, 13);
    viewIdMap.put(R.id.premium_menu_monthly_price_button_layout, 14);
    viewIdMap.put(R.id.premium_menu_monthly_label, 15);
    viewIdMap.put(R.id.premium_menu_monthly_price_button, 16);
    viewIdMap.put(R.id.premium_buy_hint, 17);
    viewIdMap.put(R.id.premium_active_layout, 18);
    viewIdMap.put(R.id.premium_is_active_title, 19);
    viewIdMap.put(R.id.premium_isactive_divider, 20);
    viewIdMap.put(R.id.premium_is_active_autorenew, 21);
    viewIdMap.put(R.id.premium_is_active_canceled, 22);
    viewIdMap.put(R.id.premium_is_active_until, 23);
    viewIdMap.put(R.id.premium_extend_dalvinix_premium, 24);
    viewIdMap.put(R.id.premium_features_button, 25);
    viewIdMap.put(R.id.premium_bullet_point_1, 26);
    viewIdMap.put(R.id.premium_restore_button, 27);
  }

  /**
   * -1 sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public LayoutPremiumBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, viewIdMap));
  }

  private LayoutPremiumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] viewIds) {
    // Each cast must match the view's class in the layout, or construction throws
    // ClassCastException. For example, slot 11 (premium_menu_yearly_label) goes in as yearlyLabel,
    // the 23rd parameter, and becomes bestChoiceText.
    super(bindingComponent, root, 0, (ConstraintLayout) viewIds[6], (RelativeLayout) viewIds[18],
        (AppCompatTextView) viewIds[26], (AppCompatTextView) viewIds[17], (AppCompatTextView) viewIds[13],
        (AppCompatButton) viewIds[24], (AppCompatButton) viewIds[25], (AppCompatTextView) viewIds[2],
        (AppCompatImageView) viewIds[3], (AppCompatTextView) viewIds[4], (ConstraintLayout) viewIds[1],
        (AppCompatTextView) viewIds[21], (AppCompatTextView) viewIds[22], (AppCompatTextView) viewIds[19],
        (AppCompatTextView) viewIds[23], (View) viewIds[20], (AppCompatTextView) viewIds[15],
        (AppCompatButton) viewIds[16], (RelativeLayout) viewIds[14], (AppCompatTextView) viewIds[8],
        (AppCompatButton) viewIds[9], (RelativeLayout) viewIds[7], (AppCompatTextView) viewIds[11],
        (AppCompatButton) viewIds[12], (RelativeLayout) viewIds[10], (AppCompatButton) viewIds[27],
        (AppCompatTextView) viewIds[5]);
    // The root comes from slot 0; its tag is cleared after mapping, and setRootTag links this
    // binding to the root view.
    this.rootLayout = (ConstraintLayout) viewIds[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    // Called outside the lock; requestRebind schedules executeBindings, which later clears the
    // flag.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing happen in one locked step, so an invalidateAll cannot land between the
    // read and the reset.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
