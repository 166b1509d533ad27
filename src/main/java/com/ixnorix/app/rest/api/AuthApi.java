/*
 * Declares Retrofit calls on user records keyed by a numeric id: profile update, username check,
 * token refresh and a bucket signed URL. The paths have no leading slash, so Retrofit appends them
 * to the base URL's own path rather than to the host root.
 */
package com.ixnorix.app.rest.api;

import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthApi {

    @PUT("users/{id}")
    Call<ResponseViews.UpdateUserResponseView> updateUser(@Path("id") int userId, @Body RequestBody.UpdateUserRequestBody body);

    @GET("users/exists")
    Call<ResponseViews.ValidateUserNameResponseView> validateUserName(@Query("username") String userName);

    @GET("users/{id}/refresh")
    @Headers("x-ignore-custom-auth: true")
    Call<ResponseViews.RefreshTokenResponseView> refreshToken(@Path("id") int userId, @Query("refreshToken") String refreshToken);

    @GET("users/{id}/bucket")
    Call<ResponseViews.GetSignedUrlResponseView> getSignedUrl(@Path("id") int id, @Query("imageName") String reqImageName,
                                                              @Query("mimeType") String mimeType, @Query("type") String type);
}
