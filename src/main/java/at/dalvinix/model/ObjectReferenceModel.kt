/*
 * Mutable reference to an object by id, remote id, local id and kind.
 */
package at.dalvinix.model

import app.model3.ImageKind

class ObjectReferenceModel {
    var id: Long? = null
    var remoteId: String? = null
    var localId: Long? = null
    var type: ImageKind? = null
}
