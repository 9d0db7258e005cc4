/*
 * Combines seven constraint controllers for battery, storage and network conditions and tells a
 * WorkConstraintsCallback which work spec ids may or may not run. Controllers report to this
 * tracker as its ConstraintListener: an all-met report is rechecked against every controller
 * before it is passed on, while a not-met report is passed on unchanged. replaceWorkSpecs hands
 * new specs to all controllers and reset delegates to each one. Every public method holds the same
 * lock, so a recheck cannot interleave with a swap.
 */
package app.work;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.concurrent.TaskExecutor;
import app.log.Logger2;
import app.work.constraints.BatteryChargingConstraintController;
import app.work.constraints.BatteryNotLowConstraintController;
import app.work.constraints.ConstraintController;
import app.work.constraints.NetworkConnectedConstraintController;
import app.work.constraints.NetworkMeteredConstraintController;
import app.work.constraints.NetworkNotRoamingConstraintController;
import app.work.constraints.NetworkUnmeteredConstraintController;
import app.work.constraints.StorageNotLowConstraintController;
import app.work.model.WorkSpec;

public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {

    private static final String TAG = Logger2.createTag("WorkConstraintsTracker");

    /**
     * May be null; every use is guarded, so a null callback simply drops the results.
     */
    private final WorkConstraintsCallback callback;
    private final ConstraintController[] controllers;

    /**
     * Java monitors are reentrant, so onAllConstraintsMet can call areConstraintsMet while already
     * holding this lock.
     */
    private final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        // Only the application context reaches the controllers, never the passed context itself.
        context = context.getApplicationContext();
        this.callback = callback;
        this.controllers = new ConstraintController[]{
                new BatteryNotLowConstraintController(context, taskExecutor),
                new BatteryChargingConstraintController(context, taskExecutor),
                new StorageNotLowConstraintController(context, taskExecutor),
                new NetworkConnectedConstraintController(context, taskExecutor),
                new NetworkUnmeteredConstraintController(context, taskExecutor),
                new NetworkNotRoamingConstraintController(context, taskExecutor),
                new NetworkMeteredConstraintController(context, taskExecutor)
        };
        this.lock = new Object();
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();
            for (String workSpecId: workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger2.get().log(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }
            if (callback != null) {
                callback.onConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                callback.onConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * Stops at the first controller whose isConstrained returns true and logs that controller's
     * class name.
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller: controllers) {
                if (controller.isConstrained(workSpecId)) {
                    Logger2.get().log(TAG, String.format("Work %s constrained by %s",
                            workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
        }
        return true;
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Detach the listener while the tracked work specs are swapped
            for (ConstraintController controller:controllers) {
                controller.setTracker(null);
            }

            // All controllers are detached before any receives new specs and reattached only after
            // all seven have them; each gets the same Iterable in turn.
            for (ConstraintController controller: controllers) {
                controller.replaceWorkSpecs(workSpecs);
            }

            for (ConstraintController controller: controllers) {
                controller.setTracker(this);
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            for (ConstraintController controller: controllers) {
                controller.reset();
            }
        }
    }
}
