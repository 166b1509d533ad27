/*
 * Fetches up to 1000 documents from the Firestore "pdfs" collection, newest "created_at" first,
 * maps them to PdfModel and reports them through a sticky PDFsResponseEvent. An empty result is a
 * success with an empty list; a null snapshot, a query failure and cancellation all report null
 * with success false.
 */
package com.ixnorix.app.job.firestore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.model.firestore.PdfModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

public class FetchPdfsJob extends Job {

    public FetchPdfsJob() {
        super(new Params(Priority.HIGH).groupBy("fetch_pdfs"));
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        FirebaseFirestore firebaseFirestore = AppDelegate.get().getFireStoreDB();
        // limit(1000) caps a single fetch; documents beyond the newest 1000 by created_at are not
        // loaded, as this job does no paging.
        firebaseFirestore.collection("pdfs").orderBy("created_at", Query.Direction.DESCENDING).limit(1000).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            List<PdfModel> pdfsModelList = queryDocumentSnapshots.toObjects(PdfModel.class);
                            notifyResult(pdfsModelList, true);
                        } else {
                            notifyResult(null, false);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                notifyResult(null, false);
            }
        });
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false keeps the queue from re-running the job when onRun throws.
        return false;
    }

    @Override
    protected void onCancel() {
        notifyResult(null, false);
    }

    private void notifyResult(List<PdfModel> pdfsModelList, boolean success) {
        FireStoreEvent.PDFsResponseEvent event = new FireStoreEvent.PDFsResponseEvent(pdfsModelList, success);
        // Posted sticky, so the latest list stays available to subscribers that register later.
        AppDelegate.get().getEventBus().postSticky(event);
    }
}
