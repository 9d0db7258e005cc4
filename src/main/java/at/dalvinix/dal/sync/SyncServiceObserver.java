package at.dalvinix.dal.sync;

/*****************************************************************************************
 * Base marker interface for all observers
 ****************************************************************************************/
public interface SyncServiceObserver {
}
