/*
 * Records one address try so MonumentConnectionManager can count tries and pick an address;
 * address and type are fixed, and the result is set once the try ends.
 */
package connection;

/**
 * One try of an address of a type ("local" or "remote"); its result is "success" or "failed".
 */
public class ConnectionAttempt {

    private final String address;
    private final String type;
    /**
     * Null until set; checkStatus compares it with equals, so it must be set before the attempt is
     * handed over.
     */
    private String result;

    public ConnectionAttempt(String address, String type) {
        this.address = address;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ConnectionAttempt{address=" + address + ", type=" + type + ", result=" + result + '}';
    }
}
