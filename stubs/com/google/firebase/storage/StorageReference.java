// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase): a path in
// the local bucket. Uploads write the bytes to a file; the download URL is that file's URI with a
// token that changes with each upload, as Firebase download URLs do.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder normalized = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (normalized.length() > 0) {
                    normalized.append('/');
                }
                normalized.append(segment);
            }
        }
        return new StorageReference(storage, normalized.toString());
    }

    /**
     * Writes the file synchronously on the caller's thread, unlike the library, which uploads in
     * the background, so here the bytes are stored before any listener is added.
     */
    public UploadTask putBytes(byte[] bytes) {
        File file = file();
        File parent = file.getParentFile();
        try {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return new UploadTask(this, bytes.length, null);
        } catch (IOException e) {
            return new UploadTask(this, bytes.length, new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        return Tasks.forResult(Uri.fromFile(file).buildUpon()
                .appendQueryParameter("alt", "media")
                .appendQueryParameter("token", Long.toHexString(file.lastModified()) + Long.toHexString(file.length()))
                .build());
    }

    /**
     * Subfolders are skipped in this stub, unlike the library, whose listAll also returns them
     * through ListResult.getPrefixes.
     */
    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        File[] children = file().listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile()) {
                    items.add(child(child.getName()));
                }
            }
        }
        return Tasks.forResult(new ListResult(items));
    }

    private File file() {
        return new File(storage.root(), path);
    }
}
