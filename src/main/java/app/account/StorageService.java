package app.account;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.UploadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The file storage of the backend: the user's profile picture and the shared images of a folder.
 * Implemented by app.service.FirebaseProfileImageStore.
 */
public interface StorageService {

    UploadTask uploadProfilePicture(Bitmap bitmap);

    Task<Uri> getProfilePictureUrl();

    /**
     * Hands the download url of each file under path to callback, as each one arrives.
     */
    void listDownloadUrls(String path, Function1<? super Uri, Unit> callback);

    /**
     * Loads the bitmap at the url src; null when it cannot be loaded.
     */
    Bitmap downloadBitmap(String src);

    // The other forms the callers use.

    default UploadTask uploadImage(Bitmap bitmap) {
        // Upload and url both concern the profile picture only, whatever image is passed.
        return uploadProfilePicture(bitmap);
    }

    default Task<Uri> getDownloadUrl() {
        return getProfilePictureUrl();
    }

    default Bitmap downloadImage(String src) {
        return downloadBitmap(src);
    }

    default void listFiles(String path, Consumer<Uri> callback) {
        // Wraps the Consumer in the Kotlin function type, which must return Unit.INSTANCE.
        listDownloadUrls(path, uri -> {
            callback.accept(uri);
            return Unit.INSTANCE;
        });
    }
}
