package at.dalvinix.services.upload;

/**
 * Names the broadcast that reports the status of an upload (progress, completed, error,
 * cancelled) to AbstractUploadServiceReceiver.
 */
public final class UploadService {

    private UploadService() {
    }

    public static String getBroadcastAction() {
        // The status broadcast is matched by this action, so sender and receiver must use the same
        // string.
        return "at.dalvinix.uploadservice.broadcast.status";
    }
}
