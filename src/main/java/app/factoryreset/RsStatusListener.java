package app.factoryreset;

/**
 * Receives a status string, such as empty, RS0, or the value derived from the serial number.
 */
public interface RsStatusListener {
    void onStatus(String rsStatus);
}
