// Stand-in for Algolia's CompletionHandler: receives a search answer (or the error) on the main thread.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
