package http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the process, so the REST clients' network stack and every other
 * user of OkHttp share its connection pool.
 */
public final class NetworkStackProvider {
    private static NetworkStackProvider instance;

    private final OkHttpClient okHttpClient;

    private NetworkStackProvider() {
        // Connect, read and write each give up after 30 seconds.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized, so two threads calling this first at the same time still create one client and
     * one shared connection pool.
     */
    public static synchronized NetworkStackProvider getInstance() {
        if (instance == null) {
            instance = new NetworkStackProvider();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
