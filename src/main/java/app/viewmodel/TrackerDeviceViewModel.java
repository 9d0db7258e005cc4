/*
 * Backs a tracker-device screen. It loads tracker devices asynchronously into LiveData and turns
 * user actions into navigation: fragment directions go to the throttled navigation events, and
 * view intents for web pages go to the navigation intents. The addresses of those web pages are
 * read from remote config by key.
 */
package app.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import at.dalvinix.dal.sync.TrackerDeviceSyncService;
import at.dalvinix.model.TrackerDeviceModel;

import app.core.RemoteConfigService;
import app.navigation.TrackerFragmentDirections2;
import app.remote.UserRemoteRepository;
import app.service.AppSettingsManager;
import app.service.BikeService;
import app.service.TrackerDeviceService;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import permission.PermissionState;

public final class TrackerDeviceViewModel extends BaseViewModel {
   @NotNull
   private final TrackerDeviceService trackerDeviceService;
   private final Logger logger;
   @NotNull
   private final MutableLiveData<List<TrackerDeviceModel>> trackerDevices;
   @NotNull
   private final AppSettingsManager applicationService;
   @NotNull
   private final RemoteConfigService remoteConfigService;
   /**
    * Empty map created in the constructor and returned as the permission statuses.
    */
   @NotNull
   private HashMap<Integer, HashMap<String, PermissionState>> cache;

   /**
    * Sends the direction to the activation detail fragment; reset uses this.
    */
   private final void postDefaultTrackerState() {
      this.getThrottledNavigationEvents().setValue(TrackerFragmentDirections2.actions.toTrackerActivationDetailFragment());
   }

   /**
    * The raw list from the Task is stored as the device list without an element check.
    */
   private static final void onTrackerDevicesLoaded(TrackerDeviceViewModel viewModel, List devices) {
      viewModel.getTrackerDevices().setValue(devices);
   }

   @NotNull
   public final MutableLiveData<List<TrackerDeviceModel>> getTrackerDevices() {
      return this.trackerDevices;
   }

   public final void loadTrackerDevices() {
      // Only a successful load updates trackerDevices; a failed load leaves the previous list in
      // place.
      this.trackerDeviceService.listTrackerDevices().addOnSuccessListener(list -> onTrackerDevicesLoaded(this, list));
   }

   public final void reset() {
      this.postDefaultTrackerState();
   }

   public final void openBuyTrackerUrl() {
      this.logger.debug("User wants to open shop to buy tracker.");
      MutableLiveData navigationIntents = this.getNavigationIntents();
      AppSettingsManager appSettings = this.applicationService;
      // The remote config string for this key is parsed into a Uri, wrapped in a view intent by
      // AppSettingsManager and posted for the UI to launch.
      Uri uri = Uri.parse(this.remoteConfigService.getString("tracker_buy_urlstring"));
      navigationIntents.setValue(appSettings.createViewIntent(uri));
   }

   public final void openInstallInstructions() {
      this.logger.debug("User wants to open tracker install instructions.");
      MutableLiveData navigationIntents = this.getNavigationIntents();
      AppSettingsManager appSettings = this.applicationService;
      // Same flow as the buy link, using the install-instructions key.
      Uri uri = Uri.parse(this.remoteConfigService.getString("tracker_install_urlstring"));
      navigationIntents.setValue(appSettings.createViewIntent(uri));
   }

   public final void openSosButtonInstructions() {
      this.logger.debug("User wants to open SOS-Button install instructions.");
      MutableLiveData navigationIntents = this.getNavigationIntents();
      AppSettingsManager appSettings = this.applicationService;
      // Same flow again, using the SOS-button key.
      Uri uri = Uri.parse(this.remoteConfigService.getString("tracker_sosbutton_install_urlstring"));
      navigationIntents.setValue(appSettings.createViewIntent(uri));
   }

   public final void selectDevice(long deviceId) {
      // Only the device id is passed explicitly; the call with value 2 leaves the second argument
      // at its default.
      this.getThrottledNavigationEvents().setValue(TrackerFragmentDirections2.Actions.toTrackerDetailFragment$default(TrackerFragmentDirections2.actions, deviceId, null, 2, null));
   }

   @Override
   @NotNull
   public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
      return this.cache;
   }

   /**
    * Receives the services used for device loading, settings intents and remote config lookups.
    */
   @Inject
   public TrackerDeviceViewModel(@NotNull TrackerDeviceService trackerDeviceService, @NotNull BikeService bikeService, @NotNull UserRemoteRepository userSyncAdapter, @NotNull TrackerDeviceSyncService trackerDeviceSyncService, @NotNull AppSettingsManager applicationService, @NotNull RemoteConfigService remoteConfigService) {
      super();
      this.trackerDeviceService = trackerDeviceService;
      this.applicationService = applicationService;
      this.remoteConfigService = remoteConfigService;
      this.logger = LoggerFactory.getLogger(TrackerDeviceViewModel.class);
      this.cache = new HashMap<>();
      this.trackerDevices = new MutableLiveData<>();
   }
}
