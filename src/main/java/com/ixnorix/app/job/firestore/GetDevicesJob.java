/*
 * Reads every document in the "devices" subcollection of one user document in Firestore and
 * reports the result as a sticky DeviceDetailsEvent on the app event bus. onRun only starts the
 * asynchronous get. The success or failure listener runs later, and each of its branches ends in
 * one notifyResult call. On success the documents are mapped to DeviceModel objects, and their
 * device ids are copied into a parallel list so subscribers receive both. A failure or a
 * cancellation reports a false flag with null lists, and the job is not retried.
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
import com.ixnorix.app.model.firestore.DeviceModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetDevicesJob extends Job {

  private static final LogFactory.Log log = LogFactory.getLog(GetDevicesJob.class);

  /**
   * The user document id used as the path segment under "users" when building the devices query.
   */
  private final String user_id;

  public GetDevicesJob(String user_id) {
    // Jobs sharing the "get_devices" group are run one after another by the job queue, so
    // overlapping device fetches do not run at the same time.
    super(new Params(Priority.HIGH)
            .groupBy("get_devices"));

    this.user_id = user_id;
  }


  @Override
  public void onAdded() {

  }

  @Override
  public void onRun() throws Throwable {

    AppDelegate.get()
            .getFireStoreDB()
            .collection("users")
            .document(user_id)
            .collection("devices")
            .get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
              @Override
              public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                // A missing or empty snapshot counts as success with no devices: the flag is true
                // and both lists are null, so subscribers must read null as "no devices", not as
                // an error.
                if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
                  notifyResult(null, true, null);
                  return;
                }

                List<DeviceModel> deviceModels = queryDocumentSnapshots.toObjects(DeviceModel.class);

                if (!deviceModels.isEmpty()) {

                  List<String> deviceList = null;

                  // Streams need API 24 (N), so older devices build the same list with an index
                  // loop. Both branches keep the order of deviceModels, so index i in each list
                  // refers to the same device.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    deviceList = deviceModels
                            .stream()
                            .map(DeviceModel::getDevice_id)
                            .collect(Collectors.toList());
                  } else {
                    deviceList = new ArrayList<>();

                    for (int i = 0; i < deviceModels.size(); i++) {
                      deviceList.add(deviceModels.get(i).getDevice_id());
                    }
                  }

                  // For example, two device documents give a deviceList of two ids and a
                  // deviceModels list of two models, in matching order.
                  notifyResult(deviceList, true, deviceModels);
                } else {
                  notifyResult(null, true, null);
                }
              }
            })
            .addOnFailureListener(new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                // The Firestore exception is dropped; subscribers only see the false flag with
                // null lists.
                notifyResult(null, false, null);
              }
            });
  }

  @Override
  protected boolean shouldReRunOnThrowable(Throwable throwable) {
    // Returning false ends the job on a throwable instead of re-queuing it. Query errors arrive
    // through the failure listener, so this covers only exceptions thrown while starting the
    // query.
    return false;
  }

  @Override
  protected void onCancel() {
    // Cancellation posts the same result as a failure, so a subscriber waiting for the event still
    // gets one.
    notifyResult(null, false, null);
  }


  private void notifyResult(List<String> deviceList, boolean b, List<DeviceModel> deviceModels) {

    // The event is posted sticky, so a subscriber that registers after the query has finished
    // still receives the latest result.
    AppDelegate.get().getEventBus().postSticky(new FireStoreEvent.DeviceDetailsEvent(deviceList, b, deviceModels));
  }
}
