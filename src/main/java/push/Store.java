package push;

import com.bosch.wdw.PushError;
import com.bosch.wdw.WarningEvent;

/**
 * Callback that receives registration ids, errors, warning status changes, messages and push
 * errors.
 */
public interface Store {

    void onRegistrationId(String registrationId);

    void onError(String reason);

    void onStatusChanged(WarningEvent wdwWarning);

    void onMessageReceived(String message);

    void onEventReceived(PushError pushError);

}
