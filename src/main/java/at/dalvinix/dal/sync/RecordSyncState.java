/*
 * Sync states, each paired with a fixed numeric code from 0 to 3.
 */
package at.dalvinix.dal.sync;

public enum RecordSyncState {

    isNew(0),
    unchanged(1),
    isDirty(2),
    deleted(3);

    int numValue;

    RecordSyncState(int i) {
        numValue = i;
    }
}
