/*
 * Maps one reply to a comment through Firestore getter/setter pairs, plus a like flag the screen
 * fills for the current user. It has no reply count or reply list of its own, so replies nest only
 * one level under a comment.
 */
package com.ixnorix.app.model.firestore;

/**
 * A reply document of a comment, as AddSubCommentJob writes it; comment_parent is the id of the
 * comment replied to. commentLiked is set by the comment screen for the current user.
 */
public class PostCommentReplyModel {

    private String id;
    /**
     * Holds the parent comment's id; the comment screen can use it to attach a loaded reply to the
     * right PostCommentModel.
     */
    private String comment_parent;
    private String author_name;
    private String content;
    private String image_url;
    private int like_count;
    /**
     * Both sizes stay 0 when the document omits them, for example a reply without an image.
     */
    private int height;
    private int width;
    /**
     * Defaults to false; a value read from a document is replaced once the screen applies the
     * user's own likes.
     */
    private boolean commentLiked;

    public PostCommentReplyModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment_parent() {
        return comment_parent;
    }

    public void setComment_parent(String comment_parent) {
        this.comment_parent = comment_parent;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isCommentLiked() {
        return commentLiked;
    }

    public void setCommentLiked(boolean commentLiked) {
        this.commentLiked = commentLiked;
    }
}
