/*
 * A request call runs synchronously through execute or asynchronously through enqueue, and Factory
 * makes one per Request.
 */
package http;

import okhttp3.Request;
import okhttp3.Response;

public interface Call extends Cloneable {

    void enqueue(Callback call);

    Response execute();

    void cancel();

    Request request();

    boolean isExecuted();

    public interface Factory {
        public Call newCall(Request request);
    }
}
