// In-memory replacement for Cloud Firestore's Query: filters, orders, pages and limits the
// documents that the in-memory FirebaseFirestore holds, with Firestore's value ordering
// (null < booleans < numbers < timestamps < strings < lists < maps) and its rules: a filtered or
// ordered field must be present, range filters match only values of the same kind, ties are broken
// by document path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    /** Path of the collection queried, or null for a collection-group query. */
    final String collectionPath;
    /** Collection id of a collection-group query, or null. */
    final String collectionGroupId;
    private final List<Object[]> filters;   // {field, operator, value}
    private final List<Object[]> orderBys;  // {field, Direction}
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId) {
        this(firestore, collectionPath, collectionGroupId, new ArrayList<Object[]>(),
                new ArrayList<Object[]>(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, String collectionGroupId,
                  List<Object[]> filters, List<Object[]> orderBys, long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroupId = collectionGroupId;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(field, "==", DocumentMapper.serialize(value, null));
    }

    public Query whereIn(String field, List<? extends Object> values) {
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Invalid Query. A non-empty array is required for 'in' filters.");
        }
        // The library caps how many values an in filter may hold and rejects longer lists; this
        // stub takes any number of values.
        return withFilter(field, "in", DocumentMapper.serialize(values, null));
    }

    public Query whereGreaterThan(String field, Object value) {
        // A null bound is accepted here and then matches no document. The library throws for null
        // in a range filter, since null only supports equality comparisons there.
        return withFilter(field, ">", DocumentMapper.serialize(value, null));
    }

    public Query whereLessThan(String field, Object value) {
        return withFilter(field, "<", DocumentMapper.serialize(value, null));
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> newOrder = new ArrayList<>(orderBys);
        newOrder.add(new Object[]{field, direction});
        return new Query(firestore, collectionPath, collectionGroupId, filters, newOrder, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (snapshot == null || !snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        return new Query(firestore, collectionPath, collectionGroupId, filters, orderBys, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> results = new ArrayList<>();
        List<Object[]> order = effectiveOrder();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.allDocuments()) {
            if (inScope(entry.getKey()) && matches(entry.getValue(), order)) {
                results.add(new DocumentSnapshot(firestore, entry.getKey(), entry.getValue()));
            }
        }
        Comparator<DocumentSnapshot> comparator = comparator(order);
        Collections.sort(results, comparator);
        if (startAfter != null) {
            Iterator<DocumentSnapshot> it = results.iterator();
            while (it.hasNext()) {
                if (comparator.compare(it.next(), startAfter) <= 0) {
                    it.remove();
                }
            }
        }
        if (limit > 0 && results.size() > limit) {
            results = new ArrayList<>(results.subList(0, (int) limit));
        }
        return firestore.complete(new QuerySnapshot(results), null);
    }

    private Query withFilter(String field, String operator, Object value) {
        List<Object[]> newFilters = new ArrayList<>(filters);
        newFilters.add(new Object[]{field, operator, value});
        return new Query(firestore, collectionPath, collectionGroupId, newFilters, orderBys, limit, startAfter);
    }

    private boolean inScope(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        String parent = documentPath.substring(0, slash);
        if (collectionPath != null) {
            return parent.equals(collectionPath);
        }
        return parent.substring(parent.lastIndexOf('/') + 1).equals(collectionGroupId);
    }

    /** The orderBys given, or else the range-filtered field ascending, as Firestore orders by it. */
    private List<Object[]> effectiveOrder() {
        if (!orderBys.isEmpty()) {
            return orderBys;
        }
        List<Object[]> order = new ArrayList<>();
        for (Object[] filter : filters) {
            if (">".equals(filter[1]) || "<".equals(filter[1])) {
                order.add(new Object[]{filter[0], Direction.ASCENDING});
                break;
            }
        }
        return order;
    }

    private boolean matches(Map<String, Object> data, List<Object[]> order) {
        for (Object[] filter : filters) {
            Object value = DocumentSnapshot.fieldValue(data, (String) filter[0]);
            if (value == DocumentSnapshot.MISSING) {
                return false;
            }
            String operator = (String) filter[1];
            if ("==".equals(operator)) {
                if (!valuesEqual(value, filter[2])) {
                    return false;
                }
            } else if ("in".equals(operator)) {
                boolean found = false;
                for (Object candidate : (List<?>) filter[2]) {
                    found |= valuesEqual(value, candidate);
                }
                if (!found) {
                    return false;
                }
            } else {
                if (typeOrder(value) != typeOrder(filter[2])) {
                    return false;
                }
                int cmp = compareValues(value, filter[2]);
                if (">".equals(operator) ? cmp <= 0 : cmp >= 0) {
                    return false;
                }
            }
        }
        for (Object[] orderBy : order) {
            if (DocumentSnapshot.fieldValue(data, (String) orderBy[0]) == DocumentSnapshot.MISSING) {
                return false;
            }
        }
        return true;
    }

    private static Comparator<DocumentSnapshot> comparator(final List<Object[]> order) {
        return new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                Direction last = Direction.ASCENDING;
                for (Object[] orderBy : order) {
                    last = (Direction) orderBy[1];
                    int cmp = compareValues(DocumentSnapshot.fieldValue(a.data, (String) orderBy[0]),
                            DocumentSnapshot.fieldValue(b.data, (String) orderBy[0]));
                    if (cmp != 0) {
                        return last == Direction.DESCENDING ? -cmp : cmp;
                    }
                }
                int cmp = a.path.compareTo(b.path);
                return last == Direction.DESCENDING ? -cmp : cmp;
            }
        };
    }

    private static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof List) return 5;
        return 6;
    }

    static boolean valuesEqual(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compareValues(a, b) == 0;
    }

    @SuppressWarnings("unchecked")
    static int compareValues(Object a, Object b) {
        int typeA = typeOrder(a);
        int typeB = typeOrder(b);
        if (typeA != typeB) {
            return Integer.compare(typeA, typeB);
        }
        switch (typeA) {
            case 0:
                return 0;
            case 1:
                return ((Boolean) a).compareTo((Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) {
                    return ((Long) a).compareTo((Long) b);
                }
                // Double.compare sorts NaN after every other number, whereas Firestore puts NaN
                // before all numbers. A long is also compared with a double as a double here, so
                // longs beyond 2^53 can tie with nearby doubles, where Firestore compares mixed
                // numbers exactly.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 5: {
                List<Object> listA = (List<Object>) a;
                List<Object> listB = (List<Object>) b;
                for (int i = 0; i < listA.size() && i < listB.size(); i++) {
                    int cmp = compareValues(listA.get(i), listB.get(i));
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Integer.compare(listA.size(), listB.size());
            }
            default: {
                Iterator<Map.Entry<String, Object>> itA = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> itB = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (itA.hasNext() && itB.hasNext()) {
                    Map.Entry<String, Object> entryA = itA.next();
                    Map.Entry<String, Object> entryB = itB.next();
                    int cmp = entryA.getKey().compareTo(entryB.getKey());
                    if (cmp == 0) {
                        cmp = compareValues(entryA.getValue(), entryB.getValue());
                    }
                    if (cmp != 0) {
                        return cmp;
                    }
                }
                return Boolean.compare(itA.hasNext(), itB.hasNext());
            }
        }
    }
}
