// Stand-in for com.google.firebase.auth.FirebaseUserMetadata (Firebase Auth).
package com.google.firebase.auth;

public class FirebaseUserMetadata {
    private final long creationTimestamp;

    FirebaseUserMetadata(long creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    /** Milliseconds since the epoch. */
    public long getCreationTimestamp() {
        return creationTimestamp;
    }
}
