/*
 * Works like the parent JSON-array file writer, always in non-raw mode, but drains the queue on
 * the calling thread instead of a background task once the queue exceeds maxBufferSize.
 */
package sensorlog;

import at.dalvinix.sensorfile.v1.data.SensorData;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BufferedFileSensorWriter extends FileSensorWriter {
    private static final Logger logger = LoggerFactory.getLogger(BufferedFileSensorWriter.class);

    public BufferedFileSensorWriter(File directory, String filename, int maxBufferSize, boolean append) {
        super(directory, filename, maxBufferSize, append,false);
    }

    @Override
    public void enqueue(SensorData data) {
        this.queue.add(data);
        if (queue.size() > maxBufferSize)
            try {
                // Runs synchronously, so the caller blocks until every queued record has been
                // written.
                writePending();
            } catch (Exception e) {
                logger.error("Error on flushing data", e);
            }
    }

    @Override
    public String finish() {
        return super.finish();
    }
}
