/*
 * Binds NotificationSettingsViewModel2 to a menu of seven SubMenuButton rows, one per notification
 * category. executeBindings reads the model's notificationSettings LiveData and the
 * NotificationSettingsModel it holds. It sets each row's text from
 * NotificationMediumLabels.mediumLabel and its visibility from whether the category's medium
 * differs from NotificationMedium.NONE. A LiveData change, a model object change, a new view model
 * or a full invalidate each set a bit in mDirtyFlags, and any of them refreshes all seven rows
 * together. Taps go through seven ClickAdapter instances to onItemClick, which passes the
 * category's string resource to openNotificationSetting.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;
import at.dalvinix.model.NotificationMedium;
import at.dalvinix.model.NotificationSettingsModel;

import app.generated.callback.ClickAdapter;
import app.format.NotificationMediumLabels;
import app.format.ViewVisibility;
import app.viewmodel.NotificationSettingsViewModel2;

/**
 * Implements ClickAdapter.Callback so the seven row listeners can report taps by source id.
 */
public class LayoutNotificationSettingsBindingImpl extends LayoutNotificationSettingsBinding implements ClickAdapter.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.notification_settings_marketing_title, 8);
        viewsWithIds.put(R.id.notification_settings_general_title, 9);
        viewsWithIds.put(R.id.placeholder, 10);
    }
    /**
     * Bits: 0x1 notificationSettings LiveData changed (slot 0), 0x2 model object changed (slot 1),
     * 0x4 view model replaced, 0x8 full invalidate. Every view update tests 0xf except the
     * listener setup, which tests 0x8 alone. The initial -1 keeps everything dirty until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener referralDoneClickListener;
    private final android.view.View.OnClickListener friendRequestAcceptedClickListener;
    private final android.view.View.OnClickListener offersAndDiscountsClickListener;
    private final android.view.View.OnClickListener friendRequestGetClickListener;
    private final android.view.View.OnClickListener newsletterClickListener;
    private final android.view.View.OnClickListener tripStatisticClickListener;
    private final android.view.View.OnClickListener systemClickListener;

    public LayoutNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 11 views from the inflated tree into the array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private LayoutNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for the LiveData and 1 for the model. Array slots
        // map to buttonOne 5, buttonTwo 6, buttonThree 2, buttonFour 1, buttonFive 4, buttonSix 7
        // and buttonSeven 3, so button numbers differ from slot numbers.
        super(bindingComponent, root, 2
            , (at.dalvinix.ui.view.SubMenuButton) bindings[5]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[2]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[1]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[4]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[7]
            , (at.dalvinix.ui.view.SubMenuButton) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root and the seven buttons.
        this.rootLayout.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.buttonFive.setTag(null);
        this.buttonSix.setTag(null);
        this.buttonSeven.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // listeners
        this.referralDoneClickListener = new ClickAdapter(this, 4);
        this.friendRequestAcceptedClickListener = new ClickAdapter(this, 5);
        this.offersAndDiscountsClickListener = new ClickAdapter(this, 1);
        this.friendRequestGetClickListener = new ClickAdapter(this, 6);
        this.newsletterClickListener = new ClickAdapter(this, 2);
        this.tripStatisticClickListener = new ClickAdapter(this, 3);
        this.systemClickListener = new ClickAdapter(this, 7);
        // Requests the first bind with the full-invalidate bit, which is also the bit that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x8 alone satisfies both the
                // 0xf and the 0x8 checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is left, read under the lock shared with every writer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingsViewModel2 viewModel) {
        // Bit 0x4 falls inside 0xf, so a new model re-reads the settings and refreshes all rows.
        // It does not rebind the listeners, which read this.viewModel only when tapped.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the notificationSettings LiveData and slot 1 the NotificationSettingsModel,
        // both registered in executeBindings. Any other slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((androidx.lifecycle.MutableLiveData<NotificationSettingsModel>) object, fieldId);
            case 1 :
                return onSettingsModelChanged((NotificationSettingsModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(androidx.lifecycle.MutableLiveData<NotificationSettingsModel> ViewModel, int fieldId) {
        // A LiveData change arrives with field id 0; returning true lets ViewDataBinding schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingsModelChanged(NotificationSettingsModel SettingsModel, int fieldId) {
        // Only field id 0 marks the model dirty; a change reported with any other field id returns
        // false and the rows stay as they are. Every row depends on 0xf, so a change to one
        // property still refreshes all seven.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during the update set new bits
        // and produce another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationSettingsViewModel2 viewModel = this.viewModel;
        // The media stay null when the view model, the LiveData or its value is missing. The label
        // and visibility defaults are always overwritten before use, because the computing block
        // and the view updates test the same mask.
        int viewModelNotificationFriendRequestGetVisible = 0;
        NotificationMedium settingsModelTourStatistic = null;
        int viewModelNotificationSystemNotificationVisible = 0;
        NotificationMedium settingsModelFriendRequestGetMedium = null;
        int viewModelNotificationOffersAndDiscountsVisible = 0;
        NotificationMedium settingsModelFriendRequestAcceptedMedium = null;
        java.lang.String viewModelNotificationNewsletterStringSettingsLabel = null;
        int viewModelNotificationNewsletterVisible = 0;
        NotificationMedium settingsModelFriendRequestAccepted = null;
        NotificationMedium settingsModelTourStatisticMedium = null;
        java.lang.String viewModelNotificationSystemNotificationStringSettingsLabel = null;
        NotificationMedium settingsModelReferralDoneMedium = null;
        NotificationMedium settingsModelReferralDone = null;
        NotificationMedium settingsModelNewsletterMedium = null;
        NotificationMedium settingsModelFriendRequestGet = null;
        NotificationMedium settingsModelSystemNotification = null;
        NotificationMedium settingsModelOffersAndDiscounts = null;
        int viewModelNotificationReferralDoneVisible = 0;
        java.lang.String viewModelNotificationTripStatisticStringSettingsLabel = null;
        androidx.lifecycle.LiveData<NotificationSettingsModel> viewModelNotificationSettings = null;
        NotificationSettingsModel settingsModel = null;
        NotificationMedium settingsModelOffersAndDiscountsMedium = null;
        int viewModelNotificationFriendRequestAcceptedVisible = 0;
        java.lang.String viewModelNotificationOffersAndDiscountsStringSettingsLabel = null;
        NotificationMedium settingsModelNewsletter = null;
        java.lang.String viewModelNotificationFriendRequestAcceptedStringSettingsLabel = null;
        NotificationMedium settingsModelSystemNotificationMedium = null;
        int viewModelNotificationTripStatisticVisible = 0;
        java.lang.String viewModelNotificationReferralDoneStringSettingsLabel = null;
        java.lang.String viewModelNotificationFriendRequestGetStringSettingsLabel = null;

        // All four bits share mask 0xf, so there is no per-category refresh: a model property
        // change and a new view model take the same path.
        if ((dirtyFlags & 0xfL) != 0) {


                // A null view model leaves the LiveData null, and the registration call below then
                // clears slot 0.
                if (viewModel != null) {
                    // read viewModel.notificationSettings
                    viewModelNotificationSettings = viewModel.getNotificationSettings();
                }
            // Registering slot 0 before reading the value keeps the observer on whichever LiveData
            // the current model returns.
            updateLiveDataRegistration(0, viewModelNotificationSettings);


            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelNotificationSettings != null) {
                    // read viewModel.notificationSettings.getValue()
                    settingsModel = viewModelNotificationSettings.getValue();
                }
            }
            // The model itself is observed in slot 1, so its property notifications reach
            // onSettingsModelChanged. Passing null when no value is present drops the previous
            // model's observer.
            updateRegistration(1, settingsModel);


            if ((dirtyFlags & 0xfL) != 0) {
                // Each category has two media: the plain one feeds the label, and the one ending
                // in Medium decides visibility.
                if (settingsModel != null) {
                    // read viewModel.notificationSettings.getValue().tourStatistic
                    settingsModelTourStatistic = settingsModel.getTourStatistic();
                    // read viewModel.notificationSettings.getValue().friendRequestGetMedium
                    settingsModelFriendRequestGetMedium = settingsModel.getFriendRequestGetMedium();
                    // read viewModel.notificationSettings.getValue().friendRequestAcceptedMedium
                    settingsModelFriendRequestAcceptedMedium = settingsModel.getFriendRequestAcceptedMedium();
                    // read viewModel.notificationSettings.getValue().friendRequestAccepted
                    settingsModelFriendRequestAccepted = settingsModel.getFriendRequestAccepted();
                    // read viewModel.notificationSettings.getValue().tourStatisticMedium
                    settingsModelTourStatisticMedium = settingsModel.getTourStatisticMedium();
                    // read viewModel.notificationSettings.getValue().referralDoneMedium
                    settingsModelReferralDoneMedium = settingsModel.getReferralDoneMedium();
                    // read viewModel.notificationSettings.getValue().referralDone
                    settingsModelReferralDone = settingsModel.getReferralDone();
                    // read viewModel.notificationSettings.getValue().newsletterMedium
                    settingsModelNewsletterMedium = settingsModel.getNewsletterMedium();
                    // read viewModel.notificationSettings.getValue().friendRequestGet
                    settingsModelFriendRequestGet = settingsModel.getFriendRequestGet();
                    // read viewModel.notificationSettings.getValue().systemNotification
                    settingsModelSystemNotification = settingsModel.getSystemNotification();
                    // read viewModel.notificationSettings.getValue().offersAndDiscounts
                    settingsModelOffersAndDiscounts = settingsModel.getOffersAndDiscounts();
                    // read viewModel.notificationSettings.getValue().newsletter
                    settingsModelNewsletter = settingsModel.getNewsletter();
                    // read viewModel.notificationSettings.getValue().offersAndDiscountsMedium
                    settingsModelOffersAndDiscountsMedium = settingsModel.getOffersAndDiscountsMedium();
                    // read viewModel.notificationSettings.getValue().systemNotificationMedium
                    settingsModelSystemNotificationMedium = settingsModel.getSystemNotificationMedium();
                }
            }

            // Example: if friendRequestGetMedium is NotificationMedium.NONE, buttonTwo gets
            // visibleOrGone(false). Any other value, including null when there is no model, gives
            // visibleOrGone(true), so rows get the true result while settings are still missing.
            // Labels are resolved with the root view's context.
            if ((dirtyFlags & 0xfL) != 0) {

                    // read label of viewModel.notificationSettings.getValue().tourStatistic
                viewModelNotificationTripStatisticStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelTourStatistic);
                    // read (viewModel.notificationSettings.getValue().friendRequestGetMedium) != (NotificationMedium.NONE)
                viewModelNotificationFriendRequestGetVisible = ViewVisibility.visibleOrGone(settingsModelFriendRequestGetMedium != NotificationMedium.NONE);
                    // read (viewModel.notificationSettings.getValue().friendRequestAcceptedMedium) != (NotificationMedium.NONE)
                viewModelNotificationFriendRequestAcceptedVisible = ViewVisibility.visibleOrGone(settingsModelFriendRequestAcceptedMedium != NotificationMedium.NONE);
                    // read label of viewModel.notificationSettings.getValue().friendRequestAccepted
                viewModelNotificationFriendRequestAcceptedStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelFriendRequestAccepted);
                    // read (viewModel.notificationSettings.getValue().tourStatisticMedium) != (NotificationMedium.NONE)
                viewModelNotificationTripStatisticVisible = ViewVisibility.visibleOrGone(settingsModelTourStatisticMedium != NotificationMedium.NONE);
                    // read (viewModel.notificationSettings.getValue().referralDoneMedium) != (NotificationMedium.NONE)
                viewModelNotificationReferralDoneVisible = ViewVisibility.visibleOrGone(settingsModelReferralDoneMedium != NotificationMedium.NONE);
                    // read label of viewModel.notificationSettings.getValue().referralDone
                viewModelNotificationReferralDoneStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelReferralDone);
                    // read (viewModel.notificationSettings.getValue().newsletterMedium) != (NotificationMedium.NONE)
                viewModelNotificationNewsletterVisible = ViewVisibility.visibleOrGone(settingsModelNewsletterMedium != NotificationMedium.NONE);
                    // read label of viewModel.notificationSettings.getValue().friendRequestGet
                viewModelNotificationFriendRequestGetStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelFriendRequestGet);
                    // read label of viewModel.notificationSettings.getValue().systemNotification
                viewModelNotificationSystemNotificationStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelSystemNotification);
                    // read label of viewModel.notificationSettings.getValue().offersAndDiscounts
                viewModelNotificationOffersAndDiscountsStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelOffersAndDiscounts);
                    // read label of viewModel.notificationSettings.getValue().newsletter
                viewModelNotificationNewsletterStringSettingsLabel = NotificationMediumLabels.mediumLabel(getRoot().getContext(), settingsModelNewsletter);
                    // read (viewModel.notificationSettings.getValue().offersAndDiscountsMedium) != (NotificationMedium.NONE)
                viewModelNotificationOffersAndDiscountsVisible = ViewVisibility.visibleOrGone(settingsModelOffersAndDiscountsMedium != NotificationMedium.NONE);
                    // read (viewModel.notificationSettings.getValue().systemNotificationMedium) != (NotificationMedium.NONE)
                viewModelNotificationSystemNotificationVisible = ViewVisibility.visibleOrGone(settingsModelSystemNotificationMedium != NotificationMedium.NONE);
            }
        }
        // All seven rows are written together on any dirty bit, text first and visibility second.
        // The category pairs are buttonOne friend request accepted, buttonTwo friend request get,
        // buttonThree newsletter, buttonFour offers and discounts, buttonFive referral done,
        // buttonSix system notification and buttonSeven tour statistic.
        if ((dirtyFlags & 0xfL) != 0) {

            this.buttonOne.setMenuText(viewModelNotificationFriendRequestAcceptedStringSettingsLabel);
            this.buttonOne.setVisibility(viewModelNotificationFriendRequestAcceptedVisible);
            this.buttonTwo.setMenuText(viewModelNotificationFriendRequestGetStringSettingsLabel);
            this.buttonTwo.setVisibility(viewModelNotificationFriendRequestGetVisible);
            this.buttonThree.setMenuText(viewModelNotificationNewsletterStringSettingsLabel);
            this.buttonThree.setVisibility(viewModelNotificationNewsletterVisible);
            this.buttonFour.setMenuText(viewModelNotificationOffersAndDiscountsStringSettingsLabel);
            this.buttonFour.setVisibility(viewModelNotificationOffersAndDiscountsVisible);
            this.buttonFive.setMenuText(viewModelNotificationReferralDoneStringSettingsLabel);
            this.buttonFive.setVisibility(viewModelNotificationReferralDoneVisible);
            this.buttonSix.setMenuText(viewModelNotificationSystemNotificationStringSettingsLabel);
            this.buttonSix.setVisibility(viewModelNotificationSystemNotificationVisible);
            this.buttonSeven.setMenuText(viewModelNotificationTripStatisticStringSettingsLabel);
            this.buttonSeven.setVisibility(viewModelNotificationTripStatisticVisible);
        }
        // Listeners attach only on a full invalidate. They stay in place across view model changes
        // because onItemClick looks the model up at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each button gets the listener whose source id matches its category in onItemClick.
            this.buttonOne.setOnClickListener(friendRequestAcceptedClickListener);
            this.buttonTwo.setOnClickListener(friendRequestGetClickListener);
            this.buttonThree.setOnClickListener(newsletterClickListener);
            this.buttonFour.setOnClickListener(offersAndDiscountsClickListener);
            this.buttonFive.setOnClickListener(referralDoneClickListener);
            this.buttonSix.setOnClickListener(systemClickListener);
            this.buttonSeven.setOnClickListener(tripStatisticClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the tap happens; if none is set, the tap does nothing.
        NotificationSettingsViewModel2 viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each source id selects a row and its string resource, read through that row's own
        // Resources and handed to openNotificationSetting. Ids outside 1 to 7 fall through the
        // switch without effect.
        switch(sourceId) {
            // Source 4 is buttonFive, the referral done row.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonFive.getResources().getString(R.string.notificationsettings_referraldone))
                    viewModel.openNotificationSetting(buttonFive.getResources().getString(R.string.notificationsettings_referraldone));
                }
                break;
            }
            // Source 5 is buttonOne, the friend request accepted row.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonOne.getResources().getString(R.string.notificationsettings_friendrequestaccepted))
                    viewModel.openNotificationSetting(buttonOne.getResources().getString(R.string.notificationsettings_friendrequestaccepted));
                }
                break;
            }
            // Source 1 is buttonFour, the offers and discounts row.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonFour.getResources().getString(R.string.notificationsettings_offersanddiscounts))
                    viewModel.openNotificationSetting(buttonFour.getResources().getString(R.string.notificationsettings_offersanddiscounts));
                }
                break;
            }
            // Source 6 is buttonTwo, the friend request get row.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonTwo.getResources().getString(R.string.notificationsettings_friendrequestget))
                    viewModel.openNotificationSetting(buttonTwo.getResources().getString(R.string.notificationsettings_friendrequestget));
                }
                break;
            }
            // Source 2 is buttonThree, the newsletter row.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonThree.getResources().getString(R.string.notificationsettings_newsletter))
                    viewModel.openNotificationSetting(buttonThree.getResources().getString(R.string.notificationsettings_newsletter));
                }
                break;
            }
            // Source 7 is buttonSix, the system notification row.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonSix.getResources().getString(R.string.notificationsettings_system))
                    viewModel.openNotificationSetting(buttonSix.getResources().getString(R.string.notificationsettings_system));
                }
                break;
            }
            // Source 3 is buttonSeven, whose resource string is the trip statistic one.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    // viewModel.openNotificationSetting(buttonSeven.getResources().getString(R.string.notificationsettings_tripstatistic))
                    viewModel.openNotificationSetting(buttonSeven.getResources().getString(R.string.notificationsettings_tripstatistic));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel variable id and returns false for any other, leaving the
        // binding unchanged.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((NotificationSettingsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
