/*
 * Defines the event objects the app posts on the event bus obtained through AppDelegate, each as a
 * small nested class. Every other nested type ultimately extends BaseStickyEvent, whose removeSelf
 * takes that instance back out of the bus's sticky events, so a receiver that has handled one can
 * stop it being delivered again. Types that report a server call extend BaseRestStickyEvent
 * instead, which adds an ErrorModel. A null error means success and the payload fields hold the
 * result; with a non-null error, the payload is whatever the caller passed alongside it.
 */
package com.ixnorix.app.event;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.model.BlogModel;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.UserModel;

import java.util.List;

public class Events {
    /**
     * Private constructor: Events only groups the nested event types and is never instantiated.
     */
    private Events() {
    }

    /**
     * Beyond the added flag that GetUpdateCommentCountEvent carries, this also carries an item
     * position and a blog id, so a receiver can tell which entry the change belongs to.
     */
    public static class GetUpdateCommentCountDashboardEvent extends BaseStickyEvent {
        private boolean isAdded;
        private int itemPos;
        private String blogId;

        public GetUpdateCommentCountDashboardEvent(boolean isAdded, int itemPos, String blogId) {
            this.isAdded = isAdded;
            this.itemPos = itemPos;
            this.blogId = blogId;
        }

        public boolean isAdded() {

            return isAdded;
        }

        public int getItemPos() {
            return itemPos;
        }

        public String getBlogId() {
            return blogId;
        }
    }

    public static class GetUpdateCommentCountEvent extends BaseStickyEvent {
        private boolean isAdded;

        public GetUpdateCommentCountEvent(boolean isAdded) {
            this.isAdded = isAdded;
        }

        public boolean isAdded() {

            return isAdded;
        }
    }

    public static class GetPublishPostUploadingStartEvent extends BaseStickyEvent {
        private boolean isStart;

        public GetPublishPostUploadingStartEvent(boolean isStart) {
            this.isStart = isStart;
        }

        public boolean isStart() {

            return isStart;
        }
    }

    /**
     * Fields are public and mutable, with no getters. Since a sticky instance is shared by every
     * receiver, a change made by one receiver is seen by the next.
     */
    public static class GetUploadProgressEvent extends BaseStickyEvent {
        public float progress;
        public int callingId;

        public GetUploadProgressEvent(float progress,int callingId) {
            this.progress = progress;
            this.callingId = callingId;
        }
    }


    public static class GetVideoDoubleTapEvent extends BaseStickyEvent {
        private boolean isDoubleTap;

        public GetVideoDoubleTapEvent(boolean isDoubleTap) {
            this.isDoubleTap = isDoubleTap;
        }

        public boolean isDoubleTap() {
            return isDoubleTap;
        }
    }

    public static class GetSearchViewEwvent extends BaseStickyEvent {
        private boolean isViewReady;

        public GetSearchViewEwvent(boolean isViewReady) {
            this.isViewReady = isViewReady;
        }

        public boolean isViewReady() {
            return isViewReady;
        }
    }

    /**
     * Uses the same public, mutable field style as GetUploadProgressEvent.
     */
    public static class BlogListRefreshStickyEvent extends BaseStickyEvent {
        public boolean isRefresh;

