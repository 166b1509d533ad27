package com.ixnorix.app.model.firestore;

/**
 * One item of a post's gallery array. The jobs overwrite width and height with the aspect-ratio
 * size they compute before the item is shown.
 */
public class GalleryModel {

    private String image_url;
    private int width;
    private int height;

    public GalleryModel() {
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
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
}
