package at.dalvinix.dal.sync;

/**
 * The full sync of all the user's data, under the name the upload services and the navigation
 * view model are injected with; SyncManager implements it.
 */
public interface SyncService extends Synchronizer {
}
