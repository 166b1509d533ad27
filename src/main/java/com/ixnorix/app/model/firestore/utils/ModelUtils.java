/*
 * Keeps two process-wide lists of post ids, one for likes and one for bookmarks. The add and
 * delete methods check contains first, so each id appears at most once. The getters return the
 * live lists, so edits made through them skip that check.
 */
package com.ixnorix.app.model.firestore.utils;

import java.util.ArrayList;
import java.util.List;

public class ModelUtils {

  private static List<String> userLikedPostsList = new ArrayList<>();
  private static List<String> userBookmarkedPostsList = new ArrayList<>();

  public static List<String> getUserPostLikeList() {
    return userLikedPostsList;
  }

  public static List<String> getUserBookmarkedPostsList() {
    return userBookmarkedPostsList;
  }

  public static void addLike(String postId) {
    if (!userLikedPostsList.contains(postId)) {
      userLikedPostsList.add(postId);
    }
  }

  public static void deleteLike(String postId) {
    if (userLikedPostsList.contains(postId)) {
      // remove(Object) drops the matching id, not an index.
      userLikedPostsList.remove(postId);
    }
  }

  public static void addBookmark(String postId) {
    if (!userBookmarkedPostsList.contains(postId)) {
      userBookmarkedPostsList.add(postId);
    }
  }

  public static void deleteBookmark(String postId) {
    if (userBookmarkedPostsList.contains(postId)) {
      userBookmarkedPostsList.remove(postId);
    }
  }


}
