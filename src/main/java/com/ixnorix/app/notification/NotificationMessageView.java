/*
 * Describes one incoming notification message: ids for the message, post, comment and user, type
 * and subtype strings, timing fields, and optional Decoration and AdvancedAttributes blocks.
 * BasicAttributes is the shared type/value/label triple used for icons, sound and deep links.
 */
package com.ixnorix.app.notification;

import java.util.List;

public class NotificationMessageView {

  public String messageId;
  public String subtype;
  public String type;
  public String commentId;
  public String postId;
  public String userId;
  public String expireAt;
  public Decoration decoration;
  public String displayWhen;
  public String topic;
  public boolean advanced;
  public AdvancedAttributes advancedAttributes;


  public static class BasicAttributes {
    public String type;
    public String value;
    public String label;
  }

  /**
   * Decoration, AdvancedAttributes, Showcase and NotificationButtons are non-static inner classes,
   * so building one by hand needs an enclosing instance, e.g. message.new Decoration().
   */
  public class Decoration {
    public String title;
    public String subtitle;
    public BasicAttributes largeIcon;
    public BasicAttributes smallIcon;
    public BasicAttributes bigIcon;
    public BasicAttributes sound;
    public long allocation;
    public String name;
  }

  public class AdvancedAttributes {
    public String layout;
    public List<Showcase> showcase;
    public String pushBackgroundColour;
    public String notificationType;
    public boolean hasCustom;

    public class Showcase {
      public String image;
      public BasicAttributes deepLink;
      public String size;
      public List<NotificationButtons> buttons;

      public class NotificationButtons {
        public String bTextColour;
        public String bText;
        public String bgColour;
        public BasicAttributes deepLink;
      }
    }
  }

}
