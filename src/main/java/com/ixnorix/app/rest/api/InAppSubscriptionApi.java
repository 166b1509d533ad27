/*
 * Wraps two androidpublisher v3 subscription calls that share one path, built from a package name,
 * a subscription id and a purchase token. The leading slash makes Retrofit resolve the path from
 * the host root, so any path in the base URL is dropped.
 */
package com.ixnorix.app.rest.api;

import com.ixnorix.app.rest.model.ResponseViews;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InAppSubscriptionApi {
    @GET("/androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}")
    Call<ResponseViews.GetSubscriptionPurchaseDetails> fetchSubscriptionPurchaseDetails(@Path("packageName") String packageName,
                                                                                        @Path("subscriptionId") String subscriptionId,
                                                                                        @Path("token") String token);

    /**
     * The literal :revoke follows the encoded token, and the reply is read only as status, message
     * and code.
     */
    @POST("/androidpublisher/v3/applications/{packageName}/purchases/subscriptions/{subscriptionId}/tokens/{token}:revoke")
    Call<ResponseViews.BaseResponseView> revokeSubscription(@Path("packageName") String packageName,
                                                            @Path("subscriptionId") String subscriptionId,
                                                            @Path("token") String token);

}
