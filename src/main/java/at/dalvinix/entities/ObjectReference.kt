/*
 * Pairs a nullable local numeric id with a remote string id, tagged by an ImageKind type.
 */
package at.dalvinix.entities

import com.orm.SugarRecord

import com.orm.dsl.Column

import app.model3.ImageKind

class ObjectReference : SugarRecord() {
    @Column(name = "LOCAL_ID")
    var localId: Long? = null

    @Column(name = "REMOTE_ID")
    var remoteId: String? = null

    @Column(name = "TYPE")
    var type: ImageKind? = null
}
