/*
 * Defines the event objects that carry results and signals over the application's event bus: post
 * lists and details, comments and replies, likes, bookmarks, profile data, devices, subscriptions,
 * tags and other lists. Every public nested class extends the private sticky base. A subscriber
 * inherits removeSelf from it and can call that to take a handled event out of the bus's sticky
 * cache. Most events pair an isSuccess flag with a payload, and many also echo back an int origin
 * tag, a post id, an author id or a follow-up Query. The classes only hold values: nothing here
 * posts them, validates them or ties one field to another.
 */
package com.ixnorix.app.event;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Query;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.model.ErrorModel;
import com.ixnorix.app.model.firestore.BannerModel;
import com.ixnorix.app.model.firestore.DeviceModel;
import com.ixnorix.app.model.firestore.FeatureHashTagModel;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.ixnorix.app.model.firestore.MergeTagsModel;
import com.ixnorix.app.model.firestore.OurTeamModel;
import com.ixnorix.app.model.firestore.PdfModel;
import com.ixnorix.app.model.firestore.PlanServicesModel;
import com.ixnorix.app.model.firestore.PostCommentModel;
import com.ixnorix.app.model.firestore.PostCommentReplyModel;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.ixnorix.app.model.tracker.MonthlyReport;
import com.ixnorix.app.model.tracker.Trending;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.rest.model.ResponseViews;
import com.ixnorix.app.ui.faq.FaqModel;

import java.util.List;

/**
 * Works only as a namespace. Events are referenced as FireStoreEvent.SomeEvent, and the outer
 * class keeps no state of its own.
 */
public class FireStoreEvent {
    /**
     * Private, so the holder itself is never created; only its static nested classes are meant to
     * be instantiated.
     */
    private FireStoreEvent() {
    }

    /**
     * Root of every public event below. It is private, so callers only ever see the subclasses,
     * which still expose removeSelf as a public method. It declares no fields and no equals, and
     * no subclass here overrides equals, so two events with equal contents are still distinct
     * objects.
     */
    private static class FireStoreBaseStickyEvent {
        /**
         * removes this event from cache.
         */
        public void removeSelf() {
            // Fetches the bus through the application singleton on each call rather than storing
            // it, and passes this exact instance. A subscriber that has finished with the event
            // calls this so the cached copy is dropped; until then, a subscriber registering later
            // can still receive it as a sticky event.
            AppDelegate.get().getEventBus().removeStickyEvent(this);
        }
    }

    /**
     * Variant of the sticky base that derives its outcome from an ErrorModel instead of a boolean.
     * A sender reporting success passes null, and one reporting failure passes the error, which
     * subscribers read through getError.
     */
    private static class FireStoreBaseRestStickyEvent extends FireStoreBaseStickyEvent {
        private ErrorModel error;

        FireStoreBaseRestStickyEvent(ErrorModel error) {
            this.error = error;
        }

        public ErrorModel getError() {
            return error;
        }

        /**
         * if there is no error, treat it as a success
         *
         * @return true if success, false if not success
         */
        public boolean isSuccess() {
            // Success is defined only by the absence of an error object. An event built with any
            // non-null ErrorModel reports failure, whatever that model contains.
            return error == null;
        }
    }

