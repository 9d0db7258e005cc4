package at.dalvinix.api.client;

import at.dalvinix.api.ApiInvoker;

/**
 * Holds no endpoints of its own, and creating it only touches the shared invoker.
 */
public class TourGroupControllerApi {

  public TourGroupControllerApi() {
    // makes sure the shared invoker is created
    ApiInvoker.getInstance();
  }

}
