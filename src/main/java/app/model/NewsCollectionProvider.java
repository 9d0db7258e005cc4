/*
 * Gives access to one fixed Firestore collection, using the default Firestore instance fetched
 * once when the provider is constructed.
 */
package app.model;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class NewsCollectionProvider {
    @NotNull
    private FirebaseFirestore firestore;

    @Inject
    public NewsCollectionProvider() {
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        this.firestore = instance;
    }

    @NotNull
    public final CollectionReference newsCollection() {
        // Returns a reference to a fixed collection path; no data is read until the caller queries
        // it.
        CollectionReference collection = this.firestore.collection("bikersosnews");
        return collection;
    }
}
