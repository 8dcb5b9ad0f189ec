// Stand-in for the Facebook SDK's LoginClient: holds the pending login request and the result
// the login completed with. No network.
package com.facebook.login;

import android.os.Bundle;

public class LoginClient {
    public Request pendingRequest;
    public Result result;

    public LoginClient(Request pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    /** The pending request. */
    public Request getPendingRequest() {
        return pendingRequest;
    }

    /** Completes the login with the result. */
    public void complete(Result result) {
        this.result = result;
    }

    public static class Request {
    }

    /** A successful result carries the bundle; a failed one the error type and message. */
    public static class Result {
        public final Request request;
        public final Bundle bundle;
        public final String errorType;
        public final String errorMessage;

        public Result(Request request, Bundle bundle, String errorType, String errorMessage) {
            this.request = request;
            this.bundle = bundle;
            this.errorType = errorType;
            this.errorMessage = errorMessage;
        }

        /** A failed result. */
        public static Result createErrorResult(Request request, String errorType, String errorMessage) {
            return new Result(request, null, errorType, errorMessage);
        }
    }
}
