package com.ixnorix.app.model.firestore;

/**
 * A hash tag document (tags, merge_tags): name is the tag searched for, title the text shown.
 * Stored names carry a leading "#" (FetchMergeTagsJob looks them up as "#" + tag), so the setter
 * drops it as MergeTagChildModel does, and the name is the bare tag the hashtag screen expects.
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
        if (name != null && name.startsWith("#")) {
            this.name = name.substring(1);
        } else {
            this.name = name;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
