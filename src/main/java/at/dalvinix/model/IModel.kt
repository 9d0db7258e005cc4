/*
 * Contract for every model: sync state, remote and local ids, a version, and a default clone that
 * hands the work to ModelCloner.
 */
package at.dalvinix.model

import app.model4.ModelCloner
import at.dalvinix.dal.sync.RecordSyncState
import java.io.Serializable

interface IModel : Cloneable, Serializable {
    var syncState: RecordSyncState?
    var remoteId: String?

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return ModelCloner.cloneModel(this)
    }

    var id: Long?
    var version: Int
}
