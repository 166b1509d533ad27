/*
 * Posts a GenerateAccessToken body to the host-root path /o/oauth2/token and parses the token, its
 * lifetime and its type from the reply.
 */
package com.ixnorix.app.rest.api;

import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoogleDeveloperApi {

    @POST("/o/oauth2/token")
    Call<ResponseViews.GoogleDeveloperAccessTokenResponse> generateAccessToken(@Body RequestBody.GenerateAccessToken body);

}
