package at.dalvinix.entities

import at.dalvinix.dal.sync.RecordSyncState
import com.orm.SugarRecord
import com.orm.dsl.Column

/**
 * Adds remote sync bookkeeping to every stored record.
 */
abstract class BaseSugarRecord : SugarRecord() {

    companion object {
    }

    /**
     * Id from remote repository after synced.
     */
    @Column(name = "REMOTE_ID")
    var remoteId: String? = null;

    /**
     * Current sync state of the record.
     */
    @Column(name = "SYNC_STATE")
    var syncState: RecordSyncState? = null;

    /**
     * Version of the record.
     */
    @Column(name = "VERSION")
    var version: Int = 0

}
