/*
 * Turns upload status broadcasts into four typed callbacks that subclasses supply. onReceive keeps
 * only intents carrying UploadService's broadcast action, reads the integer status extra and the
 * upload id, and calls the abstract method for that status with the extras it needs.
 */
package at.dalvinix.services.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import upload.UploadFile;

public abstract class AbstractUploadServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored without a callback.
        if (intent != null && UploadService.getBroadcastAction().equals(intent.getAction())) {
            // Status codes: 1 progress, 2 completed, 3 error, 4 cancelled
            int status = intent.getIntExtra("status", 0);
            String uploadId = intent.getStringExtra("id");
            // A missing status reads as 0, which, like any value outside 1 to 4, falls through
            // every branch and calls nothing.
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        if (status == 4) {
                            // The response code defaults to 0 when absent, and the file travels as
                            // a parcelable under the key "filename".
                            this.onUploadCancelled(uploadId, intent.getIntExtra("serverResponseCode", 0), intent.getStringExtra("serverResponseMessage"), (UploadFile) intent.getParcelableExtra("filename"));
                        }
                    } else {
                        this.onUploadError(uploadId, (Exception)intent.getSerializableExtra("errorException"));
                    }
                } else {
                    this.onUploadCompleted(uploadId, intent.getIntExtra("serverResponseCode", 0), intent.getStringExtra("serverResponseMessage"));
                }
            } else {
                this.onUploadProgress(uploadId, intent.getIntExtra("progress", 0));
            }
        }
    }

    public abstract void onUploadCompleted(String uploadId, int serverResponseCode, String serverResponseMessage);

    public abstract void onUploadError(String uploadId, Exception exception);

    public abstract void onUploadCancelled(String uploadId, int serverResponseCode, String serverResponseMessage, UploadFile file);

    public abstract void onUploadProgress(String uploadId, int progress);
}
