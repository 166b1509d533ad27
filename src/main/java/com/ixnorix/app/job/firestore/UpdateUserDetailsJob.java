/*
 * Saves the signed-in user's edited profile fields to the users/{uid} document in Firestore and
 * reports the outcome as an event. onRun sends the map built by updateUserModel. A successful
 * write also stores the model as the cached user and posts true; a write failure or a cancelled
 * job posts false through notifyResult. The document key comes from the cached user model, not
 * from the model being saved.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserDetailsJob extends Job {

    private final static LogFactory.Log log = LogFactory.getLog(UpdateUserDetailsJob.class);
    private FireStoreUserModel userModel;

    public UpdateUserDetailsJob(FireStoreUserModel fireStoreUserModel) {
        super(new Params(Priority.HIGH).groupBy("update_user_details"));
        userModel = fireStoreUserModel;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // update() changes only the listed fields and fails if the document does not exist yet;
        // that failure goes to the failure listener, which posts false.
        AppDelegate.get().getFireStoreDB().collection("users")
                .document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid())
                .update(updateUserModel(userModel)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // The cache is replaced only after the server accepts the write, so a failed save
                // leaves the previous cached profile in place.
                AppDelegate.get().getAppPreference().setFireStoreUserModel(userModel);
                notifyResult(true);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(false);
            }
        });
    }

    @Override
    protected void onCancel() {
        // Cancelling also posts false, so a listener waiting for the result hears back even when
        // the write never happens.
        notifyResult(false);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    private Map<String, Object> updateUserModel(FireStoreUserModel data) {
        Map<String, Object> userData = new HashMap<>();
        userData.put("name", data.getName());
        userData.put("username", data.getUsername());
        userData.put("email", data.getEmail());
        // Phone and profile image are stored as "" when null or empty. The other fields are
        // written as given, so a null value there sets the Firestore field to null.
        userData.put("phone", TextUtils.isEmpty(data.getPhone()) ? "" : data.getPhone());
        userData.put("profile_image", TextUtils.isEmpty(data.getProfile_image()) ? "" : data.getProfile_image());
        // uid and id are written from the model being saved, while the document to update was
        // chosen by the cached uid in onRun.
        userData.put("uid", data.getUid());
        userData.put("id", data.getId());
        userData.put("city", data.getCity());
        userData.put("state", data.getState());
        userData.put("country", data.getCountry());
        userData.put("about", data.getAbout());
        userData.put("profession", data.getProfession());
        userData.put("instagram_link", data.getInstagram_link());
        userData.put("twitter_link", data.getTwitter_link());
        userData.put("facebook_link", data.getFacebook_link());
        userData.put("show_email", data.isShow_email());
        userData.put("show_phone", data.isShow_phone());
        userData.put("blog_link", data.getBlog_link());
        userData.put("roles", data.getRoles());
        userData.put("comment_enabled", data.isComment_enabled());
        userData.put("updated_at", FieldValue.serverTimestamp());
        return userData;
    }

    private void notifyResult(boolean isSuccess) {
        AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.UpdateUserDetailEvent(isSuccess));
    }
}
