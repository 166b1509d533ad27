// In-memory replacement for Cloud Firestore's DocumentSnapshot: the fields of one document of the
// in-memory FirebaseFirestore as they were when read (or no fields if it did not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    /** Marks a field that a document does not have (as opposed to one holding null). */
    static final Object MISSING = new Object();

    private final FirebaseFirestore firestore;
    final String path;
    /** The stored fields (never changed in place), or null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    public boolean contains(String field) {
        return data != null && fieldValue(data, field) != MISSING;
    }

    public Object get(String field) {
        Object value = data == null ? MISSING : fieldValue(data, field);
        return value == MISSING ? null : DocumentMapper.copy(value);
    }

    /** A stored number as a Long (a fractional part dropped), or null when the field is missing. */
    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DocumentMapper.toBean(data, valueType);
    }

    /** The value at a field path ("a" or "a.b"), or MISSING. */
    @SuppressWarnings("unchecked")
    static Object fieldValue(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }
}
