/*
 * Plain data holder for one PDF entry: title, link, id, plan type, active and free-user flags, and
 * a Firebase Timestamp of creation. The no-argument constructor and the get/set pairs named after
 * the snake_case fields let bean-style mappers read and fill it. The fields are also public, so
 * both routes reach the same storage.
 */
package com.ixnorix.app.model.firestore;

import com.google.firebase.Timestamp;

import java.io.Serializable;

public class PdfModel implements Serializable {
  public String title;
  public String pdf_url;
  public String id;
  public String plan_type;
  public boolean is_active;
  public boolean open_for_free_user;
  public Timestamp created_at;

  public PdfModel() {}

  public Timestamp getCreated_at() {
    return this.created_at;
  }

  public void setCreated_at(Timestamp created_at) {
    this.created_at = created_at;
  }

  public boolean isOpen_for_free_user() {
    return this.open_for_free_user;
  }

  public void setOpen_for_free_user(boolean open_for_free_user) {
    this.open_for_free_user = open_for_free_user;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPdf_url() {
    return pdf_url;
  }

  public void setPdf_url(String pdf_url) {
    this.pdf_url = pdf_url;
  }


  public String getPlan_type() {
    return plan_type;
  }

  public void setPlan_type(String plan_type) {
    this.plan_type = plan_type;
  }

  /**
   * With the is prefix stripped, this getter names the property is_active, which matches the
   * field.
   */
  public boolean isIs_active() {
    return is_active;
  }

  public void setIs_active(boolean is_active) {
    this.is_active = is_active;
  }


}
