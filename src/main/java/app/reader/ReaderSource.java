package app.reader;

/**
 * The source ReaderModule.createReader takes; no binding provides one and no screen injects a Reader.
 */
public class ReaderSource {
}
