/*
 * Toggles the current user's like on a post comment, or on a reply to a comment, in Firestore.
 * onRun picks the branch from the type string and the matching liked flag: an item already liked
 * goes to dislikeComment, otherwise to likeComment. Each of these branches again on type, choosing
 * between the comment path posts/{postId}/post_comments/{commentId}/comments_likes and the reply
 * path .../comment_replies/{commentrelpyId}/replyComments_likes. After a successful write or
 * delete, a sticky event reports the outcome, and the comment's or reply's like_count is
 * recomputed by counting its like documents. Comments and replies use separate event classes.
 */
package com.ixnorix.app.job.firestore;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;

public class CommentLikeJob extends Job {
    private static final LogFactory.Log log = LogFactory.getLog(GetCommentsJob.class);
    private String type;
    private String postId;
    /**
     * commentrelpyId names the reply document under comment_replies and is used only on the reply
     * path.
     */
    private String commentId, commentrelpyId;
    /**
     * The reply path consults this flag, while the comment path consults isCommentLiked, so each
     * call needs only the flag for its own type set correctly.
     */
    private boolean issubCommentLiked;

    public static final String TYPE_MODEL_COMMENT = "comment";
    public static final String TYPE_MODEL_SUB_COMMENT = "subcomment";

    private boolean isCommentLiked;

    public CommentLikeJob(String postId, String commentId, boolean isCommentLiked, boolean issubCommentLiked, String commentType, String commentrelpyId) {
        super(new Params(Priority.HIGH).groupBy("comment_like"));
        this.postId = postId;
        this.commentId = commentId;
        this.isCommentLiked = isCommentLiked;
        this.commentrelpyId = commentrelpyId;
        this.type = commentType;
        this.issubCommentLiked = issubCommentLiked;
    }

    @Override
    public void onAdded() {

    }

