package com.ixnorix.app.model.firestore;

import java.util.ArrayList;

/**
 * A merge_tags document: the tags grouped under one parent tag.
 */
public class MergeTagsModel {

    private ArrayList<MergeTagChildModel> childs;

    public MergeTagsModel() {
    }

    public ArrayList<MergeTagChildModel> getChilds() {
        return childs;
    }

    public void setChilds(ArrayList<MergeTagChildModel> childs) {
        this.childs = childs;
    }
}
