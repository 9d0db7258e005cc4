/*
 * Groups the acceleration and rotation thresholds used to detect a crash into one immutable value.
 * Each nested group keeps its raw thresholds and also computes their squares once at construction,
 * and the getters expose only those squares. The constructors that take an int mask replace each
 * argument whose bit is set with a built-in default: acceleration 30 hard and 25 soft; rotation 20
 * hard, 2.5 integration usage and 5.5 integration detection. The no-argument constructors set
 * every bit, so they produce all the defaults.
 */
package calretor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetectionConfig {
    private final AccelerationConfig acceleration;

    private final RotationConfig rotation;

    public DetectionConfig(AccelerationConfig acceleration, RotationConfig rotation) {
        super();
        this.acceleration = acceleration;
        this.rotation = rotation;
    }

    public final AccelerationConfig getAcceleration() {
        return acceleration;
    }

    public final RotationConfig getRotation() {
        return rotation;
    }

    /**
     * Bit 1 replaces acceleration and bit 2 replaces rotation with their default groups; mask 3
     * replaces both, and the marker argument is ignored.
     */
    public DetectionConfig(AccelerationConfig acceleration, RotationConfig rotation, int mask, DefaultConstructorMarker marker) {
        // Mask 3 in the nested call gives hard 30 and soft 25.
        this((mask & 1) != 0 ? new AccelerationConfig(0, 0, 3, null) : acceleration,
                (mask & 2) != 0 ? new RotationConfig(0, 0, 0, 7, null) : rotation);
    }

    public DetectionConfig() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetectionConfig)) return false;
        DetectionConfig other = (DetectionConfig) o;
        // Intrinsics.areEqual treats two nulls as equal, so equals also works with null groups.
        if (!Intrinsics.areEqual(acceleration, other.acceleration)) return false;
        if (!Intrinsics.areEqual(rotation, other.rotation)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on both groups, so it needs them non-null, unlike equals.
        int result = acceleration.hashCode();
        result = 31 * result + rotation.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DetectionConfig(acceleration=" + acceleration + ", rotation=" + rotation + ")";
    }

    /**
     * Three angular rate thresholds, each also kept squared for the getters.
     */
    public static final class RotationConfig {
        private final float hardThreshold;

        private final float integrationUsageThreshold;

        private final float integrationDetectionThreshold;

        /**
         * Computed once here; the raw thresholds are used only by equals, hashCode and toString.
         */
        private final float hardThresholdSquared;

        private final float integrationUsageSquared;

        private final float integrationDetectionSquared;

        public final float getHardThresholdSquared() {
            return hardThresholdSquared;
        }

        public final float getIntegrationDetectionSquared() {
            return integrationDetectionSquared;
        }

        public final float getIntegrationUsageSquared() {
            return integrationUsageSquared;
        }

        public RotationConfig(float hardThreshold, float integrationUsageThreshold, float integrationDetectionThreshold) {
            super();
            this.hardThreshold = hardThreshold;
            this.integrationUsageThreshold = integrationUsageThreshold;
            this.integrationDetectionThreshold = integrationDetectionThreshold;
            // Example: hard 20 gives 400; a negative threshold gives the same square as its
            // positive value.
            this.hardThresholdSquared = hardThreshold * hardThreshold;
            this.integrationUsageSquared = integrationUsageThreshold * integrationUsageThreshold;
            this.integrationDetectionSquared = integrationDetectionThreshold * integrationDetectionThreshold;
        }

        public RotationConfig(float hardThreshold, float integrationUsageThreshold, float integrationDetectionThreshold, int mask, DefaultConstructorMarker marker) {
            // Mask 5 sets bits 1 and 4: hard becomes 20, integration detection becomes 5.5 and
            // integration usage keeps the argument.
            this((mask & 1) != 0 ? 20 : hardThreshold,
                    (mask & 2) != 0 ? 2.5f : integrationUsageThreshold,
                    (mask & 4) != 0 ? 5.5f : integrationDetectionThreshold);
        }

        public RotationConfig() {
            this(0, 0, 0, 7, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof RotationConfig)) return false;
            RotationConfig other = (RotationConfig) o;
            // Boxing makes the comparison use Float.equals, so NaN equals NaN but 0.0f and -0.0f
            // differ, matching floatToIntBits in hashCode.
            if (!Intrinsics.areEqual((Float) hardThreshold, other.hardThreshold)) return false;
            if (!Intrinsics.areEqual((Float) integrationUsageThreshold, other.integrationUsageThreshold)) return false;
            if (!Intrinsics.areEqual((Float) integrationDetectionThreshold, other.integrationDetectionThreshold)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the raw thresholds' bit patterns, consistent with the boxed comparison in
            // equals.
            int result = Float.floatToIntBits(hardThreshold);
            result = 31 * result + Float.floatToIntBits(integrationUsageThreshold);
            result = 31 * result + Float.floatToIntBits(integrationDetectionThreshold);
            return result;
        }

        @Override
        public String toString() {
            return "RotationConfig(hardThreshold=" + hardThreshold + ", integrationUsageThreshold=" + integrationUsageThreshold + ", integrationDetectionThreshold=" + integrationDetectionThreshold + ")";
        }
    }

    /**
     * Hard and soft acceleration thresholds, each also kept squared for the getters.
     */
    public static final class AccelerationConfig {
        private final float hardThreshold;

        private final float softThreshold;

        private final float hardThresholdSquared;

        private final float softThresholdSquared;

        public final float getHardThresholdSquared() {
            return hardThresholdSquared;
        }

        public final float getSoftThresholdSquared() {
            return softThresholdSquared;
        }

        public AccelerationConfig(float hardThreshold, float softThreshold) {
            super();
            this.hardThreshold = hardThreshold;
            this.softThreshold = softThreshold;
            // Example: the defaults 30 and 25 give 900 and 625.
            this.hardThresholdSquared = hardThreshold * hardThreshold;
            this.softThresholdSquared = softThreshold * softThreshold;
        }

        public AccelerationConfig(float hardThreshold, float softThreshold, int mask, DefaultConstructorMarker marker) {
            // Bit 1 gives hard 30 and bit 2 gives soft 25; mask 2 keeps the hard argument and sets
            // soft to 25.
            this((mask & 1) != 0 ? 30 : hardThreshold, (mask & 2) != 0 ? 25 : softThreshold);
        }

        public AccelerationConfig() {
            this(0, 0, 3, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AccelerationConfig)) return false;
            AccelerationConfig other = (AccelerationConfig) o;
            // Float.equals semantics through boxing, in line with hashCode.
            if (!Intrinsics.areEqual((Float) hardThreshold, other.hardThreshold)) return false;
            if (!Intrinsics.areEqual((Float) softThreshold, other.softThreshold)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the bit patterns of both raw thresholds, matching equals.
            int result = Float.floatToIntBits(hardThreshold);
            result = 31 * result + Float.floatToIntBits(softThreshold);
            return result;
        }

        @Override
        public String toString() {
            return "AccelerationConfig(hardThreshold=" + hardThreshold + ", softThreshold=" + softThreshold + ")";
        }
    }
}
