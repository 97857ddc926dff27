/*
 * Closeable and Flushable type whose close and flush do nothing and throw nothing.
 */
package http;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class Cache implements Closeable, Flushable {

    @Override
    public void close() throws IOException {
    }

    @Override
    public void flush() throws IOException {
    }
}
