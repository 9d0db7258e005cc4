/*
 * Builds the settings screen. It inflates fragment_settings and binds the annotated views, then
 * injects its services and refreshes the login session, and restores the save-settings switch from
 * DeveloperPrefs. On each resume it re-reads DeveloperPrefs, starts a full emergency-config sync
 * and shows or hides the medical, online/offline, login, referral, premium and rewards sections
 * based on connectivity, login state, app settings and subscription availability. On pause it
 * writes the switch and the medical flag back to DeveloperPrefs, so the value read in onResume
 * round-trips through onPause. A granted storage permission with request code 112 leads to a
 * support-mail chooser.
 */
package at.dalvinix.fragments;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import at.dalvinix.R;
import at.dalvinix.activities.ContactPersonsActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.dal.sync.EmergencyConfigSyncService;
import at.dalvinix.servicelayer.impl.AppSettings;
import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import app.core.LoginService;
import app.remote.UserRemoteRepository;
import app.service.AppSettingsManager;
import auth.AuthenticationService;
import lib.core.network.ConnectionDetector;
import shared.core.analytics.AnalyticsCategory;
import shared.core.prefs.DeveloperPrefs;
import shared.core.rewards.RewardConfig;
import shared.core.subscription.SubscriptionState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsFragment extends Fragment {
  public static final Logger LOGGER = LoggerFactory.getLogger(SettingsFragment.class);

  @Inject AuthenticationService accountService;
  @Inject SubscriptionState subscriptions;
  @Inject LoginService sessionManager;
  @Inject ConnectionDetector connectivity;
  @Inject EmergencyConfigSyncService syncService;
  @Inject AppSettingsManager settingsStore;
  @Inject AppSettings appSettings;
  @Inject FirebaseHelper preferences;
  @Inject Tracker tracker;
  @Inject UserRemoteRepository accountRepository;
  @Inject FirebaseHelper supportHelper;

  /**
   * Any dialog held here is dismissed and released in onPause so that it does not outlive the
   * paused screen.
   */
  private Dialog dialog;
  /**
   * Caches the DeveloperPrefs medical flag. It is loaded in onResume and written back unchanged in
   * onPause; nothing else in this class changes it.
   */
  private boolean medicalDataEnabled;

  @BindView(R.id.layoutMedicalData)
  RelativeLayout layoutMedicalData;

  /**
   * Its checked state is restored from DeveloperPrefs in onCreateView and saved in onPause.
   */
  SwitchCompat switchSaveSettings;

  RelativeLayout layoutOnline;

  RelativeLayout layoutLoggedIn;

  RelativeLayout layoutMedicalOption;

  @BindView(R.id.layoutEmergencyContact)
  RelativeLayout layoutEmergencyContact;

  TextView lblOffline;

  @BindView(R.id.layoutShareTourData)
  RelativeLayout layoutShareTourData;

  RelativeLayout layoutPremium;

  LinearLayout layoutRewards;

  RelativeLayout layoutReferral;

  /**
   * Reached only from onRequestPermissionsResult, after write access to external storage has been
   * granted.
   */
  private void openSupportMail() {
    sendSupportMail(appSettings.getLogFileName());
  }

  /**
   * Reauthorizes only a logged-in user. It runs from both onCreateView and onResume, so a newly
   * created view triggers it twice, once on create and again on resume.
   */
  private void reconnectIfNeeded() {
    if (accountService.isLoggedIn()) {
      sessionManager.reauthorize();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_settings, container, false);
    ButterKnife.bind(this, view);
    // Injection must come before reconnectIfNeeded and the connectivity check below, because both
    // read injected fields.
    AnalyticsApp.getAppComponent().inject(this);

    reconnectIfNeeded();

    // Only hides the section here; onResume sets both the online and the offline state again.
    if (!connectivity.isConnected()) {
      layoutOnline.setVisibility(View.GONE);
    }

    DeveloperPrefs prefs = DeveloperPrefs.load(AnalyticsApp.instance.getApplicationContext());
    switchSaveSettings.setChecked(prefs.isSaveSettingsChecked());

    return view;
  }

  @OnClick(R.id.layoutEmergencyContact)
  void onEmergencyContactsClick() {
    LOGGER.info("User wants to change contact data.");
    // Opens the contact persons screen on top of the hosting activity.
    Intent intent = new Intent(getActivity(), ContactPersonsActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.layoutMedicalData)
  void onMedicalDataClick() {
    // This click only logs a warning; no screen is opened.
    LOGGER.warn("Open old medical data input activity");
  }

  @Override
  public void onPause() {
    super.onPause();
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }

    LOGGER.debug("Pause SettingsView, save settings");
    // The prefs are loaded, changed and saved back, so any fields of DeveloperPrefs not set here
    // keep their stored values, and both flags are written in one save.
    DeveloperPrefs prefs = DeveloperPrefs.load(getActivity());
    prefs.setSaveSettingsChecked(switchSaveSettings.isChecked());
    prefs.setMedicalDataEnabled(medicalDataEnabled);
    DeveloperPrefs.save(getActivity(), prefs);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 112) {
      // The length check guards the [0] accesses, because Android passes empty arrays when the
      // permission request is interrupted. Only the first permission and its result are checked.
      if (permissions.length > 0
          && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        openSupportMail();

      } else {
        LOGGER.warn("Permission for writing to external storage was not granted");
      }
    } else {
      LOGGER.warn("Unknown request code in settings fragment: " + requestCode);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LOGGER.debug("load settings");

    reconnectIfNeeded();
    // A full sync starts on every resume, including returns from the contact persons screen.
    syncService.startFullSync();

    DeveloperPrefs prefs = DeveloperPrefs.load(AnalyticsApp.instance.getApplicationContext());
    medicalDataEnabled = prefs.isMedicalDataEnabled();

    // Both branches set a visibility, so a flag turned off since the last resume hides the medical
    // option again.
    if (medicalDataEnabled) {
      layoutMedicalOption.setVisibility(View.VISIBLE);
    } else {
      layoutMedicalOption.setVisibility(View.GONE);
    }

    if (!connectivity.isConnected()) {
      layoutOnline.setVisibility(View.GONE);
      lblOffline.setVisibility(View.VISIBLE);
    } else {
      layoutOnline.setVisibility(View.VISIBLE);
      lblOffline.setVisibility(View.GONE);
    }

    // The login section is shown only to users who are not logged in.
    if (accountService.isLoggedIn()) {
      layoutLoggedIn.setVisibility(View.GONE);
    } else {
      layoutLoggedIn.setVisibility(View.VISIBLE);
    }
    // A true flag hides the referral section. A false flag leaves it at whatever visibility it
    // already has; this method never makes it visible.
    if (appSettings.getBoolean("referral_isenabled")) {
      layoutReferral.setVisibility(View.GONE);
    }

    // With no subscriptions the premium section is hidden. Otherwise the rewards layout is shown
    // only for a count strictly inside the range, so a count equal to REWARD_GOAL fails the <
    // test. When the test fails, the layout keeps its current visibility.
    if (!subscriptions.isAvailable()) {
      layoutPremium.setVisibility(View.GONE);
    } else {
      // Rewards are only shown while the count is between zero and the goal
      if (subscriptions.isAvailable() && appSettings.getRewardCount() > 0
          && appSettings.getRewardCount() < RewardConfig.REWARD_GOAL) {
        layoutRewards.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // A screen view is reported on every start, so the count also includes returns from other
    // screens.
    TrackerHelper.sendScreenView(tracker, AnalyticsCategory.SETTINGS);
  }

  /**
   * Takes the recipient and subject from string resources and has AppSettings build the mail
   * intent with the log file. The intent is wrapped in a chooser titled more_help_title, so the
   * user picks the app that sends it.
   */
  public void sendSupportMail(String logFileName) {
    String mailTo = getString(R.string.general_supportmail);
    String subject = getString(R.string.general_supportsubject_android);

    Intent emailIntent = appSettings.createSupportMailIntent(mailTo, subject, logFileName);

    startActivity(Intent.createChooser(emailIntent, getString(R.string.more_help_title)));
  }
}
