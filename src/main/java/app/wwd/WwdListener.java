/*
 * Receives each change of warning state as a WarningEvent.
 */
package app.wwd;

import com.bosch.wdw.WarningEvent;

public interface WwdListener {

  void onWwdStateChanged(WarningEvent warningEvent);
}
