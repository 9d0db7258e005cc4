/*
 * Unchecked sync failure with a response code; the message-only constructor sets it to 0, and the
 * others take it, one also taking a cause.
 */
package at.dalvinix.exceptions

class SyncException : RuntimeException {

    val responseCode: Int

    constructor(message: String?) : super(message) {
        responseCode = 0
    }

    constructor(message: String?, responseCode: Int) : super(message) {
        this.responseCode = responseCode
    }

    constructor(message: String?, responseCode: Int, cause: Throwable?) : super(message, cause) {
        this.responseCode = responseCode
    }

}
