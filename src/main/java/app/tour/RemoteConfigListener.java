package app.tour;

/**
 * Told by the remote config service each time fetched values have been activated.
 */
public interface RemoteConfigListener {

    /**
     * Carries no values; read them from the remote config itself.
     */
    void onRemoteConfigFetched();
}
