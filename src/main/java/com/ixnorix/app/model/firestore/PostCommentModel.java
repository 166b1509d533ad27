/*
 * Maps one comment along with the display state the comment list needs. Stored fields come and go
 * through Firestore getter/setter pairs. Three extra fields hold the current user's like, whether
 * the thread is open, and the replies loaded so far, and the list reads and changes them as the
 * user expands a thread. Each reply is a PostCommentReplyModel.
 */
package com.ixnorix.app.model.firestore;

import java.util.List;

/**
 * A comment document of posts/{id}/post_comments, as AddCommentJob writes it. commentLiked,
 * subcomment_viewstatus and sub_comments are set by the comment screen: whether the current user
 * likes the comment, whether its replies are shown, and the replies loaded so far.
 */
public class PostCommentModel {

    private String id;
    private String post_id;
    private String author_id;
    private String author_name;
    private String content;
    private String image_url;
    /**
     * The int counts become 0 when the document lacks them, because the setter is then not called.
     */
    private int like_count;
    private int reply_comment_count;
    /**
     * A comment stored without these sizes keeps 0 for both, so code that sizes an image from them
     * must handle 0.
     */
    private int height;
    private int width;
    /**
     * These view-state fields have getter/setter pairs like the stored ones, so Firestore's
     * mapping treats them as properties too; unless something sets them, they stay false, false
     * and null.
     */
    private boolean commentLiked;
    private boolean subcomment_viewstatus;
    /**
     * Null until the replies are loaded and set, so code that reads it must check for null before
     * iterating.
     */
    private List<PostCommentReplyModel> sub_comments;

    public PostCommentModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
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

    public int getReply_comment_count() {
        return reply_comment_count;
    }

    public void setReply_comment_count(int reply_comment_count) {
        this.reply_comment_count = reply_comment_count;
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

    public boolean isSubcomment_viewstatus() {
        return subcomment_viewstatus;
    }

    public void setSubcomment_viewstatus(boolean subcomment_viewstatus) {
        this.subcomment_viewstatus = subcomment_viewstatus;
    }

    /**
     * Returns the stored list itself; adding a reply to it changes this comment's thread directly.
     */
    public List<PostCommentReplyModel> getSub_comments() {
        return sub_comments;
    }

    public void setSub_comments(List<PostCommentReplyModel> sub_comments) {
        this.sub_comments = sub_comments;
    }
}
