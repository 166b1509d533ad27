/*
 * Shared string constants for notification type and subtype values. Interface fields are
 * implicitly public static final, so each use compiles to the literal.
 */
package com.ixnorix.app.notification;

public interface NotificationType {
  String N_TYPE_POST = "post";
  String N_TYPE_COMMENT_AUTHOR = "comment_author";
  String N_TYPE_COMMENT = "comment";
  String N_TYPE_LIKE = "like";
  String N_TYPE_PROMO = "promo";
  String N_TYPE_PROFILE = "profile";
  String N_TYPE_APPROVE_REQ = "mqRequest";
  String N_SUBTYPE_UPDATE_ACCESS_TOKEN = "update_access_token";

}
