/*
 * Receives the asynchronous outcome of a Call, either a Response or an IOException.
 */
package http;

import okhttp3.Response;

import java.io.IOException;

public interface Callback {

    void onResponse(Call call, Response response);

    void onFailure(Call call, IOException ioe);
}
