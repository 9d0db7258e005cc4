/*
 * Shared record fields for data-binding models: local id, remote id, sync state and version, which
 * starts at 0.
 */
package at.dalvinix.model

import androidx.databinding.BaseObservable
import at.dalvinix.dal.sync.RecordSyncState

abstract class BaseModel: BaseObservable(), IModel {
    override var id: Long? = null
    override var remoteId: String? = null
    override var syncState: RecordSyncState? = null
    override var version: Int = 0
}
