/*
 * Gzip-compresses a file on a background executor. compressAsync wraps compressInBackground in a
 * Task run by an AsyncTaskExecutor, and that calls compressFile. compressFile streams the file
 * into a sibling with a .gz suffix, then removes the original. The Task's result is the new path,
 * and an IOException thrown while reading or writing makes the Task fail.
 */
package app.util2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import app.net.AsyncTaskExecutor;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileCompressor {

    private final Logger log = LoggerFactory.getLogger(FileCompressor.class);

    private static final String compressInBackground(FileCompressor compressor, String filename) throws IOException {
        return compressor.compressFile(filename);
    }

    /** Writes a gzip copy next to the file, deletes the original and returns the new path. */
    private final String compressFile(String str) throws IOException {
        log.debug("Begin compressing " + str + " ...");

        FileInputStream fis = new FileInputStream(str);
        FileOutputStream fos = new FileOutputStream(str + ".gz");
        GZIPOutputStream gzipOS = new GZIPOutputStream(fos);
        byte[] buffer = new byte[1024];
        int len;
        // Copies in 1 KB chunks until read returns -1, so a 2500-byte file takes writes of 1024,
        // 1024 and 452 bytes.
        while ((len = fis.read(buffer)) != -1) {
            gzipOS.write(buffer, 0, len);
        }

        //close resources
        gzipOS.close();
        fos.close();
        fis.close();

        log.debug("Successfully compressed file " + str + ".gz");
        // The original is deleted only after the gzip stream has been closed, so the .gz file is
        // complete before its source disappears.
        deleteFile(str);
        return str + ".gz";
    }

    private final void deleteFile(String str) {
        File file = new File(str);

        if (file.exists()) {
            file.delete();
            log.debug("Deleted origin file " + str  +"!");
        }
    }

    @NotNull
    public final Task<String> compressAsync(@NotNull String filename) {
        final FileCompressor compressor = this;

        Task<String> task =
            Tasks.call(new AsyncTaskExecutor(),
                    () -> FileCompressor.compressInBackground(compressor, filename));
        return task;
    }
}
