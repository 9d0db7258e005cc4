package alarm;

import android.content.Context;

import at.dalvinix.services.upload.AutoUploadServiceJobService;

/**
 * From Android 6 on: the upload runs as a JobScheduler job at about 02:00 the next day, which
 * reschedules itself after each run.
 */
public final class AlarmManagerScheduler implements AlarmScheduler {
    private final Context context;

    public AlarmManagerScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void schedule() {
        // This instance only calls scheduleUpload; the system creates its own job service instance
        // to run the job.
        new AutoUploadServiceJobService().scheduleUpload(context);
    }
}
