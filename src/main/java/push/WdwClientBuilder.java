package push;

import android.content.Context;

import app.monitor.MonitorConfig;
import app.monitor.WdwMonitor;
import com.bosch.wdw.LogLevel;

/**
 * A WdwClientBuilder implements the Builder pattern for creating a <code>Client</code>.
 */
public class WdwClientBuilder {

    public final static String[] COUNTRY_CODES = {"AT", "BE", "CH", "CZ", "DE", "DK", "ES", "FI", "FR", "GB", "GR", "IE", "IT", "LT", "LU", "NL", "NO", "PL", "PT", "SE"};
    private final MonitorConfig clientConfig;
    private final Context context;

    /**
     * Creates a <code>WdwClientBuilder</code> for configurating a <code>Client</code>.
     *
     * @param context           the application context
     * @param wdwClientCallback the callback
     * @param fleetId           the fleet id
     */
    public WdwClientBuilder(Context context, Store wdwClientCallback, String fleetId) {
        // All three are required, so a missing argument fails here instead of later inside the
        // monitor.
        if (context == null || fleetId == null || wdwClientCallback == null) {
            throw new IllegalArgumentException("Context, WDWClientCallback or FleetID should not be Null");
        }

        // The context is kept as given and is not converted to the application context.
        this.context = context;
        this.clientConfig = new MonitorConfig(wdwClientCallback, fleetId);
    }

    /**
     * Creates a <code>Client</code> instance for the specified configuration.
     *
     * @return a <code>Client</code> instance
     */
    public Client build() {
        // Each call creates a new WdwMonitor from the same config object, so repeated builds share
        // one configuration.
        return new WdwMonitor(context, clientConfig);
    }

    /**
     * Sets the log level applied to the <code>Client</code>.
     *
     * @param settings the log level to use
     * @return this <code>WdwClientBuilder</code>
     */
    public WdwClientBuilder withSettings(LogLevel settings) {
        clientConfig.setLogLevel(settings);
        return this;
    }

    public WdwClientBuilder withPushConfig(PushConfig pushConfig) {
        clientConfig.setPushConfig(pushConfig);
        return this;
    }
}
