/*
 * Buffers sensor records in a queue and serializes them with Jackson as elements of a JSON array.
 * The queue is drained on a background task when it grows past a limit, and again when finish
 * closes the array. Nothing here assigns the queue, mapper, generator, limit or filename, so a
 * subclass must set them before enqueue or finish is called.
 */
package sensorlog;

import android.os.AsyncTask;

import at.dalvinix.sensorfile.v1.data.SensorData;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseSensorWriter implements SensorWriter {
    private static final Logger logger = LoggerFactory.getLogger(BaseSensorWriter.class);

    protected int bufferLimit;
    protected Queue<SensorData> queue;
    protected ObjectMapper mapper;
    protected String filename;
    protected JsonGenerator generator;
    private boolean flushing;


    @Override
    public void flushAsync() {
        // Set before the task starts so that enqueue calls made in the meantime do not launch a
        // second flush.
        this.flushing = true;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    writePending();
                } catch (Exception e) {
                    logger.error("Error on flushing data", e);
                }
                flushing = false;
                return null;
            }
        }.execute();
    }


    @Override
    public void enqueue(SensorData data) {
        queue.add(data);

        // The test is strictly greater: with a limit of 50, the flush starts when the 51st record
        // is queued.
        if (queue.size() > bufferLimit && !flushing)
            flushAsync();
    }

    @Override
    public synchronized String finish() {
        try {
            writePending();
            if (generator != null) {

                generator.writeEndArray();
                generator.close();
            }
        } catch (Exception e) {
            logger.error("Error on finishing data-log.", e);
        }

        return filename;
    }

    protected synchronized void writePending() {
        try {
            SensorData data;

            while ((data = queue.poll()) != null) {
                mapper.writeValue(generator, data);
            }
        } catch (Exception e) {
            logger.error("Error on logging data.", e);
        }

    }

    @Override
    public String getFilename() {
        return filename;
    }
}
