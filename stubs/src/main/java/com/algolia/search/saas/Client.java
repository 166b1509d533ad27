// Stand-in for Algolia's search Client (the served client only talks to Algolia's hosted service):
// hands out Index objects that search the in-memory Firestore replacement instead.
package com.algolia.search.saas;

public class Client {
    private final String applicationID;
    private final String apiKey;

    public Client(String applicationID, String apiKey) {
        this.applicationID = applicationID;
        this.apiKey = apiKey;
    }

    /** The index named like the Firestore collection it is kept in sync with (e.g. "posts"). */
    public Index getIndex(String indexName) {
        return new Index(indexName);
    }
}
