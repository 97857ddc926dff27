/*
 * Holds the ReaderSource passed to its constructor and exposes no methods or getters.
 */
package app.reader;

/**
 * What ReaderModule.createReader builds over a ReaderSource; no screen injects it.
 */
public class Reader {

    private final ReaderSource source;

    public Reader(ReaderSource source) {
        this.source = source;
    }
}
