// In-memory replacement for Cloud Firestore's FirebaseFirestoreException: the failure of a Task of
// the in-memory FirebaseFirestore (e.g. an update of a document that does not exist).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
