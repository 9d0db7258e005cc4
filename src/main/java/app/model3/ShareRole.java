/*
 * Share roles REQUESTER and ACCEPTOR, as plain constants without data.
 */
package app.model3;

public enum ShareRole {
    REQUESTER, ACCEPTOR
}