    /**
     * Nothing is posted on cancellation, so subscribers receive no like or dislike event for a
     * cancelled job.
     */
    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // No retry: a throwable from onRun, including one from a null type, ends the job.
        return false;
    }

    @Override
    public void onRun() throws Throwable {
        // Any type other than TYPE_MODEL_COMMENT takes the reply branch, not only
        // TYPE_MODEL_SUB_COMMENT.
        if(type.equals(TYPE_MODEL_COMMENT)){
            Log.d("type1-" , "model");
            //comment
            if(isCommentLiked) {
                Log.d("type1a-" , "isliked");
                dislikeComment(postId, commentId);
            }else{
                Log.d("type1a-" , "isnotliked");
                likeComment(postId, commentId,commentrelpyId);
            }
        }else {
            Log.d("type1-" , "submodel");
            //Subcomment
            if(issubCommentLiked) {
                Log.d("type1b-" , "isliked");
                dislikeComment(postId, commentId);
            }else{
                Log.d("type1b-" , "isnotliked");
                likeComment(postId, commentId, commentrelpyId);
            }
        }

    }

    /**
     * Creates one like document. It first takes a fresh auto id, stores that id in the "id" field,
     * and then writes the map under that same id, so the field always matches the document path.
     * On success it posts the event before recounting. The recount is not awaited, and a failed
     * recount is silent.
     */
    private void likeComment(String postId, String commentId , String comment_id) {

        if(type.equals(TYPE_MODEL_COMMENT)) {

            // document() with no argument only generates a random id on the client; nothing is
            // written until set() is called below.
            String commentlikeId = AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comments_likes").document().getId();
            HashMap<String, Object> likeComment = new HashMap<>();
            likeComment.put("post_id",postId);
            // dislikeComment later finds this like by filtering on user_id, so this field must
            // hold the current user's id.
            likeComment.put("user_id", AppDelegate.get().getAppPreference().getUserId());
            likeComment.put("comment_id", commentId);
            likeComment.put("created_at", FieldValue.serverTimestamp());
            likeComment.put("updated_at", FieldValue.serverTimestamp());
            likeComment.put("id",commentlikeId);

            AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comments_likes").document(commentlikeId).set(likeComment).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    notifyLikeTaskStatus(true);
                    // The recount runs only after the write has succeeded, so like_count includes
                    // the new like document.
                    updateCommentLikeCount(postId, commentId);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    notifyLikeTaskStatus(false);
                }
            });
        }else{
            String commentlikeId = AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(comment_id).collection("replyComments_likes").document().getId();
            HashMap<String, Object> likeComment = new HashMap<>();
            likeComment.put("post_id",postId);
            likeComment.put("user_id", AppDelegate.get().getAppPreference().getUserId());
            // A reply like stores the parent comment id in comment_id; the reply id appears only
            // in the document path.
            likeComment.put("comment_id", commentId);
            likeComment.put("created_at", FieldValue.serverTimestamp());
            likeComment.put("updated_at", FieldValue.serverTimestamp());
            likeComment.put("id",commentlikeId);

            AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(comment_id).collection("replyComments_likes").document(commentlikeId).set(likeComment).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    notifySubLikeTaskStatus(true);
                    // The reply id comes from the field commentrelpyId, which is the same value
                    // onRun passed in as comment_id.
                    updateSubCommentLikeCount(postId, commentId, commentrelpyId);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    notifySubLikeTaskStatus(false);
                }
            });
        }

    }

    /**
     * Removes the current user's like by first querying for its document id and then deleting that
     * document under the comment's or reply's path. It posts an event only after the query fails,
     * or after the delete succeeds or fails.
     */
    private void dislikeComment(String postId, String commentId) {

        if(type.equals(TYPE_MODEL_COMMENT)) {
            // This is a collection-group query across every comments_likes collection, filtered by
            // comment_id and user_id. The id it finds is then deleted under this post's comment
            // path.
            AppDelegate.get().getFireStoreDB().collectionGroup("comments_likes").whereEqualTo("comment_id", commentId).whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId()).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    // When no like document matches, nothing is deleted and no event is posted, so
                    // the subscriber receives nothing.
                    if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                        // Only the first match is deleted. If the user has more than one like
                        // document on this comment, the rest remain and are still counted in
                        // like_count.
                        String commentlikeId = queryDocumentSnapshots.getDocuments().get(0).getId();

                        AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comments_likes").document(commentlikeId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                log.debug("success in dislike comment");
                                notifyDisLikeTaskStatus(true);
                                updateCommentLikeCount(postId, commentId);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                log.error("error in dislike comment", e.getMessage());
                                notifyDisLikeTaskStatus(false);
                            }
                        });
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    log.error("failure in dislike comment", e.getMessage());
                    notifyDisLikeTaskStatus(false);
                }
            });
        }else{
            Log.d("type1c-post_id--" , postId);
            Log.d("type1c-comment_id-" , commentId);
            Log.d("type1c-comm_reply_id-" , commentrelpyId);
            Log.d("type1c-user_id-" , AppDelegate.get().getAppPreference().getUserId());
            // only the current user's like on this reply
            AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(commentrelpyId).collection("replyComments_likes").whereEqualTo("user_id", AppDelegate.get().getAppPreference().getUserId()).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    Log.d("type1d-" , "success");
                    // The query is already scoped to this reply's like collection, so filtering on
                    // user_id alone is enough. An empty result only logs and posts no event.
                    if (queryDocumentSnapshots != null && !queryDocumentSnapshots.isEmpty()) {
                        String commentlikeId = queryDocumentSnapshots.getDocuments().get(0).getId();
                        Log.d("sub_comment_like_id-" , commentlikeId);

                        AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(commentrelpyId).collection("replyComments_likes").document(commentlikeId).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                log.debug("success in dislike comment");
                                notifySubDisLikeTaskStatus(true);
                                updateSubCommentLikeCount(postId, commentId, commentrelpyId);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                log.error("error in dislike comment", e.getMessage());
                                notifySubDisLikeTaskStatus(false);
                            }
                        });
                    }else{
                        Log.d("sub_comment_like_id-" , "null");
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.d("type1d-" , "failed");
                    log.error("failure in dislike comment", e.getMessage());
                    notifySubDisLikeTaskStatus(false);
                }
            });
        }
    }

    /**
     * Reads every document in the comment's comments_likes collection and writes their count into
     * the comment's like_count. For example, 3 like documents give like_count 3, and an empty
     * collection gives 0. If the read fails, the previous like_count stays unchanged.
     */
    private void updateCommentLikeCount(String postId, String commentId) {
        AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comments_likes").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    HashMap<String, Object> likeMap = new HashMap<>();
                    likeMap.put("like_count", queryDocumentSnapshots.size());
                    // Firestore's update() fails if the comment document no longer exists. Its
                    // result is not observed here.
                    AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).update(likeMap);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //fetching like failed
            }
        });
    }

    /**
     * This is the reply counterpart of updateCommentLikeCount: it counts the reply's
     * replyComments_likes documents and writes the count into the reply document's like_count.
     */
    private void updateSubCommentLikeCount(String postId, String commentId, String commentrelpyId) {
        AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(commentrelpyId).collection("replyComments_likes").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    HashMap<String, Object> likeMap = new HashMap<>();
                    likeMap.put("like_count", queryDocumentSnapshots.size());
                    AppDelegate.get().getFireStoreDB().collection("posts").document(String.valueOf(postId)).collection("post_comments").document(commentId).collection("comment_replies").document(commentrelpyId).update(likeMap);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                //fetching like failed
            }
        });
    }

    /**
     * Reports only the like write; the later like_count update is not reflected in this flag.
     */
    private void notifyLikeTaskStatus(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.LikeCommentEventSticky(success));

    }

    /**
     * Posts the dislike result for a top-level comment.
     */
    private void notifyDisLikeTaskStatus(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DislikeCommentEventSticky(success));

    }

    /**
     * Replies use their own event class, so a subscriber must listen for it separately from the
     * comment events.
     */
    private void notifySubLikeTaskStatus(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.LikeSubCommentEventSticky(success));

    }

    /**
     * Posts the dislike result for a reply.
     */
    private void notifySubDisLikeTaskStatus(boolean success) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DislikeSubCommentEventSticky(success));

    }
}
