// In-memory replacement for Cloud Firestore's CollectionReference: a collection (or sub-collection)
// of the in-memory FirebaseFirestore, queried as a whole and giving references to its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, null);
    }

    /** A reference to a new document with a generated 20-character id. */
    public DocumentReference document() {
        return document(firestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath + "/" + documentPath);
    }
}