        public BlogListRefreshStickyEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }
    }

    /**
     * Carries no data; posting an instance of this type is the whole signal.
     */
    public static class UserUpdateEvent extends BaseStickyEvent {


    }

    /**
     * Holds only the error; receivers check isSuccess to learn whether the call succeeded.
     */
    public static class CreateMediaBlogEvent extends BaseRestStickyEvent {

        public CreateMediaBlogEvent(ErrorModel error) {
            super(error);
        }
    }

    public static class UploadProfilePicStickyEvent extends BaseRestStickyEvent {
        private final String pUrl;

        public UploadProfilePicStickyEvent(String pUrl,ErrorModel error) {
            super(error);
            this.pUrl = pUrl;
        }

        public String getpUrl() {
            return pUrl;
        }
    }


    /**
     * Has the same fields and getters as GetImageSignedUrlStickyEvent below; being a separate
     * class lets a subscriber receive one of the two results without the other.
     */
    public static class GetImageSignedUrlWeightLossStickyEvent extends BaseRestStickyEvent {
        private final String signedUrl;
        private final String pictureUrl;

        public GetImageSignedUrlWeightLossStickyEvent(String signedUrl, String pictureUrl, ErrorModel error) {
            super(error);
            this.signedUrl = signedUrl;
            this.pictureUrl = pictureUrl;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getSignedUrl() {
            return signedUrl;
        }
    }

    public static class GetImageSignedUrlStickyEvent extends BaseRestStickyEvent {
        private final String signedUrl;
        private final String pictureUrl;

        public GetImageSignedUrlStickyEvent(String signedUrl, String pictureUrl, ErrorModel error) {
            super(error);
            this.signedUrl = signedUrl;
            this.pictureUrl = pictureUrl;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getSignedUrl() {
            return signedUrl;
        }
    }

    /**
     * imageOnly is stored as given and reported by isImageOnly; it does not affect isSuccess.
     */
    public static class UpdateUserStickyEvent extends BaseRestStickyEvent {
        private final boolean imageOnly;

        public UpdateUserStickyEvent(boolean imageOnly, ErrorModel error) {
            super(error);
            this.imageOnly = imageOnly;
        }

        public boolean isImageOnly() {
            return this.imageOnly;
        }
    }

    /**
     * The constructor does not tie userNameExists to error, so receivers read isSuccess before
     * trusting the flag.
     */
    public static class ValidateUserNameStickyEvent extends BaseRestStickyEvent {
        private final boolean userNameExists;

        public ValidateUserNameStickyEvent(boolean userNameExists, ErrorModel error) {
            super(error);
            this.userNameExists = userNameExists;
        }

        public boolean isUserNameExists() {
            return this.userNameExists;
        }
    }

    public static class ValidateOtpStickyEvent extends BaseRestStickyEvent {
        private final boolean isExistingUser;
        private final UserModel userModel;

        public ValidateOtpStickyEvent(boolean isExistingUser, UserModel userModel, ErrorModel error) {
            super(error);
            this.isExistingUser = isExistingUser;
            this.userModel = userModel;
        }

        public boolean isExistingUser() {
            return isExistingUser;
        }

        public UserModel getUserModel() {
            return userModel;
        }
    }

    /**
     * The constructor takes otp before secret, the reverse of the field order; only timeStamp is
     * final.
     */
    public static class GetOtpStickyEvent extends BaseRestStickyEvent {
        private String secret;
        private int otp;
        private final long timeStamp;

        public GetOtpStickyEvent(int otp, String secret, long timeStamp, ErrorModel error) {
            super(error);
            this.otp = otp;
            this.secret = secret;
            this.timeStamp = timeStamp;
        }

        public String getSecret() {
            return secret;
        }

        public int getOtp() {
            return otp;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }

    /**
     * Holds the OTP as a String, while GetOtpStickyEvent holds an int, so comparing the two needs
     * a conversion; for example, "0123" parsed gives 123 and loses the leading zero.
     */
    public static class OTPReceivedStickyEvent extends BaseStickyEvent {
        private String otp;

        public OTPReceivedStickyEvent(String otp) {
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }
    }


    /**
     * The list is stored and returned by reference, not copied, and may be null; nothing checks it
     * against error.
     */
    public static class BlogListStickyEvent extends BaseRestStickyEvent {
        private final List<BlogModel> blogModelList;

        public BlogListStickyEvent(List<BlogModel> blogModelList, ErrorModel error) {
            super(error);
            this.blogModelList = blogModelList;
        }

        public List<BlogModel> getBlogModelList() {
            return blogModelList;
        }
    }

    /**
     * isSuccess is derived solely from error: new CreateMediaBlogEvent(null).isSuccess() is true,
     * and any non-null ErrorModel makes it false. The class is private, so only the types in
     * Events extend it.
     */
    private static class BaseRestStickyEvent extends BaseStickyEvent {
        private ErrorModel error;


        BaseRestStickyEvent(ErrorModel error) {
            this.error = error;

        }

        public ErrorModel getError() {
            return error;
        }

        public boolean isSuccess() {
            return error == null;
        }


    }

    /**
     * Extends BaseStickyEvent rather than BaseRestStickyEvent, so it carries no error and no
     * isSuccess.
     */
    public static class UserUnAuthorizedEvent extends BaseStickyEvent {}

    /**
     * Root of every event type here; its only member is removeSelf.
     */
    private static class BaseStickyEvent {
        /**
         * Removes this event from the event bus's sticky events.
         */
        public void removeSelf() {
            AppDelegate.get().getEventBus().removeStickyEvent(this);
        }
    }
}
