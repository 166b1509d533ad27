// In-memory replacement for Cloud Firestore's FieldValue: a sentinel written in place of a value and
// replaced by the in-memory FirebaseFirestore when the write is applied.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    /** Replaced by the time of the write (one time for the whole write). */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
