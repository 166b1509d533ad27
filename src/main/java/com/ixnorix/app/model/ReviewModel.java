/*
 * Holds one review of a post with title, content and rating, and also serves as a comparator that
 * sorts reviews newest first by createdOn.
 */
package com.ixnorix.app.model;

import java.util.Comparator;

public class ReviewModel implements Comparator<ReviewModel> {
    public String name;
    public int postId;
    public int userId;
    public String email;
    public int id;
    public String title;
    public String content;
    public long createdOn;
    public float rating;


    @Override
    public int compare(ReviewModel item1, ReviewModel item2) {
        return Long.compare(item2.createdOn, item1.createdOn);
    }

}
