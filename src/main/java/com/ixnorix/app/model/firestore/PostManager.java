/*
 * Holds the one app-wide cache of PostModel objects, keyed by post id and reached through get().
 * Storing a post whose id is already present replaces the earlier entry.
 */
package com.ixnorix.app.model.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class PostManager {

  private static PostManager instance = new PostManager();

  public static PostManager get() {
    return instance;
  }

  private PostManager() {
  }

  private Map<String, PostModel> postModelMap = new LinkedHashMap<>();

  public PostModel getPostById(String id) {
    return postModelMap.get(id);
  }

  public void updatePostModelLocalCache(PostModel postModel) {
    postModelMap.put(postModel.getId(), postModel);
  }
}
