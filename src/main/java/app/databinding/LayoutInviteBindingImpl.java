/*
 * Binds a ReferralViewModel to the invite layout. Five LiveData values are observed in slots 0 to
 * 4, each with its own dirty bit from 0x1 to 0x10, while 0x20 marks a new view model and 0x40 a
 * full invalidation. Observers and setViewModel only set bits and request a rebind.
 * executeBindings later takes and clears the bits, recomputes only the text and visibility groups
 * whose masks are hit, and writes them to the views. Seven ClickAdapter listeners, attached on
 * full invalidation, route taps through onItemClick to view model actions chosen by source id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.ReferralViewModel;

import at.dalvinix.R;

public class LayoutInviteBindingImpl extends LayoutInviteBinding implements ClickAdapter.Callback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views have ids but no bindings, so they take slots 13 to 19 of the 20-slot array; the
    // bound views fill slots 0 to 12.
    sViewsWithIds.put(R.id.icMedipack, 18);
    sViewsWithIds.put(R.id.icPowerBank, 17);
    sViewsWithIds.put(R.id.icPremium, 15);
    sViewsWithIds.put(R.id.icTShirt, 14);
    sViewsWithIds.put(R.id.invite_goodies_layout, 13);
    sViewsWithIds.put(R.id.lblGiftPercentage, 16);
    sViewsWithIds.put(R.id.txtShippig, 19);
  }
  /**
   * Bits: 0x1 totalCount, 0x2 currentCount, 0x4 isEmpty, 0x8 giftCount, 0x10 hasPrize (LiveData
   * slots 0 to 4), 0x20 viewModel, 0x40 full rebind; -1 sets them all so the first pass recomputes
   * everything.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener clickListener6;
  @Nullable
  private final android.view.View.OnClickListener clickListener2;
  @Nullable
  private final android.view.View.OnClickListener clickListener7;
  @Nullable
  private final android.view.View.OnClickListener clickListener3;
  @Nullable
  private final android.view.View.OnClickListener clickListener4;
  @Nullable
  private final android.view.View.OnClickListener clickListener5;
  @Nullable
  private final android.view.View.OnClickListener clickListener1;

  public LayoutInviteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LayoutInviteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 is the number of LiveData slots, one for each value read in executeBindings.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[19]
        );
    // Tags are cleared once mapBindings has located each view.
    this.textView4.setTag(null);
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.emailLabel.setTag(null);
    this.nameLabel.setTag(null);
    this.phoneLabel.setTag(null);
    this.addressLabel.setTag(null);
    this.descriptionLabel.setTag(null);
    this.cardLayout.setTag(null);
    this.referRowLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.bottomLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener6 = new ClickAdapter(this, 6);
    clickListener2 = new ClickAdapter(this, 2);
    clickListener7 = new ClickAdapter(this, 7);
    clickListener3 = new ClickAdapter(this, 3);
    clickListener4 = new ClickAdapter(this, 4);
    clickListener5 = new ClickAdapter(this, 5);
    clickListener1 = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x40 is needed for a full rebind because every mask in executeBindings includes it;
        // the bit also reattaches the click listeners.
        dirtyFlags = 0x40L;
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
    // Dispatches a LiveData change from the runtime to the handler for its slot; slots follow the
    // registration order in executeBindings, and an unknown slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeTotalCount((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeCurrentCount((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeIsEmpty((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeGiftCount((MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeHasPrize((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is what the runtime reports when a LiveData value changes; any other id leaves the
   * flags alone and returns false, so no rebind is requested.
   */
  private boolean onChangeTotalCount(MutableLiveData<Integer> TotalCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 reads getRefereeCount just as slot 0 does, so a referee count change can mark both 0x1
   * and 0x2.
   */
  private boolean onChangeCurrentCount(MutableLiveData<Integer> CurrentCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks only the isEmpty group, which drives the visibility of referRowLayout and footerLayout.
   */
  private boolean onChangeIsEmpty(MutableLiveData<Boolean> IsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * giftCount feeds three strings, so its bit 0x8 is in the masks for titleText, descriptionLabel
   * and the count labels.
   */
  private boolean onChangeGiftCount(MutableLiveData<Integer> GiftCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks only the visibility group for the prize-related labels.
   */
  private boolean onChangeHasPrize(MutableLiveData<Boolean> HasPrize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Source ids map to views as set in executeBindings: 1 addressLabel, 2 bottomLayout, 3
   * footerLayout, 4 referRowLayout, 5 cardLayout, 6 actionButton, 7 textView4. With a null model
   * the tap is not forwarded.
   */
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    switch (sourceId) {
      case 6: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.sendEmail();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showShirtDetail();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showTerms();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showPremiumDetail();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showPowerbankDetail();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showMedipackDetail();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel
        app.viewmodel.ReferralViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.inviteFriends();
        }
        break;
      }
    }
  }
  @Override
  public void setViewModel(@Nullable ReferralViewModel viewModel) {
    this.viewModel = viewModel;
    // 0x20 is in every recompute mask, so the next pass reads all five LiveData from the new model
    // and moves each slot's registration to them.
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once so the whole pass uses one model, even if setViewModel runs
    // meanwhile.
    ReferralViewModel viewModel = this.viewModel;
    int isEmptyVisibility;
    int hasPrizeVisibility;
    int hasPrizeVisibilityInvisible;
    int noPrizeVisibilityInvisible;
    String descriptionText;
    int noPrizeVisibility;
    String subtitleText;
    String countText;
    int notEmptyVisibility;

    // 0x7f covers all seven bits; when none is set, only default values remain and no view is
    // touched below.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x69 is full rebind, new model, giftCount or totalCount, which are the inputs of
        // countText.
        long totalCountDirty = dirtyFlags & 0x69L;
        Integer viewModelTotalCountGetValue;
        if (totalCountDirty != 0) {
            LiveData<Integer> viewModelTotalCount;
            if (viewModel != null) {
                // read viewModel.totalCount
                viewModelTotalCount = viewModel.getRefereeCount();
            } else {
                viewModelTotalCount = null;
            }
            // Moves slot 0's observer to this LiveData, or drops it when the model is null, so a
            // later value change sets 0x1.
            updateLiveDataRegistration(0, viewModelTotalCount);
            if (viewModelTotalCount != null) {
                // read viewModel.totalCount.getValue()
                viewModelTotalCountGetValue = viewModelTotalCount.getValue();
            } else {
                viewModelTotalCountGetValue = null;
            }
        } else {
            viewModelTotalCountGetValue = null;
        }
        // 0x6a is full rebind, new model, giftCount or currentCount, which are the inputs of the
        // subtitle.
        long currentCountDirty = dirtyFlags & 0x6aL;
        Integer viewModelCurrentCountGetValue;
        if (currentCountDirty != 0) {
            LiveData<Integer> viewModelCurrentCount;
            if (viewModel != null) {
                // read viewModel.currentCount
                viewModelCurrentCount = viewModel.getRefereeCount();
            } else {
                viewModelCurrentCount = null;
            }
            updateLiveDataRegistration(1, viewModelCurrentCount);
            if (viewModelCurrentCount != null) {
                // read viewModel.currentCount.getValue()
                viewModelCurrentCountGetValue = viewModelCurrentCount.getValue();
            } else {
                viewModelCurrentCountGetValue = null;
            }
        } else {
            viewModelCurrentCountGetValue = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            LiveData<Boolean> viewModelIsEmpty;
            if (viewModel != null) {
                // read viewModel.isEmpty
                viewModelIsEmpty = viewModel.getIsEmpty();
            } else {
                viewModelIsEmpty = null;
            }
            updateLiveDataRegistration(2, viewModelIsEmpty);
            // safeUnbox turns a null value into false, so a missing model or an unset LiveData
            // counts as not empty.
            boolean isEmpty = safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
            isEmptyVisibility = ViewVisibility.visibleOrGone(isEmpty);
            notEmptyVisibility = ViewVisibility.visibleOrGone(!isEmpty);
        } else {
            isEmptyVisibility = 0;
            notEmptyVisibility = 0;
        }
        // 0x6b is the union of the count, subtitle and description masks, so giftCount is read
        // whenever any of the three strings is rebuilt, and each string is rebuilt only under its
        // own mask. Example: if only 0x1 is set, giftCount is read again for countText while
        // descriptionText and subtitleText stay null and are not written.
        if ((dirtyFlags & 0x6bL) != 0) {
            LiveData<Integer> viewModelGiftCount;
            if (viewModel != null) {
                // read viewModel.giftCount
                viewModelGiftCount = viewModel.getMinRefereeCount();
            } else {
                viewModelGiftCount = null;
            }
            updateLiveDataRegistration(3, viewModelGiftCount);
            Integer viewModelGiftCountGetValue;
            if (viewModelGiftCount != null) {
                // read viewModel.giftCount.getValue()
                viewModelGiftCountGetValue = viewModelGiftCount.getValue();
            } else {
                viewModelGiftCountGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // This text is written to titleText below, formatted with the gift count alone; a
                // null count is passed on as null.
                descriptionText = titleText.getResources().getString(R.string.referral_description, viewModelGiftCountGetValue);
            } else {
                descriptionText = null;
            }
            if (currentCountDirty != 0) {
                // This text goes to descriptionLabel; its arguments are the gift count, then the
                // current referee count.
                subtitleText = descriptionLabel.getResources().getString(R.string.referral_subtitle, viewModelGiftCountGetValue, viewModelCurrentCountGetValue);
            } else {
                subtitleText = null;
            }
            // Example: a total of 3 and a gift count of 5 give "3 / 5"; a null value prints as
            // "null", so with no model the labels read "null / null".
            countText = totalCountDirty != 0 ? String.format("%1$s / %2$s", viewModelTotalCountGetValue, viewModelGiftCountGetValue) : null;
        } else {
            countText = null;
            subtitleText = null;
            descriptionText = null;
        }
        // 0x70 is full rebind, new model or hasPrize.
        if ((dirtyFlags & 0x70L) != 0) {
            LiveData<Boolean> viewModelHasPrize;
            if (viewModel != null) {
                // read viewModel.hasPrize
                viewModelHasPrize = viewModel.getGoodieSelectable();
            } else {
                viewModelHasPrize = null;
            }
            updateLiveDataRegistration(4, viewModelHasPrize);
            boolean hasPrize = safeUnbox(viewModelHasPrize != null ? viewModelHasPrize.getValue() : null);
            hasPrizeVisibility = ViewVisibility.visibleOrGone(hasPrize);
            boolean noPrize = !hasPrize;
            // hasPrize and its negation each give two values, from visibleOrGone and
            // visibleOrInvisible, for the five labels written under 0x70.
            hasPrizeVisibilityInvisible = ViewVisibility.visibleOrInvisible(hasPrize);
            noPrizeVisibility = ViewVisibility.visibleOrGone(noPrize);
            noPrizeVisibilityInvisible = ViewVisibility.visibleOrInvisible(noPrize);
        } else {
            hasPrizeVisibilityInvisible = 0;
            hasPrizeVisibility = 0;
            noPrizeVisibilityInvisible = 0;
            noPrizeVisibility = 0;
        }
    } else {
        // These are placeholders only; each apply block below is guarded by the same mask as the
        // block that computed its value, so they are never written.
        hasPrizeVisibilityInvisible = 0;
        notEmptyVisibility = 0;
        countText = null;
        hasPrizeVisibility = 0;
        noPrizeVisibilityInvisible = 0;
        subtitleText = null;
        isEmptyVisibility = 0;
        noPrizeVisibility = 0;
        descriptionText = null;
    }
    // Listeners are attached only on a full rebind because they never change; a new view model is
    // picked up in onItemClick, which reads the field at tap time.
    if ((dirtyFlags & 0x40L) != 0) {
        this.textView4.setOnClickListener(clickListener7);
        this.actionButton.setOnClickListener(clickListener6);
        this.addressLabel.setOnClickListener(clickListener1);
        this.cardLayout.setOnClickListener(clickListener5);
        this.referRowLayout.setOnClickListener(clickListener4);
        this.footerLayout.setOnClickListener(clickListener3);
        this.bottomLayout.setOnClickListener(clickListener2);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, descriptionText);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        // titleText and emailLabel follow noPrize, while nameLabel, phoneLabel and addressLabel
        // follow hasPrize.
        this.titleText.setVisibility(noPrizeVisibility);
        this.emailLabel.setVisibility(noPrizeVisibilityInvisible);
        this.nameLabel.setVisibility(hasPrizeVisibilityInvisible);
        this.phoneLabel.setVisibility(hasPrizeVisibility);
        this.addressLabel.setVisibility(hasPrizeVisibility);
    }
    if ((dirtyFlags & 0x69L) != 0) {
        // Both labels show the same count string.
        TextViewBindingAdapter.setText(this.emailLabel, countText);
        TextViewBindingAdapter.setText(this.nameLabel, countText);
    }
    if ((dirtyFlags & 0x6aL) != 0) {
        TextViewBindingAdapter.setText(this.descriptionLabel, subtitleText);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // referRowLayout follows isEmpty and footerLayout follows its negation.
        this.referRowLayout.setVisibility(isEmptyVisibility);
        this.footerLayout.setVisibility(notEmptyVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((ReferralViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
