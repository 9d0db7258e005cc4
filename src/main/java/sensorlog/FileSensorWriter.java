/*
 * Writes sensor records as JSON to a file. The constructor opens a UTF-8 buffered stream and a
 * Jackson generator, enqueue collects records in a concurrent queue, and writePending drains that
 * queue into the generator. finish drains once more, closes the array and the generator, and
 * returns the absolute path. Draining happens either on an AsyncTask once the queue passes
 * maxBufferSize or in finish, and both go through the synchronized writePending, so two drains do
 * not interleave their records.
 */
package sensorlog;

import android.os.AsyncTask;

import at.dalvinix.sensorfile.v1.data.SensorData;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileSensorWriter implements SensorWriter {
    private static final Logger logger = LoggerFactory.getLogger(BaseSensorWriter.class);
    protected final JsonFactory jsonFactory = new JsonFactory();
    protected final ObjectMapper mapper = new ObjectMapper();
    protected final Queue<SensorData> queue = new ConcurrentLinkedQueue<>();
    protected JsonGenerator generator;
    protected int maxBufferSize;
    private boolean flushing = false;
    protected String filename;
    private boolean rawMode = false;

    public FileSensorWriter(File baseDirectory, String inputFilename, int maxBufferSize, boolean append, boolean rawMode) {
        try {
            // This exception is thrown inside the try but is not an IOException, so it reaches the
            // caller.
            if (maxBufferSize <= 0)
                throw new IllegalArgumentException("maxBufferSize must be greater than zero");

            this.maxBufferSize = maxBufferSize;

            // Removes every ".gz" in the name, so "log.json.gz" becomes "log.json"; the stream
            // below writes plain, uncompressed text.
            inputFilename = inputFilename.replace(".gz","");
            File logFile = new File(baseDirectory, inputFilename);

            if (!logFile.exists()){
                logFile.createNewFile();
            }

            this.filename = logFile.getAbsolutePath();

            // Opens in append mode only when append is set; otherwise an existing file is
            // overwritten.
            FileOutputStream fos = new FileOutputStream(logFile, append);
            OutputStreamWriter os = new OutputStreamWriter(fos, "UTF-8");
            BufferedWriter bos = new BufferedWriter(os);
            this.generator = jsonFactory.createGenerator(bos);

            // In raw mode no array is opened. Each record is instead preceded by a hand-written
            // comma, and finish writes a raw closing bracket.
            if (!rawMode) {
                this.generator.writeStartArray();
            }
            this.rawMode = rawMode;
        } catch (IOException e) {
            // On failure the generator stays null, so finish skips closing it and still returns
            // the filename. The filename is also null if the error came before it was set.
            logger.error("Error on creating data file", e);
        }
    }

    @Override
    public void flushAsync() {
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

        // The flag stops a second background flush while one is running. Records keep arriving in
        // the queue, which tolerates being polled from the task thread at the same time.
        if (queue.size() > maxBufferSize && !flushing)
            flushAsync();
    }

    @Override
    public synchronized String finish() {
        try {
            writePending();
            if (this.generator != null) {
                if (rawMode) {
                    generator.writeRaw(']');
                } else {
                    generator.writeEndArray();
                }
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
                if (rawMode) {
                    this.generator.writeRaw(",");
                }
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
