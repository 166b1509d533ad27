package com.ixnorix.app.model.firestore;

import android.text.TextUtils;

/**
 * Plain holder for a name and title; the name setter strips a leading character.
 */
public class MergeTagChildModel {

  private String name;
  private String title;

  public MergeTagChildModel() { }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setName(String name) {

    // If the name starts with "#", that first character is dropped: "#tag" becomes
    // "tag". Null and empty names are stored unchanged.
    if(!TextUtils.isEmpty(name) && name.startsWith("#")){
      this.name = name.substring(1,  name.length());

    } else {
      this.name = name;
    }
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }
}
