package com.ixnorix.app.model.firestore;

/**
 * A comment like document of the current user; the jobs collect the liked comment id.
 */
public class CommentLikeModel {

    private String comment_id;

    public CommentLikeModel() {
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
}
