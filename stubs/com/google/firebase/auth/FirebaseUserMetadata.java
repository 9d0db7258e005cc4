// Stand-in for com.google.firebase.auth.FirebaseUserMetadata (Firebase Auth).
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;
    private long lastSignInTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = creationTimestamp;
    }

    /** Milliseconds since the epoch. */
    public long getCreationTimestamp() {
        return creationTimestamp;
    }

    /** Milliseconds since the epoch. */
    public long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    void signedIn(long timestamp) {
        lastSignInTimestamp = timestamp;
    }
}
