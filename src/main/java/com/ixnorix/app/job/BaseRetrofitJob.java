/*
 * Base for queue jobs that run one Retrofit call synchronously and hand the outcome to the
 * subclass. onRun checks onPreRun, executes the Call built by call(), then sends a successful body
 * to onSuccess, an HTTP error as an ErrorModel to onFailure, and a null response to onCancel.
 */
package com.ixnorix.app.job;

import com.google.gson.JsonParseException;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.ErrorModel;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseRetrofitJob<T> extends Job {

    private static final LogFactory.Log log = LogFactory.getLog(BaseRetrofitJob.class);

    protected BaseRetrofitJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {
        log.debug("onAdded called for Job: " + getClass().getSimpleName());
    }

    @Override
    public void onRun() throws Throwable {
        // If any prerun activity fails, just stop the current execution
        if (!onPreRun()) {
            return;
        }

        log.verbose("onRun called for Job: " + getClass().getSimpleName());

        // execute() blocks the job's worker thread. An exception it throws leaves onRun, and
        // because shouldReRunOnThrowable returns false, the queue does not retry the job.
        Response<T> response = call().execute();
        if (response != null) {
            if (response.isSuccessful()) {
                log.verbose("onRun success");
                new String(response.body().toString().getBytes(), "UTF-8");
                onSuccess(response.body());
            } else {
                // Codes are tested in order: 500 and above get the fixed 5xx error, 401 gets the
                // fixed 401 error, and anything else is read from the body. For example, a 404
                // with body {"code":"c","message":"m"} gives ErrorModel("c", "m").
                if (response.code() >= 500) {
                    onFailure(new ErrorModel("default_5xx_error_code", "Unable to process your request.\nPlease try again later."), response);
                } else if (response.code() == 401) {
                    onFailure(new ErrorModel("default_401_error_code", "Unable to process your request.\nPlease try again later."), response);
                    log.error("API Error ", response.message());
                    log.error("API errorBody ", response.errorBody());
                } else {
                    String errorContent = response.errorBody().string();
                    log.warn("onRun failure " + errorContent);
                    try {
                        JSONObject errorJson = new JSONObject(errorContent);
                        String errorCode = errorJson.getString("code");
                        String errorMessage = errorJson.getString("message");
                        onFailure(new ErrorModel(errorCode, errorMessage), response);
                    } catch (JsonParseException | JSONException ex) {
                        log.error("onRun failure error content ex", ex);
                        onFailure(ErrorModel.defaultUnknownError(), response);
                    }
                }
            }
        } else {
            log.error("onRun response null");
            onCancel();
        }

    }

    protected abstract Call<T> call();

    protected abstract void onSuccess(T response);

    protected abstract void onFailure(ErrorModel error, Response<T> response);

    @Override
    protected abstract void onCancel();

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        log.verbose("shouldReRunOnThrowable", throwable);
        return false;
    }

    /**
     * Hook run before the request. If a subclass returns false here, onRun returns with no call
     * and no callback.
     */
    public boolean onPreRun() throws Throwable {
        return true;
    }
}
