/*
 * Contract for starting a full sync and checking whether one is still running.
 */
package at.dalvinix.dal.sync;

import com.google.android.gms.tasks.Task;

public interface Synchronizer
{
    Task<Void> startFullSync();
    boolean isSyncing();
}
