package push;

import com.bosch.wdw.PushError;
import com.bosch.wdw.WarningEvent;

/**
 * Callback that receives area entries and exits, warning status changes, collected data and
 * errors of the monitoring.
 */
public interface Store {

    void onAreaEntered(String areaIdentifier);

    void onAreaLeft(String areaIdentifier);

    void onWarningReceived(WarningEvent wdwWarning);

    void onDataCollected(String message);

    void onErrorOccured(PushError pushError);

}
