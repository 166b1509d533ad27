/*
 * Pairs an error code with a user-facing message and offers two lazily created shared instances,
 * one for a generic failure and one for an empty post list.
 */
package com.ixnorix.app.model;

public class ErrorModel {

    /**
     * Each cache is filled on first call and then reused.
     */
    private static ErrorModel genericErrorModel;
    private static ErrorModel genericErrorModel_;

    private final String errorCode;
    private final String errorMsg;

    public ErrorModel(final String code, final String msg) {
        errorCode = code;
        errorMsg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static ErrorModel defaultUnknownError() {
        if (genericErrorModel == null) {
            genericErrorModel = new ErrorModel("default_rest_error_code", "Unable to process your request.\nPlease try again later.");
        }

        return genericErrorModel;
    }

    /**
     * Both shared instances carry the same code and differ only in message, so getErrorCode alone
     * cannot tell them apart.
     */
    public static ErrorModel noPostErrorMsg() {
        if (genericErrorModel_ == null) {
            genericErrorModel_ = new ErrorModel("default_rest_error_code", "No Post Available.");
        }

        return genericErrorModel_;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "Code='" + errorCode + '\'' +
                ", Msg='" + errorMsg + '\'' +
                '}';
    }
}
