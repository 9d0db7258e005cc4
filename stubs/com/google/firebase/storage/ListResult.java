// Stand-in for com.google.firebase.storage.ListResult (Cloud Storage for Firebase).
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
