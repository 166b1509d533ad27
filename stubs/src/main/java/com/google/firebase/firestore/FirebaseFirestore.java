// In-memory replacement for Cloud Firestore's FirebaseFirestore (firebase-firestore is not served):
// one process-wide database of documents held in memory, empty at start and filled only by writes
// through this API. Writes apply at once; every Task completes on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final String AUTO_ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseFirestore instance;

    /** Document path ("posts/12/post_comments/abc") to its fields. Stored maps are never changed in place. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastCommitMicros;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** For the host and tests only: empties the in-memory database. */
    public static synchronized void resetForTests() {
        FirebaseFirestore db = getInstance();
        synchronized (db) {
            db.documents.clear();
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Query collectionGroup(String collectionId) {
        return new Query(this, null, collectionId);
    }

    // ---- store, used by the references and queries of this package ----

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    synchronized void write(String path, Map<String, Object> data) {
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
    }

    /** Every stored document as (path, fields), in document path order. */
    synchronized List<Map.Entry<String, Map<String, Object>>> allDocuments() {
        return new ArrayList<>(documents.entrySet());
    }

    String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARS.charAt(random.nextInt(AUTO_ID_CHARS.length())));
        }
        return id.toString();
    }

    /** The server time of a write: the clock, but always later than the previous write's. */
    synchronized Timestamp commitTime() {
        long micros = Math.max(System.currentTimeMillis() * 1000L, lastCommitMicros + 1);
        lastCommitMicros = micros;
        return new Timestamp(micros / 1000000L, (int) (micros % 1000000L) * 1000);
    }

    /** A Task that completes with the result on the main looper, as the SDK delivers results. */
    <T> Task<T> complete(final T result, final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    source.setException(error);
                } else {
                    source.setResult(result);
                }
            }
        });
        return source.getTask();
    }
}
