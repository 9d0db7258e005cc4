package app.navigation;

import at.dalvinix.ui.TrackerTourRecordFragment;

import app.service.TrackerDeviceService;

/**
 * Sets the tracker device service on a TrackerTourRecordFragment.
 */
public final class TrackerTourRecordFragmentInjector {
  public static void setTrackerTourRecordHelper(TrackerTourRecordFragment instance,
      TrackerDeviceService trackerTourRecordHelper) {
    instance.trackerDeviceService = trackerTourRecordHelper;
  }
}
