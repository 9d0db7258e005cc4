/*
 * Common contract for the writers that queue, flush and finish sensor logs.
 */
package sensorlog;

import at.dalvinix.sensorfile.v1.data.SensorData;

public interface SensorWriter {
    void flushAsync();

    void enqueue(SensorData data);

    String finish();

    String getFilename();
}
