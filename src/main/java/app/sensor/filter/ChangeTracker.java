/*
 * Sums large moves in a smoothed signal. Each value feeds a rolling average, and once the window
 * is full, a move of that average of more than 5 from the baseline that the validator accepts is
 * added to the total and becomes the new baseline. reset clears the window, the baseline and the
 * total.
 */
package app.sensor.filter;

import app.window.RollingAverage;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class ChangeTracker {

    private @NotNull
    final Function1<? super Double, Boolean> validator;
    private final @NotNull
    RollingAverage window;
    private double lastValue;
    private double accumulated;

    /**
     * @param valueValidator function that returns false for outliers to be skipped
     */
    public ChangeTracker(@NotNull Function1<? super Double, Boolean> valueValidator) {
        this.validator = valueValidator;
        window = new RollingAverage(5);
        lastValue = 0.0;
        accumulated = 0.0;
    }

    public ChangeTracker() {
        this(defaultValidator);
    }


    public final void addValue(double value) {
        window.add(value);
        if (window.isFull()) {
            // Zero means there is no baseline yet, so an average of exactly 0.0 is not kept, and
            // the next full window sets the baseline again.
            if (lastValue == 0.0) { // first value, just set the initial values
                lastValue = window.average();
            } else {
                double delta = Math.abs(window.average() - lastValue);

                // For example, with baseline 10, an average of 14 gives delta 4, which is skipped
                // and the baseline stays. A later average of 17 gives delta 7, so accumulated
                // grows by 7 and the baseline becomes 17.
                if (delta > 5.0 && validator.invoke(delta)) {
                    accumulated += delta;
                    lastValue = window.average();
                }
            }
        }
    }

    public final void reset() {
        window.clear();
        lastValue = 0.0;
        accumulated = 0.0;
    }

    public final double getAccumulated() {
        return accumulated;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

    }

    private static final @NotNull
    Function1<Double, Boolean> defaultValidator = DefaultValidator.INSTANCE;
}
