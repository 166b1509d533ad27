/*
 * Creates the Firestore "users" document for a newly signed-in Firebase user unless one already
 * exists, and reports the outcome through sticky EventBus events. onRun only starts the existence
 * read and returns. The read's listener then does one of three things: it reports an already
 * registered user, reports a failed read, or writes a default profile built from the constructor's
 * arguments. The existence check posts UserAlreadyRegisteredEvent, while the write posts
 * UserRegisterEvent, so a subscriber sees one or the other for a given run.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * User Register Job
 */
public class UserRegisterJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UserRegisterJob.class);
    private final FirebaseUser firebaseUser;
    private final String username, name, oldUserId, oldPhone;
    /**
     * Profile of an earlier account whose fields are copied into the new document; null means
     * every copied text field becomes "" and the two toggles take their defaults.
     */
    private final FireStoreUserModel oldUserModel;
    /**
     * Roles carried over from an earlier account; it must be non-null, since getDefaultUserInput
     * calls isEmpty on it, and an empty list gives the default role.
     */
    private ArrayList<String> oldUserRoles;

    public UserRegisterJob(FirebaseUser firebaseUser, String username, String name, String oldUserId, String oldPhone,
                           FireStoreUserModel oldUserModel, ArrayList<String> oldUserRoles) {
        super(new Params(Priority.HIGH).groupBy("user_register"));
        this.name = name;
        this.username = username;
        this.firebaseUser = firebaseUser;
        this.oldUserId = oldUserId;
        this.oldPhone = oldPhone;
        this.oldUserModel = oldUserModel;
        this.oldUserRoles = oldUserRoles;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        userExistOrNot(firebaseUser);
    }

    @Override
    protected void onCancel() {
        // Cancellation reports registration as failed, so a subscriber waiting for
        // UserRegisterEvent still gets an answer.
        notifyResult(false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("Error - ", throwable.getMessage());
        // Errors are only logged, and the job is not run again.
        return false;
    }

    private void userExistOrNot(FirebaseUser firebaseUser) {

        // The try only covers exceptions thrown while starting the read; a read that fails later
        // arrives in the listener as an unsuccessful task.
        try {
            AppDelegate.get().getFireStoreDB().collection("users").document(firebaseUser.getUid()).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document != null && document.exists()) {
                                    // Both flags true: the read worked and a document exists, so
                                    // nothing is written.
                                    notifyUserIsRegisteredOrNot(true, true);
                                } else {
                                    addUserDetails(firebaseUser);
                                }
                            } else {
                                log.debug("task is failed !!!");
                                // A failed read posts (false, false), which a subscriber tells
                                // apart from an existing user by the second flag.
                                notifyUserIsRegisteredOrNot(false, false);
                            }

                        }
                    });
        } catch (Exception e) {
            log.error("user stored exception ", e.getMessage());
            notifyUserIsRegisteredOrNot(false, false);
        }

    }


    private void addUserDetails(FirebaseUser user) {

        // set without merge replaces the whole document at users/UID; this path is only reached
        // after the read found no document there.
        AppDelegate.get().getFireStoreDB().collection("users").document(user.getUid()).set(getDefaultUserInput(user))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        notifyResult(true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        log.error("user data stored failed !!", e.getMessage());
                        notifyResult(false);
                    }
                });
    }

    private Map<String, Object> getDefaultUserInput(FirebaseUser user) {

        Map<String, Object> userInput = new HashMap<>();
        userInput.put("name", name);
        userInput.put("username", username);
        userInput.put("email", user.getEmail());
        userInput.put("phone", TextUtils.isEmpty(oldPhone) ? "" : oldPhone);
        // A user with no photo has a null getPhotoUrl(), so toString() throws; the catch then
        // stores "", the same as for an empty URL string.
        try {
            userInput.put("profile_image", TextUtils.isEmpty(user.getPhotoUrl().toString()) ? "" : user.getPhotoUrl().toString());
        } catch (Exception e) {
            userInput.put("profile_image", "");
        }
        userInput.put("uid", user.getUid());
        // The stored "id" is the earlier user ID when one is given, otherwise the UID, while "uid"
        // is the UID in every case.
        userInput.put("id", TextUtils.isEmpty(oldUserId) ? user.getUid() : oldUserId);
        userInput.put("city", oldUserModel == null ? "" : oldUserModel.getCity());
        userInput.put("state", oldUserModel == null ? "" : oldUserModel.getState());
        userInput.put("country", oldUserModel == null ? "" : oldUserModel.getCountry());
        userInput.put("about", oldUserModel == null ? "" : oldUserModel.getAbout());
        userInput.put("profession", oldUserModel == null ? "" : oldUserModel.getProfession());
        userInput.put("instagram_link", oldUserModel == null ? "" : oldUserModel.getInstagram_link());
        userInput.put("twitter_link", oldUserModel == null ? "" : oldUserModel.getTwitter_link());
        userInput.put("facebook_link", oldUserModel == null ? "" : oldUserModel.getFacebook_link());
        // Without an earlier profile, email stays hidden and comments are on; show_phone below is
        // false in every case.
        if (oldUserModel == null){
            userInput.put("show_email", false);
            userInput.put("comment_enabled", true);
        }else {
            userInput.put("show_email", oldUserModel.isShow_email());
            userInput.put("comment_enabled", oldUserModel.isComment_enabled());
        }
        userInput.put("show_phone", false);
        userInput.put("blog_link", oldUserModel == null ? "" : oldUserModel.getBlog_link());
        ArrayList<String> roles = new ArrayList<>();
        roles.add("user");
        // A non-empty oldUserRoles list is stored as given, while an empty list stores the single
        // role ["user"].
        userInput.put("roles", !oldUserRoles.isEmpty() ? oldUserRoles : roles);
        userInput.put("created_at", FieldValue.serverTimestamp());
        userInput.put("updated_at", FieldValue.serverTimestamp());

        return userInput;
    }

    private void notifyResult(boolean status) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserRegisterEvent(status));
    }

    /**
     * isUserAlreadyRegistered says whether a document was found; result says whether the read
     * itself succeeded.
     */
    private void notifyUserIsRegisteredOrNot(boolean isUserAlreadyRegistered, boolean result) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UserAlreadyRegisteredEvent(isUserAlreadyRegistered, result));
    }
}
