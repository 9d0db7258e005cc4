/*
 * Binds a NotificationSettingsViewModel to the notification-setting card. Two switches show and
 * edit the mail and push switch states, and each switch's visibility follows a mail or push
 * enabled flag. A register-hint card's visibility comes from the initial medium state combined
 * with the mail enabled flag. Observed LiveData and setViewModel set bits in dirtyFlags;
 * executeBindings later snapshots and clears those bits and updates only the views whose masks
 * match. User toggles flow back through the two InverseBindingListeners into the view model's
 * MutableLiveData, and a tap on the hint layout calls onRegisterClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SettingSwitchBindingKt;
import app.format.ViewVisibility;
import app.generated.callback.ClickAdapter;
import app.viewmodel.NotificationSettingsViewModel;
import at.dalvinix.R;
import at.dalvinix.ui.view.SettingSwitch;

import com.google.android.material.textview.MaterialTextView;

public class LayoutNotificationSettingBindingImpl extends LayoutNotificationSettingBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Lets mapBindings place the views it finds by id at fixed slots 5 to 9 of the array that the
     * private constructor casts from.
     */
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout hintLayout;
    private final View.OnClickListener clickListener;
    /**
     * Inverse binding for firstSwitch: it reads the switch's current state and writes it into the
     * view model's mail switch LiveData. It does nothing when the view model or that LiveData is
     * null.
     */
    private InverseBindingListener pagerSwitchListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutNotificationSettingBindingImpl.this.firstSwitch);
                    MutableLiveData<Boolean> mailSwitchState = null;
                    NotificationSettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.getMailSwitchState()
                    if (viewModel != null) {
                        viewModelJavaLangObjectNull = true;
                        mailSwitchState = viewModel.getMailSwitchState();
                    }

                    // The flag is set exactly when viewModel is non-null, so the write needs both
                    // a view model and a non-null LiveData.
                    if (viewModelJavaLangObjectNull) {
                        if (mailSwitchState != null) {
                            mailSwitchState.setValue(switchState);
                        }
                    }
                }
            };
    /**
     * Works like the firstSwitch listener, but mirrors secondSwitch into the push switch LiveData.
     */
    private InverseBindingListener dataSwitchListener =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    Boolean switchState = SettingSwitchBindingKt.getSwitchState(LayoutNotificationSettingBindingImpl.this.secondSwitch);
                    MutableLiveData<Boolean> pushSwitchState = null;
                    NotificationSettingsViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.getPushSwitchState()
                    if (viewModel != null) {
                        viewModelJavaLangObjectNull = true;
                        pushSwitchState = viewModel.getPushSwitchState();
                    }

                    if (viewModelJavaLangObjectNull) {
                        if (pushSwitchState != null) {
                            pushSwitchState.setValue(switchState);
                        }
                    }
                }
            };
    /**
     * Pending-update bits: 0x1 initial medium state, 0x2 push enabled, 0x4 mail enabled for the
     * hint, 0x8 mail switch, 0x10 push switch, 0x20 mail enabled for visibility, 0x40 view model
     * replaced, 0x80 full invalidate. Bits 0x100 and 0x200 exist only in executeBindings' local
     * copy. Starting at -1 keeps everything dirty until the constructor's invalidateAll resets the
     * field to 0x80.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.notification_Setting_register_hint_icon, 5);
        viewIdMap.put(R.id.notification_setting_register_hint_title, 6);
        viewIdMap.put(R.id.notification_setting_register_hint_description, 7);
        viewIdMap.put(R.id.notification_setting_register_hint_action, 8);
        viewIdMap.put(R.id.notification_setting_title, 9);
    }

    public LayoutNotificationSettingBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 10 views, using viewIdMap for the views
        // it finds by id.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private LayoutNotificationSettingBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots (0 to 5) used by updateLiveDataRegistration. Array
        // slots 4, 3 and 1 become firstSwitch, secondSwitch and card.
        super(
                bindingComponent,
                root,
                6,
                (SettingSwitch) bindings[4],
                (SettingSwitch) bindings[3],
                (CardView) bindings[1],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[7],
                (AppCompatImageView) bindings[5],
                (MaterialTextView) bindings[6],
                (AppCompatTextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintLayout = (ConstraintLayout) bindings[2];
        this.hintLayout.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickAdapter(this, 1);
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
            // The flags are assigned, not ORed. 0x80 is part of every mask that executeBindings
            // tests against the incoming flags, so this one bit refreshes every view and
            // reattaches the listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls in executeBindings: 0 initial medium
        // state, 1 push enabled, 2 mail enabled for the hint, 3 mail switch, 4 push switch, 5 mail
        // enabled for visibility. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return getInitialMediumState((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return getPushEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return getMailEnabled((LiveData<Boolean>) object, fieldId);
            case 3:
                return getMailSwitchState((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return getPushSwitchState((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return getMailVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean getInitialMediumState(MutableLiveData<Boolean> object, int fieldId) {
        // Only field id 0 marks the slot's bit, and returning true makes ViewDataBinding request a
        // rebind. The other handlers follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean getPushEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 belongs to hint mask 0xc5, so a mail enabled change on slot 2 re-evaluates the hint
     * card, not firstSwitch's visibility.
     */
    private boolean getMailEnabled(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean getMailSwitchState(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean getPushSwitchState(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Apart from 0xff, bit 0x20 falls only in mask 0xe0, so it refreshes firstSwitch's visibility
     * alone.
     */
    private boolean getMailVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // mViewModel is read at tap time, so a model set after binding still receives the click.
        // With no model, the tap is dropped.
        NotificationSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRegisterClicked();
        }
    }

    @Override
    public void setViewModel(NotificationSettingsViewModel ViewModel) {
        // Bit 0x40 is in every field mask, so a new model re-reads the LiveData and re-registers
        // the slots. The listener setup guarded by 0x80 is skipped.
        mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits and lead to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationSettingsViewModel viewModel = mViewModel;
        boolean mailEnabled = true;
        boolean showRegisterHint;
        int pushVisibility;
        Boolean mailSwitchState;
        Boolean pushSwitchState;
        int mailVisibility;
        // When no field bit is set, every value takes its default and none of the guarded view
        // updates below run, because 0x100 and 0x200 can only be set inside this block.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Hint mask 0xc5 covers initial medium state (0x1), mail enabled for the hint (0x4), a
            // new model (0x40) and a full invalidate (0x80).
            long hintFlags = dirtyFlags & 0xc5L;
            if (hintFlags != 0L) {
                LiveData<Boolean> showHintData;
                if (viewModel != null) {
                    showHintData = viewModel.getInitialMediumState();
                } else {
                    showHintData = null;
                }
                // Registering before reading moves the slot 0 observer to the current LiveData, or
                // drops it when the LiveData is null; safeUnbox then turns a missing value into
                // false.
                updateLiveDataRegistration(0, showHintData);
                showRegisterHint = ViewDataBinding.safeUnbox(showHintData != null ? showHintData.getValue() : null);
                // the hint card also depends on the mail setting, which is only observed while the hint is shown
                if (hintFlags != 0L) {
                    if (showRegisterHint) {
                        // Example: an initial medium state of true sets 0x200, so the block below
                        // reads mail enabled. False or null sets 0x100 instead, and the mail flag
                        // is not read.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                showRegisterHint = false;
            }
            // Push visibility uses mask 0xc2, which adds 0x2 from slot 1. A null LiveData or null
            // value goes through visibleOrGone(false).
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<Boolean> pushEnabledData;
                if (viewModel != null) {
                    pushEnabledData = viewModel.getPushEnabled();
                } else {
                    pushEnabledData = null;
                }
                updateLiveDataRegistration(1, pushEnabledData);
                pushVisibility = ViewVisibility.visibleOrGone(
                        ViewDataBinding.safeUnbox(pushEnabledData != null ? pushEnabledData.getValue() : null));
            } else {
                pushVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Boolean> mailSwitchData;
                if (viewModel != null) {
                    mailSwitchData = viewModel.getMailSwitchState();
                } else {
                    mailSwitchData = null;
                }
                updateLiveDataRegistration(3, mailSwitchData);
                if (mailSwitchData != null) {
                    mailSwitchState = mailSwitchData.getValue();
                } else {
                    mailSwitchState = null;
                }
            } else {
                mailSwitchState = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Boolean> pushSwitchData;
                if (viewModel != null) {
                    pushSwitchData = viewModel.getPushSwitchState();
                } else {
                    pushSwitchData = null;
                }
                updateLiveDataRegistration(4, pushSwitchData);
                if (pushSwitchData != null) {
                    pushSwitchState = pushSwitchData.getValue();
                } else {
                    pushSwitchState = null;
                }
            } else {
                pushSwitchState = null;
            }
            // Mail enabled is registered again in slot 5 for firstSwitch's visibility, separately
            // from the hint path in slot 2.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Boolean> mailEnabledData;
                if (viewModel != null) {
                    mailEnabledData = viewModel.getMailEnabled();
                } else {
                    mailEnabledData = null;
                }
                updateLiveDataRegistration(5, mailEnabledData);
                mailVisibility = ViewVisibility.visibleOrGone(
                        ViewDataBinding.safeUnbox(mailEnabledData != null ? mailEnabledData.getValue() : null));
            } else {
                mailVisibility = 0;
            }
        } else {
            mailSwitchState = null;
            pushSwitchState = null;
            pushVisibility = 0;
            showRegisterHint = false;
            mailVisibility = 0;
        }
        // 0x200 is set only above when the hint flag was true, and this is the only place slot 2
        // is registered. mailEnabled stays true unless the value is false or absent.
        if ((dirtyFlags & 0x200L) != 0L) {
            LiveData<Boolean> mailEnabledData;
            if (viewModel != null) {
                mailEnabledData = viewModel.getMailEnabled();
            } else {
                mailEnabledData = null;
            }
            updateLiveDataRegistration(2, mailEnabledData);
            if (!ViewDataBinding.safeUnbox(mailEnabledData != null ? mailEnabledData.getValue() : null)) {
                mailEnabled = false;
            }
        } else {
            mailEnabled = false;
        }
        long cardFlags = dirtyFlags & 0xc5L;
        // Example: initial medium state true and mail enabled true give visibleOrGone(true); if
        // either is false or null, the result is visibleOrGone(false). The 0 fallback never
        // reaches the card, because the card is updated only when cardFlags is nonzero.
        int cardVisibility = cardFlags != 0L
                ? ViewVisibility.visibleOrGone(showRegisterHint ? mailEnabled : false) : 0;
        // Listeners are attached only on a full invalidate, which the constructor triggers. A
        // later setViewModel does not reattach them, since they read mViewModel when an event
        // occurs.
        if ((dirtyFlags & 0x80L) != 0L) {
            hintLayout.setOnClickListener(clickListener);
            SettingSwitchBindingKt.setSwitchStatusListener(firstSwitch, pagerSwitchListener);
            SettingSwitchBindingKt.setSwitchStatusListener(secondSwitch, dataSwitchListener);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            SettingSwitchBindingKt.setSwitchState(firstSwitch, mailSwitchState);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            firstSwitch.setVisibility(mailVisibility);
        }
        if ((0xd0L & dirtyFlags) != 0L) {
            SettingSwitchBindingKt.setSwitchState(secondSwitch, pushSwitchState);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            secondSwitch.setVisibility(pushVisibility);
        }
        if (cardFlags != 0L) {
            card.setVisibility(cardVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