    /**
     * Outcome of adding a weight entry. It carries only the flag, so a subscriber that needs the
     * saved values must keep them from its own request.
     */
    public static class AddWeightEntry extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public AddWeightEntry(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Delivers a list of plan service models with a flag. The constructor accepts any list,
     * including null, and does not compare it with isSuccess, so read the flag before the list.
     */
    public static class GetAllPlanNameEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        private final List<PlanServicesModel> planServicesModel;

        public GetAllPlanNameEvents(boolean isSuccess, List<PlanServicesModel> planServicesModel) {
            this.isSuccess = isSuccess;
            this.planServicesModel = planServicesModel;
        }

        /**
         * Returns the stored list reference itself, so a subscriber and the sender share one list;
         * a change made by either is seen by the other.
         */
        public List<PlanServicesModel> getplanServiceDetail() {
            return planServicesModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
    /**
     * Summary weight-loss result. It has the same shape as the monthly event below, but as a
     * separate class a subscriber can tell the two results apart by their type.
     */
    public static class GetSummaryWeightLossEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        /**
         * Package-private and not final, unlike the flag, so code in this package can replace the
         * list after the event is built. The getter then returns the new reference.
         */
        List<WeightLoss> weightloss_List;

        public GetSummaryWeightLossEvents(boolean isSuccess, List<WeightLoss> weightloss_List) {
            this.isSuccess = isSuccess;
            this.weightloss_List = weightloss_List;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<WeightLoss> getWeightLossList() {
            return weightloss_List;
        }
    }

    /**
     * Monthly counterpart of the summary event: the same list element type, flag and accessor
     * names, with only the class differing.
     */
    public static class GetMonthWeightLossEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        List<WeightLoss> weightloss_List;

        public GetMonthWeightLossEvents(boolean isSuccess, List<WeightLoss> weightloss_List) {
            this.isSuccess = isSuccess;
            this.weightloss_List = weightloss_List;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<WeightLoss> getWeightLossList() {
            return weightloss_List;
        }
    }

    /**
     * Holds MonthlyReport items, although its accessor is named getWeightLossList, matching the
     * two weight-loss events above.
     */
    public static class GetMonthlyWeightLossReportEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        List<MonthlyReport> report_List;

        public GetMonthlyWeightLossReportEvents(boolean isSuccess, List<MonthlyReport> report_List) {
            this.isSuccess = isSuccess;
            this.report_List = report_List;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Returns the MonthlyReport list despite the accessor name; callers get MonthlyReport
         * elements, not WeightLoss.
         */
        public List<MonthlyReport> getWeightLossList() {
            return report_List;
        }
    }

    /**
     * Carries a list of Trending items with a flag. The list field is package-private and
     * replaceable, as in the weight-loss events.
     */
    public static class GetTrendinfUsersEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        List<Trending> trending_List;

        public GetTrendinfUsersEvents(boolean isSuccess, List<Trending> trending_List) {
            this.isSuccess = isSuccess;
            this.trending_List = trending_List;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Returns the Trending list; the accessor name is shared with the weight-loss events, but
         * the element type differs.
         */
        public List<Trending> getWeightLossList() {
            return trending_List;
        }
    }

    /**
     * Result of loading one post for a deep link. postModel is stored exactly as passed and may be
     * null, so check isSuccess first.
     */
    public static class PostDeepLinkDetailEvent extends FireStoreBaseStickyEvent {
        private PostModel postModel;
        private boolean isSuccess;
        /**
         * Text supplied by the sender on failure; nothing here guarantees it is non-null, even
         * when isSuccess is false.
         */
        private String exceptionMessage;

        public PostDeepLinkDetailEvent(PostModel postModel, boolean isSuccess, String exceptionMessage) {
            this.postModel = postModel;
            this.isSuccess = isSuccess;
            this.exceptionMessage = exceptionMessage;
        }

        public PostModel getPostModel() {
            return postModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getExceptionMessage() {
            return exceptionMessage;
        }
    }

    /**
     * Single-post result like the deep-link event, with an added comingFrom value returned
     * unchanged so a subscriber can match the result to the origin that asked.
     */
    public static class PostDetailEvent extends FireStoreBaseStickyEvent {
        private PostModel postModel;
        private boolean isSuccess;
        /**
         * The constructor takes this last, after exceptionMessage, while the field is declared
         * before it; argument order matters when building the event.
         */
        private int comingFrom;
        private String exceptionMessage;

        public PostDetailEvent(PostModel postModel, boolean isSuccess, String exceptionMessage, int comingFrom) {
            this.postModel = postModel;
            this.isSuccess = isSuccess;
            this.comingFrom = comingFrom;
            this.exceptionMessage = exceptionMessage;
        }

        public int getComingFrom() {
            return comingFrom;
        }

        public PostModel getPostModel() {
            return postModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getExceptionMessage() {
            return exceptionMessage;
        }
    }

    /**
     * Outcome of removing a bookmark from one post. postId lets a subscriber find the affected
     * row, and comingFrom lets it ignore results meant for a different origin.
     */
    public static class UnBookmarkPostEvent extends FireStoreBaseStickyEvent {
        private int comingFrom;
        private boolean isSuccess;
        private String postId;

        public UnBookmarkPostEvent(int comingFrom, boolean isSuccess, String postId) {
            this.comingFrom = comingFrom;
            this.isSuccess = isSuccess;
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }

        public int getComingFrom() {
            return comingFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Bookmark counterpart with identical fields and constructor order (comingFrom, isSuccess,
     * postId); only the class tells add from remove.
     */
    public static class BookmarkPostEvent extends FireStoreBaseStickyEvent {
        private int comingFrom;
        private boolean isSuccess;
        private String postId;

        public BookmarkPostEvent(int comingFrom, boolean isSuccess, String postId) {
            this.comingFrom = comingFrom;
            this.isSuccess = isSuccess;
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }

        public int getComingFrom() {
            return comingFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Like outcome for one post, shaped the same as the bookmark events; the postId and comingFrom
     * values are returned unchanged.
     */
    public static class LikePostEventSticky extends FireStoreBaseStickyEvent {
        private int comingFrom;
        private boolean isSuccess;
        private String postId;

        public LikePostEventSticky(int comingFrom, boolean isSuccess, String postId) {
            this.comingFrom = comingFrom;
            this.isSuccess = isSuccess;
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }

        public int getComingFrom() {
            return comingFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Dislike outcome with the same fields as the like event; subscribers distinguish the two only
     * by class.
     */
    public static class DislikePostEventSticky extends FireStoreBaseStickyEvent {
        private int comingFrom;
        private boolean isSuccess;
        private String postId;

        public DislikePostEventSticky(int comingFrom, boolean isSuccess, String postId) {
            this.comingFrom = comingFrom;
            this.isSuccess = isSuccess;
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }

        public int getComingFrom() {
            return comingFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Result of adding a top-level comment. It carries the comment model, the flag and an error
     * message, so both outcomes travel in one type; either object field may be null.
     */
    public static class AddCommentEventSticky extends FireStoreBaseStickyEvent {
        private PostCommentModel commentModel;
        private boolean isSuccess;
        private String errorMsg;

        public AddCommentEventSticky(PostCommentModel commentModel, boolean isSuccess, String errorMsg) {
            this.commentModel = commentModel;
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
        }

        public PostCommentModel getCommentModel() {
            return commentModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * Reply version of the add-comment event. The field keeps the name commentModel but holds a
     * PostCommentReplyModel.
     */
    public static class AddSubCommentEventSticky extends FireStoreBaseStickyEvent {
        private PostCommentReplyModel commentModel;
        private boolean isSuccess;
        private String errorMsg;

        public AddSubCommentEventSticky(PostCommentReplyModel commentModel, boolean isSuccess, String errorMsg) {
            this.commentModel = commentModel;
            this.isSuccess = isSuccess;
            this.errorMsg = errorMsg;
        }

        public PostCommentReplyModel getCommentModel() {
            return commentModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * Delete outcome plus a comment count supplied by the sender, which a subscriber can show
     * directly instead of recounting its list.
     */
    public static class DeleteCommentEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;
        /**
         * Stored as given; no range check, so a negative or stale value passes through unchanged.
         */
        private int commentCount;

        public DeleteCommentEventSticky(boolean isSuccess, int commentCount) {
            this.isSuccess = isSuccess;
            this.commentCount = commentCount;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }

    /**
     * Outcome of deleting an entry; only the flag is carried, so the subscriber must already know
     * which entry it removed.
     */
    public static class DeleteEntryEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public DeleteEntryEventSticky(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Profile lookup result; both fields are final and set once, and the model may be null when
     * the lookup failed.
     */
    public static class GetUserProfileEvent extends FireStoreBaseStickyEvent {
        private final FireStoreUserModel userModel;
        private final boolean isSuccess;

        public GetUserProfileEvent(FireStoreUserModel userModel, boolean isSuccess) {
            this.userModel = userModel;
            this.isSuccess = isSuccess;
        }

        public FireStoreUserModel getUserModel() {
            return userModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Bookmark summary with a count and the list of bookmarked post ids. The two are independent
     * constructor arguments and nothing checks that totalCount equals the list size.
     */
    public static class GetTotalBookmarkPostsCount extends FireStoreBaseStickyEvent {
        private final int totalCount;
        private final boolean isSuccess;
        /**
         * A subscriber can test membership here, for example whether a shown post id is in the
         * list, to mark it as bookmarked.
         */
        private final List<String> bookmarkedPostIds;

        public GetTotalBookmarkPostsCount(int totalCount, boolean isSuccess, List<String> bookmarkedPostIds) {
            this.totalCount = totalCount;
            this.isSuccess = isSuccess;
            this.bookmarkedPostIds = bookmarkedPostIds;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<String> getBookmarkedPostIds() {
            return bookmarkedPostIds;
        }
    }

    /**
     * One page of bookmarked posts. The posts come with a Query that a subscriber keeps to request
     * the following page.
     */
    public static class FetchBookmarkedPostsEvent extends FireStoreBaseStickyEvent {
        private final List<PostModel> postModels;
        /**
         * Stored as passed; whether it is null when no further page exists is decided by the
         * sender, so check it before running it.
         */
        private final Query nextQuery;
        private final boolean isSuccess;

        public FetchBookmarkedPostsEvent(List<PostModel> postModels, Query nextQuery, boolean isSuccess) {
            this.postModels = postModels;
            this.nextQuery = nextQuery;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<PostModel> getPostModels() {
            return postModels;
        }

        public Query getNextQuery() {
            return nextQuery;
        }
    }

    /**
     * Asks a listener to refresh one row of the profile bookmark list: postId names the post and
     * listIndex gives its position. The index is not range-checked here, so the receiver must
     * verify it still points at that post.
     */
    public static class UpdateCommentLikeStatusAtProfileBookmarkEvent extends FireStoreBaseStickyEvent {
        private final String postId;
        /**
         * Position within the receiver's list at the time the event was built; if the list has
         * changed since, it may no longer match postId.
         */
        private final int listIndex;

        public UpdateCommentLikeStatusAtProfileBookmarkEvent(String postId, int listIndex) {
            this.postId = postId;
            this.listIndex = listIndex;
        }

        public int getListIndex() {
            return listIndex;
        }

        public String getPostId() {
            return postId;
        }
    }

    /**
     * Carries only a blog id, so the receiver must find the matching item in its own data before
     * updating it.
     */
    public static class NotifyAdapterAtDashboardEvent extends FireStoreBaseStickyEvent {
        private final String blogId;

        public NotifyAdapterAtDashboardEvent(String blogId) {
            this.blogId = blogId;
        }

        public String getBlogId() {
            return blogId;
        }
    }

    /**
     * Own-posts page with the same shape as the bookmarked-posts event. authorId is added so a
     * subscriber showing one author can discard pages fetched for another.
     */
    public static class FetchOwnPostsEvent extends FireStoreBaseStickyEvent {
        private final List<PostModel> postModels;
        private final Query nextQuery;
        private final boolean isSuccess;
        private final String authorId;

        public FetchOwnPostsEvent(List<PostModel> postModels, Query nextQuery, boolean isSuccess, String authorId) {
            this.postModels = postModels;
            this.nextQuery = nextQuery;
            this.isSuccess = isSuccess;
            this.authorId = authorId;
        }

        /** The author whose list asked for this page. */
        public String getAuthorId() {
            return authorId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<PostModel> getPostModels() {
            return postModels;
        }

        public Query getNextQuery() {
            return nextQuery;
        }
    }

    /**
     * Count and id list of one author's posts. As with the bookmark count, totalCount and the list
     * size are separate values that nothing here reconciles.
     */
    public static class GetTotalOwnPostsCountEvent extends FireStoreBaseStickyEvent {
        private final int totalCount;
        private final boolean isSuccess;
        private final List<String> ownPostIds;
        private final String authorId;

        public GetTotalOwnPostsCountEvent(int totalCount, boolean isSuccess, List<String> ownPostIds, String authorId) {
            this.totalCount = totalCount;
            this.isSuccess = isSuccess;
            this.ownPostIds = ownPostIds;
            this.authorId = authorId;
        }

        /** The author whose posts were counted. */
        public String getAuthorId() {
            return authorId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<String> getOwnPostIds() {
            return ownPostIds;
        }
    }

    /**
     * Single-row refresh for the profile own-posts list; same fields and rules as the
     * bookmark-list variant, with the class choosing which list to update.
     */
    public static class UpdateCommentLikeStatusAtProfileOwnPostEvent extends FireStoreBaseStickyEvent {
        private final String postId;
        private final int listIndex;

        public UpdateCommentLikeStatusAtProfileOwnPostEvent(String postId, int listIndex) {
            this.postId = postId;
            this.listIndex = listIndex;
        }

        public int getListIndex() {
            return listIndex;
        }

        public String getPostId() {
            return postId;
        }
    }

    /**
     * Signal with one flag; there is no success state, so true simply asks receivers to reload the
     * profile tabs.
     */
    public static class RefreshProfileTabs extends FireStoreBaseStickyEvent {
        private final boolean isRefresh;

        public RefreshProfileTabs(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public boolean isRefresh() {
            return isRefresh;
        }
    }

    /**
     * Outcome of updating the user's details; the flag is the only content.
     */
    public static class UpdateUserDetailEvent extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public UpdateUserDetailEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Feature hashtag list with a flag. The fields are not final, but nothing in the class changes
     * them after construction.
     */
    public static class HashTagListEvent extends FireStoreBaseStickyEvent {
        private List<FeatureHashTagModel> modelList;
        private boolean isSuccess;

        public HashTagListEvent(List<FeatureHashTagModel> modelList, boolean isSuccess) {
            this.modelList = modelList;
            this.isSuccess = isSuccess;
        }

        public List<FeatureHashTagModel> getModelList() {
            return modelList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * One page of posts. nextQuery continues the listing and callingFrom is returned unchanged to
     * identify the requester. The fields are non-final but have no setters, so the values stay as
     * constructed.
     */
    public static class PostListEvent extends FireStoreBaseStickyEvent {
        private List<PostModel> postModelList;
        private Query nextQuery;
        private boolean isSuccess;
        private int callingFrom;

        public PostListEvent(List<PostModel> postModelList, Query nextQuery, boolean isSuccess, int callingFrom) {
            this.postModelList = postModelList;
            this.nextQuery = nextQuery;
            this.isSuccess = isSuccess;
            this.callingFrom = callingFrom;
        }

        public Query getNextQuery() {
            return nextQuery;
        }

        public int getCallingFrom() {
            return callingFrom;
        }

        public List<PostModel> getPostModelList() {
            return postModelList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Search results paged by number rather than by Query. currentPageNumber travels with the
     * results, so the subscriber knows which page they fill without keeping its own counter.
     */
    public static class SearchListEvent extends FireStoreBaseStickyEvent {
        private final List<PostModel> postModelList;
        /**
         * Echoed as given; a subscriber comparing it with its own expected page can drop late or
         * out-of-order responses.
         */
        private final int currentPageNumber;
        private final boolean isSuccess;
        private final int comingFrom;

        public SearchListEvent(List<PostModel> postModelList, int currentPageNumber, boolean isSuccess, int comingFrom) {
            this.postModelList = postModelList;
            this.currentPageNumber = currentPageNumber;
            this.isSuccess = isSuccess;
            this.comingFrom = comingFrom;
        }

        public List<PostModel> getPostModelList() {
            return postModelList;
        }

        public int getCurrentPageNumber() {
            return currentPageNumber;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getComingFrom() {
            return comingFrom;
        }
    }

    /**
     * Refresh signal for the bookmark list; the flag is the whole payload.
     */
    public static class RefreshBookmarkListEvent extends FireStoreBaseStickyEvent {
        private final boolean isRefresh;

        public RefreshBookmarkListEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public boolean isRefresh() {
            return isRefresh;
        }
    }

    /**
     * Refresh signal for the own-posts list, separate from the bookmark one so each list reacts
     * only to its own event.
     */
    public static class RefreshOwnListEvent extends FireStoreBaseStickyEvent {
        private final boolean isRefresh;

        public RefreshOwnListEvent(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        public boolean isRefresh() {
            return isRefresh;
        }
    }

    /**
     * Grid form of the search result with the same fields as SearchListEvent; a distinct class
     * lets list and grid subscribers receive only their own results.
     */
    public static class SearchGridEvent extends FireStoreBaseStickyEvent {
        private final List<PostModel> postModelList;
        private final int currentPageNumber;
        private final boolean isSuccess;
        private final int comingFrom;

        public SearchGridEvent(List<PostModel> postModelList, int currentPageNumber, boolean isSuccess, int comingFrom) {
            this.postModelList = postModelList;
            this.currentPageNumber = currentPageNumber;
            this.isSuccess = isSuccess;
            this.comingFrom = comingFrom;
        }

        public List<PostModel> getPostModelList() {
            return postModelList;
        }

        public int getCurrentPageNumber() {
            return currentPageNumber;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getComingFrom() {
            return comingFrom;
        }
    }

    /**
     * Login outcome with requestFrom returned unchanged, so a subscriber can act only on logins it
     * started.
     */
    public static class UserLoggedInEvent extends FireStoreBaseStickyEvent {
        private boolean isSuccess;
        private int requestFrom;

        public UserLoggedInEvent(boolean isSuccess, int requestFrom) {
            this.isSuccess = isSuccess;
            this.requestFrom = requestFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getRequestFrom() {
            return requestFrom;
        }
    }

    /**
     * Device lookup with two separate lists, ids and device models. Nothing requires them to have
     * the same length or order, so index one by the other only if the sender guarantees it.
     */
    public static class DeviceDetailsEvent extends FireStoreBaseStickyEvent {
        private List<String> deviceIds;
        private boolean isSuccess;
        private List<DeviceModel> deviceList;

        public DeviceDetailsEvent(List<String> deviceIds, boolean isSuccess, List<DeviceModel> deviceList) {
            this.deviceIds = deviceIds;
            this.isSuccess = isSuccess;
            this.deviceList = deviceList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<String> getDeviceIds() {
            return deviceIds;
        }

        public List<DeviceModel> getDeviceList() {
            return deviceList;
        }
    }

    /**
     * Outcome of deregistering a device; flag only.
     */
    public static class DeviceDeregisterEvent extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public DeviceDeregisterEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Existence check tied to a FirebaseUser: isExist holds the result and the user object comes
     * with it, so the subscriber gets the account and the answer together. requestFrom is echoed
     * back.
     */
    public static class GoogleUserExistsEvent extends FireStoreBaseStickyEvent {
        private FirebaseUser firebaseUser;
        private boolean isExist;
        private int requestFrom;

        public GoogleUserExistsEvent(FirebaseUser firebaseUser, boolean isExist, int requestFrom) {
            this.firebaseUser = firebaseUser;
            this.isExist = isExist;
            this.requestFrom = requestFrom;
        }

        public boolean isExist() {
            return isExist;
        }

        public FirebaseUser getFirebaseUser() {
            return firebaseUser;
        }

        public int getRequestFrom() {
            return requestFrom;
        }
    }

    /**
     * Registration outcome; flag only.
     */
    public static class UserRegisterEvent extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public UserRegisterEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Keeps two flags so a failed lookup can be told apart from a name that was found. Read
     * isSuccess before trusting isExist.
     */
    public static class UsernameAvailableEvent extends FireStoreBaseStickyEvent {
        private boolean isExist;
        private boolean isSuccess;

        public UsernameAvailableEvent(boolean isExist, boolean isSuccess) {
            this.isExist = isExist;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isExist() {
            return isExist;
        }
    }

    /**
     * Subscription lookup result; the model is stored as passed and may be null, so check the flag
     * first.
     */
    public static class UserSubscriptionExistsEvent extends FireStoreBaseStickyEvent {
        private final UserSubscriptionModel subscriptionModel;
        private final boolean isSuccess;

        public UserSubscriptionExistsEvent(UserSubscriptionModel subscriptionModel, boolean isSuccess) {
            this.subscriptionModel = subscriptionModel;
            this.isSuccess = isSuccess;
        }

        public UserSubscriptionModel getSubscriptionModel() {
            return subscriptionModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * FAQ content with a flag and a comingFrom value passed through unchanged, so several screens
     * can request FAQs and each keeps only its own reply.
     */
    public static class FaqResponseEvent extends FireStoreBaseStickyEvent {
        private final FaqModel.FaqResponse faqResponse;
        private final boolean isSuccess;
        private final int comingFrom;

        public FaqResponseEvent(FaqModel.FaqResponse faqResponse, boolean isSuccess, int comingFrom) {
            this.faqResponse = faqResponse;
            this.isSuccess = isSuccess;
            this.comingFrom = comingFrom;
        }

        public FaqModel.FaqResponse getFaqResponse() {
            return faqResponse;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public int getComingFrom() {
            return comingFrom;
        }
    }

    /**
     * Phone lookup with separate found and success flags, following the same reading rule as the
     * username event.
     */
    public static class PhoneExistsEvent extends FireStoreBaseStickyEvent {
        private boolean isExists;
        private boolean isSuccess;

        public PhoneExistsEvent(boolean isExists, boolean isSuccess) {
            this.isExists = isExists;
            this.isSuccess = isSuccess;
        }

        public boolean isExists() {
            return isExists;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Comment like outcome; the flag is the only field, so the subscriber must remember which
     * comment it acted on.
     */
    public static class LikeCommentEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public LikeCommentEventSticky(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Comment dislike outcome, shaped exactly like the like event.
     */
    public static class DislikeCommentEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public DislikeCommentEventSticky(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Reply dislike outcome; only the class distinguishes it from the top-level comment events.
     */
    public static class DislikeSubCommentEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public DislikeSubCommentEventSticky(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Reply like outcome; flag only.
     */
    public static class LikeSubCommentEventSticky extends FireStoreBaseStickyEvent {
        private boolean isSuccess;

        public LikeSubCommentEventSticky(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Ids of comments the current user has liked. A subscriber can mark each shown comment by
     * checking whether its id is in this list.
     */
    public static class GetCommentLikesByCurrentUserEvent extends FireStoreBaseStickyEvent {
        private final List<String> commentLikes;
        private final boolean isSuccess;

        public GetCommentLikesByCurrentUserEvent(List<String> commentLikes, boolean isSuccess) {
            this.commentLikes = commentLikes;
            this.isSuccess = isSuccess;
        }

        public List<String> getCommentLikes() {
            return commentLikes;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }


    /**
     * One page of top-level comments. loadMoreQuery is the Query to run for the next page, and
     * exceptionMessage holds failure text; every field is final.
     */
    public static class GetPostCommentEvents extends FireStoreBaseStickyEvent {
        private final List<PostCommentModel> commentModelList;
        private final boolean isSuccess;
        private final String exceptionMessage;
        private final Query loadMoreQuery;

        public GetPostCommentEvents(List<PostCommentModel> commentModelList, boolean isSuccess, String exceptionMessage, Query loadMoreQuery) {
            this.commentModelList = commentModelList;
            this.isSuccess = isSuccess;
            this.exceptionMessage = exceptionMessage;
            this.loadMoreQuery = loadMoreQuery;
        }

        public List<PostCommentModel> getCommentModelList() {
            return commentModelList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getExceptionMessage() {
            return exceptionMessage;
        }

        public Query getLoadMoreQuery() {
            return loadMoreQuery;
        }
    }

    /**
     * Reply counterpart of the comment page event, with the same fields and paging through
     * loadMoreQuery.
     */
    public static class GetPostCommentReplyEvents extends FireStoreBaseStickyEvent {
        private final List<PostCommentReplyModel> commentModelList;
        private final boolean isSuccess;
        private final String exceptionMessage;
        private final Query loadMoreQuery;

        public GetPostCommentReplyEvents(List<PostCommentReplyModel> commentModelList, boolean isSuccess, String exceptionMessage, Query loadMoreQuery) {
            this.commentModelList = commentModelList;
            this.isSuccess = isSuccess;
            this.exceptionMessage = exceptionMessage;
            this.loadMoreQuery = loadMoreQuery;
        }

        public List<PostCommentReplyModel> getCommentModelList() {
            return commentModelList;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getExceptionMessage() {
            return exceptionMessage;
        }

        public Query getLoadMoreQuery() {
            return loadMoreQuery;
        }
    }

    /**
     * Pairs a plan lookup result with the PostModel it was made for, so a subscriber handling
     * several posts can attach the plan to the right one.
     */
    public static class GetPlanNameEvents extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        private final PlanServicesModel planServicesModel;
        private final PostModel postModel;

        public GetPlanNameEvents(boolean isSuccess, PlanServicesModel planServicesModel, PostModel postModel) {
            this.isSuccess = isSuccess;
            this.planServicesModel = planServicesModel;
            this.postModel = postModel;
        }

        public PlanServicesModel getplanServiceDetail() {
            return planServicesModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public PostModel getModel() {
            return postModel;
        }
    }

    /**
     * General single-row refresh with a post id and list index, used like the profile variants;
     * the index is not range-checked here.
     */
    public static class UpdateCommentLikeStatusEvent extends FireStoreBaseStickyEvent {
        private final String postId;
        private final int listIndex;

        public UpdateCommentLikeStatusEvent(String postId, int listIndex) {
            this.postId = postId;
            this.listIndex = listIndex;
        }

        public int getListIndex() {
            return listIndex;
        }

        public String getPostId() {
            return postId;
        }
    }

    /**
     * Holds one flag, isAvailable, and has no separate success field.
     */
    public static class CheckDeviceRegisteredDataEvent extends FireStoreBaseStickyEvent {
        private boolean isAvailable;

        public CheckDeviceRegisteredDataEvent(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        /**
         * Returns the availability flag under the name isSuccess, so true here means the checked
         * data is available.
         */
        public boolean isSuccess() {
            return isAvailable;
        }
    }

    /**
     * Lookup of an earlier user record. isSuccess says whether the lookup completed,
     * isOldUserExists whether a record was found, and oldUserModel holds that record when it
     * exists.
     */
    public static class OldUserDataEvent extends FireStoreBaseStickyEvent {
        private FireStoreUserModel oldUserModel;
        private boolean isOldUserExists;
        private boolean isSuccess;

        public OldUserDataEvent(FireStoreUserModel oldUserModel, boolean isOldUserExists, boolean isSuccess) {
            this.oldUserModel = oldUserModel;
            this.isOldUserExists = isOldUserExists;
            this.isSuccess = isSuccess;
        }

        public FireStoreUserModel getOldUserModel() {
            return oldUserModel;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isOldUserExists() {
            return isOldUserExists;
        }
    }

    /**
     * Expiry check result: isExpire and the subscription model are meaningful only when isSuccess
     * is true, since all three are set independently.
     */
    public static class SubscriptionExpireEvent extends FireStoreBaseStickyEvent {
        private final boolean isExpire;
        private final UserSubscriptionModel subscriptionModel;
        private final boolean isSuccess;

        public SubscriptionExpireEvent(boolean isExpire, UserSubscriptionModel subscriptionModel, boolean isSuccess) {
            this.isExpire = isExpire;
            this.subscriptionModel = subscriptionModel;
            this.isSuccess = isSuccess;
        }

        public boolean isExpire() {
            return isExpire;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public UserSubscriptionModel getSubscriptionModel() {
            return subscriptionModel;
        }
    }

    /**
     * Cancellation outcome expressed as isCancelled plus a message, with no isSuccess; the message
     * is stored as passed for display or logging.
     */
    public static class CancelRazorPaySubscriptionEvent extends FireStoreBaseStickyEvent {
        private final boolean isCancelled;
        private final String message;

        public CancelRazorPaySubscriptionEvent(boolean isCancelled, String message) {
            this.isCancelled = isCancelled;
            this.message = message;
        }

        public boolean isCancelled() {
            return isCancelled;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Eligibility result with its own success flag and an ErrorModel. Unlike
     * FireStoreBaseRestStickyEvent, success does not depend on whether the error is null.
     * requestFrom is non-final but has no setter.
     */
    public static class AnotherDeviceEligibilityEvent extends FireStoreBaseStickyEvent {
        private final boolean isEligible;
        private final boolean isSuccess;
        /**
         * May be set even when isSuccess is true, or be null on failure; the constructor does not
         * relate it to the flags.
         */
        private final ErrorModel errorModel;
        private int requestFrom;

        public AnotherDeviceEligibilityEvent(boolean isEligible, boolean isSuccess, ErrorModel errorModel, int requestFrom) {
            this.isEligible = isEligible;
            this.isSuccess = isSuccess;
            this.errorModel = errorModel;
            this.requestFrom = requestFrom;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isEligible() {
            return isEligible;
        }

        public ErrorModel getErrorModel() {
            return errorModel;
        }

        public int getRequestFrom() {
            return requestFrom;
        }
    }

    /**
     * Payment check result with isAlreadyPaid, the subscription model and a documentId string. All
     * are final and are read only after isSuccess is checked.
     */
    public static class ShopifyPaymentAvailableEvent extends FireStoreBaseStickyEvent {
        private final boolean isAlreadyPaid;
        private final boolean isSuccess;
        private final UserSubscriptionModel subscriptionModel;
        private final String documentId;

        public ShopifyPaymentAvailableEvent(boolean isAlreadyPaid, boolean isSuccess, UserSubscriptionModel subscriptionModel, String documentId) {
            this.isAlreadyPaid = isAlreadyPaid;
            this.isSuccess = isSuccess;
            this.subscriptionModel = subscriptionModel;
            this.documentId = documentId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isAlreadyPaid() {
            return isAlreadyPaid;
        }

        public UserSubscriptionModel getSubscriptionModel() {
            return subscriptionModel;
        }

        public String getDocumentId() {
            return documentId;
        }
    }

    /**
     * Bundles an access token with the subscriptionId, packageName and purchaseToken of the
     * request. The subscriber can then fetch purchase details using values from this one event.
     * type is a string passed through unchanged.
     */
    public static class GetGoogleDevAccessTokenEvent extends FireStoreBaseStickyEvent {
        private final String accessToken;
        private final String type;
        private final boolean isSuccess;
        private final String subscriptionId;
        private final String packageName;
        private final String purchaseToken;

        public GetGoogleDevAccessTokenEvent(String accessToken, String type, boolean isSuccess, String subscriptionId, String packageName, String purchaseToken) {
            this.accessToken = accessToken;
            this.type = type;
            this.isSuccess = isSuccess;
            this.subscriptionId = subscriptionId;
            this.packageName = packageName;
            this.purchaseToken = purchaseToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getType() {
            return type;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Purchase details response that returns the subscriptionId and purchaseToken it was fetched
     * for, so the subscriber can match it to the purchase it is checking.
     */
    public static class GetSubsPurchaseDetailEvent extends FireStoreBaseStickyEvent {
        private final ResponseViews.GetSubscriptionPurchaseDetails subscriptionPurchaseDetails;
        private final String subscriptionId;
        private final String purchaseToken;
        private final boolean isSuccess;

        public GetSubsPurchaseDetailEvent(ResponseViews.GetSubscriptionPurchaseDetails subscriptionPurchaseDetails, String subscriptionId, String purchaseToken, boolean isSuccess) {
            this.subscriptionPurchaseDetails = subscriptionPurchaseDetails;
            this.subscriptionId = subscriptionId;
            this.purchaseToken = purchaseToken;
            this.isSuccess = isSuccess;
        }

        public ResponseViews.GetSubscriptionPurchaseDetails getSubscriptionPurchaseDetails() {
            return subscriptionPurchaseDetails;
        }

        public String getSubscriptionId() {
            return subscriptionId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }

    /**
     * Carries a single enable or disable flag for the deregister-device option; there is no
     * success state.
     */
    public static class DeregisterDeviceEnableDisableEvent extends FireStoreBaseStickyEvent {
        private final boolean isEnable;

        public DeregisterDeviceEnableDisableEvent(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean isEnable() {
            return isEnable;
        }
    }

    /**
     * Registration check with separate success and already-registered flags; read isSuccess first.
     */
    public static class UserAlreadyRegisteredEvent extends FireStoreBaseStickyEvent {
        private final boolean isAlreadyRegistered;
        private final boolean isSuccess;

        public UserAlreadyRegisteredEvent(boolean isAlreadyRegistered, boolean isSuccess) {
            this.isAlreadyRegistered = isAlreadyRegistered;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public boolean isAlreadyRegistered() {
            return isAlreadyRegistered;
        }
    }

    /**
     * Team member list with a flag. The list field is not final but has no setter.
     */
    public static class OurTeamResponseEvent extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        private List<OurTeamModel> team_list;

        public OurTeamResponseEvent(List<OurTeamModel> team_list, boolean isSuccess) {
            this.isSuccess = isSuccess;
            this.team_list = team_list;
        }

        public List<OurTeamModel> getOurTeam() {
            return team_list;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * PDF list with a flag; the list is reached through getOurTeam, the same accessor name as the
     * team event.
     */
    public static class PDFsResponseEvent extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        private List<PdfModel> pdf_list;

        public PDFsResponseEvent(List<PdfModel> pdf_list, boolean isSuccess) {
            this.isSuccess = isSuccess;
            this.pdf_list = pdf_list;
        }

        /**
         * Returns the PdfModel list; only the accessor name is shared with the team event.
         */
        public List<PdfModel> getOurTeam() {
            return pdf_list;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
    /**
     * Banner list with a flag, again read through getOurTeam.
     */
    public static class BannersResponseEvent extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;
        private List<BannerModel> banner_list;

        public BannersResponseEvent(List<BannerModel> banner_list, boolean isSuccess) {
            this.isSuccess = isSuccess;
            this.banner_list = banner_list;
        }

        /**
         * Returns the BannerModel list stored at construction.
         */
        public List<BannerModel> getOurTeam() {
            return banner_list;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Merge tag list with a flag; both fields are final.
     */
    public static class MergeTagsEvent extends FireStoreBaseStickyEvent {
        private final List<MergeTagsModel> tagList;
        private final boolean isSuccess;

        public MergeTagsEvent(List<MergeTagsModel> tagList, boolean isSuccess) {
            this.tagList = tagList;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<MergeTagsModel> getTagList() {
            return tagList;
        }
    }

    /**
     * Parent tags use the same FeatureHashTagModel element type as the hashtag list event. A
     * separate class lets subscribers tell the two results apart.
     */
    public static class ParentTagsEvent extends FireStoreBaseStickyEvent {
        private final List<FeatureHashTagModel> tagList;
        private final boolean isSuccess;

        public ParentTagsEvent(List<FeatureHashTagModel> tagList, boolean isSuccess) {
            this.tagList = tagList;
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public List<FeatureHashTagModel> getTagList() {
            return tagList;
        }
    }

    /**
     * Outcome of upgrading the user's services; flag only.
     */
    public static class UserServicesUpgradeEvent extends FireStoreBaseStickyEvent {
        private final boolean isSuccess;

        public UserServicesUpgradeEvent(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }

    /**
     * Has no isSuccess: the single flag is all a subscriber receives about whether a forced update
     * is available.
     */
    public static class AppForceUpdateAvailableEvent extends FireStoreBaseStickyEvent {
        private final boolean isUpdateAvailable;

        public AppForceUpdateAvailableEvent(boolean isUpdateAvailable) {
            this.isUpdateAvailable = isUpdateAvailable;
        }

        public boolean isUpdateAvailable() {
            return isUpdateAvailable;
        }
    }
}
