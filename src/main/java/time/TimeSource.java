/*
 * A wall clock in milliseconds, read from System.currentTimeMillis through one shared instance.
 */
package time;

/**
 * Wall clock in milliseconds, reached as TimeSource.INSTANCE or through TimeSource.Companion.
 */
public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();
    public static final Companion Companion = new Companion();

    private TimeSource() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to INSTANCE, so both ways of reaching the clock read the same time.
         */
        public long now() {
            return INSTANCE.currentTimeMillis();
        }
    }
}
