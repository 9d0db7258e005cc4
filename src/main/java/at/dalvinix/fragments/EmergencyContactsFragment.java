/*
 * Shows the stored emergency configuration as a table of contact rows and lets the user add
 * contacts from a picker, switch each one on or off, delete them by swiping, and turn the
 * emergency call alert on or off. onCreateView loads the config and copies its contact list into
 * `contacts`, so it must run before any handler that reads either field. Rows carry their contact
 * model as the view tag, and later lookups find rows through that tag. Activating a second contact
 * or the call alert without premium opens the purchase screen, and onActivityResult settles
 * `pendingContact` when it returns. uploadAndSaveContacts writes the list back, saves it locally,
 * uploads it, then finishes the activity or offers a retry.
 */
package at.dalvinix.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import at.dalvinix.R;
import at.dalvinix.activities.PurchaseActivity;
import at.dalvinix.activities.SettingsActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.helpers.SwipeDeleteListener;
import at.dalvinix.model.EmergencyConfigModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.servicelayer.impl.LoginPromptService;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import analytics.AnalyticsParams;
import analytics.AnalyticsTracker;
import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import app.service.EmergencyConfigService;
import app.service.UserProfileService;
import auth.AuthenticationService;
import shared.core.analytics.AnalyticsCategory;

public class EmergencyContactsFragment extends Fragment {
    private static final Logger logger = LoggerFactory.getLogger(EmergencyContactsFragment.class);

    @BindView(R.id.listContactPersons)
    TableLayout lstContacts;

    @BindView(R.id.layoutEmptyState)
    RelativeLayout layoutEmptyState;

    @BindView(R.id.layoutPremiumBuyHint)
    RelativeLayout layoutPremiumBuyHint;

    @BindView(R.id.btnAddContactPerson)
    FloatingActionButton btnAddContactPerson;

    @BindView(R.id.swtActivateEmergencyCenter)
    SwitchCompat swtActivateEmergencyCenter;

    @BindView(R.id.layoutActivateEmergencyCentre)
    RelativeLayout layoutActivateEmergencyCentre;

    @BindView(R.id.activateEmergencyCenterDescription)
    TextView lblActivateEmergencyCenterDescription;

    @BindView(R.id.prgStoreEmergencyContacts)
    ProgressBar prgSaveEmergencyContacts;

    @Inject
    Tracker tracker;
    @Inject
    UserProfileService premiumService;
    @Inject
    AuthenticationService accountService;
    @Inject
    FirebaseHelper eventLogger;
    @Inject
    EmergencyConfigService configService;
    @Inject
    LoginPromptService loginPromptState;
    @Inject
    EmergencyConfigSyncService cloudSyncService;
    /**
     * Working copy that adds, toggles and swipes change; it goes back into emergencyConfig only in
     * uploadAndSaveContacts.
     */
    private List<EmergencyContactModel> contacts;
    /**
     * Set in onCreateView and stays null when the service returns no config.
     */
    private EmergencyConfigModel emergencyConfig;
    /**
     * Non-null only while a retry dialog is on screen; showRetryDialog checks it so that two
     * dialogs are not stacked.
     */
    private AlertDialog errorDialog;
    /**
     * saves the last set of contacts, to provide it in case no saving is possible
     */
    private List<EmergencyContactModel> previousContacts;
    /**
     * Contact whose switch turned on while the purchase screen is open; onActivityResult activates
     * or reverts it, then clears this field.
     */
    private EmergencyContactModel pendingContact;

    private ConfirmDialogFragment requestAccountFragment;

    public EmergencyContactsFragment() {
        // Required empty public constructor
        AnalyticsApp.getAppComponent().inject(this);
    }

    private void finishToSettings() {
        if (getActivity() == null)
            return;

        // A task-root activity has nothing below it to return to, so the settings screen is
        // started first and becomes the screen the user sees after the finish.
        if (getActivity().isTaskRoot()) {
            final Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
        }

        getActivity().finish();
    }

    private void showAddContactDialog() {
        try {
            final EmergencyContactBottomSheetDialogFragment bsdFragment = EmergencyContactBottomSheetDialogFragment.newInstance(new EmergencyContactBottomSheetDialogFragment.ContactSelectionListener() {
                @Override
                public void onContactSelected(EmergencyContactModel selectedContact) {
                    // Closing the picker without choosing delivers null, which adds nothing.
                    if (selectedContact == null)
                        return;

                    addContact(selectedContact);
                }
            });
            bsdFragment.show(getFragmentManager(), bsdFragment.getTag());
        } catch (Exception ex) {
            logger.error("Error on open add contact dialog!", ex);
        }
    }

