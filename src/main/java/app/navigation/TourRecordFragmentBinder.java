/*
 * Injects a WrongWayWarningManager into a TourRecordFragment by assigning its public wdwService
 * field.
 */
package app.navigation;

import at.dalvinix.ui.TourRecordFragment;

import app.device.WrongWayWarningManager;

public final class TourRecordFragmentBinder {
    public static void setTourRecorder(TourRecordFragment tourRecordFragment, WrongWayWarningManager wrongWayWarningManager) {
        tourRecordFragment.wdwService = wrongWayWarningManager;
    }
}
