/*
 * Describes the JSON replies as Gson-mapped classes. The reply types extend BaseResponseView, so
 * status, message and code are read from the top level, and each payload sits either beside them
 * or under a data object held by a nested class. Keys come from @SerializedName where it is
 * present and from field names otherwise. UserView copies itself into the app's user models, and a
 * private helper picks the picture entry whose width is closest to a target.
 */
package com.ixnorix.app.rest.model;

import com.google.gson.annotations.SerializedName;
import com.ixnorix.app.model.UserModel;
import com.ixnorix.app.model.UserOtherDetailModel;

import java.util.List;

public class ResponseViews {

    /**
     * These fields have no annotations, so the keys are status, message and code as written; a
     * missing code reads as 0.
     */
    public static class BaseResponseView {
        public String status;
        public String message;
        public int code;
    }

    /**
     * Also inherits status, message and code, which stay null or 0 when the token reply has no
     * such keys.
     */
    public static class GoogleDeveloperAccessTokenResponse extends BaseResponseView {
        @SerializedName("access_token")
        public String access_token;

        @SerializedName("expires_in")
        public long expires_in;

        @SerializedName("token_type")
        public String token_type;
    }

    /**
     * The numeric fields are primitives, so a missing key reads as 0 or false and looks the same
     * as a real zero. Gson's nextLong also accepts a quoted numeric string, so "1600000000000"
     * still fills a long field.
     */
    public static class GetSubscriptionPurchaseDetails extends BaseResponseView{
        @SerializedName("startTimeMillis")
        public long startTimeMillis;

        @SerializedName("expiryTimeMillis")
        public long expiryTimeMillis;

        @SerializedName("autoResumeTimeMillis")
        public long autoResumeTimeMillis;

        @SerializedName("autoRenewing")
        public boolean autoRenewing;

        @SerializedName("priceCurrencyCode")
        public String priceCurrencyCode;

        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("developerPayload")
        public String developerPayload;

        @SerializedName("paymentState")
        public int paymentState;

        @SerializedName("cancelReason")
        public int cancelReason;

        @SerializedName("userCancellationTimeMillis")
        public long userCancellationTimeMillis;

        @SerializedName("purchaseType")
        public int purchaseType;

        @SerializedName("profileId")
        public String profileId;

        @SerializedName("emailAddress")
        public String emailAddress;

        @SerializedName("linkedPurchaseToken")
        public String linkedPurchaseToken;

        @SerializedName("orderId")
        public String orderId;

        @SerializedName("acknowledgementState")
        public int acknowledgementState;
    }

    /**
     * Unlike GetSignedUrlResponse, this class reads the sUrl and pUrl keys from inside the data
     * object, not from the top level.
     */
    public static class GetSignedUrlResponseView extends BaseResponseView {

        public class GetSignedUrlDataView {

            @SerializedName("sUrl")
            public String signedUrl;

            @SerializedName("pUrl")
            public String pictureUrl;
        }

        public GetSignedUrlDataView data;
    }

    public static class GetServerTimeResponse extends BaseResponseView {

        /**
         * A boxed Long, so a reply without serverTime leaves null, and unboxing that null into a
         * long would throw.
         */
        @SerializedName("serverTime")
        public Long serverTime;

        @SerializedName("googleClientId")
        public String googleClientId;

        @SerializedName("googleClientSecret")
        public String googleClientSecret;

        @SerializedName("googleRefreshToken")
        public String googleRefreshToken;

        /**
         * The JSON key serverTimeAfterFifteenDays lands in otherDeviceLoginTime; this field is
         * also a Long, so it may be null.
         */
        @SerializedName("serverTimeAfterFifteenDays")
        public Long otherDeviceLoginTime;

        @SerializedName("otherDeviceSupportDay")
        public int otherDeviceSupportDay;
    }

    /**
     * Adds error, msg and short_url to the inherited fields; msg and message are separate keys, so
     * either can be set without the other.
     */
    public static class RazorPayCancelSubscriptionResponse extends BaseResponseView {
        @SerializedName("error")
        public boolean error;

        @SerializedName("msg")
        public String msg;

        @SerializedName("short_url")
        public String short_url;
    }

    public static class GetSignedUrlResponse extends BaseResponseView {

        @SerializedName("sUrl")
        public String signedUrl;

        @SerializedName("pUrl")
        public String pictureUrl;

    }

    public static class UpdateUserResponseView extends BaseResponseView {

        /**
         * This class has no fields, so data only shows whether the reply held a data object: it is
         * null when the key is missing or null.
         */
        public class UpdateUserDataView {

        }

        public UpdateUserDataView data;
    }

    public static class ValidateUserNameResponseView extends BaseResponseView {

        public class ValidateUserNameDataView {

            @SerializedName("exists")
            public boolean userNameExists;
        }

        public ValidateUserNameDataView data;
    }

    public static class RefreshTokenResponseView extends BaseResponseView {

        /**
         * Holds existing, accessToken and user from the data object; unlike the OTP validation
         * data, it has no refreshToken key.
         */
        public class RefreshTokenView {

