/*
 * Contract for a warning source that takes listeners, trips and messages and can be refreshed or
 * stopped.
 */
package app.wwd;

import model.WwdMessage;
import trip.Trip;

public interface WwdSource {

  void addListener(WwdListener wwdListener);

  void addTrip(Trip trip);

  void onMessage(WwdMessage message);

  void refresh();

  void removeListener(WwdListener wwdListener);

  void stop();
}
