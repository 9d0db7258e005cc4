/*
 * Prints each message to standard output, prefixed with whole seconds elapsed since the first
 * logged timestamp, taking timestamps as nanoseconds.
 */
package calretor;

public final class ConsoleLogger implements EventLogger {
    private long startTimestamp = -1;

    @Override
    public void log(long timestamp, String message) {
        // A negative value marks that no timestamp has been seen yet, so the first call fixes the
        // start.
        if (startTimestamp < 0) {
            startTimestamp = timestamp;
            System.out.println("0 sec: start time is " + (startTimestamp / 1000 / 1000 / 1000) + " sec");
        }
        System.out.println(((timestamp - startTimestamp) / 1000 / 1000 / 1000) + " sec: " + message);
    }
}
