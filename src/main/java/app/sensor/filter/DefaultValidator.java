/*
 * Singleton one-argument function used as ChangeTracker's default validator; it accepts every
 * value.
 */
package app.sensor.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultValidator extends Lambda<Boolean> implements Function1<Double, Boolean> {
    public static final DefaultValidator INSTANCE = new DefaultValidator();

    DefaultValidator() {
        super(1);
    }

    @Override
    public Boolean invoke(Double value) {
        // Unboxes the argument, so a null Double throws a NullPointerException.
        return isValid(value.doubleValue());
    }

    public final boolean isValid(double value) {
        return true;
    }
}
