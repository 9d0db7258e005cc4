// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore): holds the
// documents of one collection and tells snapshot listeners, on the main thread, what it holds now and
// after each change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final String path;
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<EventListener<QuerySnapshot>> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<DocumentReference> add(Map<String, Object> data) {
        // The id is 20 hex digits taken from a random UUID, whereas the library's automatic ids
        // draw 20 characters from letters of both cases and digits.
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        synchronized (this) {
            documents.put(id, new LinkedHashMap<>(data));
        }
        notifyListeners();
        // The returned task is already complete, while the library's add task completes only once
        // the server has acknowledged the write.
        return Tasks.forResult(new DocumentReference(id, path + "/" + id));
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        final QuerySnapshot snapshot = snapshot();
        mainHandler.post(() -> {
            if (isListening(listener)) {
                listener.onEvent(snapshot, null);
            }
        });
        return () -> {
            synchronized (CollectionReference.this) {
                listeners.remove(listener);
            }
        };
    }

    private synchronized boolean isListening(EventListener<QuerySnapshot> listener) {
        return listeners.contains(listener);
    }

    private synchronized QuerySnapshot snapshot() {
        List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            snapshots.add(new QueryDocumentSnapshot(entry.getKey(), new LinkedHashMap<>(entry.getValue())));
        }
        return new QuerySnapshot(snapshots);
    }

    private void notifyListeners() {
        final List<EventListener<QuerySnapshot>> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        final QuerySnapshot snapshot = snapshot();
        for (final EventListener<QuerySnapshot> listener : current) {
            mainHandler.post(() -> {
                if (isListening(listener)) {
                    listener.onEvent(snapshot, null);
                }
            });
        }
    }
}
