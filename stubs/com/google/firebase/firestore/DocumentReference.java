// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore).
package com.google.firebase.firestore;

public class DocumentReference {
    private final String id;
    private final String path;

    DocumentReference(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

}
