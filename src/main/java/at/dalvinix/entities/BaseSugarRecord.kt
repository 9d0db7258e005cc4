package at.dalvinix.entities

import at.dalvinix.dal.sync.RecordSyncState
import com.orm.SugarRecord
import g7.a_2

/**
 * Adds remote sync bookkeeping to every stored record.
 */
abstract class BaseSugarRecord : SugarRecord() {

    companion object {
    }

    /**
     * Id from remote repository after synced.
     */
    @a_2(name = "REMOTE_ID")
    var remoteId: String? = null;

    /**
     * Current sync state of the record.
     */
    @a_2(name = "SYNC_STATE")
    var syncState: RecordSyncState? = null;

    /**
     * Version of the record.
     */
    @a_2(name = "VERSION")
    var version: Int = 0

}
