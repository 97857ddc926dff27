/*
 * Observer for a typed result: onResult forwards to onSuccess, while errors are logged, wrapped in
 * an ApiError and passed to onApiError, carrying the response only for an HttpException.
 */
package app.network.error;

import logging.Logger;

import retrofit2.HttpException;

import rx.BaseResultObserver;

import retrofit2.Response;

public abstract class ResultCallback<T> extends BaseResultObserver<T> {

    @Override
    public void onError(Throwable e) {
        Logger.logException(e);
        if (e instanceof HttpException) {
            final Response<?> response = (
                    (HttpException) e
            ).response();
            this.onApiError(
                    new ApiError(response, e)
            );
        } else {
            // With no response the status code stays -1, so the error type comes from the
            // throwable alone.
            this.onApiError(
                    new ApiError(null, e)
            );
        }
    }

    @Override
    public void onResult(T t) {
        this.onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onApiError(ApiError error);
}
