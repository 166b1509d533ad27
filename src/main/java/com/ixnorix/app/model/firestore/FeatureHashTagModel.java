package com.ixnorix.app.model.firestore;

/**
 * A hash tag document (tags, merge_tags): name is the tag searched for, title the text shown.
 */
public class FeatureHashTagModel {

    private String name;
    private String title;

    public FeatureHashTagModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
