/*
 * Turns a font into a read-only memory-mapped ByteBuffer, either from a content Uri or from a raw
 * resource. The resource path needs a real file to map. It creates a uniquely named file in the
 * cache directory, copies the resource into it, maps it and deletes the file in a finally block.
 * The mapping stays usable after the stream is closed and the file is removed. Failures come back
 * as null, except unchecked exceptions such as a missing resource id.
 */
package fontcache;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FontFileLoader {

    /**
     * Accepts null and swallows IOException from close, so it can be called from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore exception
            }
        }
    }

    public static ByteBuffer createFromResource(Context context, Resources resources, int id) {
        File tmpFile = createTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        // The temp file is deleted whether copying or mapping succeeds, returns false or throws.
        try {
            if (!copyResourceToFile(tmpFile, resources, id)){
                return null;
            }
            return mapFile(tmpFile);
        } finally {
            tmpFile.delete();
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id){
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            // copyStream does not close the input stream; the finally block here closes it.
            return copyStream(file, is);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean copyStream(File file, InputStream is){
        FileOutputStream os = null;
        // Disk writes are allowed on this thread for the copy so a strict policy does not flag it;
        // the previous policy is restored in finally.
        StrictMode.ThreadPolicy prevPolicy = StrictMode.allowThreadDiskWrites();
        try {
            // With append false, any existing content is overwritten.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen = 0;
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        }  finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(prevPolicy);
        }
    }

    public static File createTempFile(Context context){
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids keep concurrent callers apart. createNewFile succeeds only
        // for a name that did not exist, so up to 100 suffixes are tried before giving up with
        // null.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Do nothing
            }
        }
        return null;
    }

    public static ByteBuffer mapUriToBuffer(Context context, CancellationSignal cancellationSignal,
            Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // A FileNotFoundException here is an IOException and yields null; cancellation through
            // the signal raises an unchecked exception, which propagates.
            ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal);
            if (pfd == null) {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        // do nothing
                    }
                }
                return null;
            }
            MappedByteBuffer mMap;
            // On each failure the stream and then the descriptor are closed before rethrowing;
            // only IOException is turned into null below.
            try {
                FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
                try {
                    FileChannel channel = fis.getChannel();
                    long size = channel.size();
                    // Maps the whole content from offset 0; an empty file gives an empty buffer.
                    mMap = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                } catch (Throwable t) {
                    try {
                        fis.close();
                    } catch (Throwable ignored) {
                        // ignore
                    }
                    throw t;
                }
                fis.close();
            } catch (Throwable t) {
                try {
                    pfd.close();
                } catch (Throwable ignored) {
                    // ignore
                }
                throw t;
            }
            // Closing the descriptor is fine here, because a mapping does not depend on the
            // channel that created it.
            pfd.close();
            return mMap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Same mapping as mapUriToBuffer, but from a plain file; returns null on IOException.
     */
    private static ByteBuffer mapFile(File file){
        try {
            FileInputStream fis = new FileInputStream(file);
            MappedByteBuffer buffer;
            try {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            } catch (Throwable t) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                    // ignore
                }
                throw t;
            }
            fis.close();
            return buffer;
        } catch (IOException e) {
            return null;
        }
    }
}
