/*
 * Read-only record of a user entry: id, email, a processed flag and a creation Timestamp. It has
 * no setters, so fields keep null or false unless filled directly.
 */
package com.ixnorix.app.model.firestore;

import com.google.firebase.Timestamp;

public class ShopifyUserModel {

  private String id;
  private String email;
  private boolean isProcessed;
  private Timestamp created_at;

  public ShopifyUserModel() {
  }

  public String getEmail() {
    return email;
  }

  public boolean isProcessed() {
    return isProcessed;
  }

  public String getId() {
    return id;
  }

  public Timestamp getCreated_at() {
    return created_at;
  }
}
