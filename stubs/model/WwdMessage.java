// Stand-in for the server message of the Bosch wrong-way-driver warning SDK: a wrong-way driver report
// with its header (the trip it concerns, when it was sent), its location and the parameters for
// judging it (how long it is valid, within which distance and heading tolerance it concerns a device).
package model;

public final class WwdMessage {
    private final Header header;
    private final Location location;
    private final Parameters parameters;

    public WwdMessage(Header header, Location location, Parameters parameters) {
        this.header = header;
        this.location = location;
        this.parameters = parameters;
    }

    public Header getHeader() {
        return header;
    }

    public Location getLocation() {
        return location;
    }

    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "WwdMessage{trip=" + header.getTripId() + ", time=" + header.getTimestamp() + ", position=" + location.getPosition()
                + ", validity=" + parameters.getValiditySeconds() + "s, maxDistance=" + parameters.getMaxDistance()
                + "m, headingTolerance=" + parameters.getHeadingTolerance() + "}";
    }

    public static final class Header {
        private final String tripId;
        private final String timestamp;

        public Header(String tripId, String timestamp) {
            this.tripId = tripId;
            this.timestamp = timestamp;
        }

        public String getTripId() {
            return tripId;
        }

        /** ISO 8601 in UTC, e.g. 2024-05-01T10:15:30.000Z. */
        public String getTimestamp() {
            return timestamp;
        }
    }

    public static final class Location {
        private final Position position;

        public Location(Position position) {
            this.position = position;
        }

        public Position getPosition() {
            return position;
        }
    }

    public static final class Parameters {
        private final int validitySeconds;
        private final int maxDistance;
        private final int headingTolerance;

        public Parameters(int validitySeconds, int maxDistance, int headingTolerance) {
            this.validitySeconds = validitySeconds;
            this.maxDistance = maxDistance;
            this.headingTolerance = headingTolerance;
        }

        public int getValiditySeconds() {
            return validitySeconds;
        }

        /** Metres. */
        public int getMaxDistance() {
            return maxDistance;
        }

        /** Degrees. */
        public int getHeadingTolerance() {
            return headingTolerance;
        }
    }
}
