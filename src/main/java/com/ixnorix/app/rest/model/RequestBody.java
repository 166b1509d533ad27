/*
 * Groups the outgoing request payloads as static nested classes whose public fields are set by
 * their constructors. Nothing renames these fields, so a reflective JSON converter such as Gson
 * writes each field name as its key, and renaming a field changes what the server receives.
 * Several constructors take their arguments in an order that differs from the field order, so
 * callers must match arguments by position.
 */
package com.ixnorix.app.rest.model;

public class RequestBody {

    /**
     * Body for a refresh-token exchange; the snake_case field names are the exact keys sent.
     */
    public static class GenerateAccessToken {

        public String refresh_token;

        public String client_id;

        public String client_secret;

        public String grant_type;


        public GenerateAccessToken(String refreshToken, String clientId, String clientSecret) {
            this.refresh_token = refreshToken;
            this.client_id = clientId;
            this.client_secret = clientSecret;
            // The grant type is fixed here rather than passed in, so every new instance is a
            // refresh_token grant; the other three values are copied as given.
            this.grant_type = "refresh_token";
        }
    }


    public static class CancelSubscription {
        public String subscriptionId;
        /**
         * Primitive, so this key always appears in the body; Gson by default drops only null
         * fields, so it can never be omitted.
         */
        public boolean cancelAtCycleEnd;

        public CancelSubscription(String subscriptionId, boolean cancelAtCycleEnd) {
            this.subscriptionId = subscriptionId;
            this.cancelAtCycleEnd = cancelAtCycleEnd;
        }
    }

    public static class GetSignedUrl {
        public String contentType;
        public String fileName;
        public String userId;
        public String urlType;

        /**
         * Arguments come in the order fileName, contentType, urlType, userId, which differs from
         * the field order. userId is a String here, unlike the int path ids in AuthApi.
         */
        public GetSignedUrl(String fileName, String contentType, String urlType, String userId) {
            this.contentType = contentType;
            this.fileName = fileName;
            this.userId = userId;
            this.urlType = urlType;
        }
    }

    public static class UpdateUserRequestBody {
        public String username;
        public String name;
        public String country;
        public String state;
        public String city;
        public String profession;
        public String email;
        public String link;
        public String about;
        public String profileImage;
        public String fbLink;
        public String twitLink;
        public String instaLink;
        public boolean showPhone;
        public boolean showEmail;

        /**
         * email is the third argument, although its field comes after profession. All fifteen
         * values are copied without checks, so null or empty strings pass through unchanged.
         */
        public UpdateUserRequestBody(String username, String name,
                                     String email, String country, String state,
                                     String city, String profession, String link,
                                     String about, String profileImage, String fbLink,
                                     String twitLink, String instaLink,
                                     boolean showPhone, boolean showEmail) {
            this.username = username;
            this.name = name;
            this.country = country;
            this.state = state;
            this.city = city;
            this.profession = profession;
            this.email = email;
            this.link = link;
            this.about = about;
            this.profileImage = profileImage;
            this.fbLink = fbLink;
            this.twitLink = twitLink;
            this.instaLink = instaLink;
            this.showPhone = showPhone;
            this.showEmail = showEmail;
        }
    }

    public static class CreateMediaBlogBody {
        public String name;
        public String content;
        public String title;
        public String videoUrl;
        public String imageUrl;
        public String postType;
        public String mimeType;
        public String category;
        public String vimeoVideoId;
        public String authorName;
        public String email;
        public String username;
        public int width;
        public int height;
        public String authorImage;

        /**
         * username comes before email in the argument list, the reverse of the field order, so
         * swapping them at a call site still compiles.
         */
        public CreateMediaBlogBody(String name, String content, String title, String videoUrl, String imageUrl,
                             String postType, String mimeType, String category, String vimeoVideoId,
                               String authorName, String username, String email, int width, int height, String authorImage) {
            this.name = name;
            this.content = content;
            this.title = title;
            this.videoUrl = videoUrl;
            this.imageUrl = imageUrl;
            this.postType = postType;
            this.mimeType = mimeType;
            this.category = category;
            this.vimeoVideoId = vimeoVideoId;
            this.authorName = authorName;
            this.email = email;
            this.username = username;
            this.width = width;
            this.height = height;
            this.authorImage = authorImage;
        }
    }

    public static class RequestOTPView {
        public final String cc;
        public final String phone;
        public final long ts;

        public RequestOTPView(String cc, String phone, long ts) {
            this.cc = cc;
            this.phone = phone;
            this.ts = ts;
        }
    }

    /**
     * Gson writes subclass fields together with the parent's, so the body carries the three
     * inherited keys plus otp and secret.
     */
    public static class ValidateOtpView extends RequestOTPView {

        public final int otp;
        public final String secret;

        /**
         * The order here is cc, phone, otp, ts, secret, while the parent constructor takes cc,
         * phone, ts, so the int and long arguments must be kept in their own slots.
         */
        public ValidateOtpView(String cc, String phone, int otp, long ts, String secret) {
            super(cc, phone, ts);
            this.otp = otp;
            this.secret = secret;
        }
    }
}
