/*
 * Each sample passed to filter is stored in window. Once window holds 31 samples, filter returns a
 * new sample whose value on each axis is the sum of each stored value times its matching weight.
 * Until then it returns a copy of the input.
 */
package sensor.filter;

import at.dalvinix.sensorfile.v1.data.AccelerationData;

import app.window.BoundedList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * FIR filter over a window of 31 acceleration samples.
 */
public final class AccelerationFilter extends app.sensor.filter.AccelerationFilter {

    /**
     * Filter coefficients, one per sample in the window.
     */
    @NotNull
    private final float[] weights = new float[] {-0.023626624F, -0.006273755F, -0.0007064468F, 0.0050532613F, 0.015102808F, 0.021562237F, 0.026899505F, 0.022898078F, 0.0129122855F, -0.008829073F,
                                                -0.035795115F, -0.07007207F, -0.1020608F, -0.1318641F, -0.14984176F, 0.84210247F, -0.14984176F, -0.1318641F, -0.1020608F, -0.07007207F,
                                                -0.035795115F, -0.008829073F, 0.0129122855F, 0.022898078F, 0.026899505F, 0.021562237F, 0.015102808F, 0.0050532613F, -0.0007064468F, -0.006273755F,
                                                -0.023626624F};

    /**
     * Returns the array itself, not a copy, so writes through it change every later filter result.
     */
    @NotNull
    public final float[] getWeights() {
        return this.weights;
    }

    @NotNull
    private BoundedList<AccelerationData> window = new BoundedList<>(31, null, 2, null);

    @NotNull
    @Override
    public AccelerationData filter(@NotNull AccelerationData value) {
        Intrinsics.checkNotNullParameter(value, "value");

        // Until the window reaches 31 samples, the output is an unfiltered copy of the input.
        AccelerationData result = new AccelerationData(value.getTimestamp(), value.getAccelX(), value.getAccelY(), value.getAccelZ());

        this.window.add(value);

        if (this.window.size() == 31) {
            Iterable samples = this.window;
            float sumX = 0.0F;
            float sumY = 0.0F;
            float sumZ = 0.0F;

            int nextIndex = 0;
            for (Object item : samples) {
                // The negative-index check guards against the int counter wrapping around.
                int i = nextIndex++;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                AccelerationData it = (AccelerationData) item;
                sumX += it.getAccelX() * this.getWeights()[i];
                sumY += it.getAccelY() * this.getWeights()[i];
                sumZ += it.getAccelZ() * this.getWeights()[i];

            }
            // The filtered sample keeps the newest sample's timestamp.
            result = new AccelerationData(value.getTimestamp(), sumX, sumY, sumZ);
        }
        return result;
    }
}
