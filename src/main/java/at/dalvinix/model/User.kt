package at.dalvinix.model

/**
 * A user
 */
interface User {
    /**
     * Both ids are nullable, so an object that has not yet been stored locally or remotely has no
     * identity here.
     */
    var id: Long?
    var remoteId: String?
}
