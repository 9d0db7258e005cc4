package calretor;

/**
 * Told by DrivingStateValidator when the Driving to Outdated drops pass its limit.
 */
public interface OutdatedListener {
      /**
       * The tracker turns this into an OutdatedLimitExceeded violation for its listener.
       */
      void onOutdatedLimitExceeded();
   }
