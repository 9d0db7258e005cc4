// Stand-in for the trip of the Bosch wrong-way-driver warning SDK: one stay of the device in a
// monitored area, known by a random id (sent with the position updates as the area id, and named by a
// server message whose wrong-way driver is this device) and the time it began.
package trip;

import java.util.UUID;

public final class Trip {
    private final UUID id;
    private final String countryCode;
    private final long timestamp;

    public Trip(String countryCode, long timestamp) {
        this.id = UUID.randomUUID();
        this.countryCode = countryCode;
        this.timestamp = timestamp;
    }

    public UUID getId() {
        return id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return id + " (" + countryCode + ")";
    }
}
