// Stand-in for Algolia's Index: searches the documents of the same-named collection of the
// in-memory Firestore replacement (the records the hosted index would hold) and answers in
// Algolia's JSON shape {"hits":[...], "nbHits", "page", "nbPages", "hitsPerPage", "query"}.
// Matching: every word of the query text must start a word of one of the searchable attributes
// (all text attributes unless restricted), the last word as a prefix, the others whole, case
// ignored; filters "attr: value" / "attr:value" joined by OR inside AND groups (conjunctive form,
// the one Algolia accepts), values compared ignoring case, quotes stripped, list attributes
// matching any element. Hits are ordered newest first (updated_at, then created_at) and each
// holds the record's fields plus "objectID"; field values are written with Gson, as the app reads
// hits back with Gson.
package com.algolia.search.saas;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Index {
    private final String indexName;
    private final Gson gson = new Gson();

    Index(String indexName) {
        this.indexName = indexName;
    }

    /** Runs the search; the handler is called on the main thread. */
    public void searchAsync(final Query query, final CompletionHandler completionHandler) {
        FirebaseFirestore.getInstance().collection(indexName).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (!task.isSuccessful()) {
                            completionHandler.requestCompleted(null,
                                    new AlgoliaException("Search failed", task.getException()));
                            return;
                        }
                        try {
                            completionHandler.requestCompleted(search(task.getResult(), query), null);
                        } catch (JSONException e) {
                            completionHandler.requestCompleted(null, new AlgoliaException("Bad record", e));
                        }
                    }
                });
    }

    /**
     * Search answers are not cached by this index (the hosted client caches only when its cache is
     * enabled, which the app never does), so there is nothing to drop.
     */
    public void clearSearchCache() {
    }

    private JSONObject search(QuerySnapshot records, Query query) throws JSONException {
        List<String> words = words(query.query);
        List<List<String[]>> filterGroups = parseFilters(query.filters);
        List<DocumentSnapshot> matches = new ArrayList<>();
        for (DocumentSnapshot record : records.getDocuments()) {
            Map<String, Object> fields = fields(record);
            if (matchesFilters(fields, filterGroups)
                    && matchesText(fields, words, query.restrictSearchableAttributes)) {
                matches.add(record);
            }
        }
        Collections.sort(matches, new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                return Long.compare(time(b), time(a));
            }
        });

        int hitsPerPage = Math.max(query.hitsPerPage, 1);
        int from = Math.min(query.page * hitsPerPage, matches.size());
        int to = Math.min(from + hitsPerPage, matches.size());
        JSONArray hits = new JSONArray();
        for (DocumentSnapshot record : matches.subList(from, to)) {
            JSONObject hit = new JSONObject(gson.toJson(fields(record)));
            hit.put("objectID", record.getId());
            hits.put(hit);
        }
        JSONObject content = new JSONObject();
        content.put("hits", hits);
        content.put("nbHits", matches.size());
        content.put("page", query.page);
        content.put("nbPages", (matches.size() + hitsPerPage - 1) / hitsPerPage);
        content.put("hitsPerPage", hitsPerPage);
        content.put("query", query.query == null ? "" : query.query);
        return content;
    }

    /** The record's fields as a map (Firestore maps a document onto a Map like onto any class). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fields(DocumentSnapshot record) {
        return (Map<String, Object>) record.toObject(Map.class);
    }

    /** Milliseconds of updated_at, else created_at, else 0. */
    private static long time(DocumentSnapshot record) {
        Object time = record.get("updated_at");
        if (!(time instanceof Timestamp)) {
            time = record.get("created_at");
        }
        return time instanceof Timestamp ? ((Timestamp) time).toDate().getTime() : 0L;
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        if (text != null) {
            for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    private static boolean matchesText(Map<String, Object> fields, List<String> queryWords,
                                       String[] attributes) {
        if (queryWords.isEmpty()) {
            return true;
        }
        List<String> recordWords = new ArrayList<>();
        if (attributes != null && attributes.length > 0) {
            for (String attribute : attributes) {
                addWords(recordWords, fields.get(attribute));
            }
        } else {
            for (Object value : fields.values()) {
                addWords(recordWords, value);
            }
        }
        for (int i = 0; i < queryWords.size(); i++) {
            boolean prefix = i == queryWords.size() - 1;
            boolean found = false;
            for (String recordWord : recordWords) {
                if (prefix ? recordWord.startsWith(queryWords.get(i)) : recordWord.equals(queryWords.get(i))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static void addWords(List<String> into, Object value) {
        if (value instanceof String) {
            into.addAll(words((String) value));
        } else if (value instanceof List) {
            for (Object element : (List<?>) value) {
                addWords(into, element);
            }
        }
    }

    /** "a: x OR b: y AND c: z" as AND groups of OR terms {attribute, value}. */
    private static List<List<String[]>> parseFilters(String filters) {
        List<List<String[]>> groups = new ArrayList<>();
        if (filters == null || filters.trim().isEmpty()) {
            return groups;
        }
        for (String group : filters.trim().split("\\s+AND\\s+")) {
            List<String[]> terms = new ArrayList<>();
            for (String term : group.replace("(", "").replace(")", "").trim().split("\\s+OR\\s+")) {
                int colon = term.indexOf(':');
                if (colon > 0) {
                    terms.add(new String[]{unquote(term.substring(0, colon)), unquote(term.substring(colon + 1))});
                }
            }
            if (!terms.isEmpty()) {
                groups.add(terms);
            }
        }
        return groups;
    }

    private static String unquote(String text) {
        String trimmed = text.trim();
        if (trimmed.length() >= 2 && (trimmed.startsWith("\"") && trimmed.endsWith("\"")
                || trimmed.startsWith("'") && trimmed.endsWith("'"))) {
            return trimmed.substring(1, trimmed.length() - 1);
        }
        return trimmed;
    }

    private static boolean matchesFilters(Map<String, Object> fields, List<List<String[]>> groups) {
        for (List<String[]> group : groups) {
            boolean any = false;
            for (String[] term : group) {
                if (valueMatches(fields.get(term[0]), term[1])) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static boolean valueMatches(Object value, String wanted) {
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (valueMatches(element, wanted)) {
                    return true;
                }
            }
            return false;
        }
        if (value instanceof Number) {
            try {
                return ((Number) value).doubleValue() == Double.parseDouble(wanted);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return value != null && value.toString().equalsIgnoreCase(wanted);
    }
}
