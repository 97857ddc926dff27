/*
 * Interception hook: intercept gets a Chain, reads its Request and calls proceed to obtain a
 * Response. The Chain also exposes its Connection and Call, and returns Chains with changed
 * connect, read or write timeouts.
 */
package http;

import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

public interface Interceptor {

    public Response intercept(Chain chain);

    public interface Chain {

        Request request();

        Response proceed(Request request);

        Connection connection();

        Call call();

        Chain withConnectTimeout(int connectTimeout, TimeUnit unit);

        Chain withReadTimeout(int timeout, TimeUnit unit);

        Chain withWriteTimeout(int connectTimeout, TimeUnit unit);
    }
}
