// Stand-in for com.bosch.wdw.WarningEvent (Bosch wrong-way-driver warning SDK): the warning state and,
// when a position is known, the distance to the wrong-way driver in metres.
package com.bosch.wdw;

public class WarningEvent {
    private WarningEventType type;
    private Float distance;

    public WarningEvent(WarningEventType type) {
        this.type = type;
    }

    public WarningEventType getType() {
        return type;
    }

    public void setType(WarningEventType type) {
        this.type = type;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    @Override
    public String toString() {
        return "WarningEvent{type=" + type + (distance != null ? ", distance=" + distance : "") + "}";
    }

    public enum WarningEventType {
        /** No wrong-way driver concerns this device. */
        NoWWD,
        /** This device is the wrong-way driver. */
        IAmWWD,
        /** A wrong-way driver is coming towards this device. */
        WWDInFront
    }
}
