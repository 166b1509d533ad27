/*
 * Decides, after a subscription purchase, whether to start server-side verification by reading the
 * current user's user_subscription collection in Firestore. If the collection is missing or empty,
 * or if its first record came from mobile on android with a non-empty token that differs from the
 * new one, it queues a GenerateGoogleDeveloperAccessTokenJob with the purchase's first SKU,
 * package name and token. A stored record with the same token, an empty token, or another os or
 * source queues nothing. The private helpers build and merge-write a subscription document in the
 * same collection, with expire_at taken from a per-SKU duration table.
 */
package com.ixnorix.app.job.firestore;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.job.Priority;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.firestore.UserSubscriptionModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostPurchaseJob extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(PostPurchaseJob.class);

    private final CollectionReference subscriptionQuery;
    private final Purchase purchase ;

    public PostPurchaseJob(Purchase purchase) {
        super(new Params(Priority.HIGH).groupBy("post_purchase"));
        this.purchase = purchase ;

        // The collection reference is bound to the uid when the job is built; a null user model
        // from preferences throws here.
        subscriptionQuery = AppDelegate.get().getFireStoreDB().collection("users").document(AppDelegate.get().getAppPreference().getFireStoreUserModel().getUid()).collection("user_subscription");

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The decision runs in the success callback after onRun has already returned; a failed
        // read does nothing, so no verification job is queued.
        subscriptionQuery
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot querySnapshot) {
                        // A null snapshot and an empty collection both take the last branch and
                        // are treated as a first purchase.
                        if (querySnapshot != null && !querySnapshot.isEmpty()) {
                            List<UserSubscriptionModel> subscriptionModelList = querySnapshot.toObjects(UserSubscriptionModel.class);

                            // An empty converted list is also treated as a first purchase.
                            if (!subscriptionModelList.isEmpty()) {

                                // Only the first document is examined, in the query's default
                                // document-id order; a null os or source on that record throws
                                // here.
                                if(subscriptionModelList.get(0).getOs().equalsIgnoreCase("android") && subscriptionModelList.get(0).getSource().equalsIgnoreCase("mobile")){

                                    String pToken = subscriptionModelList.get(0).getPurchase_token();
                                    // Example: stored token A with new token B queues
                                    // verification, while stored token B with new token B, or an
                                    // empty stored token, queues nothing.
                                    if(!TextUtils.isEmpty(pToken) && !pToken.equals(purchase.getPurchaseToken())) {

                                        // Only the first SKU is passed on, so a purchase with an
                                        // empty SKU list throws here, and in both branches below
                                        // as well.
                                        AppDelegate.get().getJobManager().addJob(new GenerateGoogleDeveloperAccessTokenJob("YOUR_GOOGLE_CLIENT_ID", "YOUR_GOOGLE_CLIENT_SECRET", "YOUR_GOOGLE_REFRESH_TOKEN", purchase.getSkus().get(0), purchase.getPackageName(), purchase.getPurchaseToken()));

                                    }
                                }
                            } else {
                                // user has no past experience of purchase
                                AppDelegate.get().getJobManager().addJob(new GenerateGoogleDeveloperAccessTokenJob("YOUR_GOOGLE_CLIENT_ID", "YOUR_GOOGLE_CLIENT_SECRET", "YOUR_GOOGLE_REFRESH_TOKEN", purchase.getSkus().get(0), purchase.getPackageName(), purchase.getPurchaseToken()));

                            }
                        } else {
                            // user has no past experience of purchase
                            AppDelegate.get().getJobManager().addJob(new GenerateGoogleDeveloperAccessTokenJob("YOUR_GOOGLE_CLIENT_ID", "YOUR_GOOGLE_CLIENT_SECRET", "YOUR_GOOGLE_REFRESH_TOKEN", purchase.getSkus().get(0), purchase.getPackageName(), purchase.getPurchaseToken()));

                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });
    }


    /**
     * Merge-writes the subscription document at documentId; isExisting decides whether created_at
     * and id are sent, and success and failure are only logged.
     */
    private void postPurchaseData(Purchase purchase, boolean isExisting,final String documentId) {
        //Post data to firebase
        subscriptionQuery.document(documentId).set(getDefaultSubscriptionInput(purchase,isExisting,documentId), SetOptions.merge())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        log.info("subscription purchase data synced to FireBase.");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        log.info("subscription purchase data synced failed to FireBase.");

                    }
                });
    }

    private Map<String,Object> getDefaultSubscriptionInput(Purchase purchase, boolean isExisting,final String documentId) {

        // Maps each SKU to a duration that is added to the purchase time to get expire_at.
        HashMap<String, Long> productExpireDetails = AppDelegate.get().getSubscriptionExpireDetails();

        Map<String, Object> subscriptionDetails = new HashMap<>();
        subscriptionDetails.put("user_id", AppDelegate.get().getAppPreference().getUserId());
        subscriptionDetails.put("source", "mobile");
        subscriptionDetails.put("subscribed_at", purchase.getPurchaseTime());
        subscriptionDetails.put("purchase_status",purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED );
        subscriptionDetails.put("product_id",purchase.getSkus().get(0));
        subscriptionDetails.put("os","android");
        subscriptionDetails.put("order_id",purchase.getOrderId());
        if(productExpireDetails.containsKey(purchase.getSkus().get(0))){
            // expire_at is the purchase time plus the SKU's duration; for example, a purchase time
            // of 1000 and a duration of 500 give 1500.
            subscriptionDetails.put("expire_at", purchase.getPurchaseTime() + productExpireDetails.get(purchase.getSkus().get(0)) );
        }
        else {
            // A SKU missing from the table gets this fixed expire_at constant instead of a
            // computed value.
            subscriptionDetails.put("expire_at", 1622117102000L );
        }

        subscriptionDetails.put("auto_renewing",purchase.isAutoRenewing());
        subscriptionDetails.put("updated_at", FieldValue.serverTimestamp());
        // For an existing record created_at and id are left out, so with SetOptions.merge their
        // stored values stay unchanged.
        if(!isExisting){
            subscriptionDetails.put("created_at", FieldValue.serverTimestamp());
            subscriptionDetails.put("id",documentId);
        }
        return subscriptionDetails;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false drops the job after any exception thrown from onRun.
        return false;
    }
}
