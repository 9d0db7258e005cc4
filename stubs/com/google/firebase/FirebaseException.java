// Stand-in for com.google.firebase.FirebaseException (Firebase common): the base of the Firebase errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    /**
     * Accepts an empty message, which the real class rejects.
     */
    public FirebaseException(String message) {
        super(message);
    }
}
