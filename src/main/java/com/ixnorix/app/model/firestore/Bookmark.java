package com.ixnorix.app.model.firestore;

/**
 * A document of the user's bookmarks collection; only the bookmarked post id is read.
 */
public class Bookmark {

    private String post_id;

    public Bookmark() {
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
