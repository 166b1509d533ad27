// In-memory replacement for Cloud Firestore's QuerySnapshot: the documents a Query of the in-memory
// FirebaseFirestore matched, in query order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> objects = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            objects.add(document.toObject(clazz));
        }
        return objects;
    }

    /**
     * Iterates DocumentSnapshot here, whereas Firestore's QuerySnapshot is Iterable of
     * QueryDocumentSnapshot, whose data is never null.
     */
    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return Collections.unmodifiableList(documents).iterator();
    }
}