            @SerializedName("existing")
            public boolean isExistingUser;

            @SerializedName("accessToken")
            public String accessToken;

            @SerializedName("user")
            public UserView userView;
        }

        @SerializedName("data")
        public RefreshTokenView dataResponseView;
    }

    public static class OtpValidateResponseView extends BaseResponseView {

        public class OtpValidateDataResponseView {

            @SerializedName("refreshToken")
            public String refreshToken;

            @SerializedName("accessToken")
            public String accessToken;

            @SerializedName("existing")
            public boolean isExistingUser;

            /**
             * This status sits inside data and is separate from the top-level status inherited
             * from BaseResponseView.
             */
            @SerializedName("status")
            public String otpStatus;

            @SerializedName("user")
            public UserView userView;
        }

        @SerializedName("data")
        public OtpValidateDataResponseView dataResponseView;
    }

    public static class OTPResponseView extends BaseResponseView {

        public class OTPResponseDataView {

            @SerializedName("otp")
            public int otp;

            @SerializedName("secret")
            public String secret;
        }

        @SerializedName("data")
        public OTPResponseDataView otpResponseDataView;
    }

    public static class UserView {

        @SerializedName("phone")
        public String phone;

        @SerializedName("id")
        public int id;

        @SerializedName("username")
        public String username;

        @SerializedName("name")
        public String name;

        @SerializedName("country")
        public String country;

        @SerializedName("state")
        public String state;

        @SerializedName("city")
        public String city;

        @SerializedName("profession")
        public String profession;

        @SerializedName("link")
        public String link;

        @SerializedName("about")
        public String about;

        @SerializedName("email")
        public String email;

        @SerializedName("profileImage")
        public String profileImageUrl;

        @SerializedName("fbLink")
        public String fbLink;

        @SerializedName("twitLink")
        public String twitLink;

        @SerializedName("instaLink")
        public String instaLink;

        /**
         * Gson still fills these private fields through reflection, and only toModel below reads
         * them.
         */
        @SerializedName("showPhone")
        private boolean showPhone;

        @SerializedName("showEmail")
        private boolean showEmail;

        @SerializedName("mq")
        private String mqState;

        @SerializedName("following")
        private boolean following;


        @SerializedName("roles")
        private List<String> roles;

        /**
         * Builds a new UserModel on each call, copies the identity fields onto it, and copies the
         * profile fields onto a new UserOtherDetailModel that it attaches last. Nothing is cached,
         * so two calls give two separate objects.
         */
        public UserModel toModel() {
            UserModel user = new UserModel();
            user.setId(id);
            user.setName(name);
            user.setUserName(username);
            user.setEmail(email);
            user.setPhone(phone);
            user.setProfileImageUrl(profileImageUrl);
            UserOtherDetailModel userOtherDetailModel = new UserOtherDetailModel();
            userOtherDetailModel.setCountry(country);
            userOtherDetailModel.setState(state);
            // Names differ across the mapping: city goes to setCurrentCity and link goes to
            // setBlogUrl.
            userOtherDetailModel.setCurrentCity(city);
            userOtherDetailModel.setProfession(profession);
            userOtherDetailModel.setBlogUrl(link);
            userOtherDetailModel.setAbout(about);
            userOtherDetailModel.setFbLink(fbLink);
            userOtherDetailModel.setInstaLink(instaLink);
            userOtherDetailModel.setTwitLink(twitLink);
            userOtherDetailModel.setMqState(mqState);
            // roles is null when the reply has no roles key, and setRoles then receives that null.
            userOtherDetailModel.setRoles(roles);
            userOtherDetailModel.setFollowing(following);
            userOtherDetailModel.setShowPhone(showPhone);
            userOtherDetailModel.setShowEmail(showEmail);
            user.setDetailModel(userOtherDetailModel);
            return user;
        }
    }

    public static class BlogPicturesData {
        @SerializedName("width")
        public int width;

        @SerializedName("height")
        public int height;

        @SerializedName("imageUrl")
        public String imageUrl;
    }


    // Index of the item whose width is nearest to targetWidth, or -1 for an empty list
    private static int getClosestIndex(final List<BlogPicturesData> items, int targetWidth) {

        class Closest {
            int index = -1;
            /**
             * Boxed so that null can mean no candidate yet, which lets the first item win whatever
             * its distance.
             */
            Integer dif;
        }

        Closest cls = new Closest();

        // Example: widths 320, 640 and 1080 with targetWidth 700 give distances 380, 60 and 380,
        // so index 1 is returned.
        for (int i = 0; i < items.size(); i++) {
            int dif = Math.abs(targetWidth - items.get(i).width);
            // The strict less-than keeps the earlier item on a tie, so for widths 600 and 800 with
            // target 700 the result is 0.
            if (cls.dif == null || dif < cls.dif) {
                cls.index = i;
                cls.dif = dif;
            }
        }

        // A null list throws on items.size() instead of reaching this return.
        return cls.index;
    }
}
