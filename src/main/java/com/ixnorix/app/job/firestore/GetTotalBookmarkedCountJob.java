/*
 * Finds every "bookmarks" document in any collection whose user_id matches the given user, using a
 * collection-group query. It reports how many there are, with their post ids, as a sticky
 * GetTotalBookmarkPostsCount event. Documents are mapped to UserPostLikeModel and only post_id is
 * kept. The count is the size of that list, so duplicate post ids are counted each time. No
 * matches posts zero with true, and a query failure posts zero with false. A throwable from onRun
 * asks the queue to rerun the job, and a cancellation only logs.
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
import com.ixnorix.app.model.firestore.UserPostLikeModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetTotalBookmarkedCountJob extends Job {


  private static final LogFactory.Log log = LogFactory.getLog(GetTotalBookmarkedCountJob.class);

  private String userId;

  public GetTotalBookmarkedCountJob(String userId) {
    // Jobs in the same group run one at a time, so repeated count requests do not overlap.
    super(new Params(Priority.HIGH)
            .groupBy("get_total_bookmarked_count"));
    this.userId = userId;
  }


  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {
    AppDelegate.get()
            .getFireStoreDB()
            .collectionGroup("bookmarks")
            .whereEqualTo("user_id", userId)
            .get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
              @Override
              public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

                // No bookmarks is a successful result: the count is 0 and the id list is null.
                if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                  notifyTotalBookmarkCount(0, null, true);
                  return;
                }

                List<UserPostLikeModel> userPostLikeModelList = queryDocumentSnapshots.toObjects(UserPostLikeModel.class);


                if (!userPostLikeModelList.isEmpty()) {

                  List<String> postIds = null;


                  // Streams need API 24 (N). Older devices fill the list with a loop, and both
                  // branches keep the document order.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    postIds = userPostLikeModelList
                            .stream()
                            .map(UserPostLikeModel::getPost_id)
                            .collect(Collectors.toList());

                  } else {

                    postIds = new ArrayList<>();

                    for (int i = 0; i < userPostLikeModelList.size(); i++) {

                      postIds.add(userPostLikeModelList.get(i).getPost_id());

                    }

                  }


                  // For example, three bookmark documents, two of them for the same post, give a
                  // count of 3 and an id list that holds that post id twice.
                  notifyTotalBookmarkCount(postIds.size(), postIds, true);
                } else {
                  notifyTotalBookmarkCount(0, null, true);
                }


              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {

                log.error("GetTotalBookmarkedCountJob exception - ", e.getMessage());

                // A failure posts a count of 0 with false. Subscribers tell it apart from "no
                // bookmarks" only by the flag.
                notifyTotalBookmarkCount(0, null, false);
              }
            });
  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    log.error("GetTotalBookmarkedCountJob ", "throwable - " + throwable.getMessage());
    // Returning true asks the job queue to run onRun again. Query errors arrive through the
    // failure listener, so this applies only to exceptions thrown while starting the query.
    return true;
  }

  @Override
  protected void onCancel() {

    // Cancellation posts no event, so subscribers receive nothing for a cancelled job.
    log.error("GetTotalBookmarkedCountJob ", "Cancelled");
  }

  private void notifyTotalBookmarkCount(int count, List<String> postIds, boolean b) {

    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.GetTotalBookmarkPostsCount(count, b, postIds));
  }
}