    /**
     * Builds a new list on each call from the current working copy, so the count already includes
     * a contact added or toggled moments before.
     */
    private List<EmergencyContactModel> getActiveContacts() {
        List<EmergencyContactModel> list = new ArrayList<EmergencyContactModel>();
        for (EmergencyContactModel contact : contacts) {
            if (contact.getIsActive())
                list.add(contact);
        }

        return list;
    }

    private void checkContactsPermission() {
        // With the permission the picker opens at once; otherwise the request uses code 2, and
        // onRequestPermissionsResult opens the picker when it is granted.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showAddContactDialog();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
            } else {
                logger.warn("Doesn't have GET_ACCOUNTS permission.");
            }
        }
    }

    private void showRequestAccountDialog() {
        requestAccountFragment = new ConfirmDialogFragment();
        requestAccountFragment.show(getFragmentManager(), "fragment_requestaccount");
    }

    /**
     * The progress bar stays visible until the server task reports success or failure.
     */
    private void uploadAndSave() {
        prgSaveEmergencyContacts.setVisibility(View.VISIBLE);

        try {
            cloudSyncService.saveToServer(emergencyConfig)
                              .addOnSuccessListener(new OnSuccessListener<kotlin.Unit>() {
                                  @Override
                                  public void onSuccess(kotlin.Unit result) {
                                      logger.debug("Sync emergencyConfig success!");
                                      prgSaveEmergencyContacts.setVisibility(View.GONE);
                                      // The config is saved locally a second time only after the
                                      // server has accepted it; a failure leaves only the earlier
                                      // local save from uploadAndSaveContacts.
                                      configService.saveEmergencyConfig(emergencyConfig);
                                      finishToSettings();
                                  }
                              })
                              .addOnFailureListener(new OnFailureListener() {

                                  @Override
                                  public void onFailure(Exception e) {
                                      logger.error("Error on sync emergencyConfig! " + e.getMessage(), e);
                                      prgSaveEmergencyContacts.setVisibility(View.GONE);
                                      AnalyticsTracker.trackError(tracker, String.valueOf(e));
                                      // Shows the retry dialog, whose buttons either run this
                                      // upload again or restore the earlier list.
                                      showRetryDialog();
                                  }
                              })
                              .addOnCompleteListener(new OnCompleteListener<kotlin.Unit>() {
                                  @Override
                                  public void onComplete(Task<kotlin.Unit> task) {
                                      logger.debug("Upload and save emergencyConfig completed!");
                                  }
                              });
        } catch (Exception ex) {
            logger.error("Error on uploadAndSave!", ex);
            showRetryDialog();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose retry or cancel; both buttons clear
     * errorDialog so that a later failure can show it again.
     */
    public void showRetryDialog() {
        if (errorDialog == null && getActivity() != null) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setPositiveButton(getActivity().getString(R.string.general_retry), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        logger.debug("User retry saving emergency contacts after error!");
                        dialog.dismiss();
                        errorDialog = null;
                        // Retry repeats only the upload, because the config was already changed
                        // and saved locally before the first attempt.
                        uploadAndSave();
                    }
                });

                builder.setNegativeButton(R.string.general_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        logger.debug("User canceled saving emergency contacts after error!");
                        dialog.dismiss();
                        errorDialog = null;

                        try {
                            // Puts back the list captured in uploadAndSaveContacts before the
                            // replacement; the contact objects are shared with the working copy,
                            // so only which contacts are in the list is restored.
                            emergencyConfig.setContacts(previousContacts);
                            configService.saveEmergencyConfig(emergencyConfig);
                        } catch (Exception ex) {
                            logger.error("Error on cancel saving emergency contacts after error!");
                        }

                        finishToSettings();
                    }
                });

                errorDialog = builder.create();
                errorDialog.show();
                logger.debug("ErrorDialog created.");
            } catch (Exception ex) {
                logger.error("Can't create ErrorDialog! " + ex.getMessage());
            }
        }

    }

    /**
     * Uploads new emergency contacts, if there were changes and closes the activity;
     */
    public void uploadAndSaveContacts() {
        try {
            EmergencyConfigModel oldConfig = configService.getEmergencyConfig();
            // Captured before setContacts replaces it, so a cancel in the retry dialog can restore
            // it.
            previousContacts = emergencyConfig.getContacts();
            // Saves only when a stored config exists and something differs: the config, the stored
            // contact list against the working copy, or an empty working copy, which always counts
            // as a change. With no stored config, or no difference, the activity just finishes.
            if (oldConfig != null && (!oldConfig.equals(emergencyConfig) ||
                    !oldConfig.getContacts().equals(contacts) ||
                    contacts.size() == 0)) {
                emergencyConfig.setContacts(contacts);
                // The service's returned config replaces the field, and that object is the one
                // uploaded.
                emergencyConfig = configService.saveEmergencyConfig(emergencyConfig);

                uploadAndSave();
            } else {
                finishToSettings();
            }
        } catch (Exception exception) {
            logger.error("Error on uploadAndSaveContacts!", exception);
            showRetryDialog();
        }
    }

    @OnCheckedChanged(R.id.swtActivateEmergencyCenter)
    void changeEmergencyCenterActivation(CompoundButton buttonView, boolean isChecked) {
        // Fires only when the switch disagrees with the config. setEmergencyCenterActive updates
        // the config before the switch, so the checked-change event it triggers sees matching
        // values and does nothing.
        if (isChecked != emergencyConfig.getEmergencyCallAlert()) {
            if (isChecked && premiumService.isPremium()) {
                if(accountService.isAnonymous()) {
                    // The config is not changed here; the alert is switched on later in onResume
                    // once the account is no longer anonymous and the prompt flag is set.
                    showRequestAccountDialog();
                } else {
                    setEmergencyCenterActive(true);
                }
            } else if (isChecked && !premiumService.isPremium()) {
                // Turn off the switch, after buying premium, the user can decide, if the emergency incident center should be turned on;
                setEmergencyCenterActive(false);
                // A null source adds no source extra to the purchase intent.
                startPurchaseActivity(null);
            } else {
                // Turn off the emergency incident center and don't ask the user anything;
                setEmergencyCenterActive(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only shows the activation controls for premium users; nothing here hides them again if
        // premium is lost.
        if (premiumService.isPremium()) {
            layoutPremiumBuyHint.setVisibility(View.GONE);
            layoutActivateEmergencyCentre.setVisibility(View.VISIBLE);
        }

        // Completes an activation that was deferred for an account prompt; the flag is cleared
        // straight after, so this runs at most once per prompt.
        if(!accountService.isAnonymous() && loginPromptState.shouldPromptLogin()) {
            setEmergencyCenterActive(true);
        }

        loginPromptState.setShouldPromptLogin(false);
    }

    /**
     * The config flag is set before the switch, and changeEmergencyCenterActivation depends on
     * that order to ignore the event from setChecked.
     */
    public void setEmergencyCenterActive(boolean isActive) {
        if (isActive) {
            emergencyConfig.setEmergencyCallAlert(true);
            swtActivateEmergencyCenter.setChecked(true);
        } else {
            emergencyConfig.setEmergencyCallAlert(false);
            swtActivateEmergencyCenter.setChecked(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.EMERGENCY_CONTACTS);
    }

    @OnClick(R.id.btnAddContactPerson)
    void onAddContactPersonClick() {
        checkContactsPermission();
    }

    @OnClick(R.id.layoutPremiumBuyHint)
    void onPremiumBuyHintClick() {
        logger.debug("User clicked premium buy hint!");

        final Bundle eventArgs = new Bundle();
        // The same source string goes to the analytics event and to the purchase intent.
        eventArgs.putString("source", "emergency_contacts_premium_hint");
        eventLogger.logEvent(AnalyticsParams.SOURCE, eventArgs);

        startPurchaseActivity("emergency_contacts_premium_hint");
    }

    private void startPurchaseActivity(String source) {
        final Intent purchaseActivity = new Intent(getActivity(), PurchaseActivity.class);
        if (source != null) {
            purchaseActivity.putExtra(AnalyticsParams.SOURCE, source);
        }
        // Request code 24154 is the one onActivityResult checks to handle the return from the
        // purchase screen.
        startActivityForResult(purchaseActivity, 24154);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_contact_persons, container, false);
        ButterKnife.bind(this, rootView);

        emergencyConfig = configService.getEmergencyConfig();
        if (emergencyConfig != null) {
            // Only the list is copied; the contact objects are shared, so toggling a row changes
            // the config's objects at once.
            contacts = emergencyConfig.getContacts() != null ? new ArrayList<>(emergencyConfig.getContacts()) : null;
            if (contacts != null) {
                for (EmergencyContactModel ecp : contacts) {
                    lstContacts.addView(inflateContactRow(ecp, inflater));
                }
                // Shows the empty-state layout whenever a layout pass finds the working copy
                // empty, which covers swipe deletes and additions without a separate update.
                lstContacts.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (contacts.size() > 0) {
                            layoutEmptyState.setVisibility(View.GONE);
                        } else {
                            layoutEmptyState.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Syncs the switch to the stored flag; the listener is already bound and sees matching
            // values, so it changes nothing.
            setEmergencyCenterActive(emergencyConfig.getEmergencyCallAlert());
        } else {
            // With no config, the working copy starts empty, but emergencyConfig stays null.
            FirebaseCrashlytics.getInstance().recordException(new Exception("No emergency config found! This shouldn't happen."));
            contacts = new ArrayList<>();
        }

        return rootView;
    }

    private View createRowView(EmergencyContactModel model) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        return inflateContactRow(model, inflater);
    }

    private View inflateContactRow(final EmergencyContactModel ecp, LayoutInflater inflater) {
        // Serves both rows built while loading and rows added later; in both cases the contact is
        // already in the working copy when this runs.
        final View row = inflater.inflate(R.layout.contact_person_row, null);
        TextView ivContactImage = row.findViewById(R.id.ivContactImage);
        TextView txtContactName = row.findViewById(R.id.txtContactName);
        TextView txtContactNumber = row.findViewById(R.id.txtContactNumber);
        SwitchCompat swtActivateContact = row.findViewById(R.id.swtActivateContact);

        final String displayName = ecp.getDisplayName();
        // The first character of the display name is used as the avatar letter, so the name must
        // be at least one character long.
        ivContactImage.setText(displayName.substring(0, 1));
        txtContactName.setText(displayName);
        txtContactNumber.setText(ecp.getNumber());

        // Switch back to false, if contacts should be activated, but user is not premium and already has one active contact;
        // the active contact itself is part of the contact list, so it is not counted
        if (ecp.getIsActive()) {
            if (!premiumService.isPremium() && getActiveContacts().size() > 1) {
                ecp.setIsActive(false);
            } else {
                ecp.setIsActive(true);
            }
        }

        // Set before the listener is attached, so this initial state does not fire it.
        swtActivateContact.setChecked(ecp.getIsActive());
        swtActivateContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag is set only at the end of this method, so the listener reads the contact
                // through the tag rather than the captured parameter.
                if (row.getTag() != null && row.getTag() instanceof EmergencyContactModel) {
                    EmergencyContactModel contact = (EmergencyContactModel) row.getTag();
                    // A non-premium user may turn on one contact; turning on another while any is
                    // active leaves the switch on but the model inactive, and hands the choice to
                    // the purchase screen.
                    if (isChecked && !premiumService.isPremium() && getActiveContacts().size() > 0) {
                        pendingContact = contact;
                        final Bundle eventArgs = new Bundle();
                        eventArgs.putString("source", "emergency_contacts_activate_more");
                        eventLogger.logEvent(AnalyticsParams.SOURCE, eventArgs);

                        startPurchaseActivity("emergency_contacts_activate_more");
                    } else {
                        contact.setIsActive(isChecked);
                    }
                }
            }
        });

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.debug("User clicked EmergencyContact");
            }
        });

        row.setOnTouchListener(new SwipeDeleteListener(row, ecp, new SwipeDeleteListener.SwipeDeleteCallback() {
            @Override
            public void onDelete(View deletedView, Object obj) {
                if (obj instanceof EmergencyContactModel) {
                    EmergencyContactModel con = (EmergencyContactModel) obj;
                    // List.remove drops the first element equal to the contact, and
                    // findViewWithTag finds the matching row by the same equality.
                    contacts.remove(con);

                    View foundView = lstContacts.findViewWithTag(con);
                    if (foundView != null) {
                        lstContacts.removeView(foundView);
                    }
                }
            }
        }));

        // Tagging the row lets the switch listener, swipe delete and onActivityResult find this
        // row and its contact.
        row.setTag(ecp);

        return row;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 matches checkContactsPermission; an empty result array, which can come from an
        // interrupted request, is treated as a refusal.
        if (requestCode == 2 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAddContactDialog();
        } else {
            logger.warn("User declined READ_CONTACTS permission.");
        }
    }

    private void addContact(EmergencyContactModel ecp) {
        try {
            // The contact goes into the list before its row is built, so the activation check in
            // inflateContactRow counts it.
            contacts.add(ecp);
            lstContacts.addView(createRowView(ecp));
            lstContacts.forceLayout();
            lstContacts.refreshDrawableState();
        } catch (Exception ex) {
            logger.error("Error on addContactPerson!", ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 24154) { // Purchase Activity
            // Still not premium: unchecking the pending row's switch fires its listener with
            // false, which also marks that contact inactive.
            if (!premiumService.isPremium()) {
                // Disable newly selected emergency contact, because premium serivce is not active!
                logger.debug("Disable newly selected emergency contact, because premium serivce is not active!");
                View emergencyContactRow = lstContacts.findViewWithTag(pendingContact);
                if (emergencyContactRow != null) {
                    ((SwitchCompat) emergencyContactRow.findViewById(R.id.swtActivateContact)).setChecked(false);
                }
            } else if (pendingContact != null) {
                // After a purchase the contact that waited is activated in the model; its switch
                // was left on.
                pendingContact.setIsActive(true);
            }
            // Cleared on every return from the purchase screen, whatever the outcome.
            pendingContact = null;
        }
    }
}
