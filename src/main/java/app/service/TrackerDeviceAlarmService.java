/*
 * Lists tracker device alarms that the repository reports as unsynced, either directly or as a
 * Task run on an AsyncTaskExecutor. The async path goes through a static helper that calls the
 * same list method.
 */
package app.service;

import at.dalvinix.model.TrackerDeviceAlarmModel;

import app.net.AsyncTaskExecutor;
import app.model.TrackerDeviceAlarmRepository;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class TrackerDeviceAlarmService {
    @NotNull
    private final TrackerDeviceAlarmRepository repository;

    @Inject
    public TrackerDeviceAlarmService(@NotNull TrackerDeviceAlarmRepository repository, @NotNull LocationResolver locationService) {
        this.repository = repository;
    }

    @NotNull
    public final List<TrackerDeviceAlarmModel> list() {
        // Only unsynced alarms are returned, not every stored alarm.
        return repository.findUnsynced();
    }

    /**
     * Static helper that takes the service as a parameter so the lambda below can call list
     * through it.
     */
    private static final List fetchAlarms(TrackerDeviceAlarmService this$0) {
        return this$0.list();
    }

    @NotNull
    public final Task<List<TrackerDeviceAlarmModel>> getAlarmsAsync() {
        // The repository query runs on the executor, and the task fails if the query throws.
        Task<List<TrackerDeviceAlarmModel>> task = Tasks.call(new AsyncTaskExecutor(), () -> fetchAlarms(this));
        return task;
    }
}
