/*
 * Wraps another AccelerationFilter and, after a warm-up, removes from each reading its component
 * along a tracked unit direction. filter passes every reading to collectSample first. The first 29
 * readings come back unchanged. On the 30th, the per-axis standard deviations of the stored
 * samples seed the direction, which is kept as two angles. Each later call to filterStep cleans a
 * copy with the base filter, corrects the angles, and subtracts the measurement's projection onto
 * the new direction.
 */
package app.sensor.filter;

import at.dalvinix.data.Matrix;
import at.dalvinix.sensorfile.v1.data.AccelerationData;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OrientationKalmanFilter extends AccelerationFilter {

    private final @NotNull
    AccelerationFilter baseFilter;
    /**
     * Starts as a 3x1 zero column and is overwritten with the current unit direction on every
     * step.
     */
    private @NotNull
    Matrix covariance;
    /**
     * A 2x1 column of angles. Row 0 is the azimuth from atan2(y, x), row 1 is the polar angle from
     * the z axis, and toCartesian turns them into a unit vector.
     */
    private @NotNull
    Matrix state;
    private final double noise;
    private double lastPrediction;
    private boolean initialized;
    private final int windowSize;
    private @NotNull
    List<AccelerationData> samples;
    /**
     * Starts at 1, so when checked in collectSample it equals the number of stored samples,
     * including the current one.
     */
    private int sampleCount;


    public OrientationKalmanFilter(final @NotNull AccelerationFilter filter, final float ignored) {

        baseFilter = filter;
        // Gain for the angle correction; filterStep multiplies it by the negated prediction.
        noise = 0.01;
        windowSize = 30;

        samples = new ArrayList<>();

        this.state = new Matrix(new double[][]{new double[1], new double[1]});

        this.covariance = new Matrix(new double[][]{new double[1], new double[1], new double[1]});

        sampleCount = 1;
    }

    private AccelerationData filterStep(AccelerationData accel) {
        double measurementNorm = Math.sqrt((float) Math.pow(accel.getAccelX(), 2) + (float) Math.pow(accel.getAccelY(), 2) + (float) Math.pow(accel.getAccelZ(), 2));

        double[][] m;

        // prediction
        AccelerationData cleanAccel = baseFilter.filter(accel.copy());

        m = new double[][]{{cleanAccel.getAccelX()}, {cleanAccel.getAccelY()}, {cleanAccel.getAccelZ()}};

        Matrix measurementMatrix = new Matrix(m);
        Matrix nuPred = toCartesian(this.state);
        this.covariance = nuPred;
        // For example, angles (0, π/2) give the direction (1, 0, 0), so a measurement of (9.8, 0,
        // 0) yields a prediction of 9.8.
        this.lastPrediction = innerProduct(nuPred, measurementMatrix);

        // Correction
        Matrix g = jacobian(this.state);


        // The transpose of g (2x3) times the 3x1 measurement gives a 2x1 column, which is scaled
        // by -0.01 times the prediction and subtracted from state. A zero prediction therefore
        // leaves the angles unchanged.
        Matrix k = scaleMatrix2d(
                g.transpose().multiply(measurementMatrix),
                noise * (0 - lastPrediction)

        );
        this.state = this.state.subtract(k);

        Matrix pred2 = this.toCartesian(this.state);
        this.covariance = pred2;
        Matrix dotProduct = pred2.transpose().multiply(measurementMatrix);

        // pred2 times the 1x1 dot product is the measurement's projection onto the updated unit
        // direction, so resMatrix is the part perpendicular to it.
        Matrix predictionMatrix = pred2.multiply(dotProduct);
        Matrix resMatrix = measurementMatrix.subtract(predictionMatrix);


        AccelerationData res = new AccelerationData(
                accel.getTimestamp(),
                (float) resMatrix.getValue(0, 0),
                (float) resMatrix.getValue(1, 0),
                (float) resMatrix.getValue(2, 0)
        );

        double filteredNorm = Math.sqrt((float) Math.pow(res.getAccelX(), 2) + (float) Math.pow(res.getAccelY(), 2) + (float) Math.pow(res.getAccelZ(), 2));


        return res;
    }

    /**
     * Partial derivatives of toCartesian's three outputs with respect to the two angles, as a 3x2
     * matrix: column 0 for the azimuth, column 1 for the polar angle.
     */
    private Matrix jacobian(Matrix m) {
        double[] rowA = {-Math.sin(m.getValue(0, 0)) * Math.sin(m.getValue(1, 0)), Math.cos(m.getValue(0, 0)) * Math.cos(m.getValue(1, 0))};
        double[] rowB = {Math.cos(m.getValue(0, 0)) * Math.sin(m.getValue(1, 0)), Math.sin(m.getValue(0, 0)) * Math.cos(m.getValue(1, 0))};
        double[] rowC = {0, -Math.sin(m.getValue(1, 0))};

        return new Matrix(new double[][]{rowA, rowB, rowC});
    }

    /**
     * Expects two 3x1 columns; the loop reads exactly three rows of each.
     */
    private double innerProduct(Matrix a, Matrix b) {
        Matrix tA = a.transpose();
        // Single-element matrix product can be directly calculated
        double sum = 0;
        for (int k = 0; k < 3; k++) {
            sum += tA.getValue(0, k) * b.getValue(k, 0);
        }
        return sum;
    }

    private Matrix toSpherical(Matrix m) {
        double length = vectorNorm(m);
        // Normalizing first makes the second vectorNorm about 1, so the polar angle is acos of z;
        // for example, (1, 0, 0) gives (0, π/2). An all-zero input divides by zero and yields NaN
        // angles.
        m = scaleVector(m, 1 / length);

        // First angle from atan2 of y and x, second from z over the norm.
        double[][] res = new double[][]{{Math.atan2(m.getValue(1, 0), m.getValue(0, 0))}, {Math.acos(m.getValue(2, 0) / vectorNorm(m))}};
        return new Matrix(res);
    }

    private Matrix toCartesian(Matrix m) {
        // Inverse of toSpherical on the unit sphere, (cos a sin b, sin a sin b, cos b), so the
        // result has length 1 up to rounding.
        double[] oneRow = {Math.cos(m.getValue(0, 0)) * Math.sin(m.getValue(1, 0))};
        double[] twoRow = {Math.sin(m.getValue(0, 0)) * Math.sin(m.getValue(1, 0))};
        double[] threeRow = {Math.cos(m.getValue(1, 0))};
        return new Matrix(new double[][]{oneRow, twoRow, threeRow});
    }


    private void collectSample(AccelerationData accel) {
        // Samples are stored only until initialization. After that, neither samples nor
        // sampleCount change.
        if (!initialized) {
            samples.add(accel);

            if (sampleCount == windowSize) {

                double[] x = new double[windowSize];
                for (int i = 0; i < x.length; i++) {
                    x[i] = samples.get(i).getAccelX();
                }
                double[] y = new double[windowSize];
                for (int i = 0; i < y.length; i++) {
                    y[i] = samples.get(i).getAccelY();
                }
                double[] z = new double[windowSize];
                for (int i = 0; i < z.length; i++) {
                    z[i] = samples.get(i).getAccelZ();
                }

                double varX = variance(x);
                double varY = variance(y);
                double varZ = variance(z);

                // sqrt because we are calculating already the variance
                Matrix initialCartesian = new Matrix(new double[][]{{Math.sqrt(varX)}, {Math.sqrt(varY)}, {Math.sqrt(varZ)}});
                // Only the direction of the deviation vector survives toSpherical; for example,
                // deviations (0, 0, 2) give the angles (0, 0).
                this.state = toSpherical(initialCartesian);
                initialized = true;
            }

            sampleCount++;
        }
    }

    private Matrix scaleVector(Matrix v, double factor) {
        return new Matrix(new double[][]{{v.getValue(0, 0) * factor}, {v.getValue(1, 0) * factor}, {v.getValue(2, 0) * factor}});
    }

    private double vectorNorm(Matrix v) {
        return Math.sqrt(Math.pow(v.getValue(0, 0), 2) + Math.pow(v.getValue(1, 0), 2) + Math.pow(v.getValue(2, 0), 2));
    }

    private double variance(double[] data) {
        // Population variance, dividing by n: the data {1, 3} has mean 2 and variance (1 + 1) / 2
        // = 1.
        double mean = ArraysKt.average(data);
        double variance = 0;
        for (double v : data) {
            variance += Math.pow(v - mean, 2);
        }
        variance /= data.length;

        return variance;
    }


    @Override
    public @NotNull
    AccelerationData filter(@NotNull AccelerationData accel) {
        collectSample(accel);

        // On the reading that completes the window, state is already seeded, so that reading is
        // filtered rather than returned unchanged.
        return initialized ? filterStep(accel) : accel;
    }

    public @NotNull
    Matrix scaleMatrix2d(@NotNull Matrix mat, double factor) {
        // Keeps rows 0 and 1 of column 0 only, giving a 2x1 result shaped like state.
        return new Matrix(
                new double[][]{
                        {mat.getValue(0, 0) * factor},
                        {mat.getValue(1, 0) * factor}
                }
        );
    }
}
