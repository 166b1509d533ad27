package com.ixnorix.app.model.firestore;

/**
 * A like or bookmark document of the current user; the jobs collect its post id.
 */
public class UserPostLikeModel {

    private String post_id;

    public UserPostLikeModel() {
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
