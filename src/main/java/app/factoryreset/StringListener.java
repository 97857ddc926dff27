package app.factoryreset;

/**
 * Single-method callback that passes along one string value.
 */
public interface StringListener {
    void onValue(String rsStatus);
}
