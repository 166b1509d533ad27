// In-memory replacement for Cloud Firestore's SetOptions: marks a DocumentReference.set as a merge
// into the stored document.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
