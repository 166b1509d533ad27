/*
 * Toggles a bookmark on a post for the current user in Firestore and posts the outcome on the
 * event bus. isBookmarked describes the state before the call: true removes the bookmark, false
 * adds one. setBookmarked writes a new document under users/{uid}/bookmarks and reports through
 * BookmarkPostEvent. setUnBookmarked finds the user's bookmarks through a collection group query,
 * deletes those for the post, and reports through UnBookmarkPostEvent. Each event carries callfrom
 * and postId so the caller can match it.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.Bookmark;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;

public class PostBookmarkJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(PostBookmarkJob.class);

    private String postId;
    /**
     * Bookmark state of the post as seen by the caller; the job performs the opposite action.
     */
    private boolean isBookmarked;
    /**
     * Caller tag echoed in every event.
     */
    private int callfrom;

    public PostBookmarkJob(String postId, boolean isBookmarked, int callfrom) {
        super(new Params(Priority.HIGH).groupBy("post_bookmark"));

        this.postId = postId;
        this.isBookmarked = isBookmarked;
        this.callfrom = callfrom;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Nothing is posted on cancellation.
     */
    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    @Override
    public void onRun() throws Throwable {

        if (isBookmarked) {
            log.error("PostBookmarkJob", "go for unbookmark");
            setUnBookmarked(postId);
        } else {
            log.error("PostBookmarkJob", "go for bookmark");
            setBookmarked(postId);
        }

    }

    /**
     * Needs a stored user model, whose uid selects the bookmarks collection, and a user id in
     * preferences for the user_id field.
     */
    private void setBookmarked(String postId) {

        // document() only generates a random id locally; creating it first lets the same value
        // serve as both document key and "id" field.
        String pushId = AppDelegate
                .get()
                .getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("bookmarks")
                .document()
                .getId();

        HashMap<String, Object> bookmarkInput = new HashMap<>();
        bookmarkInput.put("id", pushId);
        bookmarkInput.put("post_id", postId);
        bookmarkInput.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        // Both timestamps are server placeholders that Firestore fills in when the write commits.
        bookmarkInput.put("created_at", FieldValue.serverTimestamp());
        bookmarkInput.put("updated_at", FieldValue.serverTimestamp());

        AppDelegate
                .get()
                .getFireStoreDB()
                .collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .collection("bookmarks")
                .document(pushId)
                .set(bookmarkInput)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        notifyBookmarkTaskSuccess();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyBookmarkTaskFailed();
                    }
                });
    }

    private void setUnBookmarked(String postId) {

        String userId = AppDelegate.get().getAppPreference().getUserId();

        // The collection group spans every "bookmarks" subcollection, so the query is narrowed by
        // the user_id field, and the post itself is matched on the client, not in the query.
        AppDelegate.get()
                .getFireStoreDB()
                .collectionGroup("bookmarks")
                .whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId())
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // A user with no bookmarks at all is reported as a failed unbookmark.
                        if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                            notifyUnBookmarkTaskFailed();
                            return;
                        }

                        DocumentReference reference = queryDocumentSnapshots.getDocuments().get(0).getReference();
                        // Every match is deleted, and only the first one reports the result.
                        boolean matched = false;

                        for (int i = 0; i < queryDocumentSnapshots.getDocuments().size(); i++) {

                            DocumentSnapshot deleteRef = queryDocumentSnapshots.getDocuments().get(i);

                            final DocumentReference mDeleteRef = queryDocumentSnapshots.getDocuments().get(i).getReference();

                            Bookmark bookmark = deleteRef.toObject(Bookmark.class);

                            // Example: three bookmarks, the second and third for postId. The first
                            // is skipped, the second is deleted with listeners and sets matched,
                            // the third is deleted without listeners, so exactly one result event
                            // comes from the deletes.
                            if (bookmark.getPost_id().equals(postId) && matched) {
                                mDeleteRef.delete();
                            } else if (bookmark.getPost_id().equals(postId)) {
                                matched = true;
                                mDeleteRef.delete()
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                notifyUnBookmarkTaskSuccess();
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                notifyUnBookmarkTaskFailed();
                                            }
                                        });
                            }
                        }

                        // This check runs right after the loop; when a match exists, its success
                        // or failure event arrives later from the first delete's listeners.
                        if (!matched) {
                            notifyUnBookmarkTaskFailed();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        notifyUnBookmarkTaskFailed();
                    }
                });
    }

    /**
     * The four notify methods differ only in event type and success flag.
     */
    private void notifyUnBookmarkTaskFailed() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UnBookmarkPostEvent(callfrom, false, postId));
    }

    private void notifyUnBookmarkTaskSuccess() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UnBookmarkPostEvent(callfrom, true, postId));
    }

    private void notifyBookmarkTaskFailed() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.BookmarkPostEvent(callfrom, false, postId));
    }

    private void notifyBookmarkTaskSuccess() {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.BookmarkPostEvent(callfrom, true, postId));
    }
}
