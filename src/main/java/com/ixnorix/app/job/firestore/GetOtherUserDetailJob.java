/*
 * Looks up a user in the Firestore "users" collection by matching the document field "id" against
 * a given id, and reports the first match as a sticky GetUserProfileEvent. onRun starts the query
 * and returns; the listeners call notifyResult later. A match posts the mapped FireStoreUserModel
 * with true. No match, a query failure or a cancellation posts null with false. A throwable from
 * onRun does not rerun the job.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.FireStoreUserModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class GetOtherUserDetailJob extends Job {


  private static final LogFactory.Log log = LogFactory.getLog(GetOtherUserDetailJob.class);

  /**
   * Compared with the "id" field stored inside each user document, not with the document's own id.
   */
  private String userId;

  public GetOtherUserDetailJob(String userId) {
    super(new Params(Priority.HIGH)
            .groupBy("get_other_user_detail"));

    this.userId = userId;
  }


  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {
    // The catch only covers exceptions thrown while building or starting the query. Errors from
    // the asynchronous get reach the failure listener instead.
    try {
      AppDelegate.get()
              .getFireStoreDB()
              .collection("users")
              .whereEqualTo("id", userId)
              .get()
              .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                  // No match is reported as false, the same as a query failure. Subscribers
                  // therefore cannot tell "not found" apart from an error.
                  if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                    notifyResult(null, false);

                    return;
                  }
                  List<FireStoreUserModel> fireStoreUserModels = queryDocumentSnapshots.toObjects(FireStoreUserModel.class);

                  if (!fireStoreUserModels.isEmpty()) {
                    // If several documents share the same "id" value, only the first one in the
                    // query result is used and the rest are ignored.
                    FireStoreUserModel fireStoreUserModel = fireStoreUserModels.get(0);
                    notifyResult(fireStoreUserModel, true);
                  } else {
                    notifyResult(null, false);
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                  notifyResult(null, false);
                }
              });

    } catch (Exception e) {
      // Only the exception message is logged. The job then posts a failure event so the subscriber
      // still receives a result.
      log.error("user stored exception ", e.getMessage());
      notifyResult(null, false);
    }
  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    // A throwable ends the job; it is never re-queued.
    return false;
  }

  @Override
  protected void onCancel() {
    // Cancellation posts the same null/false result as a failure.
    notifyResult(null, false);
  }


  private void getUserDetails(String userId) {
    AppDelegate.get()
            .getFireStoreDB()
            .collection("users")
            .document(userId)
            .get()
            .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
              @Override
              public void onSuccess(DocumentSnapshot documentSnapshot) {

                if (documentSnapshot == null || !documentSnapshot.exists()) {
                  notifyResult(null, false);
                  return;
                }

                FireStoreUserModel fireStoreUserModel = documentSnapshot.toObject(FireStoreUserModel.class);
                notifyResult(fireStoreUserModel, true);
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                notifyResult(null, false);
              }
            });
  }

  private void notifyResult(FireStoreUserModel fireStoreUserModel, boolean b) {

    // The event is posted sticky, so late subscribers still get the last profile result.
    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetUserProfileEvent(fireStoreUserModel, b));
  }
}
