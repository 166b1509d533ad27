/*
 * Declares one Retrofit POST that sends a CreateMediaBlogBody and reads back only the base status
 * fields.
 */
package com.ixnorix.app.rest.api;

import com.ixnorix.app.rest.model.RequestBody;
import com.ixnorix.app.rest.model.ResponseViews;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BlogApi {

    @POST("blogs")
    Call<ResponseViews.BaseResponseView> createMediaBlog(@Body RequestBody.CreateMediaBlogBody body);
}
