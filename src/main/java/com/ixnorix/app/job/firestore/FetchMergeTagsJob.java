/*
 * Looks up the "merge_tags" document whose name equals the given tag with "#" put in front, takes
 * at most one match, and posts a sticky MergeTagsEvent through notifyResult. For example, the tag
 * "travel" searches for the name "#travel". A match posts a one-item list with true, no match
 * posts null with true, and a cancel posts null with false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.MergeTagsModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchMergeTagsJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(FetchMergeTagsJob.class);

    /**
     * Expected without a leading "#", because the query adds one. A value "#travel" would be
     * searched as "##travel".
     */
    private String tagName;

    public FetchMergeTagsJob(String tag) {

        super(new Params(Priority.HIGH).groupBy("fetch_merge_tag_list"));

        tagName = tag;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

        // With limit 1 and updated_at ascending, when several documents share the name, the one
        // updated least recently is returned.
        AppDelegate.get().getFireStoreDB().collection("merge_tags")
                .orderBy("updated_at", Query.Direction.ASCENDING)
                .whereEqualTo("name", "#" + tagName)
                .limit(1)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot documentSnapshots) {

                        if (documentSnapshots != null && !documentSnapshots.isEmpty()) {
                            List<MergeTagsModel> mergeTagsModelList =
                                    documentSnapshots.toObjects(MergeTagsModel.class);
                            notifyResult(mergeTagsModelList, true);
                        } else {
                            // No match still reports success, with a null list rather than an
                            // empty one.
                            notifyResult(null, true);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(null, true);
            }
        });
    }

    @Override
    protected void onCancel() {
        // Only a cancel reports false.
        notifyResult(null, false);

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.error("throwable = ", throwable.getMessage());
        // False means a throw from onRun is not retried. It is only logged.
        return false;
    }

    private void notifyResult(List<MergeTagsModel> mergeTagsModelList, boolean success) {

        AppDelegate.get().getEventBus().postSticky(
                new FireStoreEvent.MergeTagsEvent(mergeTagsModelList, success));
    }
}
