/*
 * Minimal start/stop contract, implemented by SensorWatcher, for components that are active
 * between two calls.
 */
package app.alarm;

public interface Lifecycle {
   void start();

   void stop();
}
