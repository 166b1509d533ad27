// In-memory replacement for Cloud Firestore's DocumentReference: reads and writes one document of
// the in-memory FirebaseFirestore. Writes apply at once (later reads see them); the returned Task
// completes on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return firestore.complete(new DocumentSnapshot(firestore, path, firestore.read(path)), null);
    }

    public Task<Void> set(Object data) {
        firestore.write(path, DocumentMapper.serializeDocument(data, firestore.commitTime()));
        return firestore.complete(null, null);
    }

    /** With SetOptions.merge() the given fields (nested maps field by field) replace the stored ones; others stay. */
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = DocumentMapper.serializeDocument(data, firestore.commitTime());
        synchronized (firestore) {
            Map<String, Object> old = firestore.read(path);
            firestore.write(path, old == null ? fields : DocumentMapper.merge(old, fields));
        }
        return firestore.complete(null, null);
    }

    /** Sets the given field paths ("a" or "a.b") of an existing document; fails if there is none. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Timestamp now = firestore.commitTime();
        synchronized (firestore) {
            Map<String, Object> old = firestore.read(path);
            if (old == null) {
                return firestore.complete(null, new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> updated = (Map<String, Object>) DocumentMapper.copy(old);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String[] segments = entry.getKey().split("\\.");
                Map<String, Object> parent = updated;
                for (int i = 0; i < segments.length - 1; i++) {
                    Object child = parent.get(segments[i]);
                    if (!(child instanceof Map)) {
                        child = new LinkedHashMap<String, Object>();
                        parent.put(segments[i], child);
                    }
                    parent = (Map<String, Object>) child;
                }
                parent.put(segments[segments.length - 1], DocumentMapper.serialize(entry.getValue(), now));
            }
            firestore.write(path, updated);
        }
        return firestore.complete(null, null);
    }

    /** Deletes the document; its sub-collections stay, as in Firestore. */
    public Task<Void> delete() {
        firestore.write(path, null);
        return firestore.complete(null, null);
    }
}
