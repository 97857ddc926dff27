/*
 * Logs each stream error, wraps it in an ApiError and passes it to the subclass's onApiError; only
 * an HttpException supplies a Retrofit response, so only then are a status code and error body
 * available.
 */
package app.network.error;

import logging.Logger;

import retrofit2.HttpException;

import rx.BaseObserver;

import retrofit2.Response;

public abstract class ErrorCallback extends BaseObserver {

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);
        if (e instanceof HttpException) {
            final Response<?> response = (
                    (HttpException) e
            ).response();
            this.onApiError(
                    new ApiError(response, e)
            );
        } else {
            this.onApiError(
                    new ApiError(null, e)
            );
        }
    }


    public abstract void onApiError(ApiError error);
}
