package com.ixnorix.app.model.firestore;

/**
 * An active banners document, one page of the introduction pager: an image with a title and a
 * description.
 */
public class BannerModel {

    private String title;
    private String description;
    private String image_url;

    public BannerModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
