/*
 * Assigns a MapService to the mapService field of any BaseMapFragment, whatever view model type
 * that fragment is parameterized with.
 */
package app.navigation;

import at.dalvinix.ui.BaseMapFragment;

import app.service.MapService;
import app.viewmodel.MapViewModel;

public final class GenericFragmentInjector<T extends MapViewModel> {
  public static <T extends MapViewModel> void injectHandler(BaseMapFragment<T> instance,
      MapService mapService) {
    instance.mapService = mapService;
  }
}
