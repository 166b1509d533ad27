/*
 * Maps a post in two ways that must stay in step: Firestore calls the getter/setter pairs, and
 * Gson fills the private fields directly by name. Renaming a field or a property therefore breaks
 * one of the two sources unless both are changed together. Stored fields sit alongside per-user
 * and layout fields that jobs and screens set after loading, so one object carries both the post
 * and its display state.
 */
package com.ixnorix.app.model.firestore;

import com.google.firebase.Timestamp;

import java.util.List;

/**
 * A posts document. Firestore maps it through the getter/setter pairs and Gson (search hits)
 * through the fields, so both use the stored field names. A post from the search index may carry
 * no usable updated_at time; its age then comes from timeInMilliseconds.
 * liked, bookmarked, imageContainerHeight and comments are not stored: the jobs and screens set
 * them for the current user and layout.
 */
public class PostModel {

    private String id;
    private String post_type;
    private String title;
    private String content;
    private String excerpt;
    /**
     * Tags are held as a single string, not a list, so splitting them is left to whoever reads
     * them.
     */
    private String tags;
    private String author_id;
    private String author_name;
    private String author_image;
    private String image_url;
    private String video_url;
    /**
     * Holds a plan id, which can be matched against a PlanServicesModel id.
     */
    private String plan_type;
    /**
     * The counts and sizes become 0 when the source omits them, the Java default for an int.
     */
    private int like_count;
    private int comment_count;
    private int width;
    private int height;
    /**
     * Defaults to false when absent, so a post without the flag is treated as not open to free
     * users.
     */
    private boolean open_for_free_user;
    private List<GalleryModel> gallery;
    /**
     * Both timestamps are null when absent, for example when a search hit has no usable value;
     * readers must check before using them.
     */
    private Timestamp created_at;
    private Timestamp updated_at;
    /**
     * A long because it holds milliseconds; it stays 0 unless set, so a reader can treat 0 as "no
     * time given".
     */
    private long timeInMilliseconds;
    private boolean liked;
    private boolean bookmarked;
    /**
     * A layout value kept so a recycled view can reuse the computed height instead of measuring
     * again.
     */
    private int imageContainerHeight;
    /**
     * Null until comments are fetched for this post; it is separate from comment_count, which
     * comes from the document.
     */
    private List<PostCommentModel> comments;

    public PostModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPost_type() {
        return post_type;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public String getAuthor_image() {
        return author_image;
    }

    public void setAuthor_image(String author_image) {
        this.author_image = author_image;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isOpen_for_free_user() {
        return open_for_free_user;
    }

    public void setOpen_for_free_user(boolean open_for_free_user) {
        this.open_for_free_user = open_for_free_user;
    }

    /**
     * Returns the stored list itself; the GalleryModel items in it can be resized in place before
     * display.
     */
    public List<GalleryModel> getGallery() {
        return gallery;
    }

    public void setGallery(List<GalleryModel> gallery) {
        this.gallery = gallery;
    }

    public Timestamp getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Timestamp created_at) {
        this.created_at = created_at;
    }

    public Timestamp getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Timestamp updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Gson fills this from the search data; Firestore fills it only if the document has a field of
     * this name.
     */
    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public void setTimeInMilliseconds(long timeInMilliseconds) {
        this.timeInMilliseconds = timeInMilliseconds;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public int getImageContainerHeight() {
        return imageContainerHeight;
    }

    public void setImageContainerHeight(int imageContainerHeight) {
        this.imageContainerHeight = imageContainerHeight;
    }

    public List<PostCommentModel> getComments() {
        return comments;
    }

    public void setComments(List<PostCommentModel> comments) {
        this.comments = comments;
    }
}
