/*
 * Counts a user's published, non-deleted posts with a collection-group query over every "posts"
 * collection. The query filters on author_id, status "publish" and flag_deleted false. The job
 * reports the count, the post ids and the user id as a sticky GetTotalOwnPostsCountEvent. The
 * count is the size of the id list built from the mapped PostModel objects. No matches posts 0
 * with true, and a query failure posts 0 with false. A throwable from onRun is not retried, and a
 * cancellation only logs.
 */
package com.ixnorix.app.job.firestore;

import android.os.Build;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.PostModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetTotalOwnPostCountJob extends Job {

  private static final LogFactory.Log log = LogFactory.getLog(GetTotalOwnPostCountJob.class);

  /**
   * Matched against author_id and also echoed in the event, so subscribers can tell whose count
   * arrived.
   */
  private String userId;

  public GetTotalOwnPostCountJob(String userId) {
    super(new Params(Priority.HIGH)
            .groupBy("get_total_post_count"));

    this.userId = userId;
  }


  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {


    AppDelegate.get()
            .getFireStoreDB()
            .collectionGroup("posts")
            .whereEqualTo("author_id", userId)
            .whereEqualTo("status", "publish")
            .whereEqualTo("flag_deleted", false)
            .get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
              @Override
              public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                // No matching posts is a successful result: the count is 0 and the id list is
                // null.
                if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                  notifyTotalPostCount(0, null, true);
                  return;
                }
                List<PostModel> postModels = queryDocumentSnapshots.toObjects(PostModel.class);
                if (!postModels.isEmpty()) {
                  List<String> postIds = null;

                  // Streams need API 24 (N). Older devices build the same ordered id list with a
                  // loop.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    postIds = postModels
                            .stream()
                            .map(PostModel::getId)
                            .collect(Collectors.toList());

                  } else {

                    postIds = new ArrayList<>();

                    for (int i = 0; i < postModels.size(); i++) {
                      postIds.add(postModels.get(i).getId());
                    }

                  }

                  // For example, four published, non-deleted posts by this author give a count of
                  // 4 and four ids, in result order.
                  notifyTotalPostCount(postIds.size(), postIds, true);
                } else {
                  notifyTotalPostCount(0, null, true);
                }
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                log.error("GetTotalOwnPostCountJob exception - ", e.getMessage());
                // The exception message is logged, and then a count of 0 is posted with false.
                notifyTotalPostCount(0, null, false);
              }
            });

  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    log.error("GetTotalOwnPostCountJob ", "throwable - " + throwable.getMessage());
    // The throwable is logged, and the job ends without a retry.
    return false;
  }

  @Override
  protected void onCancel() {
    // Cancellation posts no event; it is only logged.
    log.error("GetTotalOwnPostCountJob ", "Cancelled");
  }

  private void notifyTotalPostCount(int count, List<String> postIds, boolean b) {

    log.debug("GetTotalOwnPostCountJob notifyTotalBookmarkCount count", count);

    // Every result, successful or not, carries userId, so subscribers can match the count to the
    // requested user.
    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTotalOwnPostsCountEvent(count, b, postIds, userId));
  }
}
