/*
 * Holds one comment on a post, with author, image size, text, status, like and rating fields, and
 * also serves as a comparator that orders comments newest first.
 */
package com.ixnorix.app.model;

import java.util.Comparator;

public class CommentModel implements Comparator<CommentModel> {
    public String name;
    public int postId;
    public int userId;
    public String email;
    public int width;
    public int height;
    public String imageUrl;
    public int id;
    public String message;
    public long createdOn;
    public String commentStatus;
    public int likeCount;
    public float rating;
    public boolean liked;
    public float avgRating;

    /**
     * Compares createdOn in reverse, so a later comment sorts before an earlier one.
     */
    @Override
    public int compare(CommentModel item1, CommentModel item2) {
        return Long.compare(item2.createdOn, item1.createdOn);
    }

}
