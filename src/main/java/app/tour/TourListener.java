/*
 * Callback for code that wants to be told when a TourModel changes.
 */
package app.tour;

import at.dalvinix.model.TourModel;

public interface TourListener {
    void onTourChanged(TourModel tour);
}
